/*
 * Reads, saves, deletes and searches initiative goals stored as FHIR resources, turning them into
 * DTOs through one shared mapper and attaching sub-goals or functioning-level data. Most lookups
 * pass an include list so that granted procedures, purposes and the follow-up organization arrive
 * with each goal. Saving writes through the DTO service and then re-reads the goal, so callers get
 * the stored state with sub-goals attached. Functioning-level enrichment builds FFB and ICS score
 * maps, either live for a citizen or from baseline data. It then gives each goal a transferred
 * level and an option list chosen by its primary evaluation theme code.
 */
package com.privivio.cura.client.core.domain.initiativegoal;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalFFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalICSConditionsService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationDTO;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderBaselineMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOHelper;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.realvaluesets.ICSFunctioningLevel;
import com.privivio.cura.services.api.resources.CuraSearches;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativeGoalFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecisionRecommendation;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.ShieldingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import static java.util.Arrays.asList;

public class InitiativeGoalService {

    /**
     * Include set for single reads, id reads, and purpose, active and closed searches: granted
     * procedure, follow-up organization, purpose, and the granted procedure's performer fetched
     * recursively.
     */
    private static List<Include> INCLUDE_GRANTED_PROC_PURPOSE_AND_ORG = asList(CuraInitiativeGoal.INCLUDE_GRANTEDPROCEDURE,
            CuraInitiativeGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION,
            CuraInitiativeGoal.INCLUDE_INITIATIVEPURPOSE,
            CuraGrantedProcedureRequest.INCLUDE_PERFORMER.asRecursive());

    /**
     * Same includes as above but without the recursive performer; used by the searches keyed on
     * activity ids.
     */
    private static List<Include> INCLUDE_GRANTED_PROC_AND_PURPOSES_AND_ORG = asList(CuraInitiativeGoal.INCLUDE_INITIATIVEPURPOSE,
            CuraInitiativeGoal.INCLUDE_GRANTEDPROCEDURE,
            CuraInitiativeGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION);

    /**
     * Statuses that count as active; their codes become the STATUS match values in
     * getActiveGoalsByPurposeIds and getActiveGoalsByActivityIds.
     */
    private static List<GoalStatusEnum> GOAL_ACTIVE_STATUSES = Arrays.asList(
            GoalStatusEnum.IN_PROGRESS,
            GoalStatusEnum.PROPOSED);

    private final DTOService<InitiativeGoalDTO, CuraInitiativeGoal> dtoService;
    private final InitiativeSubGoalService subGoalService;
    private final ActivityServiceDAO activityServiceDAO;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final TimestampService timestampService;
    private final UserAuthorizer userAuthorizer;
    private final ActivityService activityService;
    private final ValueSetService valueSetService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ExternalICSConditionsService icsConditionsService;
    private final InitiativeGoalMapper mapper;
    private final ExternalFFBConditionsService ffbConditionsService;
    private final FeatureConfigurationService featureConfigurationService;


    /**
     * The mapper is created here rather than injected, and the raw-typed DTOService parameter is
     * assigned to the generic field.
     */
    @Inject
    public InitiativeGoalService(DTOService dtoService, InitiativeSubGoalService initiativeSubGoalService, ActivityServiceDAO activityServiceDAO, FhirServiceWrapper fhirServiceWrapper,
                                 FhirServiceOnlineWrapper fhirServiceOnlineWrapper, TimestampService timestampService,
                                 UserAuthorizer userAuthorizer, ActivityService activityService, ValueSetService valueSetService,
                                 ExternalFFBConditionsService ffbConditionsService, FeatureConfigurationService featureConfigurationService, ExternalICSConditionsService icsConditionsService) {
        this.dtoService = dtoService;
        this.subGoalService = initiativeSubGoalService;
        this.activityServiceDAO = activityServiceDAO;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
        this.userAuthorizer = userAuthorizer;
        this.activityService = activityService;
        this.valueSetService = valueSetService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.icsConditionsService = icsConditionsService;
        this.mapper = new InitiativeGoalMapper();
        this.ffbConditionsService = ffbConditionsService;
        this.featureConfigurationService = featureConfigurationService;
    }


    /**
     * Builds an unsaved DTO; only users with the ICS case-handling profile get children-and-youth
     * shielding preset, otherwise shielding stays as the DTO constructor left it.
     */
    public InitiativeGoalDTO getNewGoal(FHIRId citizenId, FHIRId initiativeGoalId, ReferenceDTO organizationRef) {
        InitiativeGoalDTO dto = new InitiativeGoalDTO(citizenId, initiativeGoalId, organizationRef);
        if (userAuthorizer.hasFunctionalProfile(FunctionalProfile.ICS_CASE_HANDLING)) {
            dto.shieldingType = ShieldingType.CHILDREN_AND_YOUTH;
        }
        return dto;
    }

    public InitiativeGoalDTO saveGoal(InitiativeGoalDTO initiativeGoalDTO) throws ServiceException {
        // The save result is an id, which is read back through getGoal so the returned DTO carries
        // included resources and sub-goals instead of echoing the input.
        return getGoal(dtoService.save(initiativeGoalDTO, CuraInitiativeGoal.class, mapper));
    }

    public InitiativeGoalDTO getGoal(FHIRId id) throws ServiceException {
        CuraInitiativeGoal goal = fhirServiceWrapper.readWithId(CuraInitiativeGoal.class, id.getIdDt(), INCLUDE_GRANTED_PROC_PURPOSE_AND_ORG);
        InitiativeGoalDTO dto = mapper.map(goal);

        // The sub-goal service works on lists, so the single DTO is wrapped and filled in place.
        subGoalService.addSubGoalsToGoals(asList(dto));
        return dto;
    }

    public void deleteGoal(FHIRId id) throws ServiceException {
        // The permission check comes first, so an unauthorised caller fails with SecurityException
        // before any read happens.
        if (!userAuthorizer.hasPermission(CuraPermissions.DeletePurposesAndGoals)) {
            throw new SecurityException("User does not have permission to perform this operation");
        }

        InitiativeGoalDTO goal = getGoal(id);
        List<InitiativeSubGoalDTO> subGoalsByGoal = subGoalService.getSubGoalsByGoal(goal);
        List<CuraRequestDecisionRecommendation> requestDecisionsRecommendationForGoals = getRequestDecisionsRecommendationForGoals(asList(id.getIdPart()));
        // Any one of the three being non-empty blocks deletion; a recommendation referencing the
        // goal blocks it as well, even though the message names only subgoals and activities.
        if (goal.grantedActivities.size() != 0 || subGoalsByGoal.size() != 0 || requestDecisionsRecommendationForGoals.size() != 0) {
            throw new IllegalStateException("This goal cannot be deleted as there are subgoals or activities connected to it");
        }

        dtoService.delete(goal, CuraInitiativeGoal.class);
    }

    private List<CuraRequestDecisionRecommendation> getRequestDecisionsRecommendationForGoals(List<String> goalIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraRequestDecisionRecommendation.class,
                CuraRequestDecisionRecommendation.INITIATIVEGOAL.hasAnyOfIds(goalIds));
    }

    /**
     * Searches by subject with no include list and attaches no sub-goals, unlike getGoal.
     */
    public List<InitiativeGoalDTO> getGoalsByCitizen(FHIRId citizenId) throws ServiceException {
        return dtoService.searchForType(CuraInitiativeGoal.class,
                mapper,
                asList(CuraInitiativeGoal.SUBJECT.hasId(citizenId.typeAndId())));
    }

    /**
     * Works backwards from sub-goals: fetches the citizen's sub-goals for the one provider,
     * collects their parent goal ids, reads those goals and attaches the sub-goals, so a goal
     * without a matching sub-goal never appears.
     */
    public List<InitiativeGoalDTO> getGoalsByCitizenAndProvider(FHIRId citizenId, FHIRId providerId, boolean onlyActive) throws ServiceException {
        List<InitiativeSubGoalDTO> subGoals = subGoalService.getSubGoals(citizenId, Arrays.asList(providerId.getIdPart()), onlyActive, null);
        // The HashSet removes repeated parent ids, e.g. three sub-goals under goals A, A, B lead
        // to two reads; goal order therefore does not follow sub-goal order.
        List<InitiativeGoalDTO> goals = getGoalDTOsByIds(new ArrayList<>(new HashSet<>(Iterables.map(subGoals, s -> s.goalId.getIdDt()))));
        DTOHelper.addChildrenToParents(goals, subGoals);
        return goals;
    }

    public List<InitiativeGoalDTO> getGoalsByPurposes(List<InitiativePurposeDTO> purposes) throws ServiceException {
        List<String> purposeIds = Iterables.map(purposes, p -> p.id.getIdPart());
        return getGoalsByPurposesIds(purposeIds);
    }

    public List<InitiativeGoalDTO> getGoalsByPurpose(InitiativePurposeDTO purpose) throws ServiceException {
        return getGoalsByPurposes(asList(purpose));
    }

    /**
     * Plain mapping of the purpose search: no status filter and no functioning levels, unlike
     * getActiveGoalsByPurposeIds.
     */
    public List<InitiativeGoalDTO> getGoalsByPurposesIds(List<String> purposeIds) throws ServiceException {
        return Iterables.map(getGoalsByPurposeIds(purposeIds), mapper::map);
    }

    public List<CuraInitiativeGoal> getGoalsByPurposeIds(List<String> purposeIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraInitiativeGoal.class,
                INCLUDE_GRANTED_PROC_PURPOSE_AND_ORG,
                CuraInitiativeGoal.INITIATIVEPURPOSE.hasAnyOfIds(purposeIds));
    }

    public List<InitiativeGoalDTO> getGoalsForCaseForRecordAccess(String caseId, List<IdDt> goalIdsFromRecommendation, List<String> activityIdsFromOrders) throws ServiceException {
        // Copied into a new ArrayList so the goals found by activity id can be appended.
        List<CuraInitiativeGoal> goals = new ArrayList<>(fhirServiceWrapper.readWithIds(CuraInitiativeGoal.class, goalIdsFromRecommendation));
        // The two sources are concatenated as is, so a goal found both by id and by activity
        // appears twice.
        goals.addAll(getGoalsByActivityIds(activityIdsFromOrders));

        return mapper.map(goals);
    }

    /**
     * Filters on the active status codes and the purposes, then adds live functioning levels for
     * the citizen of the first returned goal.
     */
    public List<InitiativeGoalDTO> getActiveGoalsByPurposeIds(List<String> purposeIds) throws ServiceException {
        List<InitiativeGoalDTO> goals = dtoService.searchForType(CuraInitiativeGoal.class, mapper,
                INCLUDE_GRANTED_PROC_PURPOSE_AND_ORG,
                asList(CuraInitiativeGoal.STATUS.matches().values(GOAL_ACTIVE_STATUSES.stream().map(gse -> gse.getCode()).collect(Collectors.toList())),
                        CuraInitiativeGoal.INITIATIVEPURPOSE.hasAnyOfIds(purposeIds)));

        return setOptionsAndFunctioningLevelsOnGoals(goals);
    }

    /**
     * Closed here means only the CANCELLED status code.
     */
    public List<InitiativeGoalDTO> getClosedGoalsByCitizen(FHIRId citizenId) throws ServiceException {
        return dtoService.searchForType(CuraInitiativeGoal.class,
                mapper,
                INCLUDE_GRANTED_PROC_PURPOSE_AND_ORG,
                asList(CuraInitiativeGoal.SUBJECT.hasId(citizenId.getIdDt()), CuraInitiativeGoal.STATUS.matches().value(GoalStatusEnum.CANCELLED.getCode())));
    }

    public List<InitiativeGoalDTO> getGoalDTOsByIds(List<IdDt> goalIds) throws ServiceException {
        return Iterables.map(getGoalsByIds(goalIds), goal -> mapper.map(goal));
    }

    public List<CuraInitiativeGoal> getGoalsByIds(List<IdDt> goalIds) throws ServiceException {
        // Repeated ids are dropped before reading, e.g. [A, B, A] becomes two ids; the set also
        // means result order need not follow input order.
        goalIds = new ArrayList<>(new HashSet<>(goalIds));
        return fhirServiceWrapper.readWithIds(CuraInitiativeGoal.class, goalIds, INCLUDE_GRANTED_PROC_PURPOSE_AND_ORG);
    }

    /**
     * Goals for all purposes are fetched in one search, then DTOHelper distributes them to their
     * parent purposes.
     */
    public void addGoalsToPurposes(List<InitiativePurposeDTO> purposes) throws ServiceException {
        List<InitiativeGoalDTO> goals = getGoalsByPurposes(purposes);
        DTOHelper.addChildrenToParents(purposes, goals);
    }

    /**
     * Matches goals whose granted procedure references any of the given activity ids, without a
     * status filter.
     */
    public List<CuraInitiativeGoal> getGoalsByActivityIds(List<String> activityIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraInitiativeGoal.class,
                INCLUDE_GRANTED_PROC_AND_PURPOSES_AND_ORG,
                CuraInitiativeGoal.GRANTEDPROCEDURE.hasAnyOfIds(activityIds));
    }

    public List<CuraInitiativeGoal> getActiveGoalsByActivityIds(List<String> activityIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraInitiativeGoal.class,
                INCLUDE_GRANTED_PROC_AND_PURPOSES_AND_ORG,
                asList(CuraInitiativeGoal.STATUS.matches().values(GOAL_ACTIVE_STATUSES.stream().map(gse -> gse.getCode()).collect(Collectors.toList())),
                        CuraInitiativeGoal.GRANTEDPROCEDURE.hasAnyOfIds(activityIds)));
    }

    public List<CuraInitiativeGoal> getGoalsForOrder(FHIRId orderId) throws ServiceException {
        CuraRequestOrder curaRequestOrder = fhirServiceWrapper.readWithId(CuraRequestOrder.class, orderId.getIdDt());
        return getGoalsForOrder(curaRequestOrder);
    }

    public List<CuraInitiativeGoal> getGoalsForOrder(CuraRequestOrder curaRequestOrder) throws ServiceException {
        // The order's activity references are reduced to id parts, the form hasAnyOfIds takes.
        List<String> activityIds = FHIRResourceHelper.getIdPartsFromReferences(curaRequestOrder.getActivities());

        return getGoalsByActivityIds(activityIds);
    }

    /**
     * Goals already on the recommendation take precedence; only when it is null or has no goals
     * are goals derived from the order's activities. A new list is returned either way, so callers
     * can modify it without touching the recommendation's list.
     */
    public List<InitiativeGoalDTO> getGoalsForOrderFromRecommendationOrActivities(CuraRequestOrder order,
                                                                                  RequestDecisionRecommendationDTO recommendationDTO) throws ServiceException {
        List<InitiativeGoalDTO> goalDTOs = new ArrayList<>();
        if (recommendationDTO != null && recommendationDTO.initiativeGoals != null && !recommendationDTO.initiativeGoals.isEmpty()) {
            goalDTOs.addAll(recommendationDTO.initiativeGoals);
            return goalDTOs;
        }

        // A fresh mapper is built per goal here instead of using the shared field.
        goalDTOs.addAll(getGoalsForOrder(order).stream()
                .map(goal -> new InitiativeGoalMapper().map(goal))
                .collect(Collectors.toList()));
        return goalDTOs;
    }
	
	/**
	 * Asks for the score of one theme; a missing or null entry yields an empty CodeDTO rather than
	 * null.
	 */
	public CodeDTO<FFBFunctioningLevel> getFunctioningLevelFromTheme(String themeCode, String citizenId) throws ServiceException {
        Map<String, CodeDTO<FFBFunctioningLevel>> map = ffbConditionsService.getSubThemeScore(List.of(themeCode), new FHIRId(citizenId));
        if (map.get(themeCode) != null) {
            return map.get(themeCode);
        }
        return new CodeDTO<>();
    }

    public CodeDTO<ICSFunctioningLevel> getICSLevelFromICSConditionCode(String icsCode, String citizenId) throws ServiceException {
        // getOrDefault gives the empty CodeDTO only when the code is absent; a code mapped to null
        // returns null, unlike the FFB lookup above.
        return icsConditionsService.getConditionCodeToFunctioningLevelMap(new FHIRId(citizenId)).getOrDefault(icsCode, new CodeDTO<>());
    }
	
    public List<FFBTheme> getThemeByCitizenId(FHIRId citizenId) throws ServiceException {
        return ffbConditionsService.fetchThemesForPatient(citizenId);
    }

    public Map<String, CodeDTO<FFBFunctioningLevel>> getSubThemeCodeToFunctioningLevelMap(List<FFBTheme> themes) {
        return ffbConditionsService.getSubThemeScore(themes);
    }

    public Map<String, CodeDTO<FFBFunctioningLevel>> getSubThemeCodeToFunctioningLevelMap(IdDt citizenId) throws ServiceException {
        return ffbConditionsService.getSubThemeScore(new FHIRId(citizenId));
    }
	
    /**
     * Builds one option per FFB value-set code, with its position as the third argument, e.g. the
     * third code gets "2".
     */
    public List<InitiativeGoalFunctioningLevelOptionDTO> getFFBThemeOptions() throws ServiceException {
        ValueSet valueSet = valueSetService.getValueSetByDefinition(FFBFunctioningLevel.class);
        List<InitiativeGoalFunctioningLevelOptionDTO> options = new ArrayList<>();

        for (int i = 0; i < valueSet.getCodes().size(); i++) {
            // Raw cast: the value set's codes are read as untyped CodeDTOs.
            CodeDTO level = (CodeDTO) valueSet.getCodes().get(i);
            options.add(new InitiativeGoalFunctioningLevelOptionDTO(level.value, level.code, String.valueOf(i)));
        }

        return options;
    }

    public List<ICSCondition> getICSConditionsByCitizenId(FHIRId citizenId) throws ServiceException {
        return icsConditionsService.getICSConditions(citizenId);
    }

    public Map<String, CodeDTO<ICSFunctioningLevel>> getICSConditionCodeToFunctioningLevelMap(List<ICSCondition> icsConditions) {
        return icsConditionsService.createConditionCodeToFunctioningLevelMap(icsConditions);
    }

    public Map<String, CodeDTO<ICSFunctioningLevel>> getICSConditionCodeToFunctioningLevelMap(FHIRId citizenId) throws ServiceException {
        return icsConditionsService.getConditionCodeToFunctioningLevelMap(citizenId);
    }

    /**
     * Same construction as getFFBThemeOptions, over the ICS functioning-level value set.
     */
    public List<InitiativeGoalFunctioningLevelOptionDTO> getICSThemeOptions() throws ServiceException {
        ValueSet valueSet = valueSetService.getValueSetByDefinition(ICSFunctioningLevel.class);
        List<InitiativeGoalFunctioningLevelOptionDTO> options = new ArrayList<>();

        for (int i = 0; i < valueSet.getCodes().size(); i++) {
            CodeDTO level = (CodeDTO) valueSet.getCodes().get(i);
            options.add(new InitiativeGoalFunctioningLevelOptionDTO(level.value, level.code, String.valueOf(i)));
        }

        return options;
    }

    public List<InitiativeGoalDTO> setOptionsAndFunctioningLevelsOnGoals(List<InitiativeGoalDTO> goals)
            throws ServiceException {
        // An empty list or a null first element returns the input untouched, since the citizen is
        // taken from the first goal.
        if (goals.isEmpty() || goals.get(0) == null) {
            return goals;
        }

        // All goals are assumed to belong to this one citizen; the maps are fetched only for them.
        FHIRId citizenId = goals.get(0).citizenId;

        setOptionsAndFunctioningLevelFromMaps(goals,
                getSubThemeCodeToFunctioningLevelMap(citizenId.getIdDt()),
                getICSConditionCodeToFunctioningLevelMap(citizenId));

        return goals;
    }

    /**
     * Uses baseline themes and conditions supplied by the caller instead of fetching the citizen's
     * current ones; only an empty list is checked, not a null first element.
     */
    public List<InitiativeGoalDTO> setOptionsAndFunctioningLevelsOnGoals(List<InitiativeGoalDTO> goals,
                                                                         List<FFBTheme> baselineFFBThemes, List<ICSCondition> baselineICSConditions)
            throws ServiceException {
        if (goals.isEmpty()) {
            return goals;
        }

        setOptionsAndFunctioningLevelFromMaps(goals,
                getSubThemeCodeToFunctioningLevelMap(baselineFFBThemes),
                getICSConditionCodeToFunctioningLevelMap(baselineICSConditions));

        return goals;
    }

    public List<CuraInitiativeGoal> getBaselineGoalsForOrder(FHIRId orderId) throws ServiceException {
        // One bundle search by order id returns the baseline resources, from which both goals and
        // activities are extracted.
        Bundle orderBaselineBundle = fhirServiceOnlineWrapper.performCuraSearchForBundle(Bundle.class, CuraSearches.SEARCH_BASELINES_BY_CONTEXT,
                CuraSearches.ID_LIST.matches().value(orderId.getIdPart()));
        List<CuraInitiativeGoalFHIR> goalFHIRs = orderBaselineBundle.getAllPopulatedChildElementsOfType(CuraInitiativeGoalFHIR.class);

        List<Activity> baselineActivities = new RequestOrderBaselineMapper().getActivitiesFromBundle(orderBaselineBundle);
        // Id parts of the baseline activities, compared against each goal's granted-procedure
        // references in the filter below.
        List<String> baselineActivityIds = baselineActivities.stream().map(a -> a.getId().getIdPart()).collect(Collectors.toList());
        // Needs an order read and possibly a recommendation search, done once before filtering.
        boolean goalsFetchedFromRecommendation = isGoalsFetchedFromRecommendation(orderId);

        // Goals from a recommendation are all kept; otherwise only goals linked to a baseline activity
        return goalFHIRs.stream()
                .filter(g -> goalsFetchedFromRecommendation || g._getGrantedProcedure().stream().anyMatch(a -> baselineActivityIds.contains(a.getReference().getIdPart())))
                .collect(Collectors.toList())
                .stream().map(CuraInitiativeGoalFHIR::wrap).collect(Collectors.toList());
    }

    /**
     * True only when the configuration reports the feature as live at the order's creation time
     * and the first recommendation found for the order's case has at least one goal; otherwise
     * false.
     */
    private boolean isGoalsFetchedFromRecommendation(FHIRId orderId) throws ServiceException {
        CuraRequestOrder order = fhirServiceWrapper.readWithId(CuraRequestOrder.class, orderId.getIdDt());
        if (featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration()
                .wasVum2LiveAtDate(order.getSystemCreatedTime())) {
            // The search includes the recommendation's goals so getInitiativeGoals can be checked
            // without another read; only the first match is used.
            CuraRequestDecisionRecommendation recommendation = fhirServiceWrapper.searchForType(CuraRequestDecisionRecommendation.class,
                    Collections.singletonList(CuraRequestDecisionRecommendation.INCLUDE_INITIATIVEGOAL),
                    CuraRequestDecisionRecommendation.CASE.hasAnyOfIds(order.getCase().getId().getIdPart())).stream()
                    .findFirst()
                    .orElse(null);
            if (recommendation != null && recommendation.getInitiativeGoals() != null && !recommendation.getInitiativeGoals().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mutates the goals in place; the list produced by collect is discarded, but the terminal
     * collect is what makes the map lambda run.
     */
    private void setOptionsAndFunctioningLevelFromMaps(List<InitiativeGoalDTO> goals,
                                                       Map<String, CodeDTO<FFBFunctioningLevel>> ffbFunctioningLevelMap,
                                                       Map<String, CodeDTO<ICSFunctioningLevel>> icsFunctioningLevelMap)
            throws ServiceException {
        // Both option lists are fetched once per call and the same list instance is shared by
        // every matched goal.
        List<InitiativeGoalFunctioningLevelOptionDTO> ffbOptions = getFFBThemeOptions();
        List<InitiativeGoalFunctioningLevelOptionDTO> icsOptions = getICSThemeOptions();
        goals.stream().map(goalDTO -> {
            // Each goal's primary evaluation theme must be non-null, since its code is read
            // without a check.
            String primaryEvaluationThemeCode = goalDTO.primaryEvaluationTheme.code;

            // The FFB map is checked first, so a code present in both maps takes the FFB level and
            // options.
            if (ffbFunctioningLevelMap.containsKey(primaryEvaluationThemeCode)) {
                goalDTO.transferredFunctioningLevel = CodeDTO.mapDTO(ffbFunctioningLevelMap.get(primaryEvaluationThemeCode).toCodeableConceptDt());
                goalDTO.themeOptions = ffbOptions;
                return goalDTO;
            } else if (icsFunctioningLevelMap.containsKey(primaryEvaluationThemeCode)) {
                goalDTO.transferredFunctioningLevel = CodeDTO.mapDTO(icsFunctioningLevelMap.get(primaryEvaluationThemeCode).toCodeableConceptDt());
                goalDTO.themeOptions = icsOptions;
                return goalDTO;
            } else {
                // With no match the level is reset to an empty CodeDTO while themeOptions keeps
                // whatever value it already had.
                goalDTO.transferredFunctioningLevel = new CodeDTO<>();
                return goalDTO;
            }
        }).collect(Collectors.toList());
    }
}

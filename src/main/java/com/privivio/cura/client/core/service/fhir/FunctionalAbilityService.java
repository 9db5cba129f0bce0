/*
 * Reads, filters and saves a citizen's functioning conditions, the goals that address them, and
 * the condition groups (areas) above them, through the FHIR service wrappers. Searches run on the
 * injected FhirServiceWrapper and pass include lists so the citizen, the addressed condition or
 * the unfinished practitioner arrive attached. The results are then filtered on the client by
 * abatement or target date and paired into FunctioningConditionModel objects, with goals matched
 * to conditions by the condition's id part. Saves always send the condition and its goal, and
 * optionally the group, as one transaction after their states are synced. Version reads and
 * history use the online wrapper and HistoryService.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAreaEditDTO;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.history.HistoryBundle;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.util.ConditionStateChecker;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class FunctionalAbilityService implements SingleVersionedModelService<FunctioningConditionModel> {

    /**
     * Token value used in search criteria on the relevance and active flags.
     */
    private static final String TRUE = "true";
    private final FhirServiceWrapper fhirService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final HistoryService historyService;
    private final PractitionerService practitionerService;

    @Inject
    public FunctionalAbilityService(FhirServiceWrapper fhirService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, HistoryService historyService, PractitionerService practitionerService) {
        this.fhirService = fhirService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.historyService = historyService;
        this.practitionerService = practitionerService;
    }

    public FhirServiceWrapper getFhirService() {
        return fhirService;
    }

    /**
     * Plain read by id with no includes, so referenced resources are not attached.
     */
    public CuraFunctioningCondition getFunctioningCondition(IdDt conditionId) throws ServiceException {
        return fhirService.readWithId(CuraFunctioningCondition.class, conditionId);
    }

    public CuraFunctioningGoal getFunctioningGoal(IdDt goalId) throws ServiceException {
        return fhirService.readWithId(CuraFunctioningGoal.class, goalId);
    }

    /**
     * Goals are searched by the condition they address, and the condition comes back included
     * along with its unfinished practitioner. Returns the first match, or null when no goal
     * addresses the condition.
     */
    public CuraFunctioningGoal findGoalByConditionId(FHIRId conditionId) throws ServiceException {
        return fhirService.searchForType(CuraFunctioningGoal.class, Arrays.asList(CuraFunctioningGoal.INCLUDE_ADDRESSES, CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()), CuraFunctioningGoal.ADDRESSES.hasId(conditionId.getIdDt()))
                .stream().findFirst().orElse(null);
    }

    /**
     * The condition is taken from the goal's included addresses reference, so the include list on
     * the read is needed for getResource to find it. The third model argument is passed as null.
     */
    public FunctioningConditionModel getFunctioningConditionModelByGoal(IdDt goalId) throws ServiceException {
        final CuraFunctioningGoal goal = fhirService.readWithId(CuraFunctioningGoal.class, goalId, Arrays.asList(CuraFunctioningGoal.INCLUDE_ADDRESSES, CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()));
        return new FunctioningConditionModel(goal.getAddresses().getResource(CuraFunctioningCondition.class), goal, null);
    }

    /**
     * Saves the condition and goal without a parent group.
     */
    public CuraFunctioningCondition saveEvaluation(FunctioningConditionModel functioningConditionModel) throws ServiceException {
        return saveFunctioningCondition(functioningConditionModel, null);
    }

    /**
     * The group, then every condition, then every goal are added to one list and sent as a single
     * transaction, so they are stored together or not at all. Only group and conditions are
     * checked for null here.
     */
    public void saveConditionGroup(CuraFunctioningConditionGroup group, List<CuraFunctioningCondition> conditions, List<CuraFunctioningGoal> goals) throws ServiceException {
        Objects.requireNonNull(group);
        Objects.requireNonNull(conditions);
        final List<FhirWrapper> resources = new ArrayList<>();
        resources.add(group);
        resources.addAll(conditions);
        resources.addAll(goals);
        fhirService.saveResourceBundleInTransaction(resources);
    }

    /**
     * Unlike saveEvaluation, the group is mandatory and is saved in the same transaction as the
     * condition and goal.
     */
    public CuraFunctioningCondition saveEvaluationAndUpdateParent(FunctioningConditionModel conditionModel, CuraFunctioningConditionGroup group) throws ServiceException {
        Objects.requireNonNull(group, "Must supply a parent condition group");
        return saveFunctioningCondition(conditionModel, group);
    }

    /**
     * Shared by both save entry points. A null group saves only the condition and goal.
     */
    private CuraFunctioningCondition saveFunctioningCondition(FunctioningConditionModel conditionModel, CuraFunctioningConditionGroup group) throws ServiceException {
        // A follow-up organization is cleared whenever there is no follow-up date, so the model
        // never stores one without the other.
        if (conditionModel.getFollowupDate() == null) {
            conditionModel.setFollowupOrganization(null);
        }
        final CuraFunctioningCondition functioningCondition = conditionModel.getFunctioningCondition();
        final CuraFunctioningGoal functioningGoal = conditionModel.getFunctioningGoal();
        // Brings the condition and goal states into line before either is written, so the pair is
        // saved in a consistent state.
        ConditionStateChecker.ensureConditionAndGoalStateIsInSync(functioningCondition, functioningGoal);
        if (group != null) {
            fhirService.saveResourceBundleInTransaction(functioningCondition, functioningGoal, group);
        } else {
            fhirService.saveResourceBundleInTransaction(functioningCondition, functioningGoal);
        }
        // Returns the same condition object that was passed in through the model, not a re-read
        // copy.
        return functioningCondition;
    }

    /**
     * Shortcut that never includes inactive goals and applies no foundation date.
     */
    private List<CuraFunctioningGoal> getCitizensFunctioningGoals(Reference<CuraCitizen> citizen, boolean onlyHistory) throws ServiceException {
        return getCitizensFunctioningGoals(citizen, onlyHistory, false, null);
    }

    /**
     * Fetches all goals for the citizen and filters them client-side. A goal with a target date
     * counts as ended, and one without counts as active. Goals whose target is before
     * foundationDate are always dropped. With onlyHistory=false the result is the active goals, or
     * all goals when includeInactive is set. With onlyHistory=true it is only goals with a target,
     * and includeInactive has no effect. For example, a goal with no target under
     * onlyHistory=false and includeInactive=false is kept.
     */
    private List<CuraFunctioningGoal> getCitizensFunctioningGoals(Reference<CuraCitizen> citizen, boolean onlyHistory, boolean includeInactive, Date foundationDate) throws ServiceException {
        List<CuraFunctioningGoal> allCitGoals = fhirService.searchForType(CuraFunctioningGoal.class, Arrays.asList(CuraFunctioningGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION, CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()), CuraFunctioningGoal.SUBJECT.hasId(citizen.getId()));
        List<CuraFunctioningGoal> filteredGoals = new ArrayList<>();
        for (CuraFunctioningGoal goal : allCitGoals) {
            if (goal.getTarget() != null && foundationDate != null) {
                if (goal.getTarget().before(foundationDate)) {
                    continue;
                }
            }
            // The two add branches exclude each other, so a goal is added at most once for any
            // flag combination.
            if (includeInactive && !onlyHistory) {
                filteredGoals.add(goal);
            } else {
                if (!onlyHistory && goal.getTarget() == null) {
                    filteredGoals.add(goal);
                }
            }
            if (onlyHistory && goal.getTarget() != null) {
                filteredGoals.add(goal);
            }
        }
        return filteredGoals;
    }

    public List<CuraFunctioningCondition> getCitizensFunctioningConditions(Reference<CuraCitizen> citizen, boolean onlyHistory, boolean onlyRelevant) throws ServiceException {
        return getCitizensFunctioningConditions(citizen, onlyHistory, onlyRelevant, false, null);
    }

    /**
     * Same filtering scheme as the goal version, with the abatement date in place of the target
     * date. A null abatement means the condition is still active. The onlyRelevant flag is applied
     * by the server as an extra search criterion, not in the loop.
     */
    public List<CuraFunctioningCondition> getCitizensFunctioningConditions(Reference<CuraCitizen> citizen, boolean onlyHistory, boolean onlyRelevant, boolean includeInactive,
                                                                           Date foundationDate) throws ServiceException {
        List<ICriterion<?>> criteria = new ArrayList<>();
        criteria.add(CuraFunctioningCondition.PATIENT.hasId(citizen.getId()));

        if (onlyRelevant) {
            criteria.add(CuraFunctioningCondition.ISRELEVANT.exactly().identifier(TRUE));
        }
        List<CuraFunctioningCondition> citizensFunctioningConditions = fhirService
                .searchForType(CuraFunctioningCondition.class, Arrays.asList(CuraFunctioningCondition.INCLUDE_PATIENT, CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER), criteria);

        List<CuraFunctioningCondition> filteredConditions = new ArrayList<>();
        for (CuraFunctioningCondition condition : citizensFunctioningConditions) {
            // When foundationDate is null no condition is skipped on date grounds.
            if (condition.getAbatement() != null && foundationDate != null) {
                if (condition.getAbatement().before(foundationDate)) {
                    continue;
                }
            }
            if (includeInactive && !onlyHistory) {
                filteredConditions.add(condition);
            } else {
                if (!onlyHistory && condition.getAbatement() == null) {
                    filteredConditions.add(condition);
                }
            }
            if (onlyHistory && condition.getAbatement() != null) {
                filteredConditions.add(condition);
            }
        }
        return filteredConditions;
    }


    /**
     * No includes and no filtering, so active and abated conditions are both returned.
     */
    public List<CuraFunctioningCondition> getAllFunctioningConditionsForCitizen(IdDt citizenId) throws ServiceException {
        List<ICriterion<?>> criteria = new ArrayList<>();
        criteria.add(CuraFunctioningCondition.PATIENT.hasId(citizenId));

        return fhirService.searchForType(CuraFunctioningCondition.class, Collections.emptyList(), criteria);
    }

    /**
     * Active and relevant are both enforced by the server here: a missing abatement and the
     * relevance code set to the token. Nothing is filtered afterwards.
     */
    public List<CuraFunctioningCondition> getRelevantFunctioningConditionsForCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
        List<ICriterion<?>> criteria = new ArrayList<>();
        criteria.add(CuraFunctioningCondition.PATIENT.hasId(citizen.getId()));
        criteria.add(CuraFunctioningCondition.ABATEMENT.isMissing(true));
        criteria.add(CuraFunctioningCondition.ISRELEVANT.exactly().code(TRUE));

        final List<CuraFunctioningCondition> functionalAbilities = fhirService
                .searchForType(CuraFunctioningCondition.class, Arrays.asList(CuraFunctioningCondition.INCLUDE_PATIENT), criteria);
        return functionalAbilities;
    }


    /**
     * Note: Only returns one regardless of how many matches
     *
     * @param citizen the citizen to find entities for
     * @return list of matching conditions and goals
     * @throws ServiceException if service fails
     */
    public List<FunctioningConditionModel> getFunctionalEvaluationsForCitizenOverview(Reference<CuraCitizen> citizen) throws ServiceException {
        List<FunctioningConditionModel> list = new ArrayList<>();
        Map<String, CuraFunctioningGoal> matchingGoalAfterCondition = getMatchingGoalAfterCondition(citizen);
        for (CuraFunctioningCondition functioningCondition : getCitizensFunctioningConditions(citizen, false, true)) {
            if (functioningCondition.getIsRelevant()) {
                CuraFunctioningGoal goal = matchingGoalAfterCondition.get(functioningCondition.getId().getIdPart());
                list.add(new FunctioningConditionModel(functioningCondition, goal));
            }
        }
        return list;
    }

    /**
     * Builds the same models as getFunctionalEvaluationsForCitizenOverview. The only difference is
     * that the conditions are fetched before the goal map is built.
     */
    public List<FunctioningConditionModel> getFunctionalConditionsAndGoalsForCitizenOverview(Reference<CuraCitizen> citizen) throws ServiceException {
        final List<FunctioningConditionModel> list = new ArrayList<>();
        final List<CuraFunctioningCondition> functioningConditions = getCitizensFunctioningConditions(citizen, false, true);
        Map<String, CuraFunctioningGoal> matchingGoalAfterCondition = getMatchingGoalAfterCondition(citizen);
        for (CuraFunctioningCondition functioningCondition : functioningConditions) {
            if (functioningCondition.getIsRelevant()) {
                CuraFunctioningGoal goal = matchingGoalAfterCondition.get(functioningCondition.getId().getIdPart());
                list.add(new FunctioningConditionModel(functioningCondition, goal));
            }
        }
        return list;
    }

    /**
     * Keys each active goal by the id part of the condition it addresses. If two active goals
     * address the same condition, the one put last replaces the earlier one. The addresses
     * reference must have an id for every goal returned.
     */
    public Map<String, CuraFunctioningGoal> getMatchingGoalAfterCondition(Reference<CuraCitizen> citizen) throws ServiceException {
        Map<String, CuraFunctioningGoal> goalByCondition = new HashMap<>();
        getCitizensFunctioningGoals(citizen, false).stream().forEach(curaFunctioningGoal ->
                goalByCondition.put(curaFunctioningGoal.getAddresses().getId().getIdPart(), curaFunctioningGoal));
        return goalByCondition;
    }

    /**
     * Returns only evaluations within the last 14 days
     *
     * @param citizen to get
     * @return models of condition and goal data
     * @throws ServiceException if service fails
     */
    public List<FunctioningConditionModel> getRecentlyEvaluatedFunctionalConditions(Reference<CuraCitizen> citizen) throws ServiceException {
        // Cutoff is the current time minus 14 days. Models updated before it are removed.
        Date fourteenDaysAgo = DateUtil.addDays(new Date(), -14);

        final List<FunctioningConditionModel> functionalEvaluationsForCitizenOverview = getFunctionalEvaluationsForCitizenOverview(citizen);
        // Removes entries through the iterator while walking the list, which the ArrayList
        // returned by the overview method allows. The filtered list is the same instance that is
        // returned.
        Iterator<FunctioningConditionModel> iterator = functionalEvaluationsForCitizenOverview.iterator();
        while (iterator.hasNext()) {
            FunctioningConditionModel model = iterator.next();
            if (model.isUpdatedBefore(fourteenDaysAgo)) {
                iterator.remove();
            }
        }
        return functionalEvaluationsForCitizenOverview;
    }

    public FunctionalAbilityDataTuple getFunctionalEvaluationsForConditionList(Reference<CuraCitizen> citizen, boolean onlyHistory, boolean onlyRelevant) throws ServiceException {
        return getFunctionalEvaluationsForConditionList(citizen, onlyHistory, onlyRelevant, false, null);
    }

    /**
     * Passes every flag through to both the condition and goal filters. In history mode the groups
     * stay an immutable empty list and no group search is run. Otherwise all of the citizen's
     * groups are fetched, with the unfinished practitioner and follow-up organization included.
     */
    public FunctionalAbilityDataTuple getFunctionalEvaluationsForConditionList(Reference<CuraCitizen> citizen, boolean onlyHistory, boolean onlyRelevant, boolean includeInactive,
                                                                               Date foundationDate) throws ServiceException {
        final List<CuraFunctioningCondition> citisFunctionatingConditions = getCitizensFunctioningConditions(citizen, onlyHistory, onlyRelevant, includeInactive, foundationDate);
        List<CuraFunctioningGoal> citizensFunctioningGoals = getCitizensFunctioningGoals(citizen, onlyHistory, includeInactive, foundationDate);
        List<CuraFunctioningConditionGroup> groups = Collections.emptyList();
        if (!onlyHistory) {
            final List<CuraFunctioningConditionGroup> areas = fhirService.searchForType(CuraFunctioningConditionGroup.class, Arrays.asList(CuraFunctioningConditionGroup.INCLUDE_UNFINISHED_PRACTITIONER,
                    CuraFunctioningConditionGroup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION), CuraFunctioningConditionGroup.PATIENT.hasId(citizen.getId()));
            groups = areas;
        }
        return new FunctionalAbilityDataTuple(groups, citisFunctionatingConditions, citizensFunctioningGoals);
    }

    /**
     * Like the flag-driven variant, but conditions are always relevant-only, inactive goals are
     * never included, and only groups flagged active are fetched.
     */
    public FunctionalAbilityDataTuple getFunctionalEvalutionsWithActiveDataForConditionList(Reference<CuraCitizen> citizen, boolean onlyHistory) throws ServiceException {
        final List<CuraFunctioningCondition> citisFunctionatingConditions = getCitizensFunctioningConditions(citizen, onlyHistory, true);
        List<CuraFunctioningGoal> citizensFunctioningGoals = getCitizensFunctioningGoals(citizen, onlyHistory);
        List<CuraFunctioningConditionGroup> groups = Collections.emptyList();
        if (!onlyHistory) {
            groups = getFunctioningConditionGroupsWithActiveAreaDocumentation(citizen);
        }
        return new FunctionalAbilityDataTuple(groups, citisFunctionatingConditions, citizensFunctioningGoals);
    }

    /**
     * Returns a list of unfinished documentation items
     *
     * @param practitioner to return for
     * @return list of unfinished documentation items
     */
    public List<UnfinishedDocumentationItem> findUnfinishedFunctioningConditions(Reference<CuraPractitioner> practitioner) throws ServiceException {
        // Only active conditions, meaning those with no abatement, that are marked unfinished by
        // this practitioner are matched. The patient include is what lets getResource below return
        // the citizen.
        final List<CuraFunctioningCondition> conditions = fhirService.searchForType(CuraFunctioningCondition.class, Arrays.asList(CuraFunctioningCondition.INCLUDE_PATIENT,
                CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER), CuraFunctioningCondition.ABATEMENT.isMissing(true),
                CuraFunctioningCondition.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()));

        List<UnfinishedDocumentationItem> items = new ArrayList<>();
        for (CuraFunctioningCondition condition : conditions) {
            final CuraCitizen citizen = condition.getCitizen().getResource(CuraCitizen.class);
            // Each item carries the citizen, the condition id, the date the condition was marked
            // unfinished, and the condition text from the value set for the current locale.
            items.add(new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.FUNCTIONING_CONDITION, condition.getId(), condition.getUnfinished().getDate(),
                    FunctionalAbilityConditionValueSet.getFromFunctionalAbilityCondition(condition).getConditionForLocale()));
        }

        return items;
    }


    /**
     * Matches groups that are relevant, active and marked unfinished by this practitioner. The
     * text for each item comes from the helper applied to the group's code, not from the value set
     * as it does for conditions.
     */
    public List<UnfinishedDocumentationItem> findUnfinishedFunctioningConditionAreas(Reference<CuraPractitioner> practitioner) throws ServiceException {
        final List<CuraFunctioningConditionGroup> areas = fhirService.searchForType(CuraFunctioningConditionGroup.class, Collections.singletonList(CuraFunctioningCondition.INCLUDE_PATIENT),
                Arrays.asList(CuraFunctioningConditionGroup.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()),
                        CuraFunctioningConditionGroup.ISRELEVANT.exactly().code(TRUE),
                        CuraFunctioningConditionGroup.ISACTIVE.exactly().code(TRUE)));

        List<UnfinishedDocumentationItem> items = new ArrayList<>();
        for (CuraFunctioningConditionGroup areaDocumentation : areas) {
            final CuraCitizen citizen = areaDocumentation.getCitizen().getResource(CuraCitizen.class);
            String areaText = ClinicalImpressionsHelper.getFunctionalAreaDanishText(CodeDTO.mapDTO(areaDocumentation.getCode()));
            items.add(new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.FUNCTIONAL_CONDITION_AREA, areaDocumentation.getId(), areaDocumentation.getUnfinished().getDate(),
                    areaText));
        }

        return items;
    }

    /**
     * Loads all of the citizen's groups and returns the first whose code is the same constant as
     * the one asked for, compared by reference. Returns null if none matches.
     */
    public CuraFunctioningConditionGroup getFunctioningConditionGroup(CuraCitizen citizen, FunctioningConditionGroupValueSet group) throws ServiceException {
        for (CuraFunctioningConditionGroup functioningConditionGroup : getAllFunctioningConditionGroups(citizen.getReference())) {
            if (functioningConditionGroup.getCode() == group) {
                return functioningConditionGroup;
            }
        }
        return null;
    }

    public List<CuraFunctioningConditionGroup> getAllFunctioningConditionGroups(Reference<CuraCitizen> citizenRef) throws ServiceException {
        return fhirService.searchForType(CuraFunctioningConditionGroup.class, Arrays.asList(CuraFunctioningCondition.INCLUDE_PATIENT, CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER),
                CuraFunctioningConditionGroup.PATIENT.hasId(citizenRef.getId()));
    }

    /**
     * Same search as getAllFunctioningConditionGroups with an extra criterion that the active flag
     * equals the token.
     */
    public List<CuraFunctioningConditionGroup> getFunctioningConditionGroupsWithActiveAreaDocumentation(Reference<CuraCitizen> citizenRef) throws ServiceException {
        return fhirService.searchForType(CuraFunctioningConditionGroup.class, Arrays.asList(CuraFunctioningCondition.INCLUDE_PATIENT, CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER),
                CuraFunctioningConditionGroup.PATIENT.hasId(citizenRef.getId()), CuraFunctioningConditionGroup.ISACTIVE.exactly().code(TRUE));
    }

    /**
     * Builds a list of condition and goal pairs across versions, oldest history first, with the
     * given model appended last. The model needs both a condition and a goal, since both ids are
     * read. When the online history is empty, the result holds only the given model.
     */
    public List<FunctioningConditionModel> getConditionAllVersions(FunctioningConditionModel model) throws ServiceException {
        List<FunctioningConditionModel> items = new ArrayList<>();
        final CuraFunctioningCondition condition = model.getFunctioningCondition();
        final CuraFunctioningGoal goal = model.getFunctioningGoal();
        Set<IdDt> ids = new HashSet<>();
        ids.add(condition.getId());
        ids.add(goal.getId());
        // History is asked for from the earliest date DateUtil provides, so every stored version
        // of both resources is included.
        final HistoryBundle historyOnline = historyService.getHistoryOnline(ids, DateUtil.minDate());
        if (!historyOnline.isEmpty()) {
            TreeMap<Integer, CuraFunctioningCondition> functioningConditionHistory =
                    addPractitionersToUnfinishedConditions(historyOnline.getVersionIdOrderedHistory(CuraFunctioningCondition.class, condition.getId()));
            TreeMap<Integer, CuraFunctioningGoal> functioningGoalHistory = historyOnline.getVersionIdOrderedHistory(CuraFunctioningGoal.class, goal.getId());
            // The two version-ordered maps are paired by the history bundle. Each pair becomes a
            // model whose third argument is null.
            List<Pair<CuraFunctioningCondition, CuraFunctioningGoal>> alignedTuples =
                    historyOnline.alignResourceVersionsByLatestVersionIds(functioningConditionHistory, functioningGoalHistory);
            for (Pair<CuraFunctioningCondition, CuraFunctioningGoal> tuple : alignedTuples) {
                items.add(new FunctioningConditionModel(tuple.getKey(), tuple.getValue(), null));
            }
        }
        items.add(model);
        return items;
    }

    /**
     * Looks up the practitioners of unfinished conditions and attaches them as resolved references.
     */
    private TreeMap<Integer, CuraFunctioningCondition> addPractitionersToUnfinishedConditions(TreeMap<Integer, CuraFunctioningCondition> recordedToCondition) throws ServiceException {
        List<IdDt> practitionerIds = new ArrayList<>();
        for (CuraFunctioningCondition functioningCondition : recordedToCondition.values()) {
            if (!functioningCondition.getUnfinished().isEmpty()) {
                practitionerIds.add(functioningCondition.getUnfinished().getPractitioner().getId());
            }
        }
        final List<Practitioner> practitioners = practitionerService.getPractitionersByIds(practitionerIds);
        Map<String, Practitioner> practitionerLookup = new HashMap<>();
        for (Practitioner practitioner : practitioners) {
            // Keyed by id part only, so ids that differ in version or base still match the ids
            // held on the conditions.
            practitionerLookup.put(practitioner.getId().getIdPart(), practitioner);
        }
        for (CuraFunctioningCondition functioningCondition : recordedToCondition.values()) {
            if (!functioningCondition.getUnfinished().isEmpty()) {
                // Relies on every unfinished practitioner id having been returned by the
                // practitioner service.
                final CuraPractitioner wrapper = practitionerLookup.get(functioningCondition.getUnfinished().getPractitioner().getId().getIdPart()).getWrapper();
                Reference<CuraPractitioner> practitionerRef = new Reference<>(wrapper);
                // Attaches the FHIR resource to the reference as well as wrapping it, so later
                // calls that resolve the reference find it without another read.
                practitionerRef.getBaseDt().setResource(wrapper.getFhirResource());
                functioningCondition.getUnfinished().setPractitioner(practitionerRef);
            }
        }
        return recordedToCondition;
    }

    @Override
    public FunctioningConditionModel readResourceWithVersion(FunctioningConditionModel existingModel, long version) throws ServiceException {
        final IdDt conditionId = existingModel.getFunctioningCondition().getId();
        final IdDt conditionIdWithVersion = new IdDt(conditionId.getResourceType(), conditionId.getIdPart(), String.valueOf(version));
        final CuraFunctioningCondition condition = fhirServiceOnlineWrapper.vReadWithId(CuraFunctioningCondition.class, conditionIdWithVersion,
                Collections.singletonList(CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER));

        final IdDt goalId = existingModel.getFunctioningGoal().getId();
        final IdDt goalIdWithVersion = new IdDt(goalId.getResourceType(), goalId.getIdPart(), String.valueOf(version));
        final CuraFunctioningGoal goal = fhirServiceOnlineWrapper.vReadWithId(CuraFunctioningGoal.class, goalIdWithVersion);
        return new FunctioningConditionModel(condition, goal, existingModel.getActivitiesMappingModel());
    }

    @Override
    public FunctioningConditionModel readLatestVersionOfResource(FunctioningConditionModel existingModel) throws ServiceException {
        final CuraFunctioningCondition condition = fhirService.readWithId(CuraFunctioningCondition.class, existingModel.getFunctioningCondition().getId(),
                Collections.singletonList(CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER));
        final CuraFunctioningGoal goal = fhirService.readWithId(CuraFunctioningGoal.class, existingModel.getFunctioningGoal().getId());
        return new FunctioningConditionModel(condition, goal, existingModel.getActivitiesMappingModel());
    }


    /**
     * Copies the area's upcoming follow-up date and organization onto each selected goal and the
     * recorded date onto its condition. Nothing is saved here. The returned list holds each
     * condition followed by its goal, ready for a caller to save.
     */
    public List<FhirWrapper> prepareFollowupPropagatedConditionGoals(FunctionalAreaEditDTO model) throws ServiceException {
        // A null organization string becomes a null reference, which clears the goal's responsible
        // organization.
        final Reference<CuraOrganization> upcomingFollowupOrganization =
                model.upcomingFollowupOrganization == null ? null : FHIRId.valueOf(model.upcomingFollowupOrganization).getReference(CuraOrganization.class);
        // Only ids whose type is exactly "Goal" are kept, and any other type is silently dropped.
        List<IdDt> goalIdDts = model.goalsToPropagateFollowupDate.stream().filter(id -> id.getType().equals("Goal")).map(FHIRId::getIdDt).collect(Collectors.toList());
        // The addresses include lets getResource below return each goal's condition without
        // another read.
        final List<CuraFunctioningGoal> goals = fhirService.readWithIds(CuraFunctioningGoal.class, goalIdDts, Collections.singletonList(CuraFunctioningGoal.INCLUDE_ADDRESSES));
        List<FhirWrapper> wrappers = new ArrayList<>();
        for (CuraFunctioningGoal goal : goals) {
            goal.setFollowupDate(model.upcomingFollowupDate);
            goal.setResponsibleFollowupOrganization(upcomingFollowupOrganization);
            final CuraFunctioningCondition condition = goal.getAddresses().getResource(CuraFunctioningCondition.class);
            condition.setDateRecorded(model.dateRecorded);
            // Sync runs after the follow-up fields and recorded date are set, so the states are
            // reconciled from the new values.
            ConditionStateChecker.ensureConditionAndGoalStateIsInSync(condition, goal);
            wrappers.add(condition);
            wrappers.add(goal);
        }
        return wrappers;
    }

    /**
     * Plain holder for the three lists a condition-list view needs. The constructor takes groups
     * first, which differs from the field order. The lists are stored as given, so groups may be
     * the immutable empty list.
     */
    public static class FunctionalAbilityDataTuple {
        public final List<CuraFunctioningCondition> conditions;
        public final List<CuraFunctioningConditionGroup> groups;
        public final List<CuraFunctioningGoal> goals;

        public FunctionalAbilityDataTuple(List<CuraFunctioningConditionGroup> groups, List<CuraFunctioningCondition> conditions, List<CuraFunctioningGoal> goals) {
            this.conditions = conditions;
            this.groups = groups;
            this.goals = goals;
        }
    }
}

/*
 * Loads, saves and deletes initiative sub-goals through the FHIR service wrapper and maps them
 * with the two mappers. Reads follow one path: they search or read the wrappers with the provider,
 * and often the goal, included, fetch client timestamps and map to DTOs. The DTOs are then
 * enriched by two observation lookups keyed by sub-goal id part: one marks sub-goals that have
 * sub-goal observations, the other attaches the inline observation id. Active queries run two
 * searches, one for a missing target date and one for a target on or after today, and merge the
 * results. Saves go through the DTO service or the observation service, then re-read the sub-goal
 * so the caller gets an enriched DTO.
 */
package com.privivio.cura.client.core.domain.initiativesubgoal;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalDTO;
import com.privivio.cura.client.core.dto.DTOHelper;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class InitiativeSubGoalService {

    /** Includes only provider and not goal. {@link CuraInitiativeSubGoal#INCLUDE_GOAL} can be used within
     * the query instead.*/
    private static final List<Include> INCLUDE_PROVIDER;
    /**
     * Used where the mapper should fill goalTitle from the included goal resource, besides the
     * provider.
     */
    private static final List<Include> INCLUDE_GOAL_AND_PROVIDER;
    static {
        INCLUDE_PROVIDER = Arrays.asList(CuraInitiativeSubGoal.INCLUDE_PROVIDER);
        INCLUDE_GOAL_AND_PROVIDER = Arrays.asList(CuraInitiativeSubGoal.INCLUDE_PROVIDER, CuraInitiativeSubGoal.INCLUDE_GOAL);
    }

    private final DTOService<InitiativeSubGoalDTO, CuraInitiativeSubGoal> dtoService;
    private final TimestampService timestampService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final DynamicObservationService dynamicObservationService;
    private final UserAuthorizer userAuthorizer;
    private final LoginHierarchyService loginHierarchyService;
    private final ResourceManager resourceManager;

    private final InitiativeSubGoalMapper mapper;
    private final InitiativeSubGoalCitizenCardItemMapper cardItemMapper;

    /**
     * Both mappers are created here; the ResourceManager is passed to the card mapper on each call
     * instead of being stored in it.
     */
    @Inject
    public InitiativeSubGoalService(DTOService dtoService, TimestampService timestampService, FhirServiceWrapper fhirServiceWrapper, DynamicObservationService dynamicObservationService, UserAuthorizer userAuthorizer, LoginHierarchyService loginHierarchyService, ResourceManager resourceManager) {
        this.dtoService = dtoService;
        this.timestampService = timestampService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.dynamicObservationService = dynamicObservationService;
        this.userAuthorizer = userAuthorizer;
        this.loginHierarchyService = loginHierarchyService;
        this.resourceManager = resourceManager;

        mapper = new InitiativeSubGoalMapper();
        cardItemMapper = new InitiativeSubGoalCitizenCardItemMapper();
    }

    /**
     * Saves, then re-reads by the returned id so the result carries timestamps, the inline
     * observation id and the observation flag.
     */
    public InitiativeSubGoalDTO saveSubGoal(InitiativeSubGoalDTO subGoalDTO) throws ServiceException {
        FHIRId subGoalId = dtoService.save(subGoalDTO, CuraInitiativeSubGoal.class, mapper);
        return getSubGoalById(subGoalId);
    }

    public InitiativeSubGoalDTO saveWithObservation(Reference<CuraPractitioner> userRef,
                                                    InitiativeSubGoalDTO subGoalDTO,
                                                    DynamicObservationContainer observationContainer) throws ServiceException {
        // The DTO is only turned into a wrapper here. It is then handed with the observation to
        // the observation service, and the re-read relies on the wrapper carrying an id
        // afterwards.
        CuraInitiativeSubGoal resource = dtoService.getWrapper(subGoalDTO, CuraInitiativeSubGoal.class, mapper);

        dynamicObservationService.saveObservation(userRef, observationContainer, resource);

        return getSubGoalById(new FHIRId(resource.getId()));
    }

    /**
     * Builds an unsaved sub-goal whose start date is the current time; its status keeps the
     * ACCEPTED default.
     */
    public InitiativeSubGoalDTO getNewSubGoal(FHIRId citizenID, FHIRId goalID, ReferenceDTO providerRef) {
        InitiativeSubGoalDTO newSubGoalDTO = new InitiativeSubGoalDTO(citizenID, goalID, providerRef);

        newSubGoalDTO.startDate = new Date();

        return newSubGoalDTO;
    }

    public InitiativeSubGoalDTO getSubGoalById(FHIRId subGoalId) throws ServiceException {
        // Goal and provider are included so the mapper can fill goalTitle and the provider
        // reference.
        CuraInitiativeSubGoal fhirWrapper = fhirServiceWrapper.readWithId(CuraInitiativeSubGoal.class, subGoalId.getIdDt(), INCLUDE_GOAL_AND_PROVIDER);
        CuraDynamicObservation inlineObservation = dynamicObservationService.getOnlyDynamicObservationFromContext(fhirWrapper, InformationTypeValueSet.INLINE);
        ClientTimestampsDTO timestampsDTO = timestampService.getClientTimestamps(fhirWrapper);
        final InitiativeSubGoalDTO dto = mapper.map(fhirWrapper, timestampsDTO, inlineObservation);
        // The observation flag lookup takes a list, so the single DTO is wrapped in one.
        setHasSubGoalObservation(Arrays.asList(dto));
        return dto;
    }


    public List<InitiativeSubGoalDTO> getSubGoalsByGoals(List<InitiativeGoalDTO> goals) throws ServiceException {
        // No citizen or organization filter is applied, and expired sub-goals are included.
        return getSubGoals(null, null, false, goals);
    }

    public List<InitiativeSubGoalDTO> getSubGoalsByGoal(InitiativeGoalDTO goal) throws ServiceException {
        return getSubGoalsByGoals(Collections.singletonList(goal));
    }

    public List<InitiativeSubGoalDTO> getActiveSubGoalsByGoals(List<InitiativeGoalDTO> goals) throws ServiceException {
        return getActiveSubGoalsByCitizenAndGoals(null, goals);
    }

    public List<InitiativeSubGoalDTO> getActiveSubGoalsByCitizenAndGoals(FHIRId citizenId, List<InitiativeGoalDTO> goals) throws ServiceException {
        return getSubGoals(citizenId, null, true, goals);
    }

    /**
     * Each null argument drops its filter, and goals are matched by id part. With
     * onlyActiveSubgoals, a first search takes sub-goals with no target date. The target criterion
     * is then swapped for a target on or after today and the search runs again. Otherwise one
     * search runs with the shared criteria.
     */
    public List<InitiativeSubGoalDTO> getSubGoals(FHIRId citizenId, List<String> organizationIds, boolean onlyActiveSubgoals, List<InitiativeGoalDTO> goals) throws ServiceException {
        List<InitiativeSubGoalDTO> result = new ArrayList<>();
        LinkedList<ICriterion<? extends IParam>> searchCriteria = new LinkedList<>();

        if (citizenId != null) {
            searchCriteria.add(CuraInitiativeSubGoal.SUBJECT.hasId(citizenId.typeAndId()));
        }
        if (organizationIds != null) {
            searchCriteria.add(CuraInitiativeSubGoal.PROVIDER.hasAnyOfIds(organizationIds));
        }
        if (goals != null) {
            searchCriteria.add(CuraInitiativeSubGoal.GOAL.hasAnyOfIds(Iterables.<InitiativeGoalDTO, String>map(goals, dto -> dto.id.getIdPart())));
        }
        // pollLast removes only the TARGET.isMissing criterion because it is the last one added;
        // any criterion added after it would break the swap. The two target conditions are
        // disjoint, so no sub-goal is returned twice. A sub-goal whose target was yesterday is
        // left out, and one due today is kept.
        if (onlyActiveSubgoals) {
            searchCriteria.add(CuraInitiativeSubGoal.TARGET.isMissing(true));
            result.addAll(search(searchCriteria));

            searchCriteria.pollLast();
            searchCriteria.add(CuraInitiativeSubGoal.TARGET.afterOrEquals().day(new Date()));
        }
        // Enrichment runs once over the merged list, so both searches share the observation
        // lookups.
        result.addAll(search(searchCriteria));
        setHasSubGoalObservation(result);
        setInlineObservation(result);
        return result;
    }

    public List<InitiativeSubGoalDTO> getSubgoalsByIds(List<IdDt> ids) throws ServiceException {
        // Only the provider is included, and no timestamps, inline observation id or observation
        // flag are set on the results.
        List<CuraInitiativeSubGoal> curaInitiativeSubGoals = fhirServiceWrapper.readWithIds(CuraInitiativeSubGoal.class, ids, INCLUDE_PROVIDER);

        return mapper.map(curaInitiativeSubGoals);
    }

    public CuraInitiativeSubGoal getSubgoalById(IdDt subgoalId) throws ServiceException {
        // Returns the raw wrapper, unlike getSubGoalById, which returns an enriched DTO.
        return fhirServiceWrapper.readWithId(CuraInitiativeSubGoal.class, subgoalId, INCLUDE_GOAL_AND_PROVIDER);
    }

    public List<InitiativeSubGoalDTO> getSubgoalsInInterval(FHIRId citizenId, TimeInterval interval) throws ServiceException {
        // Runs two searches for the citizen: sub-goals with no target date, and those whose target
        // falls on or after the interval's start day.
        List<CuraInitiativeSubGoal> subgoals = fhirServiceWrapper.searchForType(CuraInitiativeSubGoal.class, INCLUDE_PROVIDER,
                CuraInitiativeSubGoal.SUBJECT.hasId(citizenId.typeAndId()),
                CuraInitiativeSubGoal.TARGET.isMissing(true)
        );

        subgoals.addAll(fhirServiceWrapper.searchForType(CuraInitiativeSubGoal.class, INCLUDE_PROVIDER,
                CuraInitiativeSubGoal.SUBJECT.hasId(citizenId.typeAndId()),
                CuraInitiativeSubGoal.TARGET.afterOrEquals().day(interval.getStart())
        ));

        // Timestamps for both result sets are fetched in one call. The observation flag is not set
        // here, only the inline observation id.
        Map<IdDt, ClientTimestampsDTO> timestampsDTOS = timestampService.getClientTimestampMap(subgoals);

        List<InitiativeSubGoalDTO> mappedSubgoals = mapper.map(subgoals, timestampsDTOS);
        setInlineObservation(mappedSubgoals);

        return mappedSubgoals;
    }

    public List<InitiativeSubGoalCitizenCardItemDTO> getActiveSubgoalsForCitizenCard(FHIRId citizenId) throws ServiceException {
        // Providers are limited to the login's relevant organization hierarchy. Mapping with the
        // ResourceManager lets ended goals carry the localized end-date suffix in their title.
        List<InitiativeSubGoalCitizenCardItemDTO> subgoals =
                getActiveSubgoals(citizenId, loginHierarchyService.getRelevantOrganizationHierarchyForSearch()).stream()
                        .map(fhir -> {
                            return cardItemMapper.map(fhir, resourceManager);
                        })
                        .sorted(new SubgoalCardDTOComparator())
                        .collect(Collectors.toList());
        // Card items get the observation flag but no inline observation id.
        setHasSubGoalObservation(subgoals);
        return subgoals;
    }

    /**
     * Active here means started on or before today, with a target date that is either missing or
     * on or after today.
     */
    private List<CuraInitiativeSubGoal> getActiveSubgoals(FHIRId citizenId, List<String> organizationIds) throws ServiceException {
        LinkedList<ICriterion<? extends IParam>> searchCriteria = new LinkedList<>();

        searchCriteria.add(CuraInitiativeSubGoal.SUBJECT.hasId(citizenId.typeAndId()));
        searchCriteria.add(CuraInitiativeSubGoal.PROVIDER.hasAnyOfIds(organizationIds));
        // Only include active ones here.
        searchCriteria.add(CuraInitiativeSubGoal.START.beforeOrEquals().day(new Date()));

        searchCriteria.add(CuraInitiativeSubGoal.TARGET.isMissing(true));
        List<CuraInitiativeSubGoal> withMissingTargetDate = searchForSubgoals(searchCriteria);

        // pollLast drops the TARGET.isMissing criterion, which must stay the last one added. The
        // two result lists are disjoint, and sub-goals without a target come first.
        searchCriteria.pollLast();
        searchCriteria.add(CuraInitiativeSubGoal.TARGET.afterOrEquals().day(new Date()));
        List<CuraInitiativeSubGoal> withTargetAfterNow = searchForSubgoals(searchCriteria);

        return Stream.concat(withMissingTargetDate.stream(),withTargetAfterNow.stream()).collect(Collectors.toList());
    }

    private List<CuraInitiativeSubGoal> searchForSubgoals(LinkedList<ICriterion<? extends IParam>> searchCriteria) throws ServiceException {
        // Unlike search, returns raw wrappers, with the goal and provider included for the card
        // mapper.
        return fhirServiceWrapper.searchForType(CuraInitiativeSubGoal.class, Arrays.asList(CuraInitiativeSubGoal.INCLUDE_GOAL, CuraInitiativeSubGoal.INCLUDE_PROVIDER), searchCriteria);
    }

    /**
     * Fetches the sub goals of the given goals and attaches them to their parent goals.
     */
    public void addSubGoalsToGoals(List<InitiativeGoalDTO> goals) throws ServiceException {
        addSubGoalsToGoals(goals, false);
    }

    /**
     * Fetches the sub goals of the given goals and attaches them to their parent goals, optionally
     * restricted to providers in the relevant organization hierarchy.
     */
    public void addSubGoalsToGoals(List<InitiativeGoalDTO> goals, boolean incRelevantHierarchy) throws ServiceException {
        // Organization filtering uses id parts of the relevant hierarchy only when
        // incRelevantHierarchy is true; otherwise all providers are searched. Expired sub-goals
        // are included.
        List<InitiativeSubGoalDTO> subGoals = getSubGoals(null, incRelevantHierarchy ? loginHierarchyService.getRelevantOrganizationHierarchyIdParts() : null, false, goals);
        DTOHelper.addChildrenToParents(goals, subGoals);
    }

    public void deleteSubGoal(FHIRId subGoalId) throws ServiceException {
        // Permission is checked before anything is read.
        if (!userAuthorizer.hasPermission(CuraPermissions.DeleteSubGoal)) {
            throw new SecurityException("User does not have permission to to delete sub-goal");
        }
        // Re-reading yields the observation flag and inline observation id that the checks below
        // rely on.
        InitiativeSubGoalDTO subGoalById = getSubGoalById(subGoalId);
        // Sub-goals with sub-goal observations are refused; otherwise the inline observation, if
        // any, and its context are deleted.
        if (subGoalById.hasObservations) {
            throw new IllegalStateException("This subgoal cannot be deleted as there are observations connected to it");
        }
        // Without an inline observation only the sub-goal itself is deleted.
        if (subGoalById.inlineObservationId == null) {
            dtoService.delete(subGoalId, CuraInitiativeSubGoal.class);
            return;
        }
        // The DTO service is not called in this case; the observation service gets the observation
        // reference and the sub-goal class.
        dynamicObservationService.deleteObservationAndContext(subGoalById.inlineObservationId.getReference(), CuraInitiativeSubGoal.class);
    }

    private List<InitiativeSubGoalDTO> search(List<ICriterion<? extends IParam>> searchCriteria) throws ServiceException {
        List<InitiativeSubGoalDTO> result;
        // Maps with timestamps only; callers add the observation fields afterwards.
        List<CuraInitiativeSubGoal> subGoals = fhirServiceWrapper.searchForType(CuraInitiativeSubGoal.class, INCLUDE_GOAL_AND_PROVIDER, searchCriteria);
        Map<IdDt, ClientTimestampsDTO> timestampsMap = timestampService.getClientTimestampMap(subGoals);
        result = Iterables.<CuraInitiativeSubGoal, InitiativeSubGoalDTO>map(subGoals, subGoal -> mapper.map(subGoal, timestampsMap.get(subGoal.getId())));

        return result;
    }

    /**
     * Keys each observation by the id part of its context reference, which is the sub-goal it
     * belongs to. If several observations share a context, the last one in the list wins; for
     * example, two observations on sub-goal "42" leave only the second in the map.
     */
    private Map<String, CuraDynamicObservation> createSubGoalIdPart2Observation(List<CuraDynamicObservation> dynamicObservations) {
        Map<String, CuraDynamicObservation> subGoalIdPart2observation = new HashMap<>(dynamicObservations.size());
        for (CuraDynamicObservation dynamicObservation : dynamicObservations) {
            subGoalIdPart2observation.put(dynamicObservation.getContext().getReference().getId().getIdPart(), dynamicObservation);
        }
        return subGoalIdPart2observation;
    }

    /**
     * Makes one batched lookup of sub-goal observations for all DTOs. The flag is only ever set to
     * true, so a DTO already marked keeps its mark and the rest keep their current value.
     */
    private void setHasSubGoalObservation(List<? extends InitiativeSubGoalBaseDTO> subGoalDTOs) throws ServiceException {
        List<CuraDynamicObservation> dynamicObservations = dynamicObservationService.getDynamicObservationsFromContexts(subGoalDTOs, InformationTypeValueSet.SUB_GOAL);
        Map<String, CuraDynamicObservation> observationMap = createSubGoalIdPart2Observation(dynamicObservations);
        for (InitiativeSubGoalBaseDTO subGoalDTO : subGoalDTOs) {
            // Each DTO needs an id, since its id part is the lookup key.
            String subGoalIdPart = subGoalDTO.id.getIdPart();
            CuraDynamicObservation observation = observationMap.get(subGoalIdPart);
            if (observation != null) {
                subGoalDTO.hasObservations = true;
            }
        }
    }

    /**
     * Uses the same batched matching as above but for inline observations; a DTO without a match
     * keeps its existing inlineObservationId.
     */
    private void setInlineObservation(List<InitiativeSubGoalDTO> subGoalDTOs) throws ServiceException {
        List<CuraDynamicObservation> dynamicObservations = dynamicObservationService.getDynamicObservationsFromContexts(subGoalDTOs, InformationTypeValueSet.INLINE);
        Map<String, CuraDynamicObservation> observationMap = createSubGoalIdPart2Observation(dynamicObservations);
        for (InitiativeSubGoalDTO subGoalDTO : subGoalDTOs) {
            String subGoalIdPart = subGoalDTO.id.getIdPart();
            CuraDynamicObservation observation = observationMap.get(subGoalIdPart);
            if (observation != null) {
                subGoalDTO.inlineObservationId = new FHIRId(observation.getId());
            }
        }
    }
    /**
     * Orders card items alphabetically by the goal title and sub-goal title joined together.
     */
    private static final class SubgoalCardDTOComparator extends AlphabeticComparator<InitiativeSubGoalCitizenCardItemDTO> {
        @Override
        protected String getCompareText(InitiativeSubGoalCitizenCardItemDTO itemNeverNull) {
            return itemNeverNull.goalTitle + itemNeverNull.subGoalTitle;
        }
    }
}

package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.healthconditions.HealthAreaEditDTO;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.util.ConditionStateChecker;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Reads and saves health conditions together with their paired goals, problem areas and potential
 * problems for a citizen, and resolves matching historical versions of a condition and its goal.
 */
public class HealthConditionService implements SingleVersionedModelService<HealthConditionModel> {

    /**
     * Code value sent with exact-match token criteria on the boolean search parameters such as
     * ISACTIVE and ISRELEVANT.
     */
    private static final String TRUE = "true";

    private final ConditionActivitiesMappingService conditionActivitiesMappingService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final OrganizationService organizationService;

    @Inject
    public HealthConditionService(ConditionActivitiesMappingService conditionActivitiesMappingService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FhirServiceWrapper fhirServiceWrapper, OrganizationService organizationService) {
        this.conditionActivitiesMappingService = conditionActivitiesMappingService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.organizationService = organizationService;
    }

    /**
     * Get a {@link CuraHealthCondition} with the given id.
     *
     * @param conditionId the id of the {@link CuraHealthCondition} to fetch.
     * @return A {@link CuraHealthCondition} with the given id.
     * @throws ServiceException
     */
    public CuraHealthCondition getHealthCondition(IdDt conditionId) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraHealthCondition.class, conditionId);
    }

    public CuraHealthGoal getHealthGoal(IdDt goalId) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraHealthGoal.class, goalId);
    }

    /**
     * Get all health conditions for the citizen with the given id.
     *
     * @param citizen                    the id of the citizen to fetch all conditions for.
     * @param onlyHistoricalConditions a boolean indicating whether only historical or only active conditions should be returned.
     * @return A list of all health conditions for the citizen.
     * @throws ServiceException
     * @see #getAllHealthConditionsForCitizen(Reference, boolean, boolean, Date)
     */
    public List<CuraHealthCondition> getAllHealthConditionsForCitizen(Reference<CuraCitizen> citizen, boolean onlyHistoricalConditions) throws ServiceException {
        return getAllHealthConditionsForCitizen(citizen, onlyHistoricalConditions, false, null);
    }

    /**
     * Filters the citizen's conditions in memory by abatement date. A null foundationDate turns
     * off the foundation cut-off, and each condition is added at most once.
     */
    public List<CuraHealthCondition> getAllHealthConditionsForCitizen(Reference<CuraCitizen> citizen, boolean onlyHistoricalConditions, boolean includeInactive, Date foundationDate) throws ServiceException {
        IdDt citizenIdentifier = citizen.getBaseDt().getReference();
        List<CuraHealthCondition> allCuraHealthConditionsForCitizen = getAllCuraHealthConditionsForCitizen(
                Arrays.asList(
                        CuraFunctioningCondition.INCLUDE_PATIENT, // Optimization: Include relevant resources
                        new Include("Condition:unfinished.practitioner") // Optimization: Include practitioner_id.
                ),
                citizenIdentifier
        );

        List<CuraHealthCondition> list = new ArrayList<>();
        for (CuraHealthCondition healthCondition : allCuraHealthConditionsForCitizen) {
            // Dropped in every mode, even when includeInactive is true, if it ended before the
            // foundation date. A condition without an abatement date is never dropped here.
            if (healthCondition.getAbatement() != null && foundationDate != null && healthCondition.getAbatement().before(foundationDate)) {
                //Condition ended before citizen was foundation, no matter what we'll skip it
                continue;
            } else if (includeInactive && !onlyHistoricalConditions) {
                //Do we want to include inactive conditions? If only historical conditions is set to true,
                //then we already skip conditions without abatement date
                list.add(healthCondition);
            } else if (!onlyHistoricalConditions && healthCondition.getAbatement() == null) {
                list.add(healthCondition);
            }

            // Historical mode ignores includeInactive and keeps only conditions that have an
            // abatement date.
            if (onlyHistoricalConditions && healthCondition.getAbatement() != null) {
                list.add(healthCondition);
            }
        }

        return list;
    }

    /**
     * Returns every condition for the citizen with no state filter. Callers choose the includes,
     * which decide which related resources come back with the bundle.
     */
    public List<CuraHealthCondition> getAllCuraHealthConditionsForCitizen(List<Include> includeParameterList, IdDt citizenIdentifier) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraHealthCondition.class,
                includeParameterList,
                CuraHealthCondition.PATIENT.hasId(citizenIdentifier)
        );
    }

    /**
     * Get all health conditions for the given citizen.
     *
     * @param citizen                    the citizen to fetch all conditions for.
     * @param onlyHistoricalConditions a boolean indicating whether only historical or only active conditions should be returned.
     * @return A list of all health conditions for the citizen.
     * @throws ServiceException
     */
    public List<CuraHealthCondition> getAllHealthConditionsForCitizen(CuraCitizen citizen, boolean onlyHistoricalConditions) throws ServiceException {
        return getAllHealthConditionsForCitizen(citizen.getReference(), onlyHistoricalConditions);
    }

    /**
     * Get all potential problems for the citizen with the given id.
     *
     * @param citizen the id of the citizen to fetch all potential problems for.
     * @return A list of all potential problems for the citizen.
     * @throws ServiceException
     */
    private List<PotentialProblems> getAllPotentialProblemsForCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
        IdDt citizenIdentifier = citizen.getBaseDt().getReference();
        return fhirServiceWrapper.searchForType(
                PotentialProblems.class,
                Collections.singletonList(PotentialProblems.INCLUDE_AREA), // Optimization: Include problem items for UI
                PotentialProblems.SUBJECT.hasId(citizenIdentifier)
        );
    }

    /**
     * Get all active potential problems for the citizen with the given id.
     *
     * @param citizen the id of the citizen to fetch all potential problems for.
     * @return A list of all active potential problems for the citizen.
     * @throws ServiceException
     */
    private List<PotentialProblems> getActivePotentialProblemsForCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
        IdDt citizenIdentifier = citizen.getBaseDt().getReference();
        return fhirServiceWrapper.searchForType(
                PotentialProblems.class,
                Collections.singletonList(PotentialProblems.INCLUDE_AREA), // Optimization: Include problem items for UI
                PotentialProblems.SUBJECT.hasId(citizenIdentifier),
                PotentialProblems.ISACTIVE.exactly().code(TRUE)
        );
    }

    /**
     * Get all health conditions and problem areas for the citizen with the given id.
     *
     * @param citizen                    the id of the citizen to fetch all condition areas for.
     * @param onlyHistoricalConditions a boolean indicating whether only historical or only active conditions should be returned.
     * @return A {@link HealthConditionDataTuple} containing all health conditions and problem groups related to the citizen.
     * @throws ServiceException
     */
    public HealthConditionDataTuple getHealthConditionsAndAreasForCitizen(Reference<CuraCitizen> citizen, boolean onlyHistoricalConditions) throws ServiceException {
        return getHealthConditionsAndAreasForCitizen(citizen, onlyHistoricalConditions, false, null);
    }

    /**
     * Conditions and goals go through the same date filters, so both lists follow the same
     * historical, inactive and foundation rules.
     */
    public HealthConditionDataTuple getHealthConditionsAndAreasForCitizen(Reference<CuraCitizen> citizen, boolean onlyHistoricalConditions, boolean includeInactive, Date foundationDate) throws ServiceException {
        // First fetch the actual conditions
        List<CuraHealthCondition> allHealthConditionsForCitizen = getAllHealthConditionsForCitizen(citizen, onlyHistoricalConditions, includeInactive, foundationDate);
        List<CuraHealthGoal> conditionGoals = fetchCitizensHealthGoals(citizen, onlyHistoricalConditions, includeInactive, foundationDate);

        // Then fetch the problem areas
        List<CuraHealthConditionGroup> healthConditionGroupsWithActiveDataForCitizen = onlyHistoricalConditions ? Collections.emptyList() :
                fhirServiceWrapper.searchForType(CuraHealthConditionGroup.class,
                        Arrays.asList(
                                CuraHealthConditionGroup.INCLUDE_PATIENT,
                                CuraHealthConditionGroup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION,
                                CuraHealthConditionGroup.INCLUDE_UNFINISHED_PRACTITIONER
                        ),
                        CuraHealthConditionGroup.PATIENT.hasId(citizen.getId()));

        // Potential problems come back whatever their active state, unlike
        // getHealthConditionsAndAreasWithActiveDataForCitizen, which asks only for active ones.
        List<PotentialProblems> allPotentialProblemsForCitizen = getAllPotentialProblemsForCitizen(citizen);
        return new HealthConditionDataTuple(healthConditionGroupsWithActiveDataForCitizen, allHealthConditionsForCitizen, conditionGoals, allPotentialProblemsForCitizen);
    }

    /**
     * Get all health conditions and problem areas for the citizen with the given id
     * only when the potential problems, conditions or goals are active.
     *
     * @param citizen                    the id of the citizen to fetch all data for.
     * @param onlyHistoricalConditions a boolean indicating whether only historical or only active conditions should be returned.
     * @return A {@link HealthConditionDataTuple} containing all health conditions and problem groups related to the citizen.
     * @throws ServiceException
     */
    public HealthConditionDataTuple getHealthConditionsAndAreasWithActiveDataForCitizen(Reference<CuraCitizen> citizen, boolean onlyHistoricalConditions) throws ServiceException {
        // First fetch the actual conditions
        List<CuraHealthCondition> allHealthConditionsForCitizen = getAllHealthConditionsForCitizen(citizen, onlyHistoricalConditions);
        // Uses the defaults: includeInactive false and no foundation date.
        List<CuraHealthGoal> conditionGoals = fetchCitizensHealthGoals(citizen, onlyHistoricalConditions);

        // Then fetch the active problem areas
        List<CuraHealthConditionGroup> healthConditionGroupsWithActiveDataForCitizen = onlyHistoricalConditions ? Collections.emptyList() :
                getHealthConditionGroupsWithActiveAreaDocumentation(citizen.getId());

        // Only active potential problems, to match the active-only problem areas above.
        List<PotentialProblems> allPotentialProblemsForCitizen = getActivePotentialProblemsForCitizen(citizen);
        return new HealthConditionDataTuple(healthConditionGroupsWithActiveDataForCitizen, allHealthConditionsForCitizen, conditionGoals, allPotentialProblemsForCitizen);
    }

    /**
     * Get all health conditions and problem areas for the given citizen.
     *
     * @param citizen                    the citizen to fetch all data for.
     * @param onlyHistoricalConditions a boolean indicating whether only historical or only active conditions should be returned.
     * @return A {@link HealthConditionDataTuple} containing all health conditions and problem groups related to the citizen.
     * @throws ServiceException
     */
    public HealthConditionDataTuple getHealthConditionsAndAreasForCitizen(CuraCitizen citizen, boolean onlyHistoricalConditions) throws ServiceException {
        return getHealthConditionsAndAreasForCitizen(citizen.getReference(), onlyHistoricalConditions);
    }

    /**
     * Looks up the citizen's group by its code from the given value set. The search is expected to
     * match at most one group, and null is passed as the fallback.
     */
    public CuraHealthConditionGroup getHealthConditionGroup(IdDt citizenIdDt, HealthConditionGroupValueSet group) throws ServiceException {
        return Iterables.getOnlyElement(fhirServiceWrapper.searchForType(CuraHealthConditionGroup.class, Arrays.asList(
                CuraHealthConditionGroup.INCLUDE_PATIENT,
                CuraHealthConditionGroup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION,
                CuraHealthConditionGroup.INCLUDE_UNFINISHED_PRACTITIONER),
                CuraHealthConditionGroup.PATIENT.hasId(citizenIdDt),
                CuraHealthConditionGroup.CODE.exactly().systemAndCode("http://fs3.nu/cs/I", group.getCode())
        ), null);
    }

    /**
     * Only groups flagged active. Unlike the all-groups search, the responsible followup
     * organization is not included.
     */
    public List<CuraHealthConditionGroup> getHealthConditionGroupsWithActiveAreaDocumentation(IdDt citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraHealthConditionGroup.class,
                Arrays.asList(
                        CuraHealthConditionGroup.INCLUDE_PATIENT,
                        CuraHealthConditionGroup.INCLUDE_UNFINISHED_PRACTITIONER
                ),
                CuraHealthConditionGroup.PATIENT.hasId(citizenId),
                CuraHealthConditionGroup.ISACTIVE.exactly().code(TRUE)
        );
    }

    public List<CuraHealthConditionGroup> getAllHealthConditionGroups(IdDt citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraHealthConditionGroup.class,
                Arrays.asList(
                        CuraHealthConditionGroup.INCLUDE_PATIENT,
                        CuraHealthConditionGroup.INCLUDE_UNFINISHED_PRACTITIONER
                ),
                CuraHealthConditionGroup.PATIENT.hasId(citizenId)
        );
    }

    /**
     * Save a health condition.
     *
     * @param condition the condition to save.
     * @return The saved condition.
     */
    public CuraHealthCondition saveHealthCondition(CuraHealthCondition condition, CuraHealthGoal goal) throws ServiceException {
        // Condition and goal state must be brought into line before the save, so both are written
        // in one transaction with matching state.
        ConditionStateChecker.ensureConditionAndGoalStateIsInSync(condition, goal);
        fhirServiceWrapper.saveResourceBundleInTransaction(condition, goal);

        return condition;
    }

    /**
     * Get a {@link HealthConditionModel} for the given goal id. The constructed {@link HealthConditionModel} will
     * contain references to the condition and goal.
     *
     * @param healthGoalId the id of the goal to find a {@link HealthConditionModel} for.
     * @return A {@link HealthConditionModel} for the given goal id.
     */
    public HealthConditionModel getHealthConditionModel(IdDt healthGoalId) throws ServiceException {
        // Get the health condition from the relation provided by the goal. This allows for inclusion of related
        // resources.
        CuraHealthGoal goal = fhirServiceWrapper.readWithId(CuraHealthGoal.class, healthGoalId, Arrays.asList(
                CuraHealthGoal.INCLUDE_ADDRESSES,
                CuraHealthCondition.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()
        ));
        // The condition comes from the goal's addresses reference, which the include on the read
        // above brought back with the goal.
        return new HealthConditionModel(
                (CuraHealthCondition) goal.getAddresses().getResource(CuraHealthCondition.class),
                goal,
                null,
                null
        );
    }

    /**
     * Get all the given citizens health goals.
     *
     * @param citizen                    a reference towards the citizen to get health goals for.
     * @param onlyHistoricalGoals a boolean indicating whether only historical or only active goals should be returned.
     * @return A list of all the given citizens health goals.
     */
    private List<CuraHealthGoal> fetchCitizensHealthGoals(Reference<CuraCitizen> citizen, boolean onlyHistoricalGoals) throws ServiceException {
        return fetchCitizensHealthGoals(citizen, onlyHistoricalGoals, false, null);
    }

    /**
     * Same filtering rules as getAllHealthConditionsForCitizen, but the goal's target date takes
     * the role of the abatement date.
     */
    private List<CuraHealthGoal> fetchCitizensHealthGoals(Reference<CuraCitizen> citizen, boolean onlyHistoricalGoals, boolean includeInactive, Date foundationDate) throws ServiceException {
        List<CuraHealthGoal> goals = fhirServiceWrapper.searchForType(
                CuraHealthGoal.class,
                // Optimization: Include related resources for UI
                Collections.singletonList(CuraHealthGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION),
                CuraHealthGoal.SUBJECT.hasId(citizen.getId())
        );

        List<CuraHealthGoal> list = new ArrayList<>();
        for (CuraHealthGoal healthGoal : goals) {
            // A goal whose target date is before the foundation date is always skipped, even when
            // inactive goals are asked for.
            if (healthGoal.getTarget() != null && foundationDate != null && healthGoal.getTarget().before(foundationDate)) {
                //Goal ended before citizen was foundation, no matter what we'll skip it
                continue;
            } else if (includeInactive && !onlyHistoricalGoals) {
                //Do we want to include inactive goals? If only historical goals is set to true,
                //then we already skip goals without target date
                list.add(healthGoal);
            } else if (!onlyHistoricalGoals && healthGoal.getTarget() == null) {
                list.add(healthGoal);
            }

            // Historical mode keeps only goals that have a target date; the branches above cannot
            // fire when this one does.
            if (onlyHistoricalGoals && healthGoal.getTarget() != null) {
                list.add(healthGoal);
            }
        }

        return list;
    }

    /**
     * Get all the given citizens health goals.
     *
     * @param citizen                    the citizen to get health goals for.
     * @param onlyHistoricalGoals a boolean indicating whether only historical or only active goals should be returned.
     * @return A list of all the given citizens health goals.
     */
    private List<CuraHealthGoal> fetchCitizensHealthGoals(CuraCitizen citizen, boolean onlyHistoricalGoals) throws ServiceException {
        return fetchCitizensHealthGoals(citizen.getReference(), onlyHistoricalGoals);
    }

    /**
     * Saves the given {@link CuraHealthCondition condition} in a transaction together with the parent condition group
     * and the {@link CuraHealthGoal goal}.
     *
     * @param condition the condition to save.
     * @param group     the parent group to the condition.
     * @param goal      the goal to create.
     * @return The saved condition.
     */
    public CuraHealthCondition saveHealthConditionAndUpdateParent(CuraHealthCondition condition, CuraHealthConditionGroup group, CuraHealthGoal goal) throws ServiceException {
        // The group is part of the same transaction, so a missing parent is rejected before any
        // state check or save.
        Objects.requireNonNull(group, "Must supply a parent problem area");
        // Brings condition and goal state into line before the three resources are saved together.
        ConditionStateChecker.ensureConditionAndGoalStateIsInSync(condition, goal);

        fhirServiceWrapper.saveResourceBundleInTransaction(
                condition,
                goal,
                group
        );

        return condition;
    }

    /**
     * Saves the given {@link CuraHealthConditionGroup problemArea}.
     *
     * @param curaProblemArea the problem area to save.
     */
    public void saveHealthProblemArea(CuraHealthConditionGroup curaProblemArea) throws ServiceException {
        Objects.requireNonNull(curaProblemArea, "Cannot create a null problem area");
        fhirServiceWrapper.saveResource(curaProblemArea);
    }

    /**
     * Delete a health condition.
     *
     * @param curaHealthCondition the condition to delete.
     * @param curaHealthGoal      the goal to delete.
     */
    public void deleteHealthCondition(CuraHealthCondition curaHealthCondition, CuraHealthGoal curaHealthGoal) throws ServiceException {

        // The activities mapping is removed in the same call as the condition and goal, so the
        // mapping is looked up first while the condition reference is still valid.
        ConditionActivitiesMappingModel healthConditionActivitiesMapping = this.conditionActivitiesMappingService.getHealthConditionActivitiesMapping(curaHealthCondition.getReference());
        fhirServiceWrapper.deleteResources(Arrays.asList(
                curaHealthCondition,
                curaHealthGoal,
                healthConditionActivitiesMapping.getResource()
        ));
    }

    @Override
    public HealthConditionModel readResourceWithVersion(HealthConditionModel existingModel, long version) throws ServiceException {
        // The given version is a position in the shared history. It is turned into one version for
        // the condition and one for the goal, which can have different head versions.
        Pair<Long, Long> pair = handleVersionDifference(existingModel, version);
        long conditionVersion = pair.getKey();
        long goalVersion = pair.getValue();

        // Get the condition with the given version from the online db.
        IdDt id = existingModel.getCuraHealthCondition().getId();
        // The versioned read goes to the online wrapper; the head versions used in
        // handleVersionDifference come from fhirServiceWrapper.
        CuraHealthCondition dbHealthCondition = fhirServiceOnlineWrapper.vReadWithId(
                CuraHealthCondition.class,
                new IdDt(id.getResourceType(), id.getIdPart(), String.valueOf(conditionVersion)),
                Collections.singletonList(CuraHealthCondition.INCLUDE_UNFINISHED_PRACTITIONER)
        );

        // Get the goal with the given version from the online db
        IdDt goalId = existingModel.getCuraHealthGoal().getId();
        CuraHealthGoal dbGoal = fhirServiceOnlineWrapper.vReadWithId(
                CuraHealthGoal.class,
                new IdDt(goalId.getResourceType(), goalId.getIdPart(), String.valueOf(goalVersion))
        );

        // Resolve the responsible followup organization in case it was set
        Reference<CuraOrganization> responsibleFollowupOrganization = dbGoal.getResponsibleFollowupOrganization();
        // An empty reference is kept as it is. Otherwise it is replaced by the organization looked
        // up by id.
        if (!responsibleFollowupOrganization.isEmpty()) {
            dbGoal.setResponsibleFollowupOrganization(organizationService.findOrganizationById(responsibleFollowupOrganization.getId()).getReference());
        }

        // Keeps the activities mapping of the existing model, since only the condition and goal
        // are versioned here.
        return new HealthConditionModel(dbHealthCondition, dbGoal, null, existingModel.getActivitiesMappingModel());
    }

    /**
     * Create {@link HealthConditionModel} containing {@link CuraHealthCondition} and {@link CuraHealthGoal}
     * elements for the citizen with the given id.
     *
     * @param citizen the reference to the citizen, to fetch the conditions and goals for.
     * @return A list containing {@link HealthConditionModel} containing conditions and goals for each citizen.
     * @throws ServiceException
     */
    public List<HealthConditionModel> getHealthConditionsAndGoalsForCitizenOverview(Reference<CuraCitizen> citizen) throws ServiceException {
        List<HealthConditionModel> models = new ArrayList<>();

        // Active conditions only, without a foundation date cut-off.
        List<CuraHealthCondition> allHealthConditionsForCitizen = getAllHealthConditionsForCitizen(citizen, false);
        Map<String, CuraHealthGoal> matchingGoalByCondition = getMatchingGoalByCondition(citizen);
        for (CuraHealthCondition condition : allHealthConditionsForCitizen) {
            // The goal is null when no active goal addresses this condition. The lookup key is the
            // bare id part, so resource type and version are ignored.
            CuraHealthGoal goal = matchingGoalByCondition.get(condition.getId().getIdPart());
            models.add(
                    new HealthConditionModel(condition, goal, null, null)
            );
        }
        return models;
    }

    /**
     * Get a map containing the goals for the given citizen by mapped using the id of the condition the goal is addressing.
     *
     * @param citizen the citizen to get condition goals for.
     * @return A map containing the given citizens goals mapped by the id of the condition the goal is addressing.
     * @throws ServiceException
     */
    public Map<String, CuraHealthGoal> getMatchingGoalByCondition(Reference<CuraCitizen> citizen) throws ServiceException {
        // Keyed by the id part of the addressed condition. If two goals address the same
        // condition, the one that comes later in the search result replaces the earlier one.
        Map<String, CuraHealthGoal> map = new HashMap<>();
        fetchCitizensHealthGoals(citizen, false).stream().forEach(goal -> {
            map.put(goal.getAddresses().getId().getIdPart(), goal);
        });

        return map;
    }

    /**
     * The method is used for fetching specific versions of {@link CuraHealthCondition} and {@link CuraHealthGoal}.<br>
     * This method will return a tuple where versions for the condition and goal have been determined.
     * <p>
     * The head versions of the condition and goal are compared, and the given version is shifted by their difference
     * for the resource that is behind. A shifted version below one is replaced by one.
     * </p>
     *
     * @param existingModel the existing model that is currently rendered.
     * @param version       the version that is wanting to be fetched for the citizen.
     * @return A tuple of the condition version and the goal version determined based on the given version.
     * @throws ServiceException
     */
    private Pair<Long, Long> handleVersionDifference(HealthConditionModel existingModel, long version) throws ServiceException {
        // Get the head versions for the condition and goal
        CuraHealthCondition condition = fhirServiceWrapper.readWithId(CuraHealthCondition.class, existingModel.getCuraHealthCondition().getId(),
                Collections.singletonList(CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER));
        CuraHealthGoal goal = fhirServiceWrapper.readWithId(CuraHealthGoal.class, existingModel.getCuraHealthGoal().getId());

        // Calculate the difference between the head versions
        long conditionVersion = Long.parseLong(condition.getId().getVersionIdPart());
        long goalVersion = Long.parseLong(goal.getId().getVersionIdPart());
        long versionDifference = conditionVersion - goalVersion;
        long fallbackVersion = 1;
        // Example: condition head 3, goal head 5, difference -2. For version 4 the goal reads 4
        // and the condition reads 2. For version 1 the condition would be -1, so 1 is used
        // instead.
        if (versionDifference < 0) {
            // If the difference is less than zero, we are missing x versions between the condition and goal.

            // The given version is used for the goal, the condition version is shifted by the difference
            fallbackVersion = version;
            long tmp = versionDifference + version;
            version = tmp < 1 ? 1 : tmp;
        } else if (versionDifference > 0) {
            // if the difference is greater than zero, we are missing x versions between the goal and the condition

            // Get the version for the goal depending on the given version
            long tmp = version - versionDifference;
            fallbackVersion = tmp < 1 ? 1 : tmp;
        } else {
            // Equal heads: both resources read the same version.
            fallbackVersion = version;
        }
        // Left is the condition version and right is the goal version, which is the order
        // readResourceWithVersion reads them in.
        return new ImmutablePair<>(version, fallbackVersion);
    }

    @Override
    public HealthConditionModel readLatestVersionOfResource(HealthConditionModel existingModel) throws ServiceException {
        CuraHealthCondition condition = fhirServiceWrapper.readWithId(CuraHealthCondition.class, existingModel.getCuraHealthCondition().getId(),
                Collections.singletonList(CuraHealthCondition.INCLUDE_UNFINISHED_PRACTITIONER));
        CuraHealthGoal goal = fhirServiceWrapper.readWithId(CuraHealthGoal.class, existingModel.getCuraHealthGoal().getId());

        return new HealthConditionModel(condition, goal, null, existingModel.getActivitiesMappingModel());
    }

    public List<UnfinishedDocumentationItem> findUnfinishedHealthConditions(Reference<CuraPractitioner> curaPractitionerReference) throws ServiceException {

        // Only conditions with no abatement date that list this practitioner as unfinished. The
        // patient include is what lets getCitizen resolve the resource below.
        List<CuraHealthCondition> conditions = fhirServiceWrapper.searchForType(CuraHealthCondition.class, Collections.singletonList(CuraHealthCondition.INCLUDE_PATIENT),
                CuraHealthCondition.ABATEMENT.isMissing(true),
                CuraHealthCondition.UNFINISHED_PRACTITIONER.hasId(curaPractitionerReference.getId()));

        List<UnfinishedDocumentationItem> result = new ArrayList<>();
        for (CuraHealthCondition healthCondition : conditions) {
            CuraCitizen citizen = healthCondition.getCitizen().getResource(CuraCitizen.class);
            result.add(
                    new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.HEALTH_CONDITION, healthCondition.getId(), healthCondition.getUnfinished().getDate(), HealthConditionValueSet.getFromHealthCondition(healthCondition).getConditionForLocale()));
        }

        return result;
    }

    /**
     * Only groups that are relevant and active and have this practitioner as unfinished. The
     * citizen is resolved from the included patient.
     */
    public List<UnfinishedDocumentationItem> findUnfinishedHealthConditionAreas(Reference<CuraPractitioner> curaPractitionerReference) throws ServiceException {
        List<CuraHealthConditionGroup> healthConditionGroups = fhirServiceWrapper.searchForType(CuraHealthConditionGroup.class,
                Collections.singletonList(CuraHealthConditionGroup.INCLUDE_PATIENT),
                Arrays.<ICriterion>asList(
                        CuraHealthConditionGroup.UNFINISHED_PRACTITIONER.hasId(curaPractitionerReference.getId()),
                        CuraHealthConditionGroup.ISRELEVANT.exactly().code(TRUE),
                        CuraHealthConditionGroup.ISACTIVE.exactly().code(TRUE)));

        List<UnfinishedDocumentationItem> result = new ArrayList<>();
        for (CuraHealthConditionGroup group : healthConditionGroups) {
            CuraCitizen citizen = group.getCitizen().getResource(CuraCitizen.class);

            String healthAreaDanishText = ClinicalImpressionsHelper.getHealthAreaDanishText(CodeDTO.mapDTO(group.getCode()));
            result.add(
                    new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.HEALTH_CONDITION_AREA, group.getId(), group.getUnfinished().getDate(), healthAreaDanishText));
        }

        return result;
    }

    public List<FhirWrapper> prepareFollowupPropagatedConditionGoals(HealthAreaEditDTO model) throws ServiceException {
        // A null upcomingFollowupOrganization gives a null reference, so the followup organization
        // on every propagated goal is cleared.
        Reference organization = model.upcomingFollowupOrganization == null ? null : FHIRId.valueOf(model.upcomingFollowupOrganization)
                .getReference(CuraOrganization.class);

        // Ids of any other resource type are dropped, so only goals are read.
        List<IdDt> goalIds = model.goalsToPropagateFollowupDate.stream()
                .filter(id -> id.getType().equals("Goal"))
                .map(FHIRId::getIdDt).collect(Collectors.toList());

        List<CuraHealthGoal> goals = fhirServiceWrapper.readWithIds(CuraHealthGoal.class, goalIds, Collections.singletonList(CuraHealthGoal.INCLUDE_ADDRESSES));
        List<FhirWrapper> result = new ArrayList<>();
        for (CuraHealthGoal goal : goals) {
            goal.setFollowupDate(model.upcomingFollowupDate);
            goal.setResponsibleFollowupOrganization(organization);

            // The condition comes from the addresses include and is changed in place together with
            // its goal.
            CuraHealthCondition condition = goal.getAddresses().getResource(CuraHealthCondition.class);
            condition.setDateRecorded(model.dateRecorded);
            // The state is brought into line after both dates are set, so the pair added below is
            // consistent.
            ConditionStateChecker.ensureConditionAndGoalStateIsInSync(condition, goal);

            // The condition always comes before its goal in the result, one pair for each goal
            // read.
            result.add(condition);
            result.add(goal);
        }

        return result;
    }

    public CuraHealthGoal findGoalByConditionId(FHIRId conditionId) throws ServiceException {
        // Returns the first goal that addresses the condition, or null when there is none.
        return fhirServiceWrapper.searchForType(CuraHealthGoal.class, Arrays.asList(
                        CuraHealthGoal.INCLUDE_ADDRESSES,
                        CuraHealthCondition.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()
                ),
                CuraHealthGoal.ADDRESSES.hasId(conditionId.getIdDt()))
                .stream().findFirst().orElse(null);
    }

    /**
     * Wrapper class containing all information relevant to a health management journey.
     */
    public static class HealthConditionDataTuple {
        public final List<CuraHealthCondition> conditions;
        public final List<CuraHealthConditionGroup> areas;
        public final List<CuraHealthGoal> goals;

        public final List<PotentialProblems> potentialProblemsList;

        /**
         * The constructor takes areas first, which is not the order the fields are declared in.
         */
        public HealthConditionDataTuple(List<CuraHealthConditionGroup> areas, List<CuraHealthCondition> conditions, List<CuraHealthGoal> goals, List<PotentialProblems> potentialProblemsList) {
            this.conditions = conditions;
            this.areas = areas;
            this.goals = goals;
            this.potentialProblemsList = potentialProblemsList;
        }
    }
}

package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.aid.AidEntityHelper;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalAssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.FilterCareProvidersUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPause;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFollowupOutput;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.common.Aid;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Manages the persistence of activities as FHIR resources, together with their plans, condition mappings
 * and the citizen's care providers.
 */
public class ActivityCoordinatorService  {

    public static final String ACTIVITY_CLOSED_REASON_SYSTEM = "http://curafhir.dk/cs/ActivityClosedReason";
    private static final String DEFAULT_FUTURE_ACTIVITY_CHANGE_CODE = "DEFAULT_FUTURE_ACTIVITY_CHANGE";
    private final ActivityServiceDAO activityServiceDAO;
    private final PauseActivitiesService pauseActivitiesService;
    private final ConditionActivitiesMappingService conditionActivitiesMappingService;
    private final FollowupOutputService followupOutputService;
    private final ValueSetService valueSetService;
    private final CitizenCareProviderService citizenCareProviderService;
    private final FeatureConfigurationService featureConfigurationService;
    private final ActivityConfigurationService activityConfigurationService;
    private final ExternalAssessmentConditionMappingService externalAssessmentConditionMappingService;
    private final UserContext userContext;

    @Inject
    public ActivityCoordinatorService(ActivityServiceDAO activityServiceDAO,
                                      PauseActivitiesService pauseActivitiesService,
                                      ConditionActivitiesMappingService conditionActivitiesMappingService,
                                      FollowupOutputService followupOutputService,
                                      ValueSetService valueSetService,
                                      CitizenCareProviderService citizenCareProviderService,
                                      FeatureConfigurationService featureConfigurationService,
                                      ActivityConfigurationService activityConfigurationService,
                                      ExternalAssessmentConditionMappingService externalAssessmentConditionMappingService,
                                      final UserContext userContext) {
        this.activityServiceDAO = activityServiceDAO;
        this.pauseActivitiesService = pauseActivitiesService;
        this.conditionActivitiesMappingService = conditionActivitiesMappingService;
        this.followupOutputService = followupOutputService;
        this.valueSetService = valueSetService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.featureConfigurationService = featureConfigurationService;
        this.activityConfigurationService = activityConfigurationService;
        this.externalAssessmentConditionMappingService = externalAssessmentConditionMappingService;
        this.userContext = userContext;
    }

    /**
     * Creates a new activity. The citizen is needed to form the care providers
     * relationship. The granted procedure request of the activity, the activities sharing
     * its provider and any missing care providers are saved.
     *
     * @param activity The activity.
     * @param citizen  The citizen.
     * @throws ServiceException
     */
    public void saveNewActivity(Activity activity, CuraCitizen citizen) throws ServiceException {
        List<FhirWrapper> list = prepareSaveNewActivity(activity, citizen);
        activityServiceDAO.saveActivityResources(list);
    }


    /**
     * Creates a new activity and places an order. The citizen is needed to form the
     * care providers relationship. The granted procedure request of the activity, the
     * activities sharing its provider and any missing care providers are saved.
     *
     * @param activity The activity.
     * @param citizen  The citizen.
     * @throws ServiceException
     */
    public void saveAndOrderNewActivity(Activity activity, CuraCitizen citizen) throws ServiceException {
        List<FhirWrapper> list = prepareSaveAndOrderNewActivity(activity, citizen);
        activityServiceDAO.saveActivityResources(list);
    }

    public List<FhirWrapper> prepareSaveNewActivity(Activity activity, CuraCitizen citizen) throws ServiceException {
        return prepareSaveNewActivity(activity, citizen, activity.shouldHideProviders());
    }

    public List<FhirWrapper> prepareSaveAndOrderNewActivity(Activity activity, CuraCitizen citizen) throws ServiceException {
        return prepareSaveNewActivity(activity, citizen, true);
    }


    /**
     * Saves a new activity that replaces a predecessor activity from its start date. In order to support this
     * change, we need to perform the following:
     *
     * 1. Link the condition mappings of the old activity to the new activity
     * 2. Close the old activity with the default future change reason
     * 3. Set the end date on the old activity to the day before the new activity starts
     * 4. Create the new activity
     * 5. Save new and old activity
     *
     * @param activity           The activity.
     * @param citizen            The citizen.
     * @param predecessorActivityId       The predecessor activity.
     * @param latestActivityAmounts amounts for previous activity, if any
     * @param order whether to order the activities or not
     * @throws ServiceException
     */
    public void saveActivityFutureChanges(Activity activity, CuraCitizen citizen,
                                          Reference<CuraGrantedProcedureRequest> predecessorActivityId,
                                          List<CuraAmountType> latestActivityAmounts,
                                          boolean order) throws ServiceException {
        // This runs before anything else, so the successor's delivery instructions are rebuilt
        // before the successor is prepared for saving.
        updateDeliveryInstructionIfNeeded(activity, userContext);
        
        // A LinkedHashSet keeps the order in which resources are added and drops resources that
        // are added twice. Duplicate care providers are filtered out separately before saving.
        Set<FhirWrapper> list = new LinkedHashSet<>();

        // 1. Link the condition mappings of the predecessor to the new activity
        Collection<ConditionActivitiesMappingModel> conditionMappings = cloneConditionActivitiesMappingsFromAToB(predecessorActivityId, activity);
        // Each mapping already has the successor added to it. Saving its resource persists the new
        // link, and the predecessor stays in the mapping too.
        for (ConditionActivitiesMappingModel model : conditionMappings) {
            list.add(model.getResource());
        }

        list.addAll(externalAssessmentConditionMappingService.createConditionMappingForActivityWithFutureChange(
                predecessorActivityId,
                activity.getResourceReference(),
                citizen
        ));
        
        // The predecessor is loaded fresh by id. The edits below apply to this copy, not to any
        // instance the caller may hold.
        Activity predecessorActivity = activityServiceDAO.getActivityById(predecessorActivityId.getId());
        // The value is read before any change, so the test below sees the earliest start date as
        // stored.
        Date earliestStartDate = predecessorActivity.getEarliestStartDate();

        // 2. Set reason for completing old activity.
        Coding defaultActivityClosedReasonCode = valueSetService.getValueSetByDefinition(ActivitiesClosedReasonType.class)
                .findCodingByCode(DEFAULT_FUTURE_ACTIVITY_CHANGE_CODE);
        // A missing DEFAULT_FUTURE_ACTIVITY_CHANGE code stops the whole save before anything is
        // written. No partial future change is persisted.
        if (defaultActivityClosedReasonCode == null) {
            throw new ServiceException("Could not find default value in the value set for " + ActivitiesClosedReasonType.class + ". This is a configuration error.");
        }
        predecessorActivity.setReasonCompleted(defaultActivityClosedReasonCode);
        
        // Clear earliest-start-date
        if (earliestStartDate != null && earliestStartDate.after(new Date())) {
            // An earliest start date in the future no longer applies to the predecessor, so it is removed together
            // with its delay reason.
            predecessorActivity.setEarliestStartDate(null);
            predecessorActivity.setDelayedReason(null);
        }

        // Set amount types (tilskudstyper) on the predecessor
        if (latestActivityAmounts != null) {
            predecessorActivity.setAmounts(latestActivityAmounts);
        }

        // Update the citizenFacedName field on the successor in case that the activity configuration has changed since the predecessor
        // activity was created.
        updateActivityCitizenFacedNameFromConfiguration(activity);
        
        // 3. Update predecessor end date
        list.add(updatePredecessorEndDate(activity, predecessorActivity));

        // 4. Create the new activity
        if (order) {
            // Make new activity active
            list.addAll(prepareSaveAndOrderNewActivity(activity, citizen));
        } else {
            // Create new activity without ordering
            list.addAll(prepareSaveNewActivity(activity, citizen));
        }

        // Prepare the edited predecessor; it is ordered only when it has a supplier
        if (predecessorActivity.getSupplier() != null) {
            // The predecessor is passed as both the edited and the original activity, so no
            // suppliers or distributions count as removed. Its open plans are moved onto its new
            // period.
            list.addAll(prepareSaveAndOrderEditedActivity(predecessorActivity, predecessorActivity, citizen, true, order));
        } else {
            list.addAll(prepareSaveEditedActivity(predecessorActivity, predecessorActivity, citizen, true));
        }

        // 5. Save, filtering out duplicate careproviders
        activityServiceDAO.saveActivityResources(
                FilterCareProvidersUtil.filterOutRedundantCareProviders(new ArrayList<>(list))
        );
    }

    public static void updateDeliveryInstructionIfNeeded(Activity activity, UserContext userContext) {
        // The condition reads getCuraProcedureRequest, while the copy below reads
        // getCuraGrantedProcedureRequest. The latest instruction is the last element of the
        // granted request's list.
        if (!activity.getCuraProcedureRequest().getCuraDeliveryInstructionses().isEmpty()) {
            // Make a copy of the deliveryInstructions
            CuraDeliveryInstructions latestDeliveryInstruction = activity.getCuraGrantedProcedureRequest().getCuraDeliveryInstructionses().get(activity.getCuraGrantedProcedureRequest().getCuraDeliveryInstructionses().size() - 1);
            // The copy is created and its values are taken from the latest instruction before the
            // list is cleared below. After the clear, that instruction can no longer be reached
            // through the activity.
            DeliveryInstructions copyOfLatestDeliveryInstruction = DeliveryInstructions.createFromNew(activity.getCuraGrantedProcedureRequest());
            copyOfLatestDeliveryInstruction.setCuraCreatedTimestamp(new Date(),userContext.getPractitionerReference(),userContext.getLoginPractitionerRole().toCodeableConceptDt(),userContext.getLoginOrganization());
            copyOfLatestDeliveryInstruction.setGoal(latestDeliveryInstruction.getGoal());
            copyOfLatestDeliveryInstruction.setDescription(latestDeliveryInstruction.getDescription());
            copyOfLatestDeliveryInstruction.setWebLinks(LinkDTO.getLinksAndWebLinks(latestDeliveryInstruction));

            // Consent and proxy name are carried over only when consent is configured for the new
            // instruction. Otherwise they start unset.
            if (copyOfLatestDeliveryInstruction.isNeedsConsentConfigured()) {
                copyOfLatestDeliveryInstruction.setCitizenConsent(latestDeliveryInstruction.getConsentGiven());
                copyOfLatestDeliveryInstruction.setProxyName(latestDeliveryInstruction.getProxyName());
            }

            // Clear the deliveryInstructions before creating a new one
            activity.getCuraGrantedProcedureRequest().setCuraDeliveryInstructionses(new ArrayList<>());

            copyOfLatestDeliveryInstruction.makeNewExplicitVersionOfLatestDeliveryInstruction(userContext.getPractitionerReference(),userContext.getLoginPractitionerRole().toCodeableConceptDt(),userContext.getLoginOrganization());
        }
    }


    public void saveActivityFutureChanges(Activity activity, CuraCitizen citizen,
                                          Reference<CuraGrantedProcedureRequest> predecessorActivityId,
                                          List<CuraAmountType> latestActivityAmounts) throws ServiceException {
        saveActivityFutureChanges(activity, citizen, predecessorActivityId, latestActivityAmounts, false);
    }

    /**
     * Saves the activity and adjusts its associated plans without effectuating new plans. The activity is
     * only ordered when its providers are hidden.
     *
     * @param activity accepted activity changes.
     * @param originalActivity non-modified activity
     * @param citizen The citizen.
     * @throws ServiceException When something goes wrong.
     */
    public void saveActivity(Activity activity, Activity originalActivity, CuraCitizen citizen) throws ServiceException {
        // Open plans keep their own dates here. Only plans with removed suppliers or distributions
        // are completed.
        activityServiceDAO.saveActivityResources(prepareSaveEditedActivity(activity, originalActivity, citizen, false));
    }

    /**
     * Saves the activity, adjusts and effectuates its associated plans and places an order for the activity.
     *
     * @param activity accepted activity changes.
     * @param originalActivity non-modified activity
     * @param citizen The citizen.
     * @throws ServiceException When something goes wrong.
     */
    public void saveAndOrderActivity(Activity activity, Activity originalActivity, CuraCitizen citizen) throws ServiceException {
        // Ordering is forced and open plans are effectuated, unlike saveActivity.
        activityServiceDAO.saveActivityResources(prepareSaveAndOrderEditedActivity(activity, originalActivity, citizen, true, true));
    }

    /**
     * Saves the activity including updating the activity plans. Plans that have not yet ended get the
     * start date, end date and internal planning setting of the activity.
     *
     * @param activity            The activity to be updated.
     * @param originalActivity    non-modified activity
     * @param citizen             The citizen.
     * @throws ServiceException When something goes wrong
     */
    public void saveActivityAndEffectuateNewPlans(Activity activity, Activity originalActivity, CuraCitizen citizen) throws ServiceException {
        activityServiceDAO.saveActivityResources(prepareSaveEditedActivity(activity, originalActivity, citizen, true));
    }

    public List<FhirWrapper> prepareSaveEditedActivity(Activity activity,
                                                       Activity originalActivity,
                                                       CuraCitizen citizen,
                                                       boolean effectuateNewPlans) throws ServiceException {
        // Without an explicit order flag, the activity is ordered only when its providers are
        // hidden.
        return prepareSaveAndOrderEditedActivity(activity, originalActivity, citizen, effectuateNewPlans, activity.shouldHideProviders());
    }

    public List<FhirWrapper> prepareSaveAndOrderEditedActivity(Activity activity,
                                                               Activity originalActivity,
                                                               CuraCitizen citizen,
                                                               boolean effectuateNewPlans,
                                                               boolean order) throws ServiceException {
        // Both removal sets are computed before activity.order() runs, so they compare the
        // caller's two activities as they were passed in. When activity and originalActivity are
        // the same object, both sets are empty.
        final Set<Pair<String, Boolean>> suppliersToDelete = getDeletedSuppliers(activity, originalActivity);
        final Set<String> distributionsToDelete = calculateDeletedDistributionIds(activity, originalActivity);
        // Collect the edited activity, its plans and the activities with the same provider, keyed by reference.
        Map<Reference, FhirWrapper> bundledItemMap = new LinkedHashMap<>();
        if (order) {
            // Order activity if an order is requested
            activity.order();
        }

        // The edited activity goes in first, so a same-provider entry with the same reference
        // cannot replace it.
        bundledItemMap.put(activity.getResourceReference(), activity.getCuraProcedureRequest());

        List<CuraPlannedProcedureRequest> activityPlans = editActivityPlansBasedOnGrantedActivityChanges(activity, suppliersToDelete, distributionsToDelete, effectuateNewPlans);

        for (FhirWrapper fhirWrapper : activityPlans) {
            bundledItemMap.put(fhirWrapper.getReference(), fhirWrapper);
        }
        List<FhirWrapper> activitiesWithSameProvider = updateActivitiesWithSameProvider(activity.getSelectedActivitiesWithSameProvider(), activity.getSupplier(), suppliersToDelete);
        for (FhirWrapper fhirWrapper : activitiesWithSameProvider) {
            // Plans and the edited activity put in earlier take precedence. When a same-provider
            // activity shares a reference with one of them, the instance already in the map is
            // kept.
            if (!bundledItemMap.containsKey(fhirWrapper.getReference())) {
                bundledItemMap.put(fhirWrapper.getReference(), fhirWrapper);
            }
        }
        List<FhirWrapper> list = new ArrayList<>(bundledItemMap.values());
        Set<Reference<CuraOrganization>> activitySuppliers = ActivityServiceHelper.getActivitySuppliers(activity);
        // Care providers are built only for suppliers the citizen does not have yet. Duplicates
        // are not filtered here, unlike the future-change path.
        list.addAll(citizenCareProviderService.buildCareProvidersIfNotAlreadyExisting(citizen.getReference(), activitySuppliers));

        return list;
    }

    private Set<String> calculateDeletedDistributionIds(Activity activity, Activity originalActivity) {
        if (originalActivity == null) {
            return Collections.emptySet();
        }

        // These are the distribution ids present in the original but absent from the edited
        // activity. Example: original {d1,d2,d3}, edited {d1,d3} gives {d2}. A null
        // originalActivity means nothing was deleted.
        Set<String> deletedDistributions = originalActivity.getDistributions().stream().map(distribution -> distribution.getDistributionId()).collect(Collectors.toSet());
        deletedDistributions.removeAll(activity.getDistributions().stream().map(distribution -> distribution.getDistributionId()).collect(Collectors.toSet()));

        return deletedDistributions;
    }

    private CuraGrantedProcedureRequest updatePredecessorEndDate(Activity successor, Activity predecessor) {

        // The predecessor ends the day before the successor starts, but never before its own start
        Date dayBeforePredecessor = DateUtil.addDays(successor.getPeriodStart(), -1);
        Date earliestPossibleEndDateForPredecessor = predecessor.getPeriodStart();
        // The cutoff compares whole days, not times. Example: predecessor starts on the 10th and
        // the successor starts on the 10th too. The day before is the 9th, which falls before the
        // 10th, so the predecessor ends on the 10th, its own start, instead of the 9th.
        boolean sameDayDateChange = DateUtil.isBeforeDay(dayBeforePredecessor, earliestPossibleEndDateForPredecessor);
        // The end date is never set earlier than the predecessor's own start, so its period never
        // ends up inverted. When both activities start on the same day, they briefly overlap on
        // that day.
        predecessor.setPeriodEnd(sameDayDateChange ? predecessor.getPeriodStart() : dayBeforePredecessor);

        return predecessor.getCuraProcedureRequest();
    }

    private Collection<ConditionActivitiesMappingModel> cloneConditionActivitiesMappingsFromAToB(Reference<CuraGrantedProcedureRequest> activityA,
                                                                                                Activity activityB) throws ServiceException {
        // Every mapping must belong to the successor's citizen. A mismatch throws
        // IllegalStateException before any mapping is returned, so nothing is saved.
        Collection<ConditionActivitiesMappingModel> mappings = conditionActivitiesMappingService.getConditionMappingsForActivity(activityA);
        for (ConditionActivitiesMappingModel mapping : mappings) {
            // Sanity check: We expect all condition mappings for a given activity to be associated with the same citizen
            if (!mapping.getResource().getCitizen().equalIdParts(activityB.getCitizenReference())) {
                throw new IllegalStateException("Activity mapping for " + mapping.getConditionName() + " for citizen " + mapping.getResource().getCitizen() +
                        " includes an activity for a different citizen, " + activityB.getCitizenReference() + ", which was not expected " +
                        "(activity: " + activityB + ")");
            }
            mapping.addActivity(activityB.getResourceReference());
        }

        return mappings;
    }

    /**
     * Based on the fact a granted activity was changed, check its associated plans to see if further changes
     * are required. The caller of this method does the actual persistence, so this only updates the in-memory plans.
     *
     * @param newActivity           the new state of this activity
     * @param suppliersToDelete     suppliers no longer used by the activity; plans containing them are completed
     * @param distributionsToDelete distribution ids no longer used by the activity; their plans are completed
     * @param effectuateNewPlans    whether plans that have not ended should take over the activity's period
     * @return the plan requests that were modified
     */
    private List<CuraPlannedProcedureRequest> editActivityPlansBasedOnGrantedActivityChanges(Activity newActivity,
                                                                                             Set<Pair<String, Boolean>> suppliersToDelete,
                                                                                             Set<String> distributionsToDelete,
                                                                                             boolean effectuateNewPlans) throws ServiceException {
        // Only DRAFT and REQUESTED plans are loaded, so completed plans are never touched here.
        Activity activityWithPlans = loadPlansInActivity(newActivity);
        List<CuraPlannedProcedureRequest> modifiedRequests = new ArrayList<>();

        Date now = new Date();
        for (Activity.ActivityPlan plan : activityWithPlans.getActivityPlans()) {
            String distributionId = plan.getDistributionId();
            // Distribution removal is checked first. A plan whose distribution was removed is
            // completed even when its supplier is still in use.
            if (distributionId != null && distributionsToDelete.contains(distributionId)) {
                plan.complete();
                modifiedRequests.add(plan.getCuraPlannedProcedureRequest());
            } else if ((suppliersToDelete != null && !suppliersToDelete.isEmpty()) &&
                    plan.containsSupplier(suppliersToDelete)) {
                // The supplier of the plan was removed, so the plan is closed
                plan.complete();
                modifiedRequests.add(plan.getCuraPlannedProcedureRequest());
            } else if (effectuateNewPlans && weHaventPastTheEndDateForPlan(plan, now)) {
                plan.setStartDate(activityWithPlans.getPeriodStart());
                plan.setEndDate(activityWithPlans.getPeriodEnd());
                plan.setForInternalPlanning(activityWithPlans.isForInternalPlanning());
                modifiedRequests.add(plan.getCuraPlannedProcedureRequest());
            }
        }
        return modifiedRequests;
    }

    private boolean weHaventPastTheEndDateForPlan(Activity.ActivityPlan plan, Date date) {
        // A plan ending exactly at the given instant counts as past its end date, because after()
        // is strict.
        return plan.getEndDate() == null || plan.getEndDate().after(date);
    }

    /**
     * Load and initialize the draft and requested plans for the given activity. Ensure they're properly hooked up
     * to the grant request and initialized as an Activity with plans.
     *
     * @param activity the activity for which we want to fetch its associated ActivityPlans.
     * @return the in-memory Activity with its plans loaded
     * @throws ServiceException when the plans cannot be loaded
     */
    public Activity loadPlansInActivity(Activity activity) throws ServiceException {
        List<CuraPlannedProcedureRequest> plans = activityServiceDAO.getCuraPlannedProcedureRequestsForGrant(
                activity.getResourceReference(),
                ProcedureRequestStatusEnum.DRAFT,
                ProcedureRequestStatusEnum.REQUESTED);
        // performersIncluded is false, so the activity is rebuilt without the included
        // organisation references. The result is keyed by id part.
        Map<String, Activity> activities = ActivityCoordinatorService.createActivitiesFromRequests(Collections.singletonList(activity.getCuraProcedureRequest()), plans, false);
        // This is looked up by id part. The map built above holds exactly this activity.
        return activities.get(activity.getId().getIdPart());
    }

    public static Map<String, Activity> createActivitiesFromRequests(List<CuraGrantedProcedureRequest> grantReqs, List<CuraPlannedProcedureRequest> planRequests) {
        return createActivitiesFromRequests(grantReqs, planRequests, true);
    }

    /**
     * The activities are keyed by id part only, so two grants with the same id part but different
     * versions collapse into one, and the last one wins.
     */
    public static Map<String, Activity> createActivitiesFromRequests(List<CuraGrantedProcedureRequest> grantReqs, List<CuraPlannedProcedureRequest> planRequests, boolean performersIncluded) {
        Map<String, Activity> activities = new HashMap<>();

        MultiMap<String, Activity.ActivityPlan> allPlans = new HashMultiMap<>();

        for (CuraGrantedProcedureRequest grantReq : grantReqs) {
            Activity activity;

            if (performersIncluded) {
                activity = new Activity(grantReq);
            } else {
                activity = Activity.createActivityWithoutIncludedOrganisationReferences(grantReq);
            }
            activities.put(activity.getId().getIdPart(), activity);
        }

        for (CuraPlannedProcedureRequest ppr : planRequests) {
            Activity.ActivityPlan plan;

            if (performersIncluded) {
                plan = new Activity.ActivityPlan(ppr);
            } else  {
                plan = Activity.ActivityPlan.createActivityPlanWithoutIncludedOrganisationReferences(ppr);
            }
            // Plans are grouped by the id part of their granted activity, matching the keys of the
            // activity map.
            allPlans.put(plan.getGrantedActivityId().getIdPart(), plan);
        }

        for (Activity.ActivityPlan plan : allPlans.values()) {
            Activity activity = activities.get(plan.getGrantedActivityId().getIdPart());
            // A plan whose grant is not among grantReqs is left without a granted activity and
            // amount types, and is attached to no activity.
            if (activity != null) {
                plan.setGrantedActivity(activity);
                plan.setAmountTypes(ActivityServiceHelper.getAmountTypeForActivityPlan(plan, activity));
            }
        }

        for (Activity activity : activities.values()) {
            // This assumes the multimap returns an empty collection for an id without plans.
            // Activities without plans then get none.
            for (Activity.ActivityPlan plan : allPlans.get(activity.getId().getIdPart())) {
                activity.addActivityPlan(plan);
            }
        }

        return activities;
    }

    /**
     * Ordering follows the shouldHideProviders rule, and the activity serves as its own original,
     * so no suppliers count as removed.
     */
    public void closeActivity(Activity activity, Date endDate, Coding closedReason, CuraCitizen citizen) throws ServiceException {
        activity.close(endDate, closedReason);
        saveActivity(activity, activity, citizen);
    }

    /**
     * The activity is saved without ordering it and without effectuating open plans.
     */
    public void closeActivityWithoutReordering(Activity activity, Date endDate, Coding closedReason, CuraCitizen citizen) throws ServiceException {
        activity.close(endDate, closedReason);
        activityServiceDAO.saveActivityResources(prepareSaveAndOrderEditedActivity(activity, activity, citizen, false, false));
    }

    /**
     * Find the suppliers which are no longer active in the activity after the modification.
     * <pre>
     *      // I.e. consider the following trivial modifications
     *      original:   [ A , B , C ]
     *      updated :   [ A , B , C , D ]
     *      results:    []
     *
     *      original:   [ A , B , C ]
     *      updated :   [ A , C ]
     *      results:    [ B ]
     *
     *      original:   [ A , B , C ]
     *      updated :   [ A , D , E , B , C ]
     *      results:    [ ]
     * </pre>
     *
     * @param editedActivity
     * @param originalActivity
     * @return the set of suppliers of the original activity which are no longer active in the edited activity
     */
    private Set<Pair<String, Boolean>> getDeletedSuppliers(Activity editedActivity, Activity originalActivity) {
        // The pairs include the delegated flag. A supplier that stays but switches from delegated
        // to not delegated therefore still shows up as deleted under its old pair.
        Set<Pair<String, Boolean>> editIds = getSuppliersList(editedActivity);
        Set<Pair<String, Boolean>> originalIds = getSuppliersList(originalActivity);

        // The set difference original minus edited. Example: original {(A,false),(B,true)}, edited
        // {(A,false)} gives {(B,true)}.
        originalIds.removeAll(editIds);
        return originalIds;
    }

    /**
     * There are two ways of defining the associated supplier for an activity:
     * <p>
     * <ul>
     * <li>default supplier</li>
     * <li>through distribution</li>
     * </ul>
     * <p>
     * Just in case the supplier exists in one of the routes it has to be included in the final list <p>
     * Additionally,
     * if the supplier exists in the distribution we need to know if it is delegated.
     * The boolean value of each pair tells whether the supplier is delegated; the default supplier is never delegated.
     *
     * @param grant
     * @return a set of the FHIR-IDs of the activity's suppliers paired with their delegated flag
     */
    private Set<Pair<String, Boolean>> getSuppliersList(Activity grant) {
        // This is a set, so a supplier that is both the default supplier and a non-delegated
        // distribution supplier is counted once. If it is delegated in the distribution, it
        // appears twice, once with each flag.
        Set<Pair<String, Boolean>> list = new HashSet<>();
        if (grant != null) {
            // add all the distribution suppliers
            for (CuraSupplierDistribution supplerDistribution :grant.getDistributions()) {
                list.add(Pair.of(supplerDistribution.getSupplier().getId().getIdPart(),supplerDistribution.getDelegated()));
            }

            if (grant.hasSupplier()) {

                Reference<CuraOrganization> supplier = grant.getSupplierReference();
                // The default supplier is always recorded as not delegated.
                list.add(Pair.of(supplier.getId().getIdPart(),false));
            }
        }
        return list;
    }

    /**
     * Deletes the activity: completes its plans, removes it from the citizen pause if it is selected for pause,
     * and marks the activity and its related resources for deletion
     * @param activity the activity to be deleted
     * @throws ServiceException
     */
    public void deleteActivity(Activity activity) throws ServiceException {
        // Once an activity is deleted, its plans also needs to get invalidated
        List<Activity.ActivityPlan> plans = activity.getActivityPlans();
        List<FhirWrapper> wrappers = new ArrayList<>();

        for (Activity.ActivityPlan plan : plans) {
            // The link to the grant is cleared before completing, so the completed plan no longer
            // points to the activity being deleted.
            plan.clearGrantedActivity();
            plan.complete();
            wrappers.add(plan.getFHIRResource());
        }

        // Remove from pause if selected for pause
        ActivityPause citizenPause = pauseActivitiesService.getPause(activity.getCitizenReference().getId());
        if (citizenPause != null) {
            List<CuraActivityPause.Entry> entries = new ArrayList<>();
            for (CuraActivityPause.Entry selectedActivity : citizenPause.getSelectedActivities()) {
                // Entries are matched by id part, so any version of this activity's reference is
                // removed from the pause.
                if (!selectedActivity.getItem().getId().getIdPart().equals(activity.getId().getIdPart())) {
                    entries.add(selectedActivity);
                }
            }
            // The pause is saved even when none of its entries referred to this activity.
            citizenPause.setSelectedActivities(entries);
            wrappers.add(citizenPause.getResource());
        }

        // Remove connection to conditions
        Collection<ConditionActivitiesMappingModel> conditionMappings = conditionActivitiesMappingService.getConditionMappingsForActivity(activity.getResourceReference());
        for (ConditionActivitiesMappingModel conditionMapping : conditionMappings) {
            conditionMapping.removeActivity(activity.getResourceReference());
            wrappers.add(conditionMapping.getResource());
        }

        // Mark the granted procedure request as deleted
        CuraGrantedProcedureRequest grantedPPR = activity.getCuraProcedureRequest();
        grantedPPR.markForDeletion();
        wrappers.add(grantedPPR);

        // Mark connection with external condition mapping as deleted
        externalAssessmentConditionMappingService.getAllConditionMappingsForCitizenAndRelatedId(new FHIRId(activity.getCitizenReference().getId()), new FHIRId(activity.getResourceReference().getId()))
                .forEach(extern -> {
                    extern.markForDeletion();
                    wrappers.add(extern);
                });

        // Mark any linked follow up output resources as deleted
        List<CuraFollowupOutput> followupOutputs = followupOutputService.findFollowupOutputResources(activity.getResourceReference());
        for (CuraFollowupOutput followupOutput : followupOutputs) {
            followupOutput.markForDeletion();
            wrappers.add(followupOutput);
        }

        // Mark any payment resources as deleted, since the related activity is deleted
        CuraActivityPayments payment = activityServiceDAO.getActivityPaymentForActivity(grantedPPR.getId());
        if (payment != null) {
            payment.markForDeletion();
            wrappers.add(payment);
        }
        // All deletions and edits go out in one call, in the order they were collected.
        activityServiceDAO.saveActivityResources(wrappers);
    }

    private List<FhirWrapper> updateActivitiesWithSameProvider(List<Activity> activities,
                                                               CuraOrganization newSupplier,
                                                               Set<Pair<String, Boolean>> editedSupplierIdsMap) throws ServiceException {
        List<FhirWrapper> list = new ArrayList<>();

        for (Activity activity : activities) {
            // Every selected activity gets the new supplier, so its request is always saved. Its
            // plans are completed only for suppliers in the given set, and no new periods are
            // effectuated.
            activity.setSupplier(newSupplier);
            list.add(activity.getCuraProcedureRequest());
            // Enclose the plans for each activity
            list.addAll(editActivityPlansBasedOnGrantedActivityChanges(activity, editedSupplierIdsMap, Collections.emptySet(), false));
        }
        return list;
    }


    //Update the activity title from the respective activity configuration
    private void updateActivityCitizenFacedNameFromConfiguration(Activity activity) throws ServiceException {

        ActivityConfiguration activityConfiguration = activityConfigurationService.getActivityConfiguration(activity.getActivityType(), activity.getVariant());

        // Without a configuration, the successor keeps its current citizen-faced name.
        if (activityConfiguration != null) {
            activity.setCitizenFacedName(activityConfiguration.getCitizenFacedName());
        }
    }

    public Activity setAidStatus(IdDt activityId, AidActivityStatus status) throws ServiceException {
        Activity activity = activityServiceDAO.getActivityById(activityId);

        // When the activity has no aid, nothing is saved, and the activity is simply reloaded.
        if (activity.doesActivityHaveAid()) {
            activity.getCuraProcedureRequest().getAid().setStatus(status);
            activityServiceDAO.saveActivity(activity);
        }

        // The activity is reloaded after saving, so the caller gets the stored state rather than
        // the edited instance.
        return activityServiceDAO.getActivityById(activityId);
    }

    /**
     * Updates aid last requisition id and status for new, updated or removed aid activities.
     *
     * @param externalRequisitionId requisition id to store on the aid of new or modified activities
     * @param activityIdToStatusForNewOrModifiedTasks map of activityId and status of requisition related to activities with aid
     * @param activityIdToStatusForRemovedAidTasks map of activityId and status of requisition related to the removed activities with aid
     * @throws ServiceException
     */
    public void updateAidLastRequisition(String externalRequisitionId,
                                         Map<IdDt, AidActivityStatus> activityIdToStatusForNewOrModifiedTasks,
                                         Map<IdDt, AidActivityStatus> activityIdToStatusForRemovedAidTasks) throws ServiceException {

        // The union of both maps' ids means every activity is loaded once, even when it appears in
        // both maps.
        Set<IdDt> idSet = new HashSet<>();
        idSet.addAll(activityIdToStatusForNewOrModifiedTasks.keySet());
        idSet.addAll(activityIdToStatusForRemovedAidTasks.keySet());

        List<Activity> activities = activityServiceDAO.getActivitiesByIds(idSet);

        for (Activity activity : activities) {
            if (activity.doesActivityHaveAid()) {

                Aid activityAid = activity.getActivityAid();

                // Matched by id part: only activities in the new-or-modified map keep the
                // requisition id. Removed ones have it cleared to null.
                if (activityIdToStatusForNewOrModifiedTasks.keySet().stream().anyMatch(idDt -> idDt.getIdPart().equals(activity.getId().getIdPart()))) {
                    activityAid.setLastRequisitionId(externalRequisitionId);
                }else {
                    activityAid.setLastRequisitionId(null);
                }

                // Keys are looked up as version-free ids built from the id part. This only matches
                // map keys that were built the same way.
                AidActivityStatus status = activityIdToStatusForNewOrModifiedTasks.get(convertToSimpleIdDt(activity.getId()));
                if (status != null) {
                    activityAid.setStatus(status);
                }

                // When an id is in both maps, the removed status is applied last and wins.
                status = activityIdToStatusForRemovedAidTasks.get(convertToSimpleIdDt(activity.getId()));
                if (status != null) {
                    activityAid.setStatus(status);
                }
            }
        }

        // Every loaded activity is saved, including those without aid that were left unchanged.
        activityServiceDAO.saveActivityResources(Iterables.map(activities, Activity::getCuraProcedureRequest));
    }

    public Activity updateAidEntityInformation(IdDt activityId, DepotAidEntity aidEntity) throws ServiceException {
        Activity activity = activityServiceDAO.getActivityById(activityId);

        // An activity without aid gets a new empty Aid before the entity details are written.
        if (!activity.doesActivityHaveAid()) {
            Aid aid = new Aid();
            activity.getCuraProcedureRequest().setAid(aid);
        }

        DepotAidKind aidKind = AidEntityHelper.getAidKind(aidEntity);

        // Only the first coding of the kind's type is used for the ISO group.
        activity.getActivityAid()
                .setIsoGroup(aidKind.getType().getCodingFirstRep().getCode())
                .setIsoGroupDescription(aidKind.getType().getCodingFirstRep().getDisplay())
                .setHmiNumber(aidKind.getIdentifier().getValue())
                .setHmiName(AidEntityHelper.getHmiName(aidEntity))
                .setHmiProductNumber(AidEntityHelper.getProductNumber(aidEntity))
                .setEntityIdentifierDisplay(AidEntityHelper.getHmiAndSequenceNumber(aidEntity))
                .setAidEntityId(aidEntity.getId().getIdPart())
                .setDeliveryDate(new Date())
                .setReturnDate(null);

        activityServiceDAO.saveActivity(activity);

        return activityServiceDAO.getActivityById(activityId);
    }

    public void closeAidActivity(Activity activity, Coding reasonCompletedCode) throws ServiceException {

        // An empty coding is treated like null and falls back to the configured depot reason.
        if (reasonCompletedCode != null && !reasonCompletedCode.isEmpty()) {
            setReasonCompletedCode(activity, reasonCompletedCode);
        } else {
            String activitiesClosedReasonForDepot = featureConfigurationService.getFeatureConfiguration().getAidConfiguration().getActivitiesClosedReasonForDepot();

            Coding defaultActivityClosedReasonCode = valueSetService.getValueSetByDefinition(ActivitiesClosedReasonType.class)
                    .findCodingByCode(activitiesClosedReasonForDepot);


            // When the configured code is not in the value set, a coding is built directly under
            // ACTIVITY_CLOSED_REASON_SYSTEM with that code.
            if (defaultActivityClosedReasonCode == null || defaultActivityClosedReasonCode.isEmpty()) {
                // If reason is not valid set a default one
                defaultActivityClosedReasonCode = new Coding<>(ACTIVITY_CLOSED_REASON_SYSTEM, activitiesClosedReasonForDepot);
            }
            setReasonCompletedCode(activity, defaultActivityClosedReasonCode);
        }

        // The period end and the aid return date share the same value, the last minute of the
        // current day.
        Date endDate = DateUtil.createAlignedDateToLastMinuteOfDay(new Date());

        activity.getCuraProcedureRequest().getPeriod().setEnd(endDate);
        activity.getActivityAid().setReturnDate(endDate);
    }

    /**
     * @param activity           the activity to be closed.
     * @param reasonCompletedCode the reason the activity was completed
     */
    private void setReasonCompletedCode(Activity activity, Coding reasonCompletedCode) {
        CodeableConceptDt reasonCompleted = new CodeableConceptDt().addCoding(reasonCompletedCode.codingDt);
        activity.getCuraProcedureRequest().setReasonCompleted(reasonCompleted);
    }

    private IdDt convertToSimpleIdDt(IdDt idDt) {
        return new IdDt(idDt.getIdPart());
    }

    /**
     * Closes the aid activities linked to an aid entity that was handed over or replaced.
     *
     * @param aidItemId
     * @throws ServiceException
     */
    public void getAndHandleAffectedActivitiesForHandedOverOrReplacedAidEntity(IdDt aidItemId) throws ServiceException {
        List<Activity> affectedActivities = activityServiceDAO.getActivitiesByAidEntityId(aidItemId);
        handleAffectedActivitiesForHandedOverOrReplacedAidEntity(affectedActivities);

    }

    public void handleAffectedActivitiesForHandedOverOrReplacedAidEntity(List<Activity> affectedActivities) throws ServiceException {
        // An empty list returns before the save call, so nothing is written.
        if (affectedActivities.isEmpty()) {
            return;
        }

        List<FhirWrapper> wrappers = new ArrayList<>();
        for (Activity activity : affectedActivities) {
            // Activities without aid are skipped and not saved.
            if (!activity.doesActivityHaveAid()) {
                continue;
            }
            
            // Closing comes first, because it sets the return date on the aid, and that must
            // happen before the entity details are removed.
            closeAidActivity(activity, null);
            activity.removeAidEntityInformation();
            // After the handover, the aid goes back to ready for order, and the HMI number carries
            // a handover marker.
            activity.getCuraProcedureRequest().getAid().setStatus(AidActivityStatus.DELIVERY_READY_FOR_ORDER);
            activity.getCuraProcedureRequest().getAid().setEntityIdentifierDisplay(
                    activity.getCuraProcedureRequest().getAid().getHmiNumber() +
                            "-(Overdraget til anden part)"
            );

            wrappers.add(activity.getCuraProcedureRequest());
        }

        // Nothing is written until every affected activity is prepared, then all of them are saved
        // in one call.
        activityServiceDAO.saveActivityResources(wrappers);
    }


    ///////////
    //Private Methods
    ///////////
    private List<FhirWrapper> prepareSaveNewActivityWithCondition(Activity activity,
                                                                  CuraCitizen citizen,
                                                                  boolean shouldOrder) throws ServiceException {
        return prepareSaveNewActivity(activity, citizen, shouldOrder);
    }

    private List<FhirWrapper> prepareSaveNewActivity(Activity activity, CuraCitizen citizen, boolean shouldOrder) throws ServiceException {
        List<FhirWrapper> list = new ArrayList<>();

        // Ordering happens before the request is added, so the ordered state is what gets saved.
        if (shouldOrder) {
            // Order activity if an order is requested
            activity.order();
        }
        list.add(activity.getCuraProcedureRequest());
        // Passing null as the supplier set means no plans of the same-provider activities are
        // completed or moved. Only their supplier changes.
        List<FhirWrapper> activitiesWithSameProvider = updateActivitiesWithSameProvider(activity.getSelectedActivitiesWithSameProvider(), activity.getSupplier(), null);
        list.addAll(activitiesWithSameProvider);
        Set<Reference<CuraOrganization>> activitySuppliers = ActivityServiceHelper.getActivitySuppliers(activity);
        list.addAll(citizenCareProviderService.buildCareProvidersIfNotAlreadyExisting(citizen.getReference(), activitySuppliers));

        return list;
    }

}

/*
 * Builds a citizen's activities from granted and planned procedure requests fetched through the
 * DAO, then adds to them. Predefined rates are looked up in one batch by rate id. A
 * related-conditions flag is set when either a condition-activities mapping model or a non-deleted
 * ConditionMapping resource points at the activity. Ordering and closing return lists of FHIR
 * resources for the caller to save, except orderActivity and saveAndOrderActivity, which save
 * through the DAO and then re-read the activity by id. The remaining methods cover supplier,
 * performer and follow-up lookups up to the end of today, waiting lists, description search, band
 * shifts, healthcare amount types, consent checks and payment resources, mostly as direct calls to
 * the DAO or the FHIR wrapper.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.activity.ActivityPaymentsDTO;
import com.privivio.cura.client.core.domain.activity.ActivityPaymentsDTOMapper;
import com.privivio.cura.client.core.domain.activity.ActivitySelectDTO;
import com.privivio.cura.client.core.domain.activity.ActivitySelectDTOMapper;
import com.privivio.cura.client.core.domain.activity.ActivityTypeIdentifierDTO;
import com.privivio.cura.client.core.domain.activity.ActivityWaitingListDTO;
import com.privivio.cura.client.core.domain.activity.BandDTO;
import com.privivio.cura.client.core.domain.activity.BandDTOMapper;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ResourceSelectionDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTO;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ActivityService {
    public static final String ACTIVITY_IDENTIFIER_SYSTEM = "http://curafhir.dk/s/activity-identifier";
    /**
     * Include for ProcedureRequest searches, so that the supplier resources reached through the
     * CuraSupplierDistribution path come back in the same result bundle.
     */
    public static final Include INCLUDE_DISTRIBUTION_SUPPLIER = new Include("ProcedureRequest:CuraSupplierDistribution.supplier");
    /**
     * Same supplier include, but reached through the CuraGrantedDraftValues path, so suppliers
     * held only in draft values are also returned.
     */
    public static final Include INCLUDE_DRAFT_DISTRIBUTION_SUPPLIER = new Include(
        "ProcedureRequest:CuraGrantedDraftValues.CuraSupplierDistribution.supplier");
    /**
     * Includes the performer held under the CuraGrantedDraftValues path, next to the regular
     * performer include from CuraGrantedProcedureRequest.
     */
    public static final Include INCLUDE_DRAFT_PERFORMER = new Include(
        "ProcedureRequest:CuraGrantedDraftValues.performer");
    /**
     * Include set for reading granted requests: both performer variants, both
     * supplier-distribution variants, the responsible follow-up organization and the activity
     * rate, so the rate ids used by setActivityRateOnActivities can be resolved.
     */
    public static final List<Include> GRANTED_INCLUDES = Arrays.asList(CuraGrantedProcedureRequest.INCLUDE_PERFORMER,
        ActivityService.INCLUDE_DRAFT_PERFORMER, ActivityService.INCLUDE_DISTRIBUTION_SUPPLIER,
        ActivityService.INCLUDE_DRAFT_DISTRIBUTION_SUPPLIER,
        CuraGrantedProcedureRequest.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION,
        CuraGrantedProcedureRequest.INCLUDE_ACTIVITYRATE);
	
    /**
     * Same entries as GRANTED_INCLUDES, with two more in front that also fetch who modified the
     * delivery instructions and the organization they were logged in with.
     */
    public static final List<Include> GRANTED_INCLUDES_MODIFIEDBY = Arrays.asList(
			CuraGrantedProcedureRequest.INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDBY,
			CuraGrantedProcedureRequest.INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDLOGINORGANIZATION,
			CuraGrantedProcedureRequest.INCLUDE_PERFORMER,
			ActivityService.INCLUDE_DRAFT_PERFORMER,
			ActivityService.INCLUDE_DISTRIBUTION_SUPPLIER,
			ActivityService.INCLUDE_DRAFT_DISTRIBUTION_SUPPLIER,
			CuraGrantedProcedureRequest.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION,
			CuraGrantedProcedureRequest.INCLUDE_ACTIVITYRATE);

    /**
     * DRAFT, REQUESTED and ACCEPTED count as not finished. The array is passed to
     * getAllNotFinishedActivities and to every count/list query below, so a request in any other
     * status is not asked for by those queries.
     */
    private static final ProcedureRequestStatusEnum[] NOT_FINISHED_PROCEDURE_REQUEST_STATUSES = new ProcedureRequestStatusEnum[] {
        ProcedureRequestStatusEnum.DRAFT, ProcedureRequestStatusEnum.REQUESTED, ProcedureRequestStatusEnum.ACCEPTED };


    /**
     * The not-finished statuses without DRAFT, that is REQUESTED and ACCEPTED only.
     */
    public static final ProcedureRequestStatusEnum[] ORDERED_STATUSES = new ProcedureRequestStatusEnum[] {
    		ProcedureRequestStatusEnum.REQUESTED, 
    		ProcedureRequestStatusEnum.ACCEPTED
    	};
    
    /**
     * Besides static constants, the class holds only these final collaborators set once in the
     * constructor, so it keeps no mutable state of its own between calls.
     */
    private final ActivityServiceDAO activityServiceDAO;
    private final CitizenService citizenService;
    private final FeatureConfigurationService featureConfigurationService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ActivityRateService activityRateService;
    private final ActivityCoordinatorService activityCoordinatorService;
    private final ActivityConfigurationService activityConfigurationService;
    private final AdmissionService admissionService;
    private final ConditionActivitiesMappingService conditionActivitiesMappingService;
    private final ResourceManager resourceManager;
    private final TimestampService timestampService;

    /**
     * Injected through javax.inject. No argument is null-checked here, so a missing collaborator
     * fails only when a method first uses it.
     */
    @Inject
    public ActivityService(
        ActivityServiceDAO activityServiceDAO,
        CitizenService citizenService,
        FeatureConfigurationService featureConfigurationService,
        FhirServiceWrapper fhirServiceWrapper,
        ActivityRateService activityRateService, 
        ActivityCoordinatorService activityCoordinatorService,
        ActivityConfigurationService activityConfigurationService,
        AdmissionService admissionService,
        ConditionActivitiesMappingService conditionActivitiesMappingService,
        ResourceManager resourceManager, TimestampService timestampService) {
    	
        this.activityServiceDAO = activityServiceDAO;
        this.citizenService = citizenService;
        this.featureConfigurationService = featureConfigurationService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.activityRateService = activityRateService;
        this.activityCoordinatorService = activityCoordinatorService;
        this.activityConfigurationService = activityConfigurationService;
        this.admissionService = admissionService;
        this.conditionActivitiesMappingService = conditionActivitiesMappingService;
        this.resourceManager = resourceManager;
        this.timestampService = timestampService;
    }
    
    public List<Activity> getUnbookedActivities(IdDt citizenId) throws ServiceException {
    	// Each request is only wrapped in a new Activity. No rate lookup or condition flag is
    	// applied, so these activities keep whatever Activity's constructor sets up.
    	return convertProcedureRequestsToActivities(activityServiceDAO.getUnbookedActivities(citizenId));
    }
    
    /**
     * Returns all activities from the database that have a not finished status. If plans are given we will not
     * get all plans by the citizen and status but only use the given plans.
     *
     * @param citizenIdentifier for the citizen any planned events should be found for.
     * @param plans the plans the activities should be connected to.
     * @return a list of all not finished activities
     * @throws ServiceException if this fails.
     */
    public List<Activity> getAllNotFinishedActivities(IdDt citizenIdentifier, List<CuraPlannedProcedureRequest> plans)
        throws ServiceException {
        // Granted requests in any not-finished status are paired with plans. A null plans argument
        // makes the method fetch the citizen's DRAFT and REQUESTED plans, while an empty list
        // attaches no plans at all. The coordinator returns the activities as a map with string
        // keys.
        Map<String, Activity> activitiesMap = ActivityCoordinatorService.createActivitiesFromRequests(
            activityServiceDAO.getCuraGrantedProcedureRequestsByCitizenAndStatus(citizenIdentifier,
                NOT_FINISHED_PROCEDURE_REQUEST_STATUSES),
            plans == null ? getCuraPlannedProcedureRequestsByCitizenAndStatus(citizenIdentifier, ProcedureRequestStatusEnum.DRAFT,
                ProcedureRequestStatusEnum.REQUESTED) : plans);

        // Rates go onto the mapped Activity objects before the condition flags.
        // buildGrantedActivities reuses the same objects, so the rates stay on the returned
        // activities.
        setActivityRateOnActivities(activitiesMap);

        return buildGrantedActivities(activitiesMap);
    }

    /**
     * Returns all activities from the database that have a not finished status, using all draft and requested
     * plans of the citizen.
     *
     * @param citizenIdentifier for the citizen any planned events should be found for.
     * @return a list of all not finished activities
     * @throws ServiceException if this fails.
     */
    public List<Activity> getAllNotFinishedActivities(IdDt citizenIdentifier) throws ServiceException {
        // The cast to the raw List picks the (IdDt, List) overload. A bare null would be ambiguous
        // against the varargs status overload and would not compile. Null then makes the
        // two-argument method look up the plans itself.
        return getAllNotFinishedActivities(citizenIdentifier, (List) null);
    }

    /**
     * Returns all activities from the database that have a not finished status, only the procedureRequests
     * with the given statuses.
     * @param citizenIdentifier for the citizen any planned events should be found for.
     * @param statuses a list of statuses the activities can have.
     * @return a list of activities
     * @throws ServiceException if this fails.
     */
    public List<Activity> getAllNotFinishedActivities(IdDt citizenIdentifier, ProcedureRequestStatusEnum... statuses)
        throws ServiceException {
        // Only granted requests with the given statuses are used, and the empty list attaches no
        // plans. Calling with no statuses passes an empty array to the DAO.
        Map<String, Activity> activitiesMap = ActivityCoordinatorService.createActivitiesFromRequests(
            activityServiceDAO.getCuraGrantedProcedureRequestsByCitizenAndStatus(citizenIdentifier, statuses), Collections.emptyList());

        setActivityRateOnActivities(activitiesMap);

        return buildGrantedActivities(activitiesMap);
    }

    /**
     * Returns all draft activities (procedure requests with status DRAFT)
     *
     * @param citizenIdentifier for the citizen any planned events should be found for.
     * @return a list of all draft activities
     * @throws ServiceException if this fails.
     */
    public List<Activity> getAllDraftActivities(IdDt citizenIdentifier) throws ServiceException {
        // Same path as the overloads above, restricted to DRAFT grants and without plans.
        Map<String, Activity> activitiesMap = ActivityCoordinatorService.createActivitiesFromRequests(
            activityServiceDAO.getCuraGrantedProcedureRequestsByCitizenAndStatus(citizenIdentifier, ProcedureRequestStatusEnum.DRAFT),
            Collections.emptyList());

        setActivityRateOnActivities(activitiesMap);

        return buildGrantedActivities(activitiesMap);
    }
    
    /**
     * Gets unbooked granted activities without group sessions, using the online lookup.
     * 
     * @param citizenIdentifier for the citizen any planned events should be found for.
     * @return a list of activities without group sessions 
     * @throws ServiceException if this fails.
     */
    public List<Activity> getGrantedActivitiesForBooking(IdDt citizenIdentifier) throws ServiceException {
    	// Uses the online DAO lookup that leaves out group sessions. Unlike the other getters, no
    	// predefined rates are applied here, only the condition flags from buildGrantedActivities.
    	return buildGrantedActivities(
                ActivityCoordinatorService.createActivitiesFromRequests(
                        activityServiceDAO.getUnbookedActivitiesWithoutGroupsessionsOnline(citizenIdentifier),
                        Collections.emptyList()));
    }


    private void setActivityRateOnActivity(Activity activity) throws ServiceException {
        // Reuses the batch path with a one-entry map keyed by the id part. The map is immutable,
        // but the batch method only mutates the Activity value, so that is enough.
        setActivityRateOnActivities(Collections.singletonMap(activity.getId().getIdPart(), activity));
    }

    public void setActivityRateOnActivities(List<Activity> activities) throws ServiceException {
        // Keys are id parts. If two activities share an id part, the later one replaces the
        // earlier, and the earlier one gets no rate applied.
        Map<String, Activity> activitiesMap = new HashMap<>();
        for (Activity activity : activities) {
            activitiesMap.put(activity.getId().getIdPart(), activity);
        }
        setActivityRateOnActivities(activitiesMap);
    }

    private void setActivityRateOnActivities(Map<String, Activity> activitiesList) throws ServiceException {
        // Distinct non-empty rate ids are gathered first so all rates come back in one service
        // call. For example, three activities sharing rate R and one without a rate give a set
        // holding only R.
        Set<IdDt> acitityRateIds = new HashSet<>();
        for (Map.Entry<String, Activity> entry : activitiesList.entrySet()) {
            if (!entry.getValue().getActivityRateId().isEmpty()) {
                acitityRateIds.add(entry.getValue().getActivityRateId());
            }
        }

        // Rates are returned keyed by rate id. An id the rate service does not return gives null
        // in the loop below.
        Map<IdDt, RateDTO> activityRates = activityRateService.getRateDTOs(acitityRateIds);

        for (Map.Entry<String, Activity> entry : activitiesList.entrySet()) {
            RateDTO activityRate = null;
            if (!entry.getValue().getActivityRateId().isEmpty()) {
                activityRate = activityRates.get(entry.getValue().getActivityRateId());
            }

            // A found rate is copied onto the activity as its predefined rate. Activities without
            // a rate id, or whose id got no match, fall through to initializeActivityRateIfAny
            // instead.
            if (activityRate != null) {
                entry.getValue().setRateDTOAsPredefinedRate(activityRate);
            } else {
                entry.getValue().initializeActivityRateIfAny();
            }
        }

    }

    /**
     * Gets all activities connected to the plans given as an argument, read from the grants the plans refer to.
     * @param plans the plans where activities should be found for.
     * @return the activities created from the granted procedureRequests and the given plans.
     * @throws ServiceException if this fails.
     */
    public List<Activity> getActivitiesForPlans(List<CuraPlannedProcedureRequest> plans) throws ServiceException {
        // One grant id is added per plan, so plans that share a grant give repeated ids, which are
        // handed to the DAO as they are.
        List<IdDt> ids = new ArrayList<>();
        for (CuraPlannedProcedureRequest plan : plans) {
            ids.add(plan.getGrant().getId());
        }
        // The granted requests are fetched by id and combined with the given plans. The result
        // skips rate and condition processing, and its order is the returned map's iteration
        // order.
        Map<String, Activity> map = ActivityCoordinatorService.createActivitiesFromRequests(
            activityServiceDAO.getCuraGrantedProcedureRequestsByIds(ids), plans);
        return new ArrayList<>(map.values());
    }

    public List<CuraPlannedProcedureRequest> getCuraPlannedProcedureRequestsByCitizenAndStatus(
        IdDt citizenIdentifier, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        return activityServiceDAO.getCuraPlannedProcedureRequestsByCitizenAndStatus(citizenIdentifier, statusCode);
    }
    


    /**
     * Gets Citizen's granted activities in an interval
     *
     * @param citizenId ID of Citizen
     * @param timeInterval Time interval in which activities should be returned
     * @throws ServiceException if this fails.
     */
    public List<Activity> getAllGrantedActivitiesForRecordAccess(IdDt citizenId, TimeInterval timeInterval) throws ServiceException {
        // Same status choice as getAllNotFinishedActivities (all not-finished grants, DRAFT and
        // REQUESTED plans), but both DAO queries are limited to the interval. No rates are applied
        // here.
        Map<String, Activity> activitiesMap = ActivityCoordinatorService.createActivitiesFromRequests(
            activityServiceDAO.getCuraGrantedProcedureRequestsByCitizenAndStatus(citizenId, timeInterval,
                ProcedureRequestStatusEnum.DRAFT,
                ProcedureRequestStatusEnum.REQUESTED,
                ProcedureRequestStatusEnum.ACCEPTED),
            activityServiceDAO.getCuraPlannedProcedureRequestsByCitizenAndStatus(citizenId, timeInterval,
                ProcedureRequestStatusEnum.DRAFT,
                ProcedureRequestStatusEnum.REQUESTED)
        );

        return buildGrantedActivities(activitiesMap);
    }

    /**
     * Returns the not finished activities of the citizen, leaving out those the activity itself reports as finished.
     */
    public List<Activity> getAllNotCompletedGrantedActivities(IdDt citizenIdentifier) throws ServiceException {
        List<Activity> activities = new ArrayList<>();
        // The status query alone is not enough: an activity fetched as not finished is dropped
        // here when its own isFinished check reports it finished.
        for (Activity activity : getAllNotFinishedActivities(citizenIdentifier)) {
            if (!activity.isFinished()) {
                activities.add(activity);
            }
        }
        return activities;
    }

    public int countNotFinishedActivitiesWithSupplier(FHIRId citizenIdentifier, FHIRId supplierIdentifier) throws ServiceException {
        // Each count/list pair below passes DateUtil's end of the current day and the not-finished
        // statuses, so a count and its list agree when called on the same day.
        return activityServiceDAO.countNotFinishedProcedureRequestsWithSupplier(citizenIdentifier, supplierIdentifier,
            DateUtil.createDateAlignedToEndOfToday(),
            NOT_FINISHED_PROCEDURE_REQUEST_STATUSES);
    }

    public List<CuraGrantedProcedureRequest> getNotFinishedActivitiesWithSupplier(FHIRId citizenIdentifier,
        FHIRId supplierIdentifier) throws ServiceException {
        return activityServiceDAO.getNotFinishedProcedureRequestsWithSupplier(citizenIdentifier, supplierIdentifier,
            DateUtil.createDateAlignedToEndOfToday(),
            NOT_FINISHED_PROCEDURE_REQUEST_STATUSES);
    }

    public int countNotFinishedPlansWithPerformer(FHIRId citizenIdentifier, FHIRId performerIdentifier) throws ServiceException {
        // Works on planned requests rather than granted ones, matched by performer.
        return activityServiceDAO.countNotFinishedPlannedProcedureRequestsWithPerformer(citizenIdentifier, performerIdentifier,
            DateUtil.createDateAlignedToEndOfToday(),
            NOT_FINISHED_PROCEDURE_REQUEST_STATUSES);
    }

    public List<CuraPlannedProcedureRequest> getNotFinishedPlansWithPerformer(FHIRId citizenIdentifier,
        FHIRId performerIdentifier) throws ServiceException {
        return activityServiceDAO.getNotFinishedPlannedProcedureRequestsWithPerformer(citizenIdentifier, performerIdentifier,
            DateUtil.createDateAlignedToEndOfToday(),
            NOT_FINISHED_PROCEDURE_REQUEST_STATUSES);
    }

    public int countNotFinishedActivitiesWithFollowup(FHIRId citizenIdentifier, FHIRId supplierIdentifier)
        throws ServiceException {
        // The second id is passed to the DAO as the follow-up filter, despite its parameter name.
        return activityServiceDAO.countNotFinishedProcedureRequestsWithFollowup(citizenIdentifier, supplierIdentifier,
            DateUtil.createDateAlignedToEndOfToday(),
            NOT_FINISHED_PROCEDURE_REQUEST_STATUSES);
    }

    public List<CuraGrantedProcedureRequest> getNotFinishedActivitiesWithFollowup(FHIRId citizenIdentifier,
        FHIRId supplierIdentifier) throws ServiceException {
        return activityServiceDAO.getNotFinishedProcedureRequestsWithFollowup(citizenIdentifier, supplierIdentifier,
            DateUtil.createDateAlignedToEndOfToday(),
            NOT_FINISHED_PROCEDURE_REQUEST_STATUSES);
    }

    public int countNotFinishedActivitiesWithSupplierDistribution(FHIRId citizenIdentifier, FHIRId supplierDistribution)
        throws ServiceException {
        // Same pattern, filtering on the supplier distribution id instead of a single supplier.
        return activityServiceDAO.countNotFinishedProcedureRequestsWithSupplierDistribution(citizenIdentifier,
            supplierDistribution,
            DateUtil.createDateAlignedToEndOfToday(),
            NOT_FINISHED_PROCEDURE_REQUEST_STATUSES);
    }

    public List<CuraGrantedProcedureRequest> getNotFinishedActivitiesWithSupplierDistribution(FHIRId citizenIdentifier,
        FHIRId supplierIdentifier) throws ServiceException {
        return activityServiceDAO.getNotFinishedProcedureRequestsWithSupplierDistribution(citizenIdentifier, supplierIdentifier,
            DateUtil.createDateAlignedToEndOfToday(),
            NOT_FINISHED_PROCEDURE_REQUEST_STATUSES);
    }

    /**
     * Orders an activity. Ordering means that it will be ordered with the supplier of the activity.
     * Orders are saved immediately in the service layer
     * @param orderingActivity the activity to order
     * @return the updated version of the activity that was ordered
     */
    public Activity orderActivity(Activity orderingActivity, Reference<CuraCitizen> citizenReference) throws ServiceException {
        // The whole prepared resource list is saved in one DAO call. The activity is then re-read
        // through getServiceById, so the result shows the stored state with its rate and condition
        // flag.
        activityServiceDAO.saveActivityResources(prepareActivityAndRelatedResourcesForOrdering(orderingActivity, citizenReference));
        return getServiceById(orderingActivity.getId());
    }
    
    /**
     * Saves and then orders an activity. Ordering means that it will be ordered with the supplier of the activity.
     * Orders are saved immediately in the service layer
     * @param activity the edited activity to save and order
     * @return the updated version of the activity that was ordered
     */
	public Activity saveAndOrderActivity(Activity activity, Activity originalActivity, CuraCitizen citizen)
			throws ServiceException {
		// Unlike orderActivity, there is no readiness check here. Changes are worked out against
		// originalActivity, and the citizen is supplied by the caller rather than looked up.
		activityServiceDAO.saveActivityResources(
				prepareActivityAndRelatedResourcesForSavingAndOrdering(activity, originalActivity, citizen));
		return getServiceById(activity.getId());
	}

    /**
     * Prepares an activity for ordering: marks it as ordered and returns the
     * resources that must be saved to put the update on the server.
     */
    private List<FhirWrapper> prepareActivityAndRelatedResourcesForOrdering(Activity orderingActivity, Reference<CuraCitizen> citizenReference) throws ServiceException {

    	// Throws an unchecked IllegalStateException before anything changes, so a rejected
    	// activity is left untouched. orderActivities checks isReadyForOrdering right before
    	// calling, so on that path the guard passes.
    	if (!orderingActivity.isReadyForOrdering()) {
            throw new IllegalStateException("Attempt to order service that was not ready for ordering");
        }

        List<FhirWrapper> fhirWrappers = new ArrayList<>();

        // order() changes the in-memory activity before the citizen lookup. If a later step
        // throws, the caller's object stays marked as ordered even though nothing was saved.
        orderingActivity.order();

        CuraCitizen citizen = citizenService.findCitizenByReference(citizenReference);
        
        // The ordered activity is passed as both the edited and the original activity, so the
        // coordinator compares it with itself. The true flag matches the other callers of
        // prepareSaveEditedActivity.
        fhirWrappers.addAll(activityCoordinatorService.prepareSaveEditedActivity(orderingActivity,
        		orderingActivity, citizen, true)); 

        return fhirWrappers;
    }


	private List<FhirWrapper> prepareActivityAndRelatedResourcesForSavingAndOrdering(Activity orderingActivity, Activity originalActivity, CuraCitizen citizen) throws ServiceException {
	    	 
        List<FhirWrapper> fhirWrappers = new ArrayList<>();

        // Marks the activity as ordered. The comparison below uses the separate originalActivity
        // the caller passed in.
        orderingActivity.order();
         
        fhirWrappers.addAll(activityCoordinatorService.prepareSaveEditedActivity(orderingActivity,
                originalActivity, citizen, true));
        
        return fhirWrappers;
    }

    /**
     * Orders the activities that are ready for ordering, but returns a list 
     * with fhir resources to be saved instead of actually saving them.
     * 
     * {@link ActivityService#prepareActivityAndRelatedResourcesForOrdering(Activity, Reference)}
     * 
     * @param activities to select from
     * @return "all" fhir resources to be saved
     */
    public List<FhirWrapper> orderActivities(List<Activity> activities, Reference<CuraCitizen> citizenReference) throws ServiceException {
        List<FhirWrapper> resources = new ArrayList<>();

        // Activities not ready for ordering are skipped without error. The citizen is looked up
        // again for each ready activity, and each one's resources are appended in list order.
        for (Activity activity : activities) {
            if (activity.isReadyForOrdering()) {
                resources.addAll(prepareActivityAndRelatedResourcesForOrdering(activity, citizenReference));
            }
        }
        return resources;
    }

    public List<FhirWrapper> closeActivityWithoutOrdering(Activity activity, Date closingTimeStamp, Coding closingReason) throws ServiceException {
        // close() mutates the activity first. The citizen is then read by the id in the activity's
        // citizen reference. Nothing is saved here: the caller gets a fresh modifiable list of
        // resources to save.
        activity.close(closingTimeStamp, closingReason);
        CuraCitizen citizen = citizenService.findCitizenById(activity.getCitizenReference().getId());
        return new ArrayList<>(activityCoordinatorService.prepareSaveEditedActivity(activity, activity,
                citizen, true));
    }


    public List<CuraOrganization> getProvidersForService() throws ServiceException {
        return activityServiceDAO.getProvidersForActivity();
    }


    public Activity getServiceById(IdDt activityId) throws ServiceException {
        // Two condition sources are checked for this one activity: mapping models from the
        // condition mapping service and ConditionMapping resources found by the activity's
        // versionless id.
        Activity activity = activityServiceDAO.getActivityById(activityId);

        Collection<ConditionActivitiesMappingModel> conditionMapping =
                conditionActivitiesMappingService.getConditionMappingsForActivity(activity.getResourceReference());

        Collection<ConditionMapping> conditionMapping1 = getConditionMappingsForActivity(
            Arrays.asList(activityId.toUnqualifiedVersionless().getValue()), false);

        // The flag is only ever set to true here. When neither source matches, the activity keeps
        // the flag value it was read with.
        if (!conditionMapping.isEmpty() || !conditionMapping1.isEmpty()) {
            activity.setHasRelatedConditions(true);
        }
        // Applies the predefined rate through the single-activity wrapper of the batch rate path.
        setActivityRateOnActivity(activity);
        return activity;
    }

    /**
     * Both condition sources are queried once for all activities, and each activity is then
     * matched in memory by id part. The work grows with activities times mappings.
     */
    private List<Activity> buildGrantedActivities(Map<String, Activity> activitiesMap) throws ServiceException {
        List<Activity> activities = new ArrayList<>();

        List<Reference<CuraGrantedProcedureRequest>> activityReferences =
                activitiesMap.values().stream().map(Activity::getResourceReference).collect(Collectors.toList());
        Collection<ConditionActivitiesMappingModel> conditionMappingsForActivities =
                conditionActivitiesMappingService.getConditionMappingsForActivities(activityReferences);

        // Searches ConditionMapping resources that relate to any of the activities' versionless
        // ids, with deleted=false so deleted mappings are ignored.
        Collection<ConditionMapping> conditionMappingsForActivity =
                getConditionMappingsForActivity(activityReferences.stream()
                                                                  .map(r -> r.getId().toUnqualifiedVersionless().getValue())
                                                                  .collect(Collectors.toList()),
                                                false);
        // Activities are re-keyed by id part, so duplicate id parts collapse to the last one. The
        // returned list follows HashMap order, not the input order.
        Map<String, Activity> map = new HashMap<>();
        for (Activity activity : activitiesMap.values()) {
            boolean hasRelatedCondition = false;
            // First source: a mapping model counts if its activity list holds this id part. The
            // loop stops at the first hit.
            for (ConditionActivitiesMappingModel conditionMappingForActivitiesModel : conditionMappingsForActivities) {
                hasRelatedCondition = conditionMappingForActivitiesModel.getConditionActivityMapping()
                                                                        .getActivities()
                                                                        .stream()
                                        .anyMatch(a -> a.getId().getIdPart().equals(activity.getId().getIdPart()));
                if (hasRelatedCondition) {
                    break;
                }
            }

            // The ConditionMapping resources are checked only when the first source found nothing,
            // comparing each mapping's relatesTo id part with the activity's.
            if (!hasRelatedCondition) {
                for (ConditionMapping curaConditionMapping : conditionMappingsForActivity) {
                    hasRelatedCondition = curaConditionMapping.getRelatesTo().getId().getIdPart()
                                                              .equals(activity.getId().getIdPart());
                    if (hasRelatedCondition) {
                        break;
                    }
                }
            }
            // Unlike getServiceById, the flag is written both ways here, so a stale true from
            // before is cleared.
            activity.setHasRelatedConditions(hasRelatedCondition);
            map.put(activity.getId().getIdPart(), activity);
        }

        activities.addAll(map.values());

        return activities;
    }

    public List<Activity> convertProcedureRequestsToActivities(List<CuraGrantedProcedureRequest> requestedProcedureRequests) throws ServiceException {
        List<Activity> activities = new ArrayList<>();

        for (CuraGrantedProcedureRequest procedureRequest : requestedProcedureRequests) {
            // Plain wrapping with no rate or condition processing, one Activity per request in
            // input order.
            activities.add(new Activity(procedureRequest));
        }

        return activities;
    }

    public List<Activity> getActivitiesForPathway(IdDt pathwayId) throws ServiceException {
        return getActivitiesForPathway(pathwayId, false);
    }
    
    public List<Activity> getActivitiesForPathwayOnline(IdDt pathwayId) throws ServiceException {
    	return getActivitiesForPathway(pathwayId, true);
    }
    
    public List<Activity> getActivitiesForPathwaysOnline(List<IdDt> pathwayIds) throws ServiceException {
            // Covers several pathways in one online DAO call. Condition flags are set but no rates
            // are applied.
            return buildGrantedActivities(ActivityCoordinatorService
                .createActivitiesFromRequests(activityServiceDAO.getActivitiesForPathwayOnline(pathwayIds), Collections.emptyList()));
    }

    private List<Activity> getActivitiesForPathway(IdDt pathwayId, boolean onlineActivitiesOnly) throws ServiceException {
        // The boolean picks the online DAO lookup or the regular one. Either way no plans are
        // attached and no rates are applied.
        return buildGrantedActivities(ActivityCoordinatorService.createActivitiesFromRequests(onlineActivitiesOnly
            ? activityServiceDAO.getActivitiesForPathwayOnline(pathwayId)
            : activityServiceDAO.getActivitiesForPathway(pathwayId), Collections.emptyList()));
    }

    public List<ActivityWaitingListDTO> getWaitingList(String supplierId, List<ActivityTypeIdentifierDTO> activityTypeIdentifierDTOS)
        throws ServiceException {
        List<CuraGrantedProcedureRequest> activitiesOnWaitingList =
            activityServiceDAO.getWaitingList(supplierId, activityTypeIdentifierDTOS);
        List<ActivityWaitingListDTO> dtos = new ArrayList<>();
        // Citizen ids go into a set so the admission flags for all citizens on the list are
        // fetched in one call, however many activities each citizen has.
        Set<IdDt> citizenRefs = new HashSet<>();
        activitiesOnWaitingList.forEach(a -> citizenRefs.add(a.getCitizen().getId()));
        Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlagForCitizens = admissionService.getActiveAdmissionFlagForCitizens(citizenRefs);
        activitiesOnWaitingList.forEach(grantedActivity -> {
            // The flags map is keyed by Reference, so a lookup works only when the request's
            // citizen reference equals the key. A citizen without an active flag passes null to
            // the mapper.
            CitizenAdmissionFlagModel citizenAdmissionFlagModel = activeAdmissionFlagForCitizens.get(grantedActivity.getCitizen());
            // The citizen is taken from the resource held by the reference rather than read
            // separately, so it must already be present on the fetched request.
            CuraCitizen citizen = grantedActivity.getCitizen().getResource(CuraCitizen.class);
            dtos.add(ActivityWaitingListDTO.mapDTO(citizen, grantedActivity, citizenAdmissionFlagModel));
        });
        return dtos;
    }

    public List<GrantedActivityDTO> getNotCompletedGrantedActivityDTOs(IdDt citizenIdentifier) throws ServiceException {
        List<Activity> activities = getAllNotCompletedGrantedActivities(citizenIdentifier);
        // Rates are applied to the filtered list before mapping, so the DTOs carry the predefined
        // rates.
        setActivityRateOnActivities(activities);

        return GrantedActivityDTOMapper.mapActivities(activities);
    }

    public List<ActivitySelectDTO> getActivitySelectDTOsInfix(IdDt citizenIdentifier, String search) throws ServiceException {
        // Only REQUESTED and ACCEPTED grants are fetched, DRAFT is left out, together with both
        // performer includes. The text search happens in memory afterwards.
        List<CuraGrantedProcedureRequest> procedureRequests = activityServiceDAO.getCuraGrantedProcedureRequestsByCitizenAndStatus(
            citizenIdentifier, Arrays.asList(ActivityService.INCLUDE_DRAFT_PERFORMER, CuraGrantedProcedureRequest.INCLUDE_PERFORMER),
                ProcedureRequestStatusEnum.REQUESTED, ProcedureRequestStatusEnum.ACCEPTED);
        List<ActivitySelectDTO> dtos = ActivitySelectDTOMapper.map(procedureRequests);

        // Both sides are reduced the same way. Code "Walk" with variant "Short" becomes "Walk,
        // Short" and then "walkshort"; the search "Walk Sh" becomes "walksh", which is contained,
        // so it matches. An empty search matches every DTO, and a null search throws in
        // toLowerCase.
        String compactSearch = sanitizeActivityDescriptionForComparison(search);
        return dtos.stream().filter(dto -> {
            // The variant is appended after a comma only when it is non-null and non-empty;
            // otherwise the code value is compared alone.
            String activityVariant = (dto.variant != null && !dto.variant.isEmpty()) ? dto.activityCode.value + ", " + dto.variant : dto.activityCode.value;
            return sanitizeActivityDescriptionForComparison(activityVariant).contains(compactSearch);
        }).collect(Collectors.toList());

    }

    private String sanitizeActivityDescriptionForComparison(String description) {
        // Lowercases with the default locale and then keeps only a-z, æ, ø, å and digits. Spaces,
        // punctuation and other accented letters such as é are removed, so "Bad-2" and "bad 2"
        // both become "bad2".
        return description.toLowerCase().replaceAll("[^a-zæøå0-9]", "");
    }


    public CuraGrantedProcedureRequest setGrantedProcedureOnWaitingList(CuraGrantedProcedureRequest procedureRequest, String note)
            throws ServiceException {

        return activityServiceDAO.setGrantedProcedureOnWaitingList(procedureRequest, note);
    }

    public CuraGrantedProcedureRequest removeGrantedProcedureFromWaitingList(CuraGrantedProcedureRequest procedureRequest) throws ServiceException {
        return activityServiceDAO.removeGrantedProcedureFromWaitingList(procedureRequest);
    }

    public List<CuraCitizen> getCitizensWithUnbookedActivities(IdDt organisationId) throws ServiceException {
        return activityServiceDAO.getCitizensWithUnbookedActivities(organisationId);
    }

    public Integer getCitizensWithUnbookedActivitiesCount(IdDt organisationId) throws ServiceException {
        return activityServiceDAO.getCitizensWithUnbookedActivitiesCount(organisationId);
    }

    public List<CuraCitizen> getCitizensWithUnfinishedActivities(IdDt organisationId) throws ServiceException {
        return activityServiceDAO.getCitizensWithUnfinishedActivities(organisationId);
    }

    public Integer getCitizensWithUnfinishedActivitiesCount(IdDt organisationId) throws ServiceException {
        return activityServiceDAO.getCitizensWithUnfinishedActivitiesCount(organisationId);
    }

    /**
     * The four healthcare-related amount types, which the two static helpers below use to decide
     * whether an amount type counts as healthcare related.
     */
    public static final Set<AmountTypeValueSet> HEALTHCARE_RELATED_AMOUNT_TYPES = EnumSet.of(
    		AmountTypeValueSet.HEALTHCARE_RELATED_DAY,
    		AmountTypeValueSet.HEALTHCARE_RELATED_EVENING,
    		AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT,
    		AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS);
	
	/**
	 * Checks if a healthcare related CuraAmountType is empty.
	 * 
	 * i.e., does not contain amount, duration or frequency different from zero, 1 and D respectively
	 * 
	 * @param amountType the amount type to check
	 * @return whether the healthcare related CuraAmountType is deemed empty
	 */
	public static boolean isHealthcareRelatedAmountEmpty(CuraAmountType amountType) {
		// All five checks must hold. The null checks come before each unboxing comparison.
		// HEALTHCARE_RELATED_DAY with amount 0, frequency 1, unit D and duration 0 gives true.
		// Frequency 2, a null duration, or a type outside the set gives false.
		return HEALTHCARE_RELATED_AMOUNT_TYPES.contains(amountType.getType())
				&& amountType.getAmount() != null && amountType.getAmount() == 0
				&& amountType.getFrequency() != null && amountType.getFrequency() == 1
				&& amountType.getFrequencyUnit() == UnitsOfTimeEnum.D
				&& amountType.getDuration() != null && amountType.getDuration() == 0;
	}
	
	/**
	 * Sets the parameters of a healthcare related CuraAmountType to 0, 1, and D respectively
	 * 
	 * @param amountType the amount type to clear
	 * @return the now empty healthcare related CuraAmountType
	 */
	public static CuraAmountType clearHealthcareRelatedAmountType(CuraAmountType amountType) {
		// The values are written whatever the type, and the same object is returned. Afterwards
		// isHealthcareRelatedAmountEmpty is true only if the type is one of the healthcare-related
		// ones.
		amountType.setAmount(0);
		amountType.setDuration(0);
		amountType.setFrequency(1);
		amountType.setFrequencyUnit(UnitsOfTimeEnum.D);
		return amountType;
	}

    public List<BandDTO> getBandsForCitizen(String citizenIdPart) throws ServiceException {
        // Only CURRENT bands whose subject has the citizen's id part are read.
        List<CuraBand> orderedBandsForCitizen = fhirServiceWrapper.searchForType(CuraBand.class, CuraBand.SUBJECT.hasId(citizenIdPart),
                CuraBand.STATUS.matches().value(ListStatusEnum.CURRENT.getCode()));

        // toMap throws IllegalStateException if two bands share an id part. Each band gets a
        // shift, with unknown hour ranges mapped to the dummy shift.
        Map<String, ActivityPlanningBandModel.Shift> shifts = orderedBandsForCitizen.stream()
                                                        .collect(Collectors.toMap(b -> b.getId().getIdPart(),
                                                                                  this::getShiftOrDummy));

        Map<String, CuraBand> bandMap =
                orderedBandsForCitizen.stream().collect(Collectors.toMap(b -> b.getId().getIdPart(), b -> b));

        List<Map.Entry<String, ActivityPlanningBandModel.Shift>> shiftEntries = new ArrayList<>(shifts.entrySet());
        // Entries are sorted by the natural order of the Shift values. The sort is stable, so
        // bands with the same shift, such as two dummy bands, keep the iteration order of the
        // HashMap they came from.
        shiftEntries.sort(Map.Entry.comparingByValue());

        Map<? extends FhirWrapper, TimestampDTO> everydayPlanTimestamps =
            EverydayPlanService.getEverydayPlanTimestamps(orderedBandsForCitizen, timestampService);

        return shiftEntries.stream().map(e -> {
            CuraBand curaBand = bandMap.get(e.getKey());
            // The shift is formatted with the resource manager, and the band's note is attached.
            // The first timestamp slot is null and the second is the band's everyday-plan
            // timestamp, or null if it has none.
            return BandDTOMapper.toDto(e.getValue().formatForDisplay(resourceManager), curaBand.getNote(),
                    new ClientTimestampsDTO(null, everydayPlanTimestamps.get(curaBand)));
        }).collect(Collectors.toList());
    }
    
    
    private ActivityPlanningBandModel.Shift getShiftOrDummy(CuraBand b) {
        // Hours are parsed from strings, so a non-numeric hour throws NumberFormatException. A
        // start/end pair that getShiftByInterval does not know falls back to DUMMY_BAND_SHIFT, and
        // otherwise the lookup is repeated for the result.
        if (ActivityPlanningBandModel.Shift.getShiftByInterval(Integer.parseInt(b.getCuraStartTime().getHours()),
                Integer.parseInt(b.getCuraEndTime().getHours())) == null) {
            return ActivityPlanningBandModel.Shift.DUMMY_BAND_SHIFT;
        }
        return ActivityPlanningBandModel.Shift.getShiftByInterval(Integer.parseInt(b.getCuraStartTime().getHours()),
                Integer.parseInt(b.getCuraEndTime().getHours()));
    }


    private List<Activity> filterPausableActivities(List<Activity> allNotFinishedActivities) {
        List<Activity> pausableActivities = new ArrayList<>();

        for (Activity activity : allNotFinishedActivities) {
            // Only activities that report themselves as pausable are kept, in input order.
            if (activity.isPausableActivity()) {
                pausableActivities.add(activity);
            }
        }
        return pausableActivities;
    }

    public List<Activity> getPausableActivities(IdDt citizenIdentifier) throws ServiceException {
        // Starts from all not-finished activities, with rates and condition flags applied, before
        // filtering.
        return filterPausableActivities(getAllNotFinishedActivities(citizenIdentifier));
    }

    public boolean isFutureChangeEnabled() throws ServiceException {

        // The feature configuration is read on every call; nothing is cached here.
        return featureConfigurationService.getFeatureConfiguration().getFutureChangeConfiguration().isActivitiesFutureChangeEnabled();
    }
    
    /**
     * Returns true if the citizen has activities whose code's isoGroup is 
     * contained in the given list, and whose requisitionId matches that given.
     */
    public boolean doesCitizenHaveActivityWithAidIsoGroup(FHIRId citizenIdentifier, List<String> isoGroups, String requisitionId) throws ServiceException {
    	// Passes the citizen's IdDt, the iso groups and the requisition id straight to the DAO.
    	return activityServiceDAO.doesCitizenHaveActivityWithAidIsoGroup(citizenIdentifier.getIdDt(), isoGroups, requisitionId);
    }

    public List<Reference<CuraGrantedProcedureRequest>> mergeActivitiesReferencesList(List<Reference<CuraGrantedProcedureRequest>> originalActivityReferences, 
    		List<ResourceSelectionDTO> modificationsDTOs) {
    	
    	// The id parts of every modification, selected or not, go into this set.
    	Set<String> modifiedActivitiesIds =
    			modificationsDTOs.stream()
    				.map(dto -> dto.resourceId.getIdPart())
    				.collect(Collectors.toSet());

    	// Original references with a modified id are dropped, and every other original keeps its
    	// place.
    	List<Reference<CuraGrantedProcedureRequest>> output =
                originalActivityReferences.stream()
                        .filter(oldRef -> !modifiedActivitiesIds.contains(oldRef.getId().getIdPart()))
                        .collect(Collectors.toList());
    	
    	// for (id, bool) in modifications
        // if bool: append (id as ref) to output
        for (ResourceSelectionDTO modification : modificationsDTOs) {
        	// Selected modifications are then appended as new References in DTO order. For
        	// originals [A, B, C] and modifications B selected, C unselected, D selected, the
        	// result is [A, B, D]. The same id selected twice is added twice.
        	if (modification.isSelected) {
        		IdDt idDt = modification.resourceId.getIdDt();
        		output.add(new Reference<>(idDt));
        	}
        }

    	return output;
    }

    public EditActivityDTO getEditActivityDTO(FHIRId activityId) throws ServiceException {
    	// Read through getServiceById, so the activity in the DTO already has its rate and
    	// related-conditions flag.
    	Activity activity = getServiceById(activityId.getIdDt());

    	EditActivityDTO dto = new EditActivityDTO();
    	dto.activity = activity;
    	
    	// Looked up by activity type and variant. A null result is allowed, and the three helpers
    	// below then return empty lists.
    	ActivityConfiguration config =
                activityConfigurationService.getActivityConfiguration(activity.getActivityType(), activity.getVariant());
    	dto.amountTypesFromConfig = getAmountTypesFromConfig(config);
    	dto.configuredSupplierTypes = getSupplierTypesFromConfig(config);
    	dto.configuredGroupSessionActivities = getGroupSessionActivityValuesFromConfig(config);
    	
    	// The pathway care plan is read only for activities in a pathway. Otherwise the pathway
    	// start and end dates keep the DTO's default values.
    	if (activity.isInPathway()) {
            Pathway enclosingPathway = Pathway
                .wrapCarePlan(fhirServiceWrapper.readWithId(CuraCarePlan.class, activity.getPathwayId()));
            dto.enclosingPathwayStartDate = enclosingPathway.getStart();
            dto.enclosingPathwayEndDate = enclosingPathway.getEnd();
    	}
    	
    	return dto;
    }
    
    public List<DurationDTO> getAmountTypesFromConfig(ActivityConfiguration config) {
    	if (config != null) {
    		// Each configured amount is mapped to a DurationDTO in configuration order.
    		return config.getAmounts().stream()
                    .map(DurationDTO::mapDTO)
                    .collect(Collectors.toList());
    	} else return Collections.emptyList();
    }
    
    public List<CodeDTO<VUMSocialActivitiesOfferType>> getSupplierTypesFromConfig(ActivityConfiguration config) {
    	if (config != null) {
    		return config.getSupplierTypes();
    	} else return Collections.emptyList();
    }
    
    public List<CodeDTO> getGroupSessionActivityValuesFromConfig(ActivityConfiguration config) {
    	if (config != null) {
    		return config.getGroupSessionActivityValues();
    	} else return Collections.emptyList();
    }


    public static boolean isConsentMissing(CuraGrantedProcedureRequest grantedProcedureRequest) {
        // A null request counts as not missing consent.
        if (grantedProcedureRequest == null) {
            return false;
        }

        // Consent can be missing only when needsConsent is exactly TRUE; null and FALSE both
        // return false.
        if (!Boolean.TRUE.equals(grantedProcedureRequest.getNeedsConsent())) {
            return false;
        }

        DeliveryInstructions deliveryInstructions = getLatestDeliveryInstructions(grantedProcedureRequest);

        // When consent is needed but the request has no delivery instructions, the result is true.
        // Otherwise the delivery instructions decide.
        return Optional.ofNullable(deliveryInstructions)
                       .map(DeliveryInstructions::isConsentMissing)
                       .orElseGet(() -> true);
    }

    private static DeliveryInstructions getLatestDeliveryInstructions(CuraGrantedProcedureRequest grantedProcedureRequest) {
        // Returns null when the request has no delivery instructions, which isConsentMissing
        // treats as missing consent.
        if (!grantedProcedureRequest.getCuraDeliveryInstructionses().isEmpty()) {
            return DeliveryInstructions.createFromExisting(grantedProcedureRequest);
        }
        return null;
    }

    public CuraActivityPayments getActivityPayments(IdDt activityId) throws ServiceException {
        return activityServiceDAO.getActivityPayments(activityId);
    }

    public Map<String, IdDt> getPaymentsForActivities(List<String> activityIds) throws ServiceException {
        List<CuraActivityPayments> curaActivityPayments = activityServiceDAO.getActivityPaymentsForActivities(activityIds);

        // Maps each granted request's id part to its payments resource id. Two payments for the
        // same activity make toMap throw IllegalStateException.
        return curaActivityPayments.stream().collect(Collectors.toMap(p -> p.getGrantedProcedureRequest().getId().getIdPart(),
                CuraActivityPayments::getId));


    }
    public CuraActivityPayments savePayments(ActivityPaymentsDTO activityPaymentsDTO) throws ServiceException {
        // Create or update: a DTO without an id is always created. With an id, the resource is
        // read; if found it is updated, and if the read gives null a new one is created.
        if (paymentsExists(activityPaymentsDTO)) {
            return updateActivityPayments(activityPaymentsDTO);
        }

        return createActivityPayment(activityPaymentsDTO);
    }

    private CuraActivityPayments createActivityPayment(ActivityPaymentsDTO activityPaymentsDTO)throws ServiceException {
        // The DTO is mapped to a new resource, saved, and read back by the id the object holds
        // after saving, so the caller gets the stored version.
        CuraActivityPayments activityPayment = ActivityPaymentsDTOMapper.map(activityPaymentsDTO);

        fhirServiceWrapper.saveResource(activityPayment);
        return fhirServiceWrapper.readWithId(CuraActivityPayments.class, activityPayment.getId());
    }

    private CuraActivityPayments updateActivityPayments(ActivityPaymentsDTO activityPaymentsDTO) throws ServiceException {
        // Reads the stored resource again; paymentsExists has already read it once.
        CuraActivityPayments fhirPayment = fhirServiceWrapper.readWithId(CuraActivityPayments.class, activityPaymentsDTO.id.getIdDt());

        // Only the payment types from the mapped DTO are copied onto the stored resource. Any
        // other DTO fields are left out of the update.
        fhirPayment.setActivityPaymentTypes(ActivityPaymentsDTOMapper.map(activityPaymentsDTO).getActivityPaymentTypes());

        fhirServiceWrapper.saveResource(fhirPayment);
        // The result is re-read after saving rather than returning fhirPayment, so the caller sees
        // the stored version.
        return fhirServiceWrapper.readWithId(CuraActivityPayments.class, activityPaymentsDTO.id.getIdDt());
    }

    private boolean paymentsExists(ActivityPaymentsDTO activityPaymentsDTO) throws ServiceException {
        if (activityPaymentsDTO.id == null) {
            return false;
        }

        // Existence is judged only by whether the read returns non-null.
        CuraActivityPayments payments = fhirServiceWrapper.readWithId(CuraActivityPayments.class, activityPaymentsDTO.id.getIdDt());

        return payments != null;
    }

    private List<ConditionMapping> getConditionMappingsForActivity(List<String> activityId, boolean deleted) throws ServiceException {
        // Searches mappings whose relatesTo is any of the given ids, with the deleted flag
        // compared as the string "true" or "false".
        return fhirServiceWrapper.searchForType(ConditionMapping.class, ConditionMapping.RELATESTO.hasAnyOfIds(activityId),
            ConditionMapping.DELETED.exactly().code(Boolean.valueOf(deleted).toString()));
    }

}

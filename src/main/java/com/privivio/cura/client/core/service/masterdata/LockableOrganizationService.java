/*
 * Works out which of a citizen's care-provider organizations still hold open work for that
 * citizen, and how much. For an organization it fills a reasons object with counts of unfinished
 * activities, plans, appointments, simple tasks, pathways and housing stays, and of active
 * requests and case types, each from its own service queries. Most categories also run a matching
 * count query; when that count exceeds the number of items fetched, shieldedResources becomes
 * true, and once it is true the later categories skip their count queries. The detailed variant
 * also turns fetched activities, requests and cases into display entries.
 */
package com.privivio.cura.client.core.service.masterdata;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.client.core.service.fhir.model.LockableActivitiesReason;
import com.privivio.cura.client.core.service.fhir.model.LockableCaseReason;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganizationDetailedReasons;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganizationReasons;
import com.privivio.cura.client.core.service.fhir.model.LockableRequestReason;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LockableOrganizationService {

	/**
	 * Only the injected services are kept; each result is built in a fresh reasons object per
	 * call, so the singleton carries no per-citizen data between calls.
	 */
	private final RequestService requestService;
	private final HousingStayService housingStayService;
	private final ActivityService activityService;
	private final AppointmentService appointmentService;
	private final CareHomeTaskService careHomeTaskService;
	private final TaskService taskService;
	private final PathwayService pathwayService;
	private final CitizenCareProviderService citizenCareProviderService;
	private final OrganizationService organizationService;

	@Inject
	public LockableOrganizationService (RequestService requestService, HousingStayService housingStayService, ActivityService activityService
			, AppointmentService appointmentService, CareHomeTaskService careHomeTaskService, TaskService taskService, PathwayService pathwayService
			, CitizenCareProviderService citizenCareProviderService, OrganizationService organizationService) {

		this.requestService = requestService;
		this.housingStayService = housingStayService;
		this.activityService = activityService;
		this.appointmentService = appointmentService;
		this.careHomeTaskService = careHomeTaskService;
		this.taskService = taskService;
		this.pathwayService = pathwayService;
		this.citizenCareProviderService = citizenCareProviderService;
		this.organizationService = organizationService;
	}
	/**
	 * Collects each care provider's organization id into a set, so an organization shared by
	 * several providers is looked up once, then fetches those organizations together with their
	 * parents.
	 */
	private List<CuraOrganization> getOrganizations (FHIRId citizenId)
			throws ServiceException {

		Set ids = this.citizenCareProviderService.getCareProviders(citizenId.getIdDt())
				.stream()
				.map(cp -> cp.getOrganization().getId())
				.collect(Collectors.toSet());

		return this.organizationService.findOrganizationsByIdsIncludeParent(ids);
	}

	/**
	 * Keeps the order of the fetched organizations, labelling each with the name
	 * OrganizationUtil.getNameWithParent builds for it.
	 */
	public List<LockableOrganization> getLockableOrganizations(FHIRId citizenId) throws ServiceException {
		List<LockableOrganization> lockedOrganizations = new ArrayList<>();

		List<CuraOrganization> lockableOrganizations = getOrganizations(citizenId);

		lockableOrganizations.forEach(o -> {
			lockedOrganizations.add(new LockableOrganization(FHIRId.valueOf(o.getId()), OrganizationUtil.getNameWithParent(o)));
		});

		return lockedOrganizations;
	}

	/**
	 * Fills every category count and the shieldedResources flag, without building any detail
	 * lists.
	 */
	public LockableOrganizationReasons getLockableOrganizationReasons (FHIRId citizenId, FHIRId orgId) throws ServiceException {
		LockableOrganizationReasons reasons = new LockableOrganizationReasons();
		this.updateLockableAllNotDetailedOrganizationReasons(citizenId, orgId, reasons);
		this.verifyOrganizationLockedBecauseOfActivities(citizenId, orgId, reasons);
		return reasons;
	}

	/**
	 * Runs each category once: the five plain checks first, then activities, requests and case
	 * types, whose returned lists feed the detail entries.
	 */
	public LockableOrganizationDetailedReasons getLockableOrganizationWithDetailedReasons
		(FHIRId citizenId, FHIRId orgId) throws ServiceException {

		LockableOrganizationDetailedReasons reasons = new LockableOrganizationDetailedReasons();
		this.updateLockableNotDetailedReasons(citizenId, orgId, reasons);

		List<CuraGrantedProcedureRequest> activities = this.verifyOrganizationLockedBecauseOfActivities(citizenId, orgId, reasons);
		// Each activity entry takes the display of its first code coding and its period start, so
		// an activity with no coding fails with IndexOutOfBoundsException.
		reasons.activitiesDetailsList = activities.stream()
				.map(a -> new LockableActivitiesReason(a.getCode().getCoding().get(0).getDisplay(), a.getPeriod().getStart()))
				.collect(Collectors.toList());

		List<CuraRequest> requestList = this.verifyOrganizationLockedBecauseOfRequests(citizenId, orgId, reasons);
		reasons.lockableRequestReasonsList = requestList.stream()
				.map(r -> new LockableRequestReason(r.getReason(), r.getRequestDate()))
				.collect(Collectors.toList());

		List<CuraCase> caseList = this.verifyOrganizationLockedBecauseOfCaseTypes(citizenId, orgId, reasons);
		// Case entries likewise use the display of the first type coding, paired with the system
		// creation time.
		reasons.lockableCaseReasonsList = caseList.stream()
				.map(c -> new LockableCaseReason(c.getType().getCoding().get(0).getDisplay(), c.getSystemCreatedTime()))
				.collect(Collectors.toList());

		return reasons;
	}


	/**
	 * These categories produce no detail lists; appointments set only a count and never touch the
	 * shieldedResources flag.
	 */
	private void updateLockableNotDetailedReasons (FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons) throws ServiceException {

		this.verifyOrganizationLockedBecauseOfAppointments(citizenId, orgId, reasons);
		this.verifyOrganizationLockedBecauseOfPlans(citizenId, orgId, reasons);
		this.verifyOrganizationLockedBecauseOfTasks(citizenId, orgId, reasons);
		this.verifyOrganizationLockedBecauseOfPathways(citizenId, orgId, reasons);
		this.verifyOrganizationLockedBecauseOfHousingStays(citizenId, orgId, reasons);
	}

	/**
	 * Runs the plain checks, then the three categories that can give details, discarding the lists
	 * they return.
	 */
	private void updateLockableAllNotDetailedOrganizationReasons(FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons) throws ServiceException {

		this.updateLockableNotDetailedReasons(citizenId, orgId, reasons);

		this.verifyOrganizationLockedBecauseOfActivities(citizenId, orgId, reasons);
		this.verifyOrganizationLockedBecauseOfRequests(citizenId, orgId, reasons);
		this.verifyOrganizationLockedBecauseOfCaseTypes(citizenId, orgId, reasons);
	}

	/**
	 * Keys the results by each organization's id part and runs the full detailed query set per
	 * organization; a repeated id part keeps only the last result.
	 */
	public Map<String, LockableOrganizationDetailedReasons> getLockableOrganizationReasonsWithDetails(FHIRId citizenId, List<CuraOrganization> orgIds) throws ServiceException {
		Map<String, LockableOrganizationDetailedReasons> reasons = new HashMap<>();

		for (CuraOrganization organization : orgIds) {
			reasons.put(organization.getId().getIdPart(), getLockableOrganizationWithDetailedReasons(citizenId, new FHIRId(organization.getId())));
		}

		return reasons;
	}

	/**
	 * Merges the three activity queries; the count uses the deduplicated set, while the shielded
	 * check compares the summed counts against the merged list with duplicates. Example: supplier
	 * returns A and B and follow-up returns B, so activities is 2 but the comparison uses 3;
	 * summed counts of 4 set shieldedResources, summed counts of 3 do not.
	 */
	private List<CuraGrantedProcedureRequest> verifyOrganizationLockedBecauseOfActivities (FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons) throws ServiceException {

		List<CuraGrantedProcedureRequest> notFinishedWithSupplier = this.activityService.getNotFinishedActivitiesWithSupplier(citizenId, orgId);
		List<CuraGrantedProcedureRequest> notFinishedWithFollowUp = this.activityService.getNotFinishedActivitiesWithFollowup(citizenId, orgId);
		List<CuraGrantedProcedureRequest> notFinishedWithSupDist = this.activityService.getNotFinishedActivitiesWithSupplierDistribution(citizenId, orgId);

		List<CuraGrantedProcedureRequest> activities = new ArrayList<>(notFinishedWithSupplier);
		activities.addAll(notFinishedWithFollowUp);
		activities.addAll(notFinishedWithSupDist);

		List<CuraGrantedProcedureRequest> activitiesInResult = new ArrayList<>(activities);

		Set<CuraGrantedProcedureRequest> activitiesWithoutDuplicates = new HashSet<>(activitiesInResult);

		reasons.activities = activitiesWithoutDuplicates.size();

		// Skipped once an earlier category has set the flag, which saves three count queries.
		if (!reasons.shieldedResources) {
			long allActivities = this.activityService.countNotFinishedActivitiesWithSupplier(citizenId, orgId)
					+ this.activityService.countNotFinishedActivitiesWithFollowup(citizenId, orgId)
					+ this.activityService.countNotFinishedActivitiesWithSupplierDistribution(citizenId, orgId);

			reasons.shieldedResources = allActivities > activitiesInResult.size();
		}

		// Returns the distinct activities in HashSet iteration order, not in query order.
		return new ArrayList<>(activitiesWithoutDuplicates);
	}

	/**
	 * Plans are counted as distinct results, while the shielded check compares against the raw
	 * result size.
	 */
	private void verifyOrganizationLockedBecauseOfPlans(FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons) throws ServiceException {

		List<?> resultList = this.activityService.getNotFinishedPlansWithPerformer(citizenId, orgId);
		Set<?> plansWithoutDuplicates = new HashSet<>(resultList);

		reasons.plans = plansWithoutDuplicates.size();

		if (!reasons.shieldedResources) {
			long allPlans = this.activityService.countNotFinishedPlansWithPerformer(citizenId, orgId);
			reasons.shieldedResources = allPlans > resultList.size();
		}
	}

	/**
	 * Counts distinct visits per source and adds the two totals, so an item present in both lists
	 * counts twice; no count query runs here.
	 */
	private void verifyOrganizationLockedBecauseOfAppointments(FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons) throws ServiceException {

		List<?> orderedAppointments = this.appointmentService.getNotFinishedAppointmentsWithPerformer(citizenId, orgId);
		List<?> carehomeAppointments = this.careHomeTaskService.getNotFinishedExtraAndAcuteVisitsWithSupplier(citizenId, orgId);

		Set<?> orderedAppointmentsWithoutDuplicates = new HashSet<>(orderedAppointments);
		Set<?> carehomeAppointmentsWithoutDuplicates = new HashSet<>(carehomeAppointments);

		reasons.appointments = orderedAppointmentsWithoutDuplicates.size() + carehomeAppointmentsWithoutDuplicates.size();
	}

	/**
	 * Same rule as plans, applied to simple tasks that have the organization as managing
	 * organization.
	 */
	private void verifyOrganizationLockedBecauseOfTasks(FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons) throws ServiceException {
		List<?> resultList = this.taskService.getNotFinishedSimpleTasksWithManagingOrganization(citizenId, orgId);
		Set<?> tasksWithoutDuplicates = new HashSet<>(resultList);

		reasons.tasks = tasksWithoutDuplicates.size();

		if (!reasons.shieldedResources) {
			long allTasks = this.taskService.countNotFinishedSimpleTasksWithManagingOrganization(citizenId, orgId);
			reasons.shieldedResources = allTasks > resultList.size();
		}
	}

	private void verifyOrganizationLockedBecauseOfPathways(FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons
			) throws ServiceException {

		// One end-of-today date is shared by all four pathway queries, so fetch and count use the
		// same cutoff.
		Date date = DateUtil.createDateAlignedToEndOfToday();
		List<?> pathwaysWithSuppliers = this.pathwayService.getNotFinishedPathwaysWithSupplier(citizenId, orgId, date);
		List<?> pathwaysWithFollowUp = this.pathwayService.getNotFinishedPathwaysWithFollowup(citizenId, orgId, date);

		List<Object> pathways = new ArrayList<>(pathwaysWithSuppliers);
		pathways.addAll(pathwaysWithFollowUp);

		Set<Object> pathwaysWithoutDuplicates = new HashSet<>(pathways);

		reasons.pathways = pathwaysWithoutDuplicates.size();

		if (!reasons.shieldedResources) {
			long allPathways = this.pathwayService.countNotFinishedPathwaysWithSupplier(citizenId, orgId, date)
					+ this.pathwayService.countNotFinishedPathwaysWithFollowup(citizenId, orgId, date);

			reasons.shieldedResources = allPathways > pathways.size();
		}
	}

	/**
	 * Requests are counted as fetched, with no deduplication, and the list is returned for the
	 * detail entries.
	 */
	private List<CuraRequest> verifyOrganizationLockedBecauseOfRequests(FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons)
			throws ServiceException {

		List<CuraRequest> requests = this.requestService.getActiveRequestsForCitizenAndOrg(citizenId, orgId);

		reasons.requests = requests.size();

		if (!reasons.shieldedResources) {
			long allRequests = this.requestService.countActiveRequestsForCitizenAndOrg(citizenId, orgId);
			reasons.shieldedResources = allRequests > requests.size();
		}

		return requests;
	}

	/**
	 * Case types follow the same rule as requests, each with its own fetch and count query.
	 */
	private List<CuraCase> verifyOrganizationLockedBecauseOfCaseTypes(FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons)
			throws ServiceException {

		List<CuraCase> caseTypes = this.requestService.getActiveCaseTypesForCitizenAndOrg(citizenId, orgId);

		reasons.caseTypes = caseTypes.size();

		if (!reasons.shieldedResources) {
			long allCaseTypes = this.requestService.countActiveCaseTypesForCitizenAndOrg(citizenId, orgId);
			reasons.shieldedResources = allCaseTypes > caseTypes.size();
		}

		return caseTypes;
	}

	/**
	 * Resolves the organization's housing-unit location id parts, splits them into residence and
	 * day-care-center ids, and gathers stays of three kinds, which the count queries then mirror.
	 */
	private void verifyOrganizationLockedBecauseOfHousingStays(FHIRId citizenId, FHIRId orgId, LockableOrganizationReasons reasons) throws ServiceException {

		List<String> parts = this.housingStayService.getHousingUnitLocationIdParts(orgId);
		// Both lookups start from the same housing-unit parts, and the resulting id lists are
		// reused by the matching count queries.
		List<String> residenceList = this.housingStayService.getResidenceLocationIdParts(parts);
		List<String> dayCareCenterList = this.housingStayService.getDaycareCenterLocationIdParts(parts);
		List stays = this.housingStayService.getStaysWithResidence(citizenId, orgId, residenceList);
		// The list from getStaysWithResidence receives the other stays through addAll, so it must
		// be modifiable or this throws UnsupportedOperationException.
		stays.addAll(this.housingStayService.getStaysWithDayCareCenter(citizenId, orgId, dayCareCenterList));
		stays.addAll(this.housingStayService.getStaysWithRespiteCareUnit(citizenId, orgId));

		Set<?> staysWithoutDuplicates = new HashSet<Object>(stays);

		reasons.housingStays = staysWithoutDuplicates.size();

		if (!reasons.shieldedResources) {
			long allHousingStays = this.housingStayService.countStaysWithResidence(citizenId, orgId, residenceList)
					+ this.housingStayService.countStaysWithDayCareCenter(citizenId, orgId, dayCareCenterList)
					+ this.housingStayService.countStaysWithRespiteCareUnit(citizenId, orgId);

			// Compares against the merged list including duplicates, as the activity and pathway
			// checks do.
			reasons.shieldedResources = allHousingStays > stays.size();
		}
	}

}

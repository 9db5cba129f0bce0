/*
 * Builds the models behind a delivery view of a citizen's appointments: a list of appointments
 * around a given day, or one appointment with what is needed to record its delivery. The list
 * paths search appointments overlapping a window of twelve hours either side of the day and sort
 * them. They collect the granted procedure requests those appointments point at, through planned
 * orders or subject participants, and fetch them in one search. Each grant's activity
 * configuration, the citizen's bands and the appointment nearest the day are then added. The
 * single-appointment path reads the appointment by id, reuses the same grant lookup, and adds
 * assessment, encounter, procedure, observation, pause, triage and risk data.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.appointment.CompareAppointmentsAccordingToStartEnd;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.delivery.ActivityConfigurationsForDelivery;
import com.privivio.cura.client.core.domain.delivery.DeliveryObservationDTO;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfAppointmentModel;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfAppointmentsModel;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSingleResourceDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTextCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;

/**
 * Keeps no state between calls besides the injected services, so each public method assembles its
 * model only from the searches and lookups it makes itself.
 */
public class DeliveryService {

	/**
	 * The number of hours to look before and after a date for completed or
	 * ongoing appointments.
	 */
	private static final int NUMBER_OF_HOURS_NEAR_APPOINTMENT = 12;

	/**
	 * Default search service for appointments, bands and grants; the one-argument
	 * getGrantsForAppointments passes it on as the FhirSearchService.
	 */
	private FhirServiceWrapper fhirServiceWrapper;
	private FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private TimestampService timestampService;
	private GeneralAssessmentService generalAssessmentService;
	private PauseActivitiesService pauseActivitiesService;
	private SimpleTextCommunicationRequestService simpleTextCommunicationRequestService;
	private final ActivityConfigurationService activityConfigurationService;
	private final ActivityServiceDAO activityServiceDAO;
	private final SettingServiceWrapper settingServiceWrapper;
	private final CareHomeDeliveryService careHomeDeliveryService;
	private final EncounterService encounterService;
	private final ProcedureService procedureService;
	private final TriagePlanService triagePlanService;
	private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI;
	private final UserAuthorizer userAuthorizer;
	private final VdxService vdxService;

	/**
	 * Stores each collaborator without checks, so a null argument only fails when a method that
	 * uses it runs.
	 */
	@Inject
	public DeliveryService(
		  FhirServiceWrapper fhirServiceWrapper,
		  FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
		  TimestampService timestampService,
		  GeneralAssessmentService generalAssessmentService,
		  PauseActivitiesService pauseActivitiesService,
		  SimpleTextCommunicationRequestService simpleTextCommunicationRequestService,
		  ActivityConfigurationService activityConfigurationService,
		  ActivityServiceDAO activityServiceDAO,
		  SettingServiceWrapper settingServiceWrapper,
		  CareHomeDeliveryService careHomeDeliveryService,
		  EncounterService encounterService,
		  ProcedureService procedureService,
		  TriagePlanService triagePlanService,
		  IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
		  UserAuthorizer userAuthorizer,
		  VdxService vdxService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.timestampService = timestampService;
		this.generalAssessmentService = generalAssessmentService;
		this.pauseActivitiesService = pauseActivitiesService;
		this.simpleTextCommunicationRequestService = simpleTextCommunicationRequestService;
		this.activityConfigurationService = activityConfigurationService;
		this.activityServiceDAO = activityServiceDAO;
		this.settingServiceWrapper = settingServiceWrapper;
		this.careHomeDeliveryService = careHomeDeliveryService;
		this.encounterService = encounterService;
		this.procedureService = procedureService;
		this.triagePlanService = triagePlanService;
		this.riskBehaviourAssessmentServiceAPI = riskBehaviourAssessmentServiceAPI;
		this.userAuthorizer = userAuthorizer;
		this.vdxService = vdxService;
	}

	/**
	 * Returns the appointments the given user and citizen both take part in around the day, of
	 * planned, single visit or booking type, in the delivery list states and not marked deleted.
	 * For a day of 08:00 the window runs from 20:00 the evening before to 20:00; an appointment
	 * from 19:00 to 20:30 the evening before still matches because it ends inside the window.
	 */
	public DeliveryOfAppointmentsModel getDeliveryOfAppointmentsModel(Reference<CuraPractitioner> userReference, Reference<CuraCitizen> citizenReference, Date day) throws ServiceException {
		// We will add or remove half a day to include appointments which start
		// before or end after the given date.
		Date fromDate = DateUtil.addHours(day, -NUMBER_OF_HOURS_NEAR_APPOINTMENT);
		Date toDate = DateUtil.addHours(day, NUMBER_OF_HOURS_NEAR_APPOINTMENT);
		// The start and end conditions form an overlap test against the window. The includes bring
		// in orders and participant grants, so getGrantsForAppointments can call getResource on
		// each order reference.
		List<CuraAppointment> appointments = fhirServiceWrapper.searchForType(
				CuraAppointment.class,
				Arrays.asList(CuraAppointment.INCLUDE_ORDER, CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT),
				CuraAppointment.APPOINTMENTTYPE.matches().values(AppointmentTypeValueSet.PLANNED_APPOINTMENT.getCode(), AppointmentTypeValueSet.SINGLE_VISIT.getCode(), AppointmentTypeValueSet.BOOKING.getCode()),
				CuraAppointment.STATUS.matches().values(AppointmentService.getAppointmentStatusCodes(AppointmentService.DRIVING_AND_DELIVERY_LIST_STATES_ENUM)),
				CuraAppointment.UserParticipant.ACTOR.hasId(userReference.getId()),
				CuraAppointment.SubjectParticipant.ACTOR.hasId(citizenReference.getId()),
				CuraAppointment.START.beforeOrEquals().second(toDate),
				CuraAppointment.END.afterOrEquals().second(fromDate),
				CuraAppointment.MARKEDASDELETED.isMissing(true));

		// This goes through the appointments and sorts them according to start
		// and end.
		List<CuraAppointment> sortedAppointments = new ArrayList<>(appointments);
		// Sorting a copy leaves the searched list unchanged; this order is what the model receives
		// and what getMostRelevantAppointment scans, where an earlier entry wins a tie.
		sortedAppointments.sort(new CompareAppointmentsAccordingToStartEnd());

		// Keys are grant ids, the id parts of granted procedure requests, not appointment ids,
		// whatever the variable name says.
		Map<String, Activity> appointmentIdGrantMap = getGrantsForAppointments(sortedAppointments);

		// Bands are fetched for the whole citizen, not narrowed to the appointments found.
		MultiMap<String, CuraBand> grantIdBandMap = getBandsForCitizen(citizenReference);
		CuraAppointment mostRelevantAppointment = getMostRelevantAppointment(day, sortedAppointments);
		ActivityPause pause = pauseActivitiesService.getPause(citizenReference.getId());

		// Built from the grant map's values, so it holds one configuration per fetched grant, not
		// per appointment.
		ActivityConfigurationsForDelivery activityConfigurations = getActivityConfigurations(appointmentIdGrantMap.values());

		return new DeliveryOfAppointmentsModel(sortedAppointments, appointmentIdGrantMap, activityConfigurations, grantIdBandMap, mostRelevantAppointment, pause);
	}

	/**
	 * Looks up one configuration per activity by type and variant, in the collection's iteration
	 * order. Activities sharing a type and variant yield repeated entries, and an empty collection
	 * yields an empty list.
	 */
	private ActivityConfigurationsForDelivery getActivityConfigurations(Collection<Activity> activities) throws ServiceException {
		List<ActivityConfiguration> list = new ArrayList<>();

		for (Activity activity : activities) {
			ActivityConfiguration activityConfiguration = activityConfigurationService.getActivityConfiguration(activity.getActivityType(), activity.getVariant());
			list.add(activityConfiguration);
		}
		return new ActivityConfigurationsForDelivery(list);
	}

	/**
	 * Same as the per-user list but without the user participant condition, and it also accepts
	 * citizen private appointments, so every appointment of the citizen in the window is returned.
	 */
	public DeliveryOfAppointmentsModel getAllDeliveryOfAppointmentsModelForCitizen(Reference<CuraCitizen> citizenReference, Date day) throws ServiceException {
		// We will add or remove half a day to include appointments which start
		// before or end after the given date.
		Date fromDate = DateUtil.addHours(day, -NUMBER_OF_HOURS_NEAR_APPOINTMENT);
		Date toDate = DateUtil.addHours(day, NUMBER_OF_HOURS_NEAR_APPOINTMENT);
		List<CuraAppointment> appointments = fhirServiceWrapper.searchForType(
				CuraAppointment.class,
				Arrays.asList(CuraAppointment.INCLUDE_ORDER, CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT),
				CuraAppointment.APPOINTMENTTYPE.matches().values(AppointmentTypeValueSet.PLANNED_APPOINTMENT.getCode(), AppointmentTypeValueSet.SINGLE_VISIT.getCode(), AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT.getCode(), AppointmentTypeValueSet.BOOKING.getCode()),
				CuraAppointment.STATUS.matches().values(AppointmentService.getAppointmentStatusCodes(AppointmentService.DRIVING_AND_DELIVERY_LIST_STATES_ENUM)),
				CuraAppointment.SubjectParticipant.ACTOR.hasId(citizenReference.getId()),
				CuraAppointment.START.beforeOrEquals().second(toDate),
				CuraAppointment.END.afterOrEquals().second(fromDate),
				CuraAppointment.MARKEDASDELETED.isMissing(true));

		// This goes through the appointments and sorts them according to start
		// and end.
		List<CuraAppointment> sortedAppointments = new ArrayList<>(appointments);
		sortedAppointments.sort(new CompareAppointmentsAccordingToStartEnd());

		Map<String, Activity> appointmentIdGrantMap = getGrantsForAppointments(sortedAppointments);

		MultiMap<String, CuraBand> grantIdBandMap = getBandsForCitizen(citizenReference);
		CuraAppointment mostRelevantAppointment = getMostRelevantAppointment(day, sortedAppointments);

		ActivityConfigurationsForDelivery activityConfigurations = getActivityConfigurations(appointmentIdGrantMap.values());

		// The pause is passed as null on this path, so the model has to cope with a missing pause.
		return new DeliveryOfAppointmentsModel(sortedAppointments, appointmentIdGrantMap, activityConfigurations, grantIdBandMap, mostRelevantAppointment, null);
	}

	private Map<String, Activity> getGrantsForAppointments(List<CuraAppointment> appointments) throws ServiceException {
		return getGrantsForAppointments(appointments, fhirServiceWrapper);
	}

	/**
	 * Gathers grant ids from two places: the grant of each planned request the appointment orders,
	 * and the grant on each subject participant. The set removes duplicates, so appointments
	 * sharing a grant add one id.
	 */
	private Map<String, Activity> getGrantsForAppointments(List<CuraAppointment> appointments, FhirSearchService apiService) throws ServiceException {
		Set<String> grantIdsToFind = new HashSet<>();
		for (CuraAppointment appointment : appointments) {
			for (Reference<CuraPlannedProcedureRequest> reference : appointment.getOrders()) {
				// Each order must resolve to a planned request with a grant, since its grant id is
				// read without a check.
				CuraPlannedProcedureRequest planned = reference.getResource(CuraPlannedProcedureRequest.class);
				grantIdsToFind.add(planned.getGrant().getId().getIdPart());
			}
			for (CuraAppointment.SubjectParticipant participant : appointment.getSubjectParticipants()) {
				Reference<CuraGrantedProcedureRequest> grantReference = participant.getGrant();
				// Participants without a grant, or with an empty grant reference, are skipped.
				if (grantReference != null && !grantReference.isEmpty()) {
					grantIdsToFind.add(grantReference.getId().getIdPart());
				}
			}
		}
		return fetchGrantsWithSearchService(grantIdsToFind, apiService);
	}

	/**
	 * Fetches all grants in one search by resource id, with the modifiedBy includes, and wraps
	 * each in an Activity keyed by its id part. An empty set skips the search and returns an empty
	 * map; an id the search does not return simply has no entry.
	 */
	Map<String, Activity> fetchGrantsWithSearchService(Set<String> grantIdsToFind, FhirSearchService apiService) throws ServiceException {
		HashMap<String, Activity> grantIdToActivityMap =  new HashMap<>();
		if (!grantIdsToFind.isEmpty()) {
			List<CuraGrantedProcedureRequest> grantsForAppointment = apiService.searchForType(
					CuraGrantedProcedureRequest.class,
					ActivityService.GRANTED_INCLUDES_MODIFIEDBY,
					CuraGrantedProcedureRequest.RES_ID.matches().values(new ArrayList<>(grantIdsToFind))
			);
			for (CuraGrantedProcedureRequest grantedPR : grantsForAppointment) {
				grantIdToActivityMap.put(grantedPR.getId().getIdPart(), new Activity(grantedPR));
			}
		}
		return grantIdToActivityMap;
	}

	/**
	 * Builds the model for recording delivery of a single appointment. Appointment, grants and
	 * configurations come first, because later lookups need the appointment's id and reference and
	 * the grant activities.
	 */
	public DeliveryOfAppointmentModel getDeliveryOfAppointmentModel(
		  Reference<CuraCitizen> citizenReference,
		  Reference<CuraAppointment> appointmentReference)
			throws ServiceException, PlatformServiceException {
		// Uses the same includes as the list searches so the shared grant lookup can resolve the
		// order references.
		CuraAppointment appointment = fhirServiceWrapper.readWithId(CuraAppointment.class, appointmentReference.getId(), Arrays.asList(CuraAppointment.INCLUDE_ORDER, CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT));
		Map<String, Activity> appointmentIdGrantMap = getGrantsForAppointments(Collections.singletonList(appointment));

		ActivityConfigurationsForDelivery activityConfigurations = getActivityConfigurations(appointmentIdGrantMap.values());
		// Unlike the list paths, bands here are wrapped with their everyday plan timestamps.
		MultiMap<String, CitizenEverydayPlan.EverydayPlanBand> grantIdBandMap = getEverydayPlansForCitizen(citizenReference);
		GeneralAssessmentSingleResourceDTO generalAssessment = generalAssessmentService.findGeneralAssessmentSingleDTO(citizenReference.getId());

		CuraSimpleTextCommunicationRequest communicationRequest = simpleTextCommunicationRequestService.getLatestTextCommunicationRequest(appointment.getId(), citizenReference.getId());

		// The encounter obtained here is the one both procedure maps below are read for.
		Encounter encounter = encounterService.getOrCreateEncounter(citizenReference, appointmentReference);

		// Two views of the same encounter's procedures: one keyed by id, the other by code.
		Map<String, Procedure> procedureMapById = procedureService.getProcedureMapByIdForEncounter(encounter);
		Map<String, Procedure> procedureMapByCode = procedureService.getProcedureMapByCodeForEncounter(encounter);

		// Observations are gathered per granted request for this appointment only, using the
		// grants found above.
		MultiMap<Reference<CuraGrantedProcedureRequest>, DeliveryObservationDTO> grantedToDeliveryMap = careHomeDeliveryService
			  .getActivityToObservationDTOs(new ArrayList<>(appointmentIdGrantMap.values()), appointment.getReference());

		ActivityPause pause = pauseActivitiesService.getPause(citizenReference.getId());
		Optional<TriagePlanIndicationDTO> triagePlansDTO = triagePlanService.getTriagePlansForCitizenOverview(new FHIRId(citizenReference.getId()));

		// Stays null unless the current user has the risk behaviour functional profile, so the
		// model must accept a missing assessment.
		RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessmentDTO = null;

		if (userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)) {
			// The citizen id is converted before calling the Kotlin module's API.
			riskBehaviourRelevantAssessmentDTO = riskBehaviourAssessmentServiceAPI.getLatestRiskBehaviourAssessment(KotlinHelper.convertToKotlinId(citizenReference.getId()));
		}

		// Read on each call, so the model carries the toggle state as of this request.
		boolean VDXFeatureToggle = vdxService.isVDXFeatureEnabled();

		return new DeliveryOfAppointmentModel(appointment, appointmentIdGrantMap, activityConfigurations, grantIdBandMap, generalAssessment, encounter, procedureMapById, procedureMapByCode, grantedToDeliveryMap, pause, communicationRequest, triagePlansDTO, riskBehaviourRelevantAssessmentDTO, VDXFeatureToggle);
	}

	/**
	 * Files each band under the id part of every planned procedure request it references. A band
	 * referencing two requests appears under both keys, and a request found in several bands maps
	 * to all of them.
	 */
	private MultiMap<String, CuraBand> getBandsForCitizen(
		  Reference<CuraCitizen> citizenReference)
			throws ServiceException {
		List<CuraBand> bands = getCuraBands(citizenReference);
		MultiMap<String, CuraBand> grantIdBandMap = new HashMultiMap<>();
		for (CuraBand band : bands) {
			for (Reference<CuraPlannedProcedureRequest> reference : band.getProcedureRequests()) {
				grantIdBandMap.put(reference.getId().getIdPart(), band);
			}
		}
		return grantIdBandMap;
	}

	/**
	 * Keys bands as in getBandsForCitizen but wraps each one with its everyday plan timestamp.
	 */
	private MultiMap<String, CitizenEverydayPlan.EverydayPlanBand> getEverydayPlansForCitizen(Reference<CuraCitizen> citizenReference) throws ServiceException {
		List<CuraBand> bands = getCuraBands(citizenReference);

		MultiMap<String, CitizenEverydayPlan.EverydayPlanBand> grantIdBandMap = new HashMultiMap<>();

		// Timestamps are computed once for all bands and looked up per band; a band absent from
		// this map gets a null timestamp in its wrapper.
		Map<? extends FhirWrapper, TimestampDTO> bandTimestamps = EverydayPlanService.getEverydayPlanTimestamps(bands, timestampService);
		for (CuraBand band : bands) {
			for (Reference<CuraPlannedProcedureRequest> reference : band.getProcedureRequests()) {
				// A new wrapper is created for each reference, so a band with several requests
				// gives separate but equal-content wrappers.
				CitizenEverydayPlan.EverydayPlanBand everydayPlanBand = new CitizenEverydayPlan.EverydayPlanBand(band, bandTimestamps.get(band));
				grantIdBandMap.put(reference.getId().getIdPart(), everydayPlanBand);
			}
		}
		return grantIdBandMap;
	}

	/**
	 * Searches by subject only, so every band of the citizen is returned regardless of date or
	 * grant.
	 */
	private List<CuraBand> getCuraBands(Reference<CuraCitizen> citizenReference) throws ServiceException {
		return fhirServiceWrapper.searchForType(CuraBand.class, CuraBand.SUBJECT.hasId(citizenReference.getId()));
	}

	/**
	 * Get the appointment closest to the given date.
	 * <p>
	 * The distance of the nearer of either start or end of each appointment is compared to the
	 * given date.
	 * </p>
	 *
	 * @param date         the date to measure distances to appointments from
	 * @param appointments the list of appointments to choose the most relevant from
	 * @return the most relevant appointment
	 */
	static CuraAppointment getMostRelevantAppointment(Date date, List<CuraAppointment> appointments) {
		// Starting value is never compared, because the first appointment is taken while
		// closestMatch is still null.
		long leastDistance = -1;
		CuraAppointment closestMatch = null;
		long dateInMilliseconds = date.getTime();
		for (CuraAppointment appointment : appointments) {
			// Absolute differences make the side irrelevant: a start one hour before or after the
			// date both count as one hour.
			long distanceToStart = Math.abs(dateInMilliseconds - appointment.getStart().getTime());
			long distanceToEnd = Math.abs(dateInMilliseconds - appointment.getEnd().getTime());
			// Only the nearer edge counts, so a date inside a long appointment does not give
			// distance zero. For 10:00, an appointment from 06:00 to 14:00 scores four hours while
			// one from 10:30 to 11:00 scores thirty minutes and is chosen.
			long distance = Math.min(distanceToStart, distanceToEnd);
			// Strict less-than keeps the first of equally distant appointments, so ties follow the
			// list's sort order.
			if (closestMatch == null || distance < leastDistance) {
				leastDistance = distance;
				closestMatch = appointment;
			}
		}
		// Null when the list is empty.
		return closestMatch;
	}
}

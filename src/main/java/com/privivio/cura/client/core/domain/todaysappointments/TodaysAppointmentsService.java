/*
 * Builds the day view of appointments and tasks for either one citizen or the current
 * practitioner. It computes today's window from a given date, fetches the matching FHIR
 * appointments and care home tasks, and for practitioners also organizational tasks. Before
 * mapping, it gathers lookup data in batches: consent state per appointment, encounters, and
 * per-citizen flags, reminders, triage plans and risk colors. The mapToDTO overloads read only
 * from those prepared maps, so each kind of data is fetched once per call. Both entry points merge
 * everything into one list sorted by the shared comparator.
 */
package com.privivio.cura.client.core.domain.todaysappointments;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.practitioner.ActivityCompetenceLevelResources;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CanMoveCarehomeTaskService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.DrivingListSearchHelper;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirSearchService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.fhir.FhirReferenceUtil;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.GenericLocationValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps no state between calls besides the collaborators set in the constructor. The three
 * CanMoveCarehomeTaskService methods pass straight through to CareHomeTaskService.
 */
public class TodaysAppointmentsService implements CanMoveCarehomeTaskService {

    /**
     * Cut-off used by isPrecise. A care home task whose start and end are 120 minutes or more
     * apart is never flagged current. For example, 08:00 to 10:00 is exactly 120 minutes, which is
     * not below the limit, so the task is not precise.
     */
    public static final int TWO_HOURS_IN_MINUTES = 120;
    private final CitizenService citizenService;
    private final CitizenContext citizenContext;
    private final AdmissionService admissionService;
    private final DynamicObservationService dynamicObservationService;
    private final TaskService taskService;
    private final TriagePlanService triagePlanService;
    private final CareHomeTaskService careHomeTaskService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ResourceManager resourceManager;
    private final CareHomeTaskSearchHelper careHomeTaskSearchHelper;
    /**
     * Only called when userAuthorizer grants the risk behaviour functional profile, so users
     * without that profile never trigger a risk assessment lookup.
     */
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI;

    /**
     * Consulted once per practitioner listing to decide whether risk behaviour colors are fetched
     * at all.
     */
    private final UserAuthorizer userAuthorizer;
    @Inject
    public TodaysAppointmentsService(CitizenService citizenService,
                                     CitizenContext citizenContext,
                                     AdmissionService admissionService,
                                     DynamicObservationService dynamicObservationService,
                                     TaskService taskService,
                                     TriagePlanService triagePlanService,
                                     CareHomeTaskService careHomeTaskService,
                                     FhirServiceWrapper fhirServiceWrapper,
                                     ResourceManager resourceManager,
                                     IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
                                     UserAuthorizer userAuthorizer) {
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
        this.admissionService = admissionService;
        this.dynamicObservationService = dynamicObservationService;
        this.taskService = taskService;
        this.triagePlanService = triagePlanService;
        this.careHomeTaskService = careHomeTaskService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.resourceManager = resourceManager;
        // This helper is built here from the same FhirServiceWrapper rather than injected, so it
        // searches through the same FHIR connection as the rest of this class.
        this.careHomeTaskSearchHelper = new CareHomeTaskSearchHelper(fhirServiceWrapper);
        this.riskBehaviourAssessmentServiceAPI = riskBehaviourAssessmentServiceAPI;
        this.userAuthorizer = userAuthorizer;
    }

    /**
     * Citizen-scoped listing. It merges the citizen's appointments of five types with the
     * citizen's care home tasks in today's window, then sorts the result. Unlike the practitioner
     * listing, it fetches no per-citizen flags, reminders or risk colors, and it resolves
     * encounters with a filter on this citizen.
     */
    public CitizenTodaysAppointmentsDTO getCitizenTodaysAppointments(Reference<CuraPractitioner> currentUser,
                                                                         Reference<CuraCitizen> citizenId,
                                                                         Date currentDate) throws ServiceException {
        //Fetch:
        // 1. Booking/Planned Appointments
        // 2. Single Visit, Group Session and (CP. Citizen's Private Appointment) Appointments
        DrivingListSearchHelper.DrivingListDates drivingListDates = new DrivingListSearchHelper.DrivingListDates(currentDate);
        // Requests the order, participant actor and participant grant resources together with the
        // appointments. The consent checks, activity strings and location strings below read these
        // referenced resources through getResource.
        List<CuraAppointment> appointments = getCitizenAppointments(fhirServiceWrapper, citizenId, drivingListDates,
                                                                    Arrays.asList(CuraAppointment.INCLUDE_ORDER, CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT));
        // getPlannedAppointmentsMissingConsent returns a fresh HashSet, so it can be extended in
        // place. The result is the union, keyed by appointment id part, of appointments missing
        // consent through a planned order's grant or through the first subject participant's
        // grant.
        Set<String> appointmentsMissingConsent = getPlannedAppointmentsMissingConsent(appointments);
        appointmentsMissingConsent.addAll(getNonPlannedAppointmentsMissingConsent(appointments));

        //Fetch Citizen Task - Acute, CareHome, Extra
        List<CuraCareHomeTask> careHomeTasks = careHomeTaskSearchHelper.getCitizensTasks(citizenId.getId(), drivingListDates.todayStart, drivingListDates.todayEnd);

        List<CitizenAppointmentDTO> citizenAppointmentDTOs = new ArrayList<>();
        // Keyed by appointment id part. An appointment without a matching encounter gets null from
        // this map.
        final Map<String, CuraEncounter> appointmentIdToEncounterMap = getEncountersForCitizenContext(appointments, citizenId);

        // The keys are compared with careHomeTask.getId().toUnqualifiedVersionless() at the lookup
        // below. A task with no entry passes a null grant, which isConsentMissing treats as not
        // missing.
        Map<IdDt, CuraGrantedProcedureRequest> idToGrantMapForCareHomeTasks = careHomeTaskService.getGrantedProcedureRequestsForCareHomeTasks(careHomeTasks);
        for (CuraAppointment appointment : appointments) {
            final CuraEncounter curaEncounter = appointmentIdToEncounterMap.get(appointment.getId().getIdPart());

            // Appointments are mapped in search result order. Their final position is decided only
            // by the sort after both loops.
            citizenAppointmentDTOs.add(mapToDTO(currentUser, appointment, drivingListDates.now, curaEncounter, appointmentsMissingConsent));
        }

        for (CuraCareHomeTask careHomeTask : careHomeTasks) {
            // Care home tasks are appended after the appointments. The sort below interleaves the
            // two kinds.
            citizenAppointmentDTOs.add(mapToDTO(currentUser, careHomeTask, idToGrantMapForCareHomeTasks.get(careHomeTask.getId().toUnqualifiedVersionless()), drivingListDates.now));
        }

        // The comparator puts acute planned items first, then orders by time, description and
        // finally id, so the combined list has a stable order.
        citizenAppointmentDTOs.sort(getStartDateFirstThenEndDateComparator());

        return new CitizenTodaysAppointmentsDTO(citizenAppointmentDTOs);
    }

    /**
     * A single search restricted both to the given appointment ids and to this citizen's
     * encounters. If two encounters point at the same appointment, the one returned later replaces
     * the earlier in the map.
     */
    private Map<String, CuraEncounter> getEncountersForCitizenContext(List<CuraAppointment> appointments, Reference<CuraCitizen> citizenId) throws ServiceException {
        Map<String, CuraEncounter> appointmentIdToEncounterMap = new HashMap<>();

        final List<String> appointmentIds = appointments.stream()
                .map(curaAppointment -> FHIRResourceHelper.getIdAsString(curaAppointment.getId()))
                .collect(Collectors.toList());
        final List<CuraEncounter> curaEncounters = fhirServiceWrapper.searchForType(CuraEncounter.class, CuraEncounter.APPOINTMENT.hasAnyOfIds(appointmentIds), CuraEncounter.PATIENT.hasId(citizenId.getId()));
        for (CuraEncounter curaEncounter : curaEncounters) {
            appointmentIdToEncounterMap.put(curaEncounter.getAppointment().getId().getIdPart(), curaEncounter);
        }
        return appointmentIdToEncounterMap;
    }

    /**
     *
     * @param appointments all appointments shall be given. Filtering shall not be applied.
     */
    private Map<String, CuraEncounter> getEncountersForUserContext(List<CuraAppointment> appointments) throws ServiceException {

        //Filter only required data
        final List<CuraAppointment> filteredAppointments = appointments.stream()
                .filter(curaAppointment -> AppointmentTypeValueSet.PLANNED_APPOINTMENT.equals(curaAppointment.getAppointmentType())
                        || AppointmentTypeValueSet.BOOKING.equals(curaAppointment.getAppointmentType())
                        || AppointmentTypeValueSet.SINGLE_VISIT.equals(curaAppointment.getAppointmentType())
                )
                .filter(curaAppointment -> curaAppointment.getSubjectParticipants().size() == 1)
                .collect(Collectors.toList());

        // Only appointments of type planned, booking or single visit with exactly one subject
        // participant remain after the filter above. This is the same condition under which the
        // practitioner mapToDTO reads citizen details. Any other appointment finds no encounter
        // here and gets a null encounter for its delivery status.
        Map<String, CuraEncounter> appointmentIdToEncounterMap = new HashMap<>();

        final List<String> appointmentIds = filteredAppointments.stream()
                .map(curaAppointment -> FHIRResourceHelper.getIdAsString(curaAppointment.getId()))
                .collect(Collectors.toList());
        // No patient criterion is applied, because the kept appointments can belong to different
        // citizens. Each of them has exactly one subject participant.
        final List<CuraEncounter> curaEncounters = fhirServiceWrapper.searchForType(CuraEncounter.class, CuraEncounter.APPOINTMENT.hasAnyOfIds(appointmentIds));
        for (CuraEncounter curaEncounter : curaEncounters) {
            appointmentIdToEncounterMap.put(curaEncounter.getAppointment().getId().getIdPart(), curaEncounter);
        }
        return appointmentIdToEncounterMap;
    }

    /**
     * Keeps only group sessions, in input order. The type is compared with equals on the
     * appointment's own value.
     */
    private List<CuraAppointment> findAllGroupSessionsForCitizen(List<CuraAppointment> appointments) {
        return appointments
                .stream()
                .filter(appointment ->  appointment.getAppointmentType().equals(AppointmentTypeValueSet.GROUP_SESSION))
                .collect(Collectors.toList());
    }

    /**
     * Practitioner-scoped listing. It combines the user's appointments, organizational tasks and
     * care home tasks for today. It collects the citizens behind them, fetches all citizen-related
     * data in batches keyed by those citizens, maps each item to a UsersAppointmentDTO and sorts
     * the list. The set of citizen ids is returned with the DTOs.
     */
    public UsersTodaysAppointmentsDTO getUsersTodaysAppointments(Reference<CuraPractitioner> currentUser, Date currentDate) throws ServiceException, PlatformServiceException {

        DrivingListSearchHelper.DrivingListDates drivingListDates = new DrivingListSearchHelper.DrivingListDates(currentDate);

        //Today's Appointments
        List<CuraAppointment> appointments = DrivingListSearchHelper.getAppointments(fhirServiceWrapper, currentUser, drivingListDates,
                                                             Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT, CuraAppointment.INCLUDE_ORDER));
        // Same consent union as in the citizen listing: planned-order grants first, then
        // first-participant grants, keyed by appointment id part.
        Set<String> appointmentsMissingConsent = getPlannedAppointmentsMissingConsent(appointments);
        appointmentsMissingConsent.addAll(getNonPlannedAppointmentsMissingConsent(appointments));

        //Fetch Organizational Task
        List<CuraOrganizationalTask> organizationalTasks = taskService.getOrganizationalTasksForPractitioner(currentUser, drivingListDates.todayStart, drivingListDates.todayEnd);
        //Fetch Citizen Task - Acute, CareHome, Extra
        List<CuraCareHomeTask> careHomeTasks = careHomeTaskSearchHelper.getPractitionerTasks(currentUser.getId(), drivingListDates.todayStart, drivingListDates.todayEnd);
        // Grants for the care home tasks, keyed by unqualified versionless task id and resolved in
        // one call. They feed the consent flag of each care home task DTO.
        Map<IdDt, CuraGrantedProcedureRequest> idToGrantMapForCareHomeTasks = careHomeTaskService.getGrantedProcedureRequestsForCareHomeTasks(careHomeTasks);

        // citizenIdParts drives every batch lookup below. citizenParts maps an id part to the
        // citizen resource read through the actor or citizen reference. When the same citizen
        // appears several times, the later put replaces the earlier entry.
        Set<IdDt> citizenIdParts = new HashSet<>();
        Map<String, CuraCitizen> citizenParts = new HashMap<>();
        for (CuraAppointment appointment : appointments) {
            // Group session participants are skipped, so no flags, reminders or other citizen data
            // are fetched for them. The practitioner mapToDTO shows no citizen information for
            // group sessions anyway.
            if (appointment.getAppointmentType() != AppointmentTypeValueSet.GROUP_SESSION) {
                for (CuraAppointment.SubjectParticipant participant : appointment.getSubjectParticipants()) {
                    IdDt actorID = participant.getActor().getId();
                    citizenIdParts.add(actorID);
                    citizenParts.put(actorID.getIdPart(), participant.getActor().getResource(CuraCitizen.class));
                }
            }
        }
        // Citizens of care home tasks are always included, whatever the task kind.
        for (CuraCareHomeTask careHomeTask : careHomeTasks) {
            IdDt citizenId = careHomeTask.getCitizen().getId();
            citizenIdParts.add(citizenId);
            citizenParts.put(citizenId.getIdPart(), careHomeTask.getCitizen().getResource(CuraCitizen.class));
        }

        // Each of these three lookups is one batched call over all collected citizens, not one
        // call per appointment. The two MultiMaps are keyed by citizen reference, while the triage
        // plan map is keyed by id part string.
        MultiMap<Reference<CuraCitizen>, CuraObservationFlag> observationFlagsForDrivingList = dynamicObservationService.getObservationFlagsForDrivingList(citizenIdParts);
        MultiMap<Reference<CuraCitizen>, ReminderTask> reminderTasksForDrivingList = taskService.getReminderTasksForDrivingList(citizenIdParts);
        Map<String, TriagePlanIndicationDTO> triagePlansForUserContext = triagePlanService.getTriagePlansForUserContext(citizenIdParts);

        // Typed empty map used when the user lacks the profile. Lookups in it return null, so
        // primaryAssessedColor stays null on every DTO.
        Map<String, RiskBehaviourColorValueSet> emptyMap = Collections.emptyMap();
        // The service is called only if the user has the RISK_BEHAVIOUR_MODULE functional profile.
        // The ids are converted to the form the Kotlin API expects.
        Map<String, RiskBehaviourColorValueSet> riskBehaviourColors =  userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE) ?
                riskBehaviourAssessmentServiceAPI.getRiskAssessmentPrimaryColorsForCitizens(KotlinHelper.convertToKotlinIds(citizenIdParts)) : emptyMap;

        // All appointments are passed unfiltered. getEncountersForUserContext applies its own
        // filter, as its Javadoc requires.
        Map<String, CuraEncounter> appointmentIdToEncounterMap = getEncountersForUserContext(appointments);

        List<UsersAppointmentDTO> usersAppointmentDTOs = new ArrayList<>();
        // Admission flags and clinical consent flags are keyed by citizen reference.
        // addCitizenToUsersAppointmentDTO looks them up through citizen.getReference().
        Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlags = admissionService.getActiveAdmissionFlagForCitizens(citizenIdParts);
        // The set is copied into a list because the helper takes a List of ids.
        Map<Reference<CuraCitizen>, CuraClinicalConsentFlag> clinicalConsentFlags = getClinicalConsentFlagForCitizens(new ArrayList<>(citizenIdParts));

        // Every appointment is mapped here, but only single-citizen planned, booking and single
        // visit appointments get citizen details attached.
        for (CuraAppointment appointment : appointments) {
            usersAppointmentDTOs.add(mapToDTO(currentUser, appointment, citizenParts, activeAdmissionFlags, clinicalConsentFlags,
                                              observationFlagsForDrivingList, reminderTasksForDrivingList, drivingListDates.now, triagePlansForUserContext, riskBehaviourColors, appointmentsMissingConsent, appointmentIdToEncounterMap));
        }

        // Organizational tasks carry no citizen, so they only need the user and the day window.
        for (CuraOrganizationalTask curaOrganizationalTask : organizationalTasks) {
            usersAppointmentDTOs.add(mapToDTO(currentUser, curaOrganizationalTask, drivingListDates));
        }

        for (CuraCareHomeTask careHomeTask : careHomeTasks) {
            // May be null when no grant is known for the task. The DTO then reports consent as not
            // missing.
            CuraGrantedProcedureRequest grant = idToGrantMapForCareHomeTasks.get(careHomeTask.getId().toUnqualifiedVersionless());
            usersAppointmentDTOs.add(mapToDTO(careHomeTask, citizenParts, currentUser, activeAdmissionFlags, clinicalConsentFlags, observationFlagsForDrivingList,
                                              reminderTasksForDrivingList, drivingListDates.now, triagePlansForUserContext, riskBehaviourColors, grant));
        }

        // Sorting happens only after all three sources are merged, so appointments and tasks
        // interleave by the comparator's rules.
        usersAppointmentDTOs.sort(getStartDateFirstThenEndDateComparator());

        // The citizen id set is handed back with the DTOs so the caller has the same set that
        // drove the batch lookups.
        return new UsersTodaysAppointmentsDTO(usersAppointmentDTOs, citizenIdParts);
    }

    @Override
    public void moveDateOnCareHomeTask(IdDt careHomeTaskId, Date newDate) throws ServiceException {
        // Pure delegation. Any rules for moving a task live in CareHomeTaskService.
        careHomeTaskService.moveDateOnCareHomeTask(careHomeTaskId, newDate);
    }

    @Override
    public ActivityPlanningBandModel.Shift getRelatedShiftForCareHomeTask(IdDt careHomeTaskId) throws ServiceException {
        // Pure delegation to CareHomeTaskService.
        return careHomeTaskService.getRelatedShiftForCareHomeTask(careHomeTaskId);
    }

    @Override
    public void updateTimeslotOnCareHomeTask(IdDt careHomeTaskId, ActivityPlanningBandModel.Shift shift) throws ServiceException {
        // Pure delegation to CareHomeTaskService.
        careHomeTaskService.updateTimeslotOnCareHomeTask(careHomeTaskId, shift);
    }

    /**
     * One search for all consent flags whose subject is among the given citizens.
     */
    private Map<Reference<CuraCitizen>, CuraClinicalConsentFlag> getClinicalConsentFlagForCitizens(List<IdDt> citizenIds) throws ServiceException {
        List<CuraClinicalConsentFlag> curaClinicalConsentFlags = fhirServiceWrapper.searchForType(CuraClinicalConsentFlag.class,
                CuraClinicalConsentFlag.SUBJECT.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(citizenIds)));
        // Keyed by each flag's citizen reference. Collectors.toMap throws IllegalStateException
        // when two flags yield equal citizen references, so this expects at most one flag per
        // citizen.
        return curaClinicalConsentFlags.stream().collect(Collectors.toMap(curaClinicalConsentFlag -> curaClinicalConsentFlag.getCitizen(), curaClinicalConsentFlag -> curaClinicalConsentFlag));
    }

    /**
     * Care home task view for the practitioner listing. Timing depends on the task kind. Acute
     * tasks are never current, and only those neither done nor cancelled count as important. Other
     * kinds use their actual start and end, where an end equal to the start is dropped. Citizen
     * details are attached from the prepared maps, with the address shown only for kinds other
     * than CARE_HOME.
     */
    private UsersAppointmentDTO mapToDTO(CuraCareHomeTask careHomeTask, Map<String, CuraCitizen> curaCitizenMap, Reference<CuraPractitioner> currentUser,
                                         Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionFlagForCitizens,
                                         Map<Reference<CuraCitizen>, CuraClinicalConsentFlag> clinicalConsentFlagForCitizens,
                                         MultiMap<Reference<CuraCitizen>, CuraObservationFlag> citizenToFlags,
                                         MultiMap<Reference<CuraCitizen>, ReminderTask> citizenToReminder,
                                         Date now, Map<String, TriagePlanIndicationDTO> citizenToTriagePlan, Map<String, RiskBehaviourColorValueSet> citizenToPrimaryAssessedColor,
                                         CuraGrantedProcedureRequest grant) {
        UsersAppointmentDTO usersAppointmentDTO = new UsersAppointmentDTO();
        usersAppointmentDTO.appointmentId = careHomeTask.getId();
        usersAppointmentDTO.userAppointmentType = UsersAppointmentDTO.UserAppointmentType.getAppointmentType(careHomeTask);
        usersAppointmentDTO.createdDate = careHomeTask.getSystemCreatedTime();
        //Start, End, Current Flag
        if (careHomeTask.getKind().equals(CareHomeTaskKind.ACUTE)) {
            // A done or cancelled acute task shows its performed date as start. An open acute task
            // keeps a null start and gets the acute label as highlight instead.
            if (careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.DONE) || careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.CANCELLED)) {
                //If task is done or canceled , display performed date.
                usersAppointmentDTO.start = careHomeTask.getPerformedDate();
            } else {
                // The label comes from the resource manager and is wrapped in parentheses, without
                // the leading space that getTypeString adds.
                usersAppointmentDTO.typeStringHighlight = "(" + resourceManager.getResource(UsersAppointmentDTO.UserAppointmentType.ACUTE.getTypeResourceName()) + ")";
            }
            // Acute tasks are never marked current. They are instead flagged isImportantAcute
            // while still open, so the comparator lists them first.
            usersAppointmentDTO.isCurrent = false;

            //Highlight to sort it on top but only if the task is still not done or cancelled
            usersAppointmentDTO.isImportantAcute = (!careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.DONE)
                                                && !careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.CANCELLED));
        } else {
            // For an end equal to the start, including both being null, end stays null. isCurrent
            // then uses a 30-minute window around the start.
            usersAppointmentDTO.start = careHomeTask.getActualStartDate();
            if (!DateUtil.isEqualHandleNulls(careHomeTask.getActualStartDate(), careHomeTask.getActualEndDate())) {
                usersAppointmentDTO.end = careHomeTask.getActualEndDate();
            }
            // For example, a task from 09:00 to 09:00 has a null end, so it is precise and counts
            // as current from 08:30 to 09:30. A task from 08:00 to 12:00 spans 240 minutes, so it
            // is never current, even at 10:00.
            usersAppointmentDTO.isCurrent = isPrecise(usersAppointmentDTO.start, usersAppointmentDTO.end) && isCurrent(now, usersAppointmentDTO.start, usersAppointmentDTO.end);
            usersAppointmentDTO.isImportantAcute = false;
        }
        // Always true for care home tasks, whatever their kind or status.
        usersAppointmentDTO.isStartImportant = true;

        //Plan Name or list of names and type
        if (careHomeTask.getKind().equals(CareHomeTaskKind.CARE_HOME)) {
            // CARE_HOME tasks show their code text. Acute and extra tasks show their activities
            // with a kind suffix, bulleted when there are more than one.
            usersAppointmentDTO.activities = careHomeTask.getCode().getText();
        } else {
            usersAppointmentDTO.activities = getTitleString(careHomeTask);
        }
        usersAppointmentDTO.isActivitiesImportant = false;
        // The date is shown as well whenever the task's actual start falls on another day than
        // now. This also holds for acute tasks, whose displayed start may be the performed date.
        usersAppointmentDTO.showStartAndEndIncludingDate = !DateUtil.isSameDay(careHomeTask.getActualStartDate(), now);

        usersAppointmentDTO.deliveryStatus = getDeliveryStatus(careHomeTask);
        usersAppointmentDTO.location = ""; //Care home task does not contain any location information
        // A missing meeting form defaults to NORMAL, as in every mapping in this class.
        usersAppointmentDTO.meetingForm = careHomeTask.getMeetingForm() == null ? AppointmentMeetingForm.NORMAL : careHomeTask.getMeetingForm();
        // Only a grant that needs consent can mark the task as missing consent. A null grant gives
        // false.
        usersAppointmentDTO.isConsentMissing = isConsentMissing(grant);

        // The citizen resource comes from citizenParts, keyed by the task's citizen id part, which
        // was filled for every care home task in getUsersTodaysAppointments.
        addCitizenToUsersAppointmentDTO(
                usersAppointmentDTO,
                new Citizen(curaCitizenMap.get(careHomeTask.getCitizen().getId().getIdPart())),
                admissionFlagForCitizens,
                clinicalConsentFlagForCitizens,
                citizenToFlags,
                citizenToReminder,
                careHomeTask.getKind() != CareHomeTaskKind.CARE_HOME, //We will show address of non care home kind only
                citizenToTriagePlan,
                citizenToPrimaryAssessedColor
        );

        return usersAppointmentDTO;
    }

    /**
     * Precise when there is no end, or when the span is under 120 minutes. For example, 09:00 to
     * 10:30 is 90 minutes, so true. 09:00 to 11:00 is 120 minutes, so false.
     */
    private boolean isPrecise(Date start, Date end) {
        return end == null || DateUtil.minutesBetween(start, end) < TWO_HOURS_IN_MINUTES;
    }

    /**
     * Each activity display gets the kind suffix, for example "<display> (<acute label>)". Several
     * activities become one bulleted line each.
     */
    private String getTitleString(CuraCareHomeTask careHomeTask) {

        List<String> titles = careHomeTask.getActivities().stream()
                .map(coding -> coding.getDisplay() + getTypeString(careHomeTask))
                .collect(Collectors.toList());
        return getBulletList(titles);
    }

    /**
     * Only ACUTE and EXTRA produce a suffix, with a leading space and parentheses. Every other
     * kind adds nothing.
     */
    private String getTypeString(CuraCareHomeTask careHomeTask) {
        switch (careHomeTask.getKind()) {
            case ACUTE:
                return " (" + resourceManager.getResource(UsersAppointmentDTO.UserAppointmentType.ACUTE.getTypeResourceName()) + ")";
            case EXTRA:
                return " (" + resourceManager.getResource(UsersAppointmentDTO.UserAppointmentType.EXTRA.getTypeResourceName()) + ")";
            default:
                return "";
        }
    }

    /**
     * Organizational tasks have no citizen. They are never current, never important and have no
     * emphasized start. Location is the display of the task's getFor reference, and other
     * practitioners come from the task owners.
     */
    private UsersAppointmentDTO mapToDTO(Reference<CuraPractitioner> currentUser, CuraOrganizationalTask curaOrganizationalTask, DrivingListSearchHelper.DrivingListDates drivingListDates) {
        UsersAppointmentDTO usersAppointmentDTO = new UsersAppointmentDTO();
        usersAppointmentDTO.appointmentId = curaOrganizationalTask.getId();
        usersAppointmentDTO.userAppointmentType = UsersAppointmentDTO.UserAppointmentType.ORGANIZATIONAL_TASK;
        usersAppointmentDTO.isImportantAcute = false;
        usersAppointmentDTO.createdDate = curaOrganizationalTask.getSystemCreatedTime();
        usersAppointmentDTO.start = curaOrganizationalTask.getStartDate();
        usersAppointmentDTO.end = curaOrganizationalTask.getEndDate();
        usersAppointmentDTO.isStartImportant = false;
        // The date is shown as well when the task starts on another day than now.
        usersAppointmentDTO.showStartAndEndIncludingDate = !DateUtil.isSameDay(curaOrganizationalTask.getStartDate(), drivingListDates.now);
        usersAppointmentDTO.activities = curaOrganizationalTask.getTitle();
        usersAppointmentDTO.isActivitiesImportant = false;
        usersAppointmentDTO.isCurrent = false;
        // May throw IllegalArgumentException for a status that is neither open nor completed.
        // Nothing here catches it, so it ends the whole practitioner listing call.
        usersAppointmentDTO.deliveryStatus = getDeliveryStatus(curaOrganizationalTask);
        usersAppointmentDTO.location = curaOrganizationalTask.getFor().getDisplay();
        usersAppointmentDTO.otherPractitioners = TodaysAppointmentHelper.getOtherPractitioners(currentUser, curaOrganizationalTask.getOwners(), true, resourceManager);
        usersAppointmentDTO.meetingForm = AppointmentMeetingForm.NORMAL;
        return usersAppointmentDTO;
    }

    /**
     * Open statuses, as listed in TaskService.openTaskStatuses and matched by code, map to
     * PLANNED. COMPLETED maps to DELIVERED. Every other status throws.
     */
    private DeliveryStatus getDeliveryStatus(CuraOrganizationalTask curaOrganizationalTask) {
        TaskStatus status = curaOrganizationalTask.getStatus();
        if (TaskService.openTaskStatuses.contains(status.getCode())) {
            return DeliveryStatus.PLANNED;
        } else if (TaskStatus.COMPLETED.equals(status)) {
            return DeliveryStatus.DELIVERED;
        } else {
            throw new IllegalArgumentException("Untranslatable task status " + status);
        }
    }

    /**
     * Ordering rules. Acute planned entries come first and are ordered by creation date, with null
     * dates first. All others are ordered by start, then by end, using the start when the end is
     * null, then by description. The id decides any remaining tie.
     */
    private Comparator<SortableTodaysAppointmentDTO> getStartDateFirstThenEndDateComparator() {

        return new Comparator<SortableTodaysAppointmentDTO>() {
            @Override
            public int compare(SortableTodaysAppointmentDTO a1, SortableTodaysAppointmentDTO a2) {

                int compare;
                //If both are acute and planned then sort it using creation date
                if (a1.isAcuteAndPlanned() && a2.isAcuteAndPlanned()) {
                    // Among acute planned entries, start time is ignored. The oldest created comes
                    // first, and a null creation date sorts before any date.
                    compare = DateUtil.compareToNullsFirst(a1.getCreatedDate(), a2.getCreatedDate());
                } else if (a1.isAcuteAndPlanned() && !a2.isAcuteAndPlanned()) {
                    //If a1 is acute and planned then put that on top
                    compare = -1;
                } else if (!a1.isAcuteAndPlanned() && a2.isAcuteAndPlanned()) {
                    //If a2 is acute and planned then put that on top
                    compare = 1;
                } else {
                    //If none is acute and planned then sort by start time
                    //followed by end time if start time is same and then followed by title

                    compare = a1.getStart().compareTo(a2.getStart());
                    if (compare == 0) {
                        // A missing end counts as the start. For example, two entries both
                        // starting at 09:00, one ending 09:30 and one with no end, compare 09:30
                        // against 09:00, so the one with no end comes first.
                        compare = (a1.getEnd() == null ? a1.getStart() : a1.getEnd()).compareTo((a2.getEnd() == null ? a2.getStart() : a2.getEnd()));
                        if (compare == 0) {
                            // With nullIsLess false, a null description sorts after any non-null
                            // one. The comparison is case-sensitive.
                            compare = StringUtils.compare(a1.getDescription(), a2.getDescription(), false);
                        }
                    }
                }
                //If appointments are completely identical, sort on id to get a consistent sort order.
                if (compare == 0) {
                    // Final tie-break on the id, so fully equal entries still come out in the same
                    // order on every sort.
                    compare = a1.getID().compareTo(a2.getID());
                }

                return compare;
            }
        };
    }

    /**
     * Appointment view for the citizen listing. Unlike the practitioner view, it keeps the
     * citizen's own home in the location, shows which practitioner belongs to the appointment and
     * whether the current user takes part, and sets edit permission. The encounter argument may be
     * null.
     */
    private CitizenAppointmentDTO mapToDTO(Reference<CuraPractitioner> currentUserID,
                                           CuraAppointment app,
                                           Date now, CuraEncounter encounter, Set<String> appointmentsMissingConsent) {
        CitizenAppointmentDTO citizenAppointmentDTO = new CitizenAppointmentDTO();
        // Practitioner and citizen private appointments are never current. Other types are current
        // while now lies between start and end.
        boolean markAsCurrent = isMarkAsCurrent(app, now);

        citizenAppointmentDTO.isImportantAcute = false;
        citizenAppointmentDTO.appointmentId = app.getId();
        citizenAppointmentDTO.createdDate = app.getSystemCreatedTime();
        citizenAppointmentDTO.appointmentType = CitizenAppointmentDTO.CitizenAppointmentType.getAppointmentType(app.getAppointmentType());
        citizenAppointmentDTO.description = createAppointmentDescription(app);
        citizenAppointmentDTO.start = app.getStart();
        citizenAppointmentDTO.end = app.getEnd();
        // A citizen private appointment does not emphasize its start time. All other types do.
        citizenAppointmentDTO.isStartImportant = !AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT.equals(app.getAppointmentType());
        citizenAppointmentDTO.activities = getActivitiesString(app);
        // Only group sessions pass true for the third argument of getOtherPractitioners.
        citizenAppointmentDTO.otherPractitioners = TodaysAppointmentHelper.getOtherPractitioners(currentUserID, app, (app.getAppointmentType().equals(AppointmentTypeValueSet.GROUP_SESSION) ? true : false), resourceManager);
        citizenAppointmentDTO.location = getLocationStringIncludingOwnHome(app);
        // The encounter, possibly null, is passed together with the appointment to derive the
        // delivery status.
        citizenAppointmentDTO.deliveryStatus = DeliveryStatusHelper.getDeliveryStatus(app, encounter);
        citizenAppointmentDTO.isCurrent = markAsCurrent;
        citizenAppointmentDTO.practitionerName = TodaysAppointmentHelper.getUserParticipantWithMatchingId(currentUserID, app);
        citizenAppointmentDTO.isCurrentPractitionersAppointment = TodaysAppointmentHelper.isUserInListOfParticipants(currentUserID, app);
        citizenAppointmentDTO.meetingForm = app.getMeetingForm() == null ? AppointmentMeetingForm.NORMAL : app.getMeetingForm();
        // For group sessions isConsentMissing is not set, so it keeps the DTO's default value.
        if (app.getAppointmentType() != AppointmentTypeValueSet.GROUP_SESSION) {
            citizenAppointmentDTO.isConsentMissing = appointmentsMissingConsent.contains(app.getId().getIdPart());
        }
        citizenAppointmentDTO.canEditAppointment = canEditAppointment(app);
        return citizenAppointmentDTO;
    }

    /**
     * Editable only for booking or single visit appointments that are not cancelled. For example,
     * a cancelled booking is not editable.
     */
    public static boolean canEditAppointment(CuraAppointment app) {
        return (app.getAppointmentType() == AppointmentTypeValueSet.BOOKING
                || app.getAppointmentType() == AppointmentTypeValueSet.SINGLE_VISIT)
                && app.getStatus() != AppointmentStatusEnum.CANCELLED;
    }

    /**
     * Returns the free-text description only when it differs from what the activities line already
     * shows. Otherwise it returns null, so the text is not repeated.
     */
    private String createAppointmentDescription(CuraAppointment appointment) {
        if (shouldShowDescriptionForSingleVisit(appointment) || shouldShowDescriptionForBookingAppointment(appointment)) {
            return appointment.getDescription();
        }
        return null;
    }

    private boolean shouldShowDescriptionForSingleVisit(CuraAppointment appointment) {
        // For example, a single visit whose description equals its visit type display gets no
        // separate description.
        return appointment.getAppointmentType() == AppointmentTypeValueSet.SINGLE_VISIT && !Objects.equals(appointment.getSingleVisitType().getDisplay(), appointment.getDescription());
    }

    private boolean shouldShowDescriptionForBookingAppointment(CuraAppointment appointment) {
        // For a booking, the description is compared with the grant's activity name and variant,
        // or with the empty string when the grant is not resolved.
        return appointment.getAppointmentType() == AppointmentTypeValueSet.BOOKING && !Objects.equals(getBookingActivityString(appointment), appointment.getDescription());
    }

    /**
     * Care home task view for the citizen listing. It uses the same timing rules as the
     * practitioner view, but also works out the responsible practitioner, the other owners, the
     * move permissions and the delegation text.
     */
    private CitizenAppointmentDTO mapToDTO(Reference<CuraPractitioner> currentUser, CuraCareHomeTask careHomeTask, CuraGrantedProcedureRequest grant, Date now) {
        CitizenAppointmentDTO citizenAppointmentDTO = new CitizenAppointmentDTO();
        citizenAppointmentDTO.appointmentId = careHomeTask.getId();
        citizenAppointmentDTO.appointmentType = CitizenAppointmentDTO.CitizenAppointmentType.getAppointmentType(careHomeTask);
        citizenAppointmentDTO.createdDate = careHomeTask.getSystemCreatedTime();
        //Start, End, Current Flag
        if (careHomeTask.getKind().equals(CareHomeTaskKind.ACUTE)) {
            if (careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.DONE) || careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.CANCELLED)) {
                //If task is done or canceled , display performed date.
                citizenAppointmentDTO.start = careHomeTask.getPerformedDate();
            } else {
                citizenAppointmentDTO.typeStringHighlight = "(" + resourceManager.getResource(UsersAppointmentDTO.UserAppointmentType.ACUTE.getTypeResourceName()) + ")";
            }
            //Highlight to sort it on top but only if the task is still not done or cancelled
            citizenAppointmentDTO.isImportantAcute = (!careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.DONE)
                                                     && !careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.CANCELLED));
            // Acute tasks are never current, regardless of their dates.
            citizenAppointmentDTO.isCurrent = false;
        } else {
            citizenAppointmentDTO.start = careHomeTask.getActualStartDate();
            if (!DateUtil.isEqualHandleNulls(careHomeTask.getActualStartDate(), careHomeTask.getActualEndDate())) {
                citizenAppointmentDTO.end = careHomeTask.getActualEndDate();
            }
            // Same rule as in the practitioner view: current only if the span is under two hours
            // or has no end, and now falls in the window.
            citizenAppointmentDTO.isCurrent =isPrecise(citizenAppointmentDTO.start, citizenAppointmentDTO.end) && isCurrent(now, citizenAppointmentDTO.start, citizenAppointmentDTO.end);
            citizenAppointmentDTO.isImportantAcute = false;
        }
        citizenAppointmentDTO.isStartImportant = true;

        //Plan Name or list of names
        if (careHomeTask.getKind().equals(CareHomeTaskKind.CARE_HOME)) {
            // CARE_HOME tasks take their name from CareHomeTaskHelper here, while the practitioner
            // view uses the code text.
            citizenAppointmentDTO.activities = CareHomeTaskHelper.getCareHomeTaskName(careHomeTask);
        } else {
            citizenAppointmentDTO.activities = getTitleString(careHomeTask);
        }
        // May be null for a status other than done, planned or cancelled. The null check below
        // then takes the owner branch.
        citizenAppointmentDTO.deliveryStatus = getDeliveryStatus(careHomeTask);

        CuraPractitioner relatedPractitioner;
        // A delivered task names its performer. Any other task names the owner specific to the
        // current user and lists the remaining owners as other practitioners.
        if (citizenAppointmentDTO.deliveryStatus != null && citizenAppointmentDTO.deliveryStatus.equals(DeliveryStatus.DELIVERED)) {
            relatedPractitioner = TodaysAppointmentHelper.getPerformer(careHomeTask);
        } else {
            relatedPractitioner = TodaysAppointmentHelper.getSpecificOwner(careHomeTask, currentUser);
            CuraPractitioner specificOwner = relatedPractitioner;
            List<Reference<CuraPractitioner>> otherStakeholders = careHomeTask.getOwners()
                    .stream()
                    .filter(owner -> !owner.equals(Optional.ofNullable(specificOwner).map(CuraPractitioner::getReference).orElse(null)))
                    .collect(Collectors.toList());
            String other = TodaysAppointmentHelper.getOtherPractitioners(
                    currentUser,
                    otherStakeholders,
                    false,
                    resourceManager
            );
            // An empty or null result becomes null, so the DTO carries either a non-empty string
            // or nothing.
            citizenAppointmentDTO.otherPractitioners = (!StringUtils.isNotEmpty(other)) ? null : other;
        }
        // Without a related practitioner, the name and the current-practitioner flag keep their
        // defaults.
        if (relatedPractitioner != null) {
            citizenAppointmentDTO.practitionerName = TodaysAppointmentHelper.getPractitionerString(relatedPractitioner);
            // Compares id parts only, so different versions or base URLs of the same practitioner
            // id still match.
            citizenAppointmentDTO.isCurrentPractitionersAppointment = relatedPractitioner.getId().getIdPart().equals(currentUser.getId().getIdPart());
        }

        citizenAppointmentDTO.meetingForm = careHomeTask.getMeetingForm() == null ? AppointmentMeetingForm.NORMAL : careHomeTask.getMeetingForm();
        citizenAppointmentDTO.isConsentMissing = isConsentMissing(grant);
        // Both move permissions are decided by CareHomeTaskService and depend on whether the user
        // is currently in a citizen context.
        citizenAppointmentDTO.canMoveToAnotherTimeslot = careHomeTaskService.canMoveToAnotherTimeslot(careHomeTask, citizenContext.isInCitizenContext());
        citizenAppointmentDTO.canMoveToAnotherDate = careHomeTaskService.canMoveToAnotherDate(careHomeTask, citizenContext.isInCitizenContext());
        // Only an explicit TRUE counts. A null delegated value adds no delegation text. The text
        // is the label resource, a space, then the minimum competency resource.
        if (Boolean.TRUE.equals(careHomeTask.getDelegated())) {
            citizenAppointmentDTO.delegation = resourceManager.getResource("care_home_task_item_delegated_minimum_requirements_label") +
                                               " " + ActivityCompetenceLevelResources.getResource(careHomeTask.getMinimumCompetency(), resourceManager);
        }
        return citizenAppointmentDTO;
    }

    /**
     * DONE maps to DELIVERED, PLANNED to PLANNED and CANCELLED to CANCELLED. Any other status
     * gives null, which callers must accept.
     */
    private DeliveryStatus getDeliveryStatus(CuraCareHomeTask careHomeTask) {
        if (careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.DONE)) {
            return DeliveryStatus.DELIVERED;
        } else if (careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.PLANNED)) {
            return DeliveryStatus.PLANNED;
        } else if (careHomeTask.getTaskStatus().equals(CareHomeTaskStatus.CANCELLED)) {
            return DeliveryStatus.CANCELLED;
        } else {
            return null;
        }
    }

    /**
     * Searches encounters by appointment and patient together. Null is passed as the fallback to
     * getOnlyElement.
     */
    public CuraEncounter getEncounter(IdDt appointmentId, IdDt citizenId) throws ServiceException {
        List<CuraEncounter> curaEncounters = fhirServiceWrapper.searchForType(CuraEncounter.class, Arrays.<ICriterion>asList(
                CuraEncounter.APPOINTMENT.hasId(appointmentId),
                CuraEncounter.PATIENT.hasId(citizenId)
        ));
        return Iterables.getOnlyElement(curaEncounters, null);
    }

    /**
     * Appointment view for the practitioner listing. Common fields are set for every type. Citizen
     * details, consent and address are added only for single-citizen planned, booking and single
     * visit appointments. Everything the method reads comes from maps built beforehand, so no
     * further search happens here.
     */
    private UsersAppointmentDTO mapToDTO(Reference<CuraPractitioner> currentUserID,
                                         CuraAppointment app,
                                         Map<String, CuraCitizen> curaCitizenMap,
                                         Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionFlagForCitizens,
                                         Map<Reference<CuraCitizen>, CuraClinicalConsentFlag> clinicalConsentFlagForCitizens,
                                         MultiMap<Reference<CuraCitizen>, CuraObservationFlag> citizenToFlags,
                                         MultiMap<Reference<CuraCitizen>, ReminderTask> citizenToReminder,
                                         Date now,
                                         Map<String, TriagePlanIndicationDTO> citizenToTriagePlan,
                                         Map<String, RiskBehaviourColorValueSet> citizenToPrimaryAssessedColor, Set<String> appointmentsMissingConsent, Map<String, CuraEncounter> appointmentIdToEncounterMap) {
        boolean markAsCurrent = isMarkAsCurrent(app, now);
        UsersAppointmentDTO usersAppointmentDTO = new UsersAppointmentDTO();
        usersAppointmentDTO.appointmentId = app.getId();
        usersAppointmentDTO.userAppointmentType = UsersAppointmentDTO.UserAppointmentType.getAppointmentType(app.getAppointmentType());
        usersAppointmentDTO.description = createAppointmentDescription(app);
        usersAppointmentDTO.isImportantAcute = false;
        usersAppointmentDTO.createdDate = app.getSystemCreatedTime();
        usersAppointmentDTO.start = app.getStart();
        // Practitioner appointments do not emphasize their start. Every other type does.
        usersAppointmentDTO.isStartImportant = !AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT.equals(app.getAppointmentType());
        // The date is shown as well when the appointment starts on another day than now, for
        // example when it began yesterday evening.
        usersAppointmentDTO.showStartAndEndIncludingDate = !DateUtil.isSameDay(app.getStart(), now);
        usersAppointmentDTO.end = app.getEnd();
        usersAppointmentDTO.activities = getActivitiesString(app);
        // Only group sessions emphasize their activities text.
        usersAppointmentDTO.isActivitiesImportant = AppointmentTypeValueSet.GROUP_SESSION.equals(app.getAppointmentType());
        usersAppointmentDTO.otherPractitioners = TodaysAppointmentHelper.getOtherPractitioners(currentUserID, app, true, resourceManager);
        usersAppointmentDTO.meetingForm = app.getMeetingForm() == null ? AppointmentMeetingForm.NORMAL : app.getMeetingForm();
        // The generic citizen home location is left out here. It is covered by the citizen's
        // address, which is shown when the meeting is at home.
        usersAppointmentDTO.location = getLocationStringWithOutOwnHome(app);
        // Appointments that getEncountersForUserContext filtered out find no entry, so they pass a
        // null encounter.
        usersAppointmentDTO.deliveryStatus = DeliveryStatusHelper.getDeliveryStatus(app, appointmentIdToEncounterMap.get(app.getId().getIdPart()));
        usersAppointmentDTO.isCurrent = markAsCurrent;
        //If we do not have a citizen or multiple citizens, we return early, as there is no more information to be extracted from the appointment
        if (!(AppointmentTypeValueSet.PLANNED_APPOINTMENT.equals(app.getAppointmentType())
               || AppointmentTypeValueSet.BOOKING.equals(app.getAppointmentType())
               || AppointmentTypeValueSet.SINGLE_VISIT.equals(app.getAppointmentType())
        ) || app.getSubjectParticipants().size() != 1) {
            // Returned without citizen info. isConsentMissing keeps the DTO's default here, even
            // when the appointment id is in the missing-consent set.
            return usersAppointmentDTO;
        }
        // The single subject participant's id part must be present in citizenParts. It was added
        // there for every non-group appointment.
        CuraCitizen citizen = curaCitizenMap.get(Iterables.getOnlyElement(app.getSubjectParticipants()).getActor().getId().getIdPart());

        Citizen citizenDto = new Citizen(citizen);
        boolean showAddress = true;
        // With no meeting places, the address is shown. Otherwise it is shown only if some meeting
        // place is the generic citizen home. For example, a single clinic meeting place hides the
        // address.
        showAddress = !app.getMeetingPlaceParticipants().isEmpty() ?
                app.getMeetingPlaceParticipants().stream()
                        .anyMatch(meetingPlaceParticipant ->
                                meetingPlaceParticipant.getActor().getId().getIdPart().equals(GenericLocationValueSet.CITIZEN_HOME.getId()))
                : showAddress;

        // Membership uses the appointment id part, the same key both consent collectors store.
        usersAppointmentDTO.isConsentMissing = appointmentsMissingConsent.contains(app.getId().getIdPart());
        addCitizenToUsersAppointmentDTO(usersAppointmentDTO, citizenDto, admissionFlagForCitizens, clinicalConsentFlagForCitizens,
                                        citizenToFlags, citizenToReminder, showAddress, citizenToTriagePlan, citizenToPrimaryAssessedColor);
        return usersAppointmentDTO;
    }

    /**
     * Practitioner appointments and citizen's private appointments are never marked as current.
     * @return for all other appointments, true only if they are current (now is between start and end time of the appointment)
     */
    private boolean isMarkAsCurrent(CuraAppointment app, Date now) {
        if (AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT.equals(app.getAppointmentType())
                || AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT.equals(app.getAppointmentType())) {
            return false;
        } else {
            return isCurrent(now, app.getStart(), app.getEnd());
        }
    }

    /**
     * Both bounds are inclusive. Without an end, the window runs from 30 minutes before to 30
     * minutes after the start. For example, with a 10:00 start and no end, 10:30 is current and
     * 10:31 is not.
     */
    private boolean isCurrent(Date now, Date start, Date end) {
        if (end == null) {
            Date from = DateUtil.addMinutes(start, -30);
            Date to = DateUtil.addMinutes(start, 30);
            return DateUtil.isAfterOrEqual(now, from) && DateUtil.isBeforeOrEqual(now, to);
        } else {
            return DateUtil.isAfterOrEqual(now, start) && DateUtil.isBeforeOrEqual(now, end);
        }
    }

    /**
     * Consent can only be missing when the grant says it needs consent. It then counts as missing
     * unless the latest delivery instructions say otherwise. A grant with no delivery instructions
     * therefore counts as missing consent, and a null grant or a needsConsent of null or false
     * never does.
     */
    private boolean isConsentMissing(CuraGrantedProcedureRequest grant) {
        if (grant != null && Boolean.TRUE.equals(grant.getNeedsConsent())) {
            return Optional.ofNullable(getLatestDeliveryInstructions(grant))
                    .map(DeliveryInstructions::isConsentMissing)
                    .orElse(true);
        }
        return false;
    }

    /**
     * Returns null when the grant has no delivery instructions. That null drives the default of
     * true in isConsentMissing.
     */
    private DeliveryInstructions getLatestDeliveryInstructions(CuraGrantedProcedureRequest grant) {
        if (!grant.getCuraDeliveryInstructionses().isEmpty()) {
            return DeliveryInstructions.createFromExisting(grant);
        }
        return null;
    }

    /**
     * Fills the citizen part of a practitioner DTO from the batched maps. Flags and admission data
     * are looked up by the citizen's reference, while triage plans and risk colors are looked up
     * by id part. A missing entry leaves the value null or false.
     */
    private void addCitizenToUsersAppointmentDTO(UsersAppointmentDTO usersAppointmentDTO,
                                                 Citizen citizen,
                                                 Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionFlagForCitizens,
                                                 Map<Reference<CuraCitizen>, CuraClinicalConsentFlag> clinicalConsentFlagForCitizens,
                                                 MultiMap<Reference<CuraCitizen>, CuraObservationFlag> citizenToFlags,
                                                 MultiMap<Reference<CuraCitizen>, ReminderTask> citizenToReminder,
                                                 boolean showAddress,
                                                 Map<String, TriagePlanIndicationDTO> citizenToTriagePlan,
                                                 Map<String, RiskBehaviourColorValueSet> citizenToPrimaryAssessedColor) {

        CitizenAdmissionFlagModel admissionFlag = admissionFlagForCitizens.get(citizen.getReference());
        CuraClinicalConsentFlag clinicalConsentFlag = clinicalConsentFlagForCitizens.get(citizen.getReference());
        usersAppointmentDTO.importantObservationInfo = getImportantObservationsString(citizenToFlags.get(citizen.getReference()));
        usersAppointmentDTO.importantReminderInfo = getImportantRemindersString(citizenToReminder.get(citizen.getReference()));
        usersAppointmentDTO.citizenInfoDTO = new UsersAppointmentDTO.CitizenInfoDTO();
        usersAppointmentDTO.citizenInfoDTO.citizenReference = citizen.getReference();
        usersAppointmentDTO.citizenInfoDTO.citizenName = citizen.getOfficialNameDisplay();
        usersAppointmentDTO.citizenInfoDTO.citizenIdentifierString = citizenContext.getIdentifierPostfix(citizen);
        usersAppointmentDTO.citizenInfoDTO.hasReplacementId = citizen.hasReplacementId();
        usersAppointmentDTO.citizenInfoDTO.isDeceased = citizen.isDeceased();
        // admissionFlag is read only after isAdmitted succeeds, so this expects the state built
        // from a null flag never to count as admitted.
        usersAppointmentDTO.citizenInfoDTO.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(admissionFlag);

        //Admission information
        usersAppointmentDTO.citizenInfoDTO.isMostRecentAdmission = CitizenLocationState.isAdmitted(usersAppointmentDTO.citizenInfoDTO.citizenLocationState)
                && admissionFlag.isMostRecentAdmission();

        //Triage plan
        usersAppointmentDTO.triagePlanIndication = citizenToTriagePlan.get(citizen.getIdPart());

        //Risk Behaviour Primary assessed colors
        usersAppointmentDTO.primaryAssessedColor = citizenToPrimaryAssessedColor.get(citizen.getIdPart());

        //Has temporary address
        usersAppointmentDTO.citizenInfoDTO.hasTemporaryAddress = citizen.hasActiveTemporaryAddress();

        // Address and city with post code are filled only when the caller allows it. Otherwise
        // they stay unset.
        if (showAddress) {
            usersAppointmentDTO.citizenInfoDTO.address = citizen.getAddressTextForDrivingList();
            usersAppointmentDTO.citizenInfoDTO.cityAndPostCode = Citizen.getCityAndPostCode(citizen.getCurrentAddress());
        }

        // True only when a consent flag exists and its noResuscitation value is exactly TRUE.
        usersAppointmentDTO.citizenInfoDTO.noResuscitation = clinicalConsentFlag != null && Boolean.TRUE.equals(clinicalConsentFlag.getNoResuscitation());
    }

    /**
     * Drops meeting places whose actor id part equals the generic citizen home id, then formats
     * the rest.
     */
    private String getLocationStringWithOutOwnHome(CuraAppointment app) {
        List<CuraAppointment.MeetingPlaceParticipant> meetingPlaceParticipantWithoutOwnHomeList = app.getMeetingPlaceParticipants().stream()
                .filter(meetingPlaceParticipant -> (!meetingPlaceParticipant.getActor().getId().getIdPart().equals(GenericLocationValueSet.CITIZEN_HOME.getId())))
                .collect(Collectors.toList());
        return getLocationAsString(meetingPlaceParticipantWithoutOwnHomeList);
    }

    /**
     * Keeps every meeting place, the own home included, in a new list.
     */
    private String getLocationStringIncludingOwnHome(CuraAppointment app) {
        List<CuraAppointment.MeetingPlaceParticipant> meetingsPlaceParticipantWithOwnHome = app.getMeetingPlaceParticipants().stream()
                .collect(Collectors.toList());
        return getLocationAsString(meetingsPlaceParticipantWithOwnHome);
    }

    /**
     * Formats each meeting place as the name, then the other place, the address lines and the post
     * code with city, each part separated by a comma. Places are joined with newlines, for example
     * "<name>, <other>, <line>, <postcode> <city>". An empty list gives the empty string.
     */
    public static String getLocationAsString(List<CuraAppointment.MeetingPlaceParticipant> meetingPlace) {
        if (meetingPlace.isEmpty()) {
            return "";
        }
        List<String> locationStrings = new ArrayList<>();

        for (CuraAppointment.MeetingPlaceParticipant place : meetingPlace) {
            StringBuilder sb = new StringBuilder();
            CuraLocation loc = place.getActor().getResource(CuraLocation.class);
            // A place whose location resource is missing contributes an empty name, and every
            // address part below is skipped for it.
            sb.append((loc != null && loc.getName() != null ? loc.getName() : ""));
            // The free-text other place is added only when it differs from the location name, so a
            // name is not repeated.
            if (place.getOtherPlace() != null && !Objects.equals(loc != null ? loc.getName() : null, place.getOtherPlace())) {
                sb.append(", ");
                sb.append((place.getOtherPlace()));
            }
            // Relies on a resolved location always having a non-null address.
            if (loc != null && loc.getAddress().getLines().size() > 0) {
                sb.append(", ").append(StringUtils.join(loc.getAddress().getLines(), ", "));
            }
            if (loc != null && (loc.getAddress().getPostalCode() != null || loc.getAddress().getCity() != null)) {
                // The post code is followed by a space only when present. A city without a post
                // code prints just the city.
                sb.append(", ").append((loc.getAddress().getPostalCode() == null ? "" : loc.getAddress().getPostalCode() +  " "))
                        .append((loc.getAddress().getCity() == null ? "" : loc.getAddress().getCity()));
            }
            locationStrings.add(sb.toString());
        }
        // Each meeting place becomes one line of the result.
        return StringUtils.join(locationStrings, "\n");
    }

    /**
     * Builds the activities text by appointment type. A booking uses the grant's activity name. A
     * planned appointment lists its orders as bullets, or falls back to its description when there
     * are none. A single visit shows its type with the activity displays in parentheses.
     * Practitioner, group and private appointments show their description plus a type label. Any
     * other type gives the empty string.
     */
    private String getActivitiesString(CuraAppointment app) {
        if (AppointmentTypeValueSet.BOOKING.equals(app.getAppointmentType())) {
            return getBookingActivityString(app);
        }
        if (AppointmentTypeValueSet.PLANNED_APPOINTMENT.equals(app.getAppointmentType())) {
            // An order whose planned procedure resource is not resolved contributes an empty
            // string, but it still counts toward the bullet threshold.
            List<String> activities = app.getOrders().stream()
                    .map(this::getDisplayText)
                    .collect(Collectors.toList());
            if (!activities.isEmpty()) {
                return getBulletList(activities);
            } else {
                return app.getDescription();
            }
        }

        if (AppointmentTypeValueSet.SINGLE_VISIT.equals(app.getAppointmentType())) {
            // For example, a visit type with activities A and B gives "<type> (A, B)". Without
            // activities, only the type is shown.
            String meetingType = app.getSingleVisitType().getDisplay();
            List<String> activities = new ArrayList<>();
            for (Coding activity : app.getActivities()) {
                activities.add(activity.getDisplay());
            }
            if (activities.isEmpty()) {
                return meetingType;
            }

            return meetingType + " (" + StringUtils.join(activities, ", ") + ")";
        }

        if (AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT.equals(app.getAppointmentType())) {
            // Description followed by the practitioner appointment label in parentheses.
            return app.getDescription() + " (" + resourceManager.getResource(UsersAppointmentDTO.UserAppointmentType.PRACTITIONERS.getTypeResourceName()) + ")";
        }

        if (AppointmentTypeValueSet.GROUP_SESSION.equals(app.getAppointmentType())) {
            // Description followed by the group session label in parentheses.
            return app.getDescription() + " (" + resourceManager.getResource(UsersAppointmentDTO.UserAppointmentType.GROUP_SESSION.getTypeResourceName()) + ")";
        }
        if (AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT.equals(app.getAppointmentType())) {
            // The label comes from CitizenAppointmentDTO's type enum rather than from
            // UsersAppointmentDTO's.
            return app.getDescription() + " (" + resourceManager.getResource(CitizenAppointmentDTO.CitizenAppointmentType.CITIZEN_PRIVATE_APPOINTMENT.getTypeResourceName()) + ")";
        }

        return "";
    }

    /**
     * Reads the grant of the booking's single subject participant. It returns the activity name
     * and variant, or the empty string when the grant resource is not resolved.
     */
    private String getBookingActivityString(CuraAppointment app) {
        CuraAppointment.SubjectParticipant subjectParticipant = Iterables.getOnlyElement(app.getSubjectParticipants());
        CuraGrantedProcedureRequest grant = subjectParticipant.getGrant().getResource(CuraGrantedProcedureRequest.class);
        if(grant != null) {
            return Activity.getActivityNameAndVariant(grant);
        }
        return "";
    }

    private String getDisplayText(Reference<CuraPlannedProcedureRequest> plannedProcedureRequestReference) {
        // Returns the plan's display text, or the empty string when the referenced planned
        // procedure request is not resolved.
        CuraPlannedProcedureRequest curaPlannedProcedureRequest = plannedProcedureRequestReference.getResource(CuraPlannedProcedureRequest.class);
        if(curaPlannedProcedureRequest != null) {
            return Activity.ActivityPlan.getDisplayText(curaPlannedProcedureRequest);
        }
        return "";
    }

    private String getBulletList(List<String> items) {
        // A bullet is added only when there is more than one item. For example, ["A"] gives "A",
        // and ["A","B"] gives a bullet before A and before B on two lines. An empty list gives the
        // empty string.
        String bullet = (items.size() > 1 ? "\u2022 " : "");
        return StringUtils.join(items.stream().map(item -> bullet + item).collect(Collectors.toList()), "\n");
    }

    /**
     * Joins the titles of the dynamic observations behind the citizen's observation flags with
     * newlines. Each title is read from a DynamicObservation built with null as its second
     * argument.
     */
    private String getImportantObservationsString(Set<CuraObservationFlag> curaObservationFlags) {
        List<String> list = new ArrayList<>();
        for (CuraObservationFlag curaObservationFlag : curaObservationFlags) {
            CuraDynamicObservation curaDynamicObservation = curaObservationFlag.getDynamicObservation().getResource(CuraDynamicObservation.class);
            DynamicObservation dynamicObservationDTO = new DynamicObservation(curaDynamicObservation, null);
            list.add(dynamicObservationDTO.getTitle());
        }
        return StringUtils.join(list, "\n");
    }

    /**
     * Joins reminder comments with newlines, in the set's iteration order.
     */
    private String getImportantRemindersString(Set<ReminderTask> reminderTasks) {
        List<String> list = new ArrayList<>();
        for (ReminderTask reminder : reminderTasks) {
            list.add(reminder.getComment());
        }
        return StringUtils.join(list, "\n");
    }

    /**
     * Public and static, so other callers can reuse the same citizen search. The search keeps
     * appointments where the citizen is a subject participant, the type is one of the five listed,
     * the status is in the driving and delivery list states, and the appointment is not marked
     * deleted. It also requires overlap with today: start no later than today's end and end no
     * earlier than today's start. For example, 23:00 yesterday to 01:00 today is included. Group
     * sessions the citizen has not accepted are then dropped.
     */
    public static List<CuraAppointment> getCitizenAppointments(FhirSearchService fhirSearchService, Reference<CuraCitizen> citizenId, DrivingListSearchHelper.DrivingListDates dates, List<Include> includes) throws ServiceException {
        return fhirSearchService.searchForType(
                CuraAppointment.class,
                includes,
                CuraAppointment.SubjectParticipant.ACTOR.hasId(citizenId.getId()),
                CuraAppointment.APPOINTMENTTYPE.matches().values(Arrays.asList(
                        AppointmentTypeValueSet.PLANNED_APPOINTMENT.getCode(),
                        AppointmentTypeValueSet.SINGLE_VISIT.getCode(),
                        AppointmentTypeValueSet.BOOKING.getCode(),
                        AppointmentTypeValueSet.GROUP_SESSION.getCode(),
                        AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT.getCode())),
                CuraAppointment.STATUS.matches().values(AppointmentService.getAppointmentStatusCodes(AppointmentService.DRIVING_AND_DELIVERY_LIST_STATES_ENUM)),
                CuraAppointment.START.beforeOrEquals().second(dates.todayEnd),
                CuraAppointment.END.afterOrEquals().second(dates.todayStart),
                CuraAppointment.MARKEDASDELETED.isMissing(true))
                .stream()
                .filter(appointment -> isCitizenParticipationAccepted(appointment, citizenId))
                .collect(Collectors.toList());
    }

    /**
     * If the appointment does not contain the participant in question, assume they have accepted it by default.
     */
    private static boolean isCitizenParticipationAccepted(CuraAppointment appointment, Reference<CuraCitizen> citizenId) {
        if (!appointment.getAppointmentType().equals(AppointmentTypeValueSet.GROUP_SESSION)) {
            //If it is not a group appointment, the citizen has accepted it by definition
            return true;
        }

        // For group sessions, the first subject participant whose actor id part matches decides.
        // Only ACCEPTED keeps the appointment.
        for (CuraAppointment.SubjectParticipant subjectParticipant : appointment.getSubjectParticipants()) {
            if (subjectParticipant.getActor().equalIdParts(citizenId)) {
                return subjectParticipant.getStatus().equals(ParticipationStatusEnum.ACCEPTED);
            }
        }

        //If the participant is not mentioned in the subjected participants list, we assume that they have accepted it by default
        return true;
    }

    /**
     * Several appointments can share one grant through their planned orders. The grant id part is
     * therefore mapped to the indexes of all appointments that use it, and all grants are read in
     * one batch. For example, if grant G is used by appointments 0 and 2 and G lacks consent, both
     * appointment ids are returned.
     */
    private Set<String> getPlannedAppointmentsMissingConsent(List<CuraAppointment> appointments) throws ServiceException {
        MultiMap<String, Integer> grantIdsToAppointmentIndexes = new HashMultiMap<>();
        for (int i = 0; i < appointments.size(); i++) {
            for (Reference<CuraPlannedProcedureRequest> plannedOrder: appointments.get(i).getOrders()) {
                CuraPlannedProcedureRequest curaPlannedProcedureRequest = plannedOrder.getResource(CuraPlannedProcedureRequest.class);
                if (curaPlannedProcedureRequest != null) {
                    // Orders whose planned procedure request is not resolved are skipped, so they
                    // cannot add consent warnings.
                    grantIdsToAppointmentIndexes.put(curaPlannedProcedureRequest.getGrant().getId().getIdPart(), i);
                }
            }
        }

        List<IdDt> grantIds = grantIdsToAppointmentIndexes.keySet()
                .stream()
                .map(id -> new IdDt("ProcedureRequest", id))
                .collect(Collectors.toList());
        List<CuraGrantedProcedureRequest> grants = fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, grantIds);

        Set<String> appointmentIdsMissingConsent = new HashSet<>();
        for (CuraGrantedProcedureRequest curaGrantedProcedureRequest: grants) {
            if (isConsentMissing(curaGrantedProcedureRequest)) {
                // Looks up the appointment indexes through the returned grant's id part, the same
                // key used when the map was filled.
                for (Integer appointmentIndex : grantIdsToAppointmentIndexes.get(curaGrantedProcedureRequest.getId().getIdPart())) {
                    appointmentIdsMissingConsent.add(appointments.get(appointmentIndex).getId().getIdPart());
                }
            }
        }

        return appointmentIdsMissingConsent;
    }

    /**
     * Checks every appointment, planned ones included, through the grant of its first subject
     * participant. An appointment without participants or without a resolved grant is never
     * flagged.
     */
    private Set<String> getNonPlannedAppointmentsMissingConsent(List<CuraAppointment> appointments) {
        Set<String> appointmentIdsMissingConsent = new HashSet<>();
        for (CuraAppointment appointment : appointments) {
            CuraGrantedProcedureRequest curaGrantedProcedureRequest = extractGrantFromNonPlannedAppointment(appointment);
            if (isConsentMissing(curaGrantedProcedureRequest)) {
                appointmentIdsMissingConsent.add(appointment.getId().getIdPart());
            }
        }
        return appointmentIdsMissingConsent;
    }

    /**
     * Only the first subject participant's grant is considered. Later participants are ignored.
     */
    private CuraGrantedProcedureRequest extractGrantFromNonPlannedAppointment(CuraAppointment appointment) {
        if (appointment.getSubjectParticipants().isEmpty()) {
            //No citizens participating, so there is no grant
            return null;
        }
        //Uses the grant of the first subject participant
        return appointment.getSubjectParticipants().get(0).getGrant().getResource(CuraGrantedProcedureRequest.class);
    }
}

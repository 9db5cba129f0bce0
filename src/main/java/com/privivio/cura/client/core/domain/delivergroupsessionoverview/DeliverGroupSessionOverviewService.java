/*
 * Builds the delivery view of a group session and writes delivery outcomes back as FHIR
 * appointments, encounters, procedures and grants. Reads start from an appointment, find the
 * sibling appointments that share its first healthcare service participant, then find encounters
 * by appointment id grouped by citizen id and procedures keyed by encounter id. Write methods
 * fetch or create a citizen's encounter and procedure, derive their statuses from the participant
 * status, the attendance status and the appointment status, collect the changed resources in one
 * list and save them with a single transactional bundle call.
 */
package com.privivio.cura.client.core.domain.delivergroupsessionoverview;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.groupsession.GroupSessionDeliveryServiceHelper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DeliverGroupSessionOverviewService {

    private final AppointmentService appointmentService;
    private final ActivityConfigurationService activityConfigurationService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final UserContext userContext;
    private final ActivityServiceDAO activityServiceDAO;
    private final AdmissionService admissionService;

    public DeliverGroupSessionOverviewService(AppointmentService appointmentService, ActivityConfigurationService activityConfigurationService, FhirServiceWrapper fhirServiceWrapper, UserContext userContext, ActivityServiceDAO activityServiceDAO, AdmissionService admissionService) {
        this.appointmentService = appointmentService;
        this.activityConfigurationService = activityConfigurationService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.userContext = userContext;
        this.activityServiceDAO = activityServiceDAO;
        this.admissionService = admissionService;
    }

    /**
     * Loads the selected appointment and then every group session appointment whose healthcare
     * service actor matches the selected one's first healthcare service participant, so that
     * participant must exist or get(0) throws. Encounters and procedures are gathered across all
     * those appointments, while SKS configurations and admission flags come only from the selected
     * appointment's subject participants.
     */
    public DeliverGroupSessionDTO getGroupSessionOverview(String groupSessionId) throws ServiceException {
        GroupSessionAppointment groupSessionAppointment = appointmentService.getGroupSessionAppointmentWithResources(new IdDt(groupSessionId));
        DeliverGroupSessionDTO output = DeliverGroupSessionMapper.mapDTO(groupSessionAppointment);
        //Find all appointments belonging to same group session
        List<CuraAppointment> appointments = getAppointmentsByGroupSessionId(
                groupSessionAppointment.getResource().getHealthcareServiceParticipants().get(0).getActor().getId());

        //Get encounters
        List<CuraEncounter> encounterList = getEncounterByGroupSessionId(appointments.stream().map(it -> it.getId().getIdPart()).collect(Collectors.toList()));
        // Encounters span every appointment of the session, so one citizen id can map to several
        // encounters here.
        HashMultiMap<String, CuraEncounter> citizenEncounterMap = getGroupSessionEncountersByCitizenIds(encounterList);

        //Get procedures
        Map<String, CuraProcedure> encounterProcedureMap = getProcedureMapByEncounterId(encounterList);

        //Get SKS code configurations
        Map<String, List<ActivityConfiguration.SksCodeConfiguration>> skscodeConfigurationByAppointmentParticipantMap =
                getSksCodeConfigurationByAppointmentParticipant(groupSessionAppointment);

        //Get citizen data
        Set citizenReferences = DeliverGroupSessionCitizenMapper.getSelectedAppointment(appointments, groupSessionId).getSubjectParticipants().stream().map(it -> it.getActor()).collect(Collectors.toSet());
        // Admission flags are requested only for the subject actors of the appointment matching
        // groupSessionId, not for citizens of the sibling appointments.
        List<DeliverGroupSessionCitizenDTO> citizens = DeliverGroupSessionCitizenMapper.mapDTO(appointments, citizenEncounterMap, encounterProcedureMap, skscodeConfigurationByAppointmentParticipantMap, groupSessionId, admissionService.getActiveAdmissionFlags(citizenReferences));
        output.citizens = citizens;
        return output;
    }

    /**
     * Marks one appointment as delivered or not and brings every subject participant's encounter
     * and procedure into line with it. Cancelled appointments are rejected before anything is read
     * or changed. All changed and newly created resources are saved together at the end.
     */
    public void saveGroupSessionIsDelivered(String groupSessionId, boolean isDelivered) throws ServiceException {
        GroupSessionAppointment appointment = appointmentService.getGroupSessionAppointmentWithResources(new IdDt(groupSessionId));
        if (appointment.getStatus() == AppointmentStatusEnum.CANCELLED) {
            throw new ServiceException("Appointment is in status cancelled");
        }

        List<FhirWrapper> wrappersToSave = new ArrayList<>();

        //Get encounters
        List<CuraEncounter> encounterList = getEncounterByGroupSessionId(Collections.singletonList(appointment.getId().getIdPart()));
        HashMultiMap<String, CuraEncounter> citizenEncounterMap = getGroupSessionEncountersByCitizenIds(encounterList);

        //Get procedures
        Map<String, CuraProcedure> encounterProcedureMap = getProcedureMapByEncounterId(encounterList);

        // Grants are keyed by citizen id, and a participant without an existing procedure needs an
        // entry here, because creating the procedure reads the grant's reference and code.
        Map<String, CuraGrantedProcedureRequest> developmentActivityByParticipantIdMap = getGrantsByParticipantIds(appointment.getResource());

        // The appointment state is set before the loop so that the status checks in
        // updateEncounterStatus and updateProcedure see the new appointment status.
        appointment.setStateAsDelivered(isDelivered);
        wrappersToSave.add(appointment.getResource());
        for (CuraAppointment.SubjectParticipant participant : appointment.getSubjectParticipants()) {
            CuraEncounter encounter = getOrCreateEncounter(citizenEncounterMap, appointment.getResource(), participant);

            updateEncounterStatus(appointment.getResource(), encounter);

            CuraProcedure proc = getOrCreateProcedure(encounterProcedureMap, encounter, developmentActivityByParticipantIdMap.get(participant.getActor().getId().getIdPart()));
            // The procedure status is computed here from the attendance as it stands before the
            // delivered branch below may change it to SHOW.
            updateProcedure(proc, appointment.getResource(), encounter);

            if (isDelivered) {
                proc.setPerformed(appointment.getStatusChangeDate());
                // A declined participant was already set to CANCELLED by updateEncounterStatus;
                // when the session is delivered, the encounter is set to FINISHED instead, keeping
                // UNKNOWN attendance.
                if (participant.getStatus() == ParticipationStatusEnum.DECLINED) {
                    encounter.setAttendanceStatus(AttendanceStatusType.UNKNOWN);
                    encounter.setStatus(EncounterStateEnum.FINISHED);
                } else {
                    // Only an unrecorded attendance becomes SHOW, so an explicit NO_SHOW set
                    // earlier is kept.
                    if (encounter.getAttendanceStatus() == AttendanceStatusType.UNKNOWN) {
                        encounter.setAttendanceStatus(AttendanceStatusType.SHOW);
                    }
                }
            }
            // Both resources are added even when unchanged, so newly created encounters and
            // procedures are stored in the same bundle as the appointment.
            wrappersToSave.add(encounter);
            wrappersToSave.add(proc);
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(wrappersToSave);
    }

    /**
     * Sets attendance and transport for one citizen, then lets GroupSessionDeliveryServiceHelper
     * derive statuses, performer and delivery time. A null argument leaves that field untouched.
     * The returned DTO is filled only from the encounter.
     */
    @Deprecated()
    public DeliverGroupSessionCitizenDTO updateEncounter(FHIRId groupSessionId, FHIRId citizenId, String attendanceStatus, Boolean transportArrangements) throws ServiceException {
        List<FhirWrapper> wrappersToSave = new ArrayList<>();
        CuraAppointment appointment = getAppointmentById(groupSessionId.getIdPart());
        CuraAppointment.SubjectParticipant subjectParticipant = getParticipantByCitizenId(appointment, citizenId.getIdPart());

        //getting encounter
        List<CuraEncounter> encounterList = getEncounterByGroupSessionId(Arrays.asList(appointment.getId().getIdPart()));
        HashMultiMap<String, CuraEncounter> citizenEncounterMap = getGroupSessionEncountersByCitizenIds(encounterList);
        CuraEncounter encounter = getOrCreateEncounter(citizenEncounterMap, appointment, subjectParticipant);

        //Getting procedure
        Map<String, CuraGrantedProcedureRequest> developmentActivityByParticipantIdMap = getGrantsByParticipantIds(appointment);
        CuraGrantedProcedureRequest grantedProcedureRequest = developmentActivityByParticipantIdMap.get(citizenId.getIdPart());
        // Procedures are looked up only for this single encounter, not for the whole session.
        Map<String, CuraProcedure> encounterProcedureMap = getProcedureMapByEncounterId(Arrays.asList(encounter));
        CuraProcedure proc = getOrCreateProcedure(encounterProcedureMap, encounter, grantedProcedureRequest);

        //Setting values on encounter
        if (attendanceStatus != null) {
            // The string must equal an enum constant name exactly: "SHOW" gives SHOW, while "show"
            // or any unknown text matches nothing and sets the attendance to null.
            encounter.setAttendanceStatus(getAttendanceStatus(attendanceStatus));
        }

        if (transportArrangements != null) {
            encounter.setDrivingArrangements(transportArrangements);
        }

        //Updating statuses
        GroupSessionDeliveryServiceHelper.updateDeliveryStatuses(appointment, encounter, proc);
        GroupSessionDeliveryServiceHelper.updateProcedurePerformer(proc, userContext.getPractitionerReference());
        GroupSessionDeliveryServiceHelper.updateProcedureDeliveryTime(appointment, proc);

        //Saving
        wrappersToSave.add(encounter);
        wrappersToSave.add(proc);

        // Only the encounter and procedure are saved; the appointment itself is not written.
        fhirServiceWrapper.saveResourceBundleInTransaction(wrappersToSave);

        //Return the updated value
        DeliverGroupSessionCitizenDTO deliverGroupSessionCitizenDTO = new DeliverGroupSessionCitizenDTO();
        DeliverGroupSessionCitizenMapper.enhanceCitizenDTOWithEncounter(deliverGroupSessionCitizenDTO, encounter);

        return deliverGroupSessionCitizenDTO;
    }

    /**
     * Removes a citizen from the session only while no attendance has been recorded, that is, when
     * there is no encounter or its attendance is UNKNOWN; with SHOW or NO_SHOW nothing is changed
     * or saved.
     */
    public void unrollCitizen(FHIRId citizenId, FHIRId groupSessionAppointmentId, CodeDTO citizenAbsenceReason) throws ServiceException {
        CuraAppointment appointment = getAppointmentById(groupSessionAppointmentId.getIdPart());
        if (appointment.getStatus() == AppointmentStatusEnum.CANCELLED) {
            throw new ServiceException("Appointment is in status cancelled");
        }

        List<FhirWrapper> fhirWrappers = new ArrayList<>();

        //getting encounter
        List<CuraEncounter> encounters = getEncounterByGroupSessionId(Arrays.asList(appointment.getId().getIdPart()));
        HashMultiMap<String, CuraEncounter> citizenEncounterMap = getGroupSessionEncountersByCitizenIds(encounters);
        // Only the first encounter for the citizen is used; a single appointment id is searched,
        // so at most that appointment's encounters are present.
        CuraEncounter encounter = citizenEncounterMap.get(citizenId.getIdPart()).stream().findFirst().orElse(null);

        if (encounter == null || encounter.getAttendanceStatus() == AttendanceStatusType.UNKNOWN) {
            // This must run before updateEncounterStatus, because the participant only becomes
            // DECLINED here, which then makes the encounter CANCELLED and the procedure COMPLETED
            // and not performed.
            unrollCitizenAppointment(fhirWrappers, appointment, citizenId, citizenAbsenceReason.getCoding());
            if (encounter != null) {
                updateEncounterStatus(appointment, encounter);
                fhirWrappers.add(encounter);

                //getting procedure
                unrollProcedure(fhirWrappers, appointment, encounter);
            }
        }
        // Skips the save when nothing was collected, for example when the citizen is not a
        // participant and has no encounter.
        if (!fhirWrappers.isEmpty()) {
            fhirServiceWrapper.saveResourceBundleInTransaction(fhirWrappers);
        }
    }

    /**
     * Stores a free-text remark on the citizen's encounter, creating the encounter if none exists,
     * and saves only that encounter.
     */
    @Deprecated()
    public void updateAppointmentCitizenRemark(FHIRId groupSessionId, FHIRId citizenId, String remark) throws ServiceException {

        CuraAppointment appointment = getAppointmentById(groupSessionId.getIdPart());
        List<CuraEncounter> encounters = getEncounterByGroupSessionId(Arrays.asList(appointment.getId().getIdPart()));
        HashMultiMap<String, CuraEncounter> citizenEncounterMap = getGroupSessionEncountersByCitizenIds(encounters);
        CuraAppointment.SubjectParticipant subjectParticipant = getParticipantByCitizenId(appointment, citizenId.getIdPart());
        CuraEncounter encounter = getOrCreateEncounter(citizenEncounterMap, appointment, subjectParticipant);
        encounter.setRemarks(remark);

        fhirServiceWrapper.saveResourceBundleInTransaction(encounter);
    }

    /**
     * Collects every appointment of the same group session in which the citizen is a subject
     * participant, then maps them with only that citizen's encounters.
     */
    public List<DeliverGroupSessionHistoryDTO> getCitizenAttendanceHistory(FHIRId groupSessionAppointmentId, FHIRId citizenId) throws ServiceException {
        CuraAppointment currentAppointment = getAppointmentById(groupSessionAppointmentId.getIdPart());
        // The group session is identified by the first healthcare service participant's actor, as
        // in getGroupSessionOverview.
        List<CuraAppointment> appointments = getAppointmentsByGroupSessionId(currentAppointment.getHealthcareServiceParticipants().get(0).getActor().getId());
        appointments = appointments.stream()
                .filter(a -> a.getSubjectParticipants().stream().anyMatch(p -> p.getActor().getId().getIdPart().equals(citizenId.getIdPart())))
                .collect(Collectors.toList());
        List<CuraEncounter> encounterList = getEncounterByGroupSessionId(appointments.stream().map(it -> it.getId().getIdPart()).collect(Collectors.toList()));
        HashMultiMap<String, CuraEncounter> citizenEncounterMap = getGroupSessionEncountersByCitizenIds(encounterList);
        return DeliverGroupSessionHistoryMapper.mapDTO(appointments, citizenEncounterMap.get(citizenId.getIdPart()));
    }

    /**
     * Case-sensitive match against the enum constant names; returns null when nothing matches.
     */
    private AttendanceStatusType getAttendanceStatus(String status) {
        return Arrays.stream(AttendanceStatusType.values())
                .filter(it -> it.name().equals(status))
                .findFirst()
                .orElse(null);
    }

    /**
     * Marks the citizen's participation as declined with the given reason and sets the linked
     * grant back to REQUESTED. It does nothing when the citizen is not a subject participant of
     * the appointment.
     */
    private void unrollCitizenAppointment(List<FhirWrapper> resources, CuraAppointment appointment, FHIRId citizenId, Coding reason) throws ServiceException {
        CuraAppointment.SubjectParticipant participant = getParticipantByCitizenId(appointment, citizenId.getIdPart());
        if (participant != null) {
            participant.setReasonCancelled(reason);
            participant.setStatus(ParticipationStatusEnum.DECLINED);
            // The grant is resolved from the included participant grant; only a resolved grant is
            // changed and queued for saving.
            CuraGrantedProcedureRequest request = participant.getGrant().getResource(CuraGrantedProcedureRequest.class);

            if (request != null) {
                request.setStatus(ProcedureRequestStatusEnum.REQUESTED);
                resources.add(request);
            }
            resources.add(appointment);
        }
    }

    /**
     * Uses the first procedure found for the encounter and recalculates it with the participant's
     * now declined status; without a procedure nothing is added.
     */
    private void unrollProcedure(List<FhirWrapper> resources, CuraAppointment appointment, CuraEncounter encounter) throws ServiceException {
        CuraProcedure procedure = getProcedureByEncounterId(Arrays.asList(encounter.getId().getIdPart())).stream().findFirst().orElse(null);
        if (procedure != null) {
            updateProcedure(procedure, appointment, encounter);
            resources.add(procedure);
        }
    }

    /**
     * Returns the citizen's first stored encounter, or a new one linked to the participant actor
     * and the appointment reference. A new encounter exists only in memory until the caller saves
     * it.
     */
    private CuraEncounter getOrCreateEncounter(HashMultiMap<String, CuraEncounter> citizenEncounterMap, CuraAppointment appointment, CuraAppointment.SubjectParticipant subjectParticipant) throws ServiceException {
        CuraEncounter encounter = citizenEncounterMap.get(subjectParticipant.getActor().getId().getIdPart()).stream().findFirst().orElse(null);
        return encounter == null ?
                new Encounter(subjectParticipant.getActor(), appointment.getReference()).getWrapper()
                : encounter;
    }

    /**
     * A declined participant gives CANCELLED with UNKNOWN attendance; otherwise the encounter is
     * FINISHED when the appointment is FULFILLED and IN_PROGRESS in every other appointment state.
     */
    private void updateEncounterStatus(CuraAppointment appointment, CuraEncounter encounter) {
        CuraAppointment.SubjectParticipant subjectParticipant = getParticipantByCitizenId(appointment, encounter.getCitizen().getId().getIdPart());
        if (subjectParticipant.getStatus() == ParticipationStatusEnum.DECLINED) {
            encounter.setAttendanceStatus(AttendanceStatusType.UNKNOWN);
            encounter.setStatus(EncounterStateEnum.CANCELLED);
        } else {
            encounter.setStatus(appointment.getStatus() == AppointmentStatusEnum.FULFILLED ? EncounterStateEnum.FINISHED : EncounterStateEnum.IN_PROGRESS);
        }
    }

    /**
     * Procedures are looked up by encounter id. A new one uses the current user's practitioner,
     * the grant's reference and code, and the SKS configurations derived from the grant.
     */
    private CuraProcedure getOrCreateProcedure(Map<String, CuraProcedure> encounterProcedureMap, CuraEncounter encounter, CuraGrantedProcedureRequest procedureRequest) throws ServiceException {
        CuraProcedure procedure = encounterProcedureMap.get(encounter.getId().getIdPart());
        if (procedure == null) {
            Reference<CuraPractitioner> practitionerReference = userContext.getPractitionerReference();
            procedure = new Procedure(encounter.getCitizen(), practitionerReference, null, procedureRequest.getReference(), procedureRequest.getCode(), new Encounter(encounter), new Activity(procedureRequest).getSksConfigs()).getWrapper();
        }
        return procedure;
    }

    /**
     * Decision order: NO_SHOW or a declined participant gives COMPLETED and not performed; SHOW
     * gives COMPLETED and performed; otherwise, for example UNKNOWN attendance, it is COMPLETED
     * when the appointment is FULFILLED, else IN_PROGRESS. The participant must exist, as its
     * status is read.
     */
    private void updateProcedure(CuraProcedure procedure, CuraAppointment appointment, CuraEncounter encounter) {
        CuraAppointment.SubjectParticipant subjectParticipant = getParticipantByCitizenId(appointment, encounter.getCitizen().getId().getIdPart());
        if (encounter.getAttendanceStatus() == AttendanceStatusType.NO_SHOW || subjectParticipant.getStatus() == ParticipationStatusEnum.DECLINED) {
            procedure.setStatus(ProcedureStatusEnum.COMPLETED);
            procedure.setNotPerformed(true);
        } else if (encounter.getAttendanceStatus() == AttendanceStatusType.SHOW) {
            procedure.setStatus(ProcedureStatusEnum.COMPLETED);
            procedure.setNotPerformed(false);
        } else {
            procedure.setStatus(appointment.getStatus() == AppointmentStatusEnum.FULFILLED ? ProcedureStatusEnum.COMPLETED : ProcedureStatusEnum.IN_PROGRESS);
            procedure.setNotPerformed(false);
        }
        // The delivery time always follows the appointment end, and the performer is replaced with
        // the current user's practitioner on each call.
        procedure.setDelivered(appointment.getEnd());

        CuraProcedure.Performer performer = new CuraProcedure.Performer();
        performer.setActor(userContext.getPractitionerReference());
        procedure.setPerformer(performer);
    }

    /**
     * Participants with an empty grant reference are skipped. Collectors.toMap throws
     * IllegalStateException if two returned grants belong to the same citizen id.
     */
    private Map<String, CuraGrantedProcedureRequest> getGrantsByParticipantIds(CuraAppointment appointment) throws ServiceException {
        List<IdDt> grantIds = appointment.getSubjectParticipants().stream().map(CuraAppointment.SubjectParticipant::getGrant).filter(p -> !p.isEmpty()).map(p -> p.getId()).collect(Collectors.toList());
        List<CuraGrantedProcedureRequest> grants = activityServiceDAO.getCuraGrantedProcedureRequestsByIds(grantIds);
        return grants.stream().collect(Collectors.toMap(it -> it.getCitizen().getId().getIdPart(), it -> it));
    }

    /**
     * Keyed by participant actor id; if the same actor appears twice, the later participant's
     * configurations overwrite the earlier ones.
     */
    private Map<String, List<ActivityConfiguration.SksCodeConfiguration>> getSksCodeConfigurationByAppointmentParticipant(GroupSessionAppointment groupSessionAppointment) throws ServiceException {
        Map<String, List<ActivityConfiguration.SksCodeConfiguration>> skscodeConfigurationByAppointmentParticipantMap = new HashMap<>();

        for (CuraAppointment.SubjectParticipant participant : groupSessionAppointment.getSubjectParticipants()) {
            CuraGrantedProcedureRequest request = participant.getGrant().getResource(CuraGrantedProcedureRequest.class);
            List<ActivityConfiguration.SksCodeConfiguration> sksCodeConfigurations =
                    activityConfigurationService.getSksCodeConfigurations(request);
            skscodeConfigurationByAppointmentParticipantMap
                    .put(participant.getActor().getId().getIdPart(), sksCodeConfigurations);
        }
        return skscodeConfigurationByAppointmentParticipantMap;
    }

    /**
     * A multi-map is used so that a citizen with encounters from several appointments keeps all of
     * them instead of only the last.
     */
    private HashMultiMap<String, CuraEncounter> getGroupSessionEncountersByCitizenIds(List<CuraEncounter> encounterList) {
        HashMultiMap<String, CuraEncounter> citizenEncounterMap = new HashMultiMap<>();
        for (CuraEncounter enc : encounterList) {
            citizenEncounterMap.put(enc.getCitizen().getId().getIdPart(), enc);
        }
        return citizenEncounterMap;
    }

    /**
     * If several procedures point to the same encounter, the one returned last replaces the
     * earlier ones in the map.
     */
    private Map<String, CuraProcedure> getProcedureMapByEncounterId(List<CuraEncounter> encounterList) throws ServiceException {
        Map<String, CuraProcedure> encounterProcedureMap = new HashMap<>();
        List<CuraProcedure> procedures = getProcedureByEncounterId(
                encounterList.stream().map(it -> it.getId().getIdPart()).collect(Collectors.toList()));

        for (CuraProcedure proc : procedures) {
            encounterProcedureMap.put(proc.getEncounter().getId().getIdPart(), proc);
        }
        return encounterProcedureMap;
    }

    /**
     * Searches group session type appointments whose healthcare service participant actor has the
     * given id, including participant actors and grants so that callers can resolve them.
     */
    private List<CuraAppointment> getAppointmentsByGroupSessionId(IdDt groupSessionId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraAppointment.class,
                Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT),
                CuraAppointment.HealthcareServiceParticipant.ACTOR.hasId(groupSessionId),
                CuraAppointment.APPOINTMENTTYPE.matches().values(AppointmentTypeValueSet.GROUP_SESSION.getCode())
        );
    }

    /**
     * Returns null when no appointment has the id; the public callers use the result without
     * checking.
     */
    private CuraAppointment getAppointmentById(String id) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraAppointment.class,
                Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT),
                CuraAppointment.RES_ID.matches().value(id)).stream().findFirst().orElse(null);
    }

    /**
     * The ids passed in are appointment ids; encounters referencing any of them are returned.
     */
    private List<CuraEncounter> getEncounterByGroupSessionId(List<String> groupSessionIdList) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraEncounter.class,
                CuraEncounter.APPOINTMENT.hasAnyOfIds(groupSessionIdList));
    }

    private List<CuraProcedure> getProcedureByEncounterId(List<String> encounterList) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraProcedure.class,
                CuraProcedure.ENCOUNTER.hasAnyOfIds(encounterList));
    }

    /**
     * Returns null when the citizen is not a subject participant of the appointment.
     */
    private CuraAppointment.SubjectParticipant getParticipantByCitizenId(CuraAppointment appointment, String citizenId) {
        return appointment.getSubjectParticipants().stream().filter(it ->
                it.getActor().getId().getIdPart().equals(citizenId)).findFirst().orElse(null);
    }
}

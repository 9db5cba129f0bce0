/*
 * Builds one flat DeliverGroupSessionCitizenDTO for each subject participant of the selected
 * group-session appointment. The public mapDTO finds that appointment in the list and maps each
 * participant's citizen and booking fields. It then counts, across every appointment booked with
 * the same citizen and grant, the bookings not declined and the encounters marked as shown.
 * Attendance, driving and remarks come from the encounter for the selected appointment; SKS codes,
 * activity id, transport and ordered count come from the granted procedure request; admission data
 * comes from the flag map. The participationStatus set first is read later when the attendance
 * value is chosen.
 */
package com.privivio.cura.client.core.domain.delivergroupsessionoverview;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.viewmodel.DeliveryOverviewUtils;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class DeliverGroupSessionCitizenMapper {

    //constants
    private final static String ATTENDANCE_SHOW = "1";
    /**
     * These string codes are the values paired with an attendance status name in CodeDTO.mapDTO;
     * "4" marks a declined participation whatever the encounter says.
     */
    private final static String ATTENDANCE_UNKNOWN = "2";
    private final static String ATTENDANCE_NO_SHOW = "3";
    private final static String ATTENDANCE_PARTICIPATION_DECLINED = "4";

    /**
     * Returns an empty list when no appointment has the selected id. Otherwise it returns one DTO
     * per subject participant of that appointment, in participant order. The other appointments in
     * the list only feed the booking and participation counts.
     */
    public static List<DeliverGroupSessionCitizenDTO> mapDTO(List<CuraAppointment> curaGroupSessionAppointments,
                                                             HashMultiMap<String, CuraEncounter> citizenEncounterMap,
                                                             Map<String, CuraProcedure> procedureMap,
                                                             Map<String, List<ActivityConfiguration.SksCodeConfiguration>> sksConfigs,
                                                             String selectedGroupSessionAppointmentId,
                                                             Map<com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlags) {

        List<DeliverGroupSessionCitizenDTO> citizenDTOs = new ArrayList<>();

        CuraAppointment selectedAppointment = getSelectedAppointment(curaGroupSessionAppointments, selectedGroupSessionAppointmentId);
        if (Objects.isNull(selectedAppointment)) {
            return citizenDTOs;
        }
        for (CuraAppointment.SubjectParticipant participant : selectedAppointment.getSubjectParticipants()) {
            DeliverGroupSessionCitizenDTO citizenDTO = mapDTO(participant);

            // Collects every appointment in the list where one participant has this citizen's id
            // and an equal grant reference. This normally includes the selected appointment
            // itself, so the count reaches at least one.
            List<CuraAppointment> bookingsForCitizen = getAppointmentsBookedByCitizenAndParticipantGrant(curaGroupSessionAppointments, participant.getActor().getResource().getId().getIdPart(), participant.getGrant());

            // count the bookings the citizen has not declined
            citizenDTO.bookedAppointments = (int) bookingsForCitizen.stream()
                    .filter(b -> !hasCitizenDeclined(b.getSubjectParticipants(), participant.getActor().getId().getIdPart()))
                    .collect(Collectors.toList()).size();

            // Every DTO in the result gets the same appointment id, that of the selected session.
            citizenDTO.appointmentId = new FHIRId(selectedAppointment.getId());

            // Encounters are looked up by the citizen id part. They cover all of the citizen's
            // encounters, not only those for the selected appointment.
            Set<CuraEncounter> encountersForSelectedAppointment = citizenEncounterMap.get(participant.getActor().getResource().getId().getIdPart());
            // Counts the encounters that belong to one of the bookings found above and are marked
            // SHOW. With three bookings, encounters for two of them, and one of those marked SHOW,
            // participation is 1.
            citizenDTO.participation = (int) encountersForSelectedAppointment.stream()
                    .filter(e ->
                            bookingsForCitizen
                                    .stream()
                                    .anyMatch(a -> a.getId().getIdPart().equals(e.getAppointment().getId().getIdPart()))
                                    //we consider citizen to have participated when attendance is marked as showed
                                    && e.getAttendanceStatus() == AttendanceStatusType.SHOW)
                    .collect(Collectors.toList()).size();

            // Matches on the raw selected id string, not on the appointment object. It takes the
            // first match and yields null when the citizen has no encounter for this session yet.
            Optional<CuraEncounter> encounterOpt = encountersForSelectedAppointment.stream().filter(e -> e.getAppointment().getId().getIdPart().equals(selectedGroupSessionAppointmentId)).findFirst();
            CuraEncounter encounterForSelectedAppointment = encounterOpt.isPresent() ? encounterOpt.get() : null;
            enhanceCitizenDTOWithEncounter(citizenDTO, encounterForSelectedAppointment);
            // A procedure is looked up only when an encounter exists, keyed by the encounter id
            // part. Otherwise the SKS picker gets no procedure.
            CuraProcedure procedureForEncounter = Objects.nonNull(encounterForSelectedAppointment) ? procedureMap.get(encounterForSelectedAppointment.getId().getIdPart()) : null;
            enhanceCitizenDTOWithGrantAndSksCodes(citizenDTO, participant, procedureForEncounter, sksConfigs);
            // The flag map is keyed by the participant's actor reference, so the lookup depends on
            // that reference type's equality. A missing entry leaves the admission fields at their
            // defaults.
            enhanceCitizenDTOWIthAdmissionData(citizenDTO, activeAdmissionFlags.get(participant.getActor()));

            citizenDTOs.add(citizenDTO);
        }

        return citizenDTOs;
    }

    /**
     * Fills only the fields taken from the participant and its citizen resource. The display name
     * is given name, a space, then family name. participationStatus stores the enum constant's
     * name, which later code compares with DECLINED.name().
     */
    public static DeliverGroupSessionCitizenDTO mapDTO(CuraAppointment.SubjectParticipant subjectParticipant) {

        DeliverGroupSessionCitizenDTO citizenDTO = new DeliverGroupSessionCitizenDTO();

        CuraCitizen citizen = subjectParticipant.getActor().getResource(CuraCitizen.class);

        citizenDTO.citizen = new ReferenceDTO(new FHIRId(citizen.getId()), citizen.getName().getGiven() + " " + citizen.getName().getFamily());

        citizenDTO.cpr = CprUtil.format(citizen.getIdentifier().getValue());
        citizenDTO.contactPoints = ContactPointDTOMapper.toDTOs(citizen.getTelecoms());

        citizenDTO.comment = subjectParticipant.getComment();
        citizenDTO.participationStatus = subjectParticipant.getStatus().name();
        citizenDTO.startEndTime = getStartEndInterval(subjectParticipant.getStart(), subjectParticipant.getEnd());
        // Dereferences the cancellation reason directly, so the participant must carry one for
        // this call to succeed.
        citizenDTO.cancellationReason = subjectParticipant.getReasonCancelled().getDisplay();

        return citizenDTO;
    }


    /* Citizen Admission data */
    private static void enhanceCitizenDTOWIthAdmissionData(DeliverGroupSessionCitizenDTO citizenDTO, CitizenAdmissionFlagModel admissionFlagModel) {
        // Without a flag model, isDeceased and isMostRecentAdmission stay false and
        // citizenLocationState stays null.
        if (admissionFlagModel != null) {
            citizenDTO.isDeceased = CitizenHelper.isDeceased((CuraCitizen) admissionFlagModel.getCitizen().getResource(CuraCitizen.class));
            citizenDTO.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(admissionFlagModel);
            // True only when the derived location state counts as admitted and the flag model
            // marks this admission as the most recent one.
            citizenDTO.isMostRecentAdmission = CitizenLocationState.isAdmitted(citizenDTO.citizenLocationState) &&
                    admissionFlagModel != null ? admissionFlagModel.isMostRecentAdmission() : false;
        }
    }

    /**
     * Relies on participationStatus already being set by mapDTO(participant), because both
     * branches read it to detect a declined participation.
     */
    public static void enhanceCitizenDTOWithEncounter(DeliverGroupSessionCitizenDTO citizenDTO, CuraEncounter encounterForAppointment) {
        if (Objects.nonNull(encounterForAppointment)) {

            // Pairs the encounter status name with a code value. An encounter without an
            // attendance status leaves attendance null. For example, a SHOW encounter with status
            // ACCEPTED gives ("SHOW", "1"), while a DECLINED participant gives ("SHOW", "4").
            citizenDTO.attendance = encounterForAppointment.getAttendanceStatus() != null
                    ? CodeDTO.mapDTO(encounterForAppointment.getAttendanceStatus().name(),
                    getAttendanceValue(encounterForAppointment, citizenDTO.participationStatus))
                    : null;

            // A null driving-arrangements flag on the encounter is treated as false.
            citizenDTO.drivingArrangements = Objects.nonNull(encounterForAppointment.getDrivingArrangements())
                    ? encounterForAppointment.getDrivingArrangements()
                    : false;

            citizenDTO.remark = encounterForAppointment.getRemarks();
        } else {
            // without an encounter the attendance is unknown, unless the participation has been declined
            String participationStatus = ParticipationStatusEnum.DECLINED.name().equals(citizenDTO.participationStatus)
                    ? ATTENDANCE_PARTICIPATION_DECLINED
                    : ATTENDANCE_UNKNOWN;
            // A declined participant without an encounter gets ("UNKNOWN", "4"); any other status
            // gives ("UNKNOWN", "2").
            citizenDTO.attendance = CodeDTO.mapDTO(AttendanceStatusType.UNKNOWN.name(), participationStatus);
        }

    }

    private static void enhanceCitizenDTOWithGrantAndSksCodes(DeliverGroupSessionCitizenDTO citizenDTO,
                                                              CuraAppointment.SubjectParticipant subjectParticipant,
                                                              CuraProcedure procedureForEncounter,
                                                              Map<String, List<ActivityConfiguration.SksCodeConfiguration>> sksConfigs) {

        // The SKS configurations are keyed by the actor id part. A citizen without an entry passes
        // null to the picker model.
        List<ActivityConfiguration.SksCodeConfiguration> sksCodeConfigurations = sksConfigs.get(subjectParticipant.getActor().getId().getIdPart());

        CuraGrantedProcedureRequest grantedProcedureRequest = subjectParticipant.getGrant().getResource(CuraGrantedProcedureRequest.class);
        // The encounter's procedure is wrapped only when present, so the picker works from the
        // grant and configurations alone when there is no encounter.
        SksPickerModel sksPickerModel = DeliveryOverviewUtils.createSksPickerModel(grantedProcedureRequest, Objects.nonNull(procedureForEncounter) ? new Procedure(procedureForEncounter) : null, sksCodeConfigurations);

        // The grant id is exposed as activityId only when its newest delivery instructions carry a
        // description or a goal.
        citizenDTO.activityId = isDeliveryInstructions(grantedProcedureRequest.getCuraDeliveryInstructionses())
                ? new FHIRId(grantedProcedureRequest.getId())
                : null;

        citizenDTO.transportationRights = Objects.nonNull(grantedProcedureRequest.getTransportationRight())
                ? grantedProcedureRequest.getTransportationRight()
                : false;


        // Uses the amount of the first amount type only. A grant without amount types gives 0
        // ordered appointments.
        citizenDTO.orderedAppointments = CollectionUtils.isNotEmpty(grantedProcedureRequest.getAmountTypes())
                ? grantedProcedureRequest.getAmountTypes().get(0).getAmount().intValue()
                : 0;

        // Selected codes are those the picker model reports as chosen; the options list every
        // configured code with its default-on flag.
        citizenDTO.selectedSksCodes = sksPickerModel.getSelected().stream().map(selectedSksCode -> CodeDTO.mapDTO(selectedSksCode.getCode())).collect(Collectors.toList());
        citizenDTO.sksCodeOptions = sksPickerModel.getConfigs().stream().map(config -> DeliverGroupSessionSksCodeDTO.mapDTO(config.getCode(), config.isDefaulton())).collect(Collectors.toList());

    }

    // true when the most recently modified delivery instructions have a description or a goal
    private static boolean isDeliveryInstructions(List<CuraDeliveryInstructions> curaDeliveryInstructionses) {
        if (CollectionUtils.isEmpty(curaDeliveryInstructionses)) {
            return false;
        }

        // Sorts newest first by modification time and takes the head. Comparator.reverseOrder
        // throws on a null modifiedDateTime. Because the sort is stable, equal timestamps keep
        // list order.
        CuraDeliveryInstructions mostRecentDeliveryInstructions = curaDeliveryInstructionses.stream().sorted(Comparator.comparing(di -> di.getModifiedDateTime(), Comparator.reverseOrder())).findFirst().get();

        return !(Objects.isNull(mostRecentDeliveryInstructions.getDescription()) && Objects.isNull(mostRecentDeliveryInstructions.getGoal()));

    }


    private static String getStartEndInterval(Date active, Date coded) {
        return DateUtil.getDisplayDateString(active, DateUtil.TIME_ONLY) + " - " + DateUtil.getDisplayDateString(coded, DateUtil.TIME_ONLY);
    }


    /**
     * A declined participation wins over the encounter's own status. The caller only reaches the
     * switch with a non-null status, since switching on a null enum would throw.
     */
    private static String getAttendanceValue(CuraEncounter curaEncounter, String participantStatus) {
        // a declined participation is shown as its own attendance value
        if (ParticipationStatusEnum.DECLINED.name().equals(participantStatus)) {
            return ATTENDANCE_PARTICIPATION_DECLINED;
        }

        switch (curaEncounter.getAttendanceStatus()) {
            case SHOW: return ATTENDANCE_SHOW;
            case UNKNOWN: return ATTENDANCE_UNKNOWN;
            case NO_SHOW: return ATTENDANCE_NO_SHOW;

            // Statuses other than SHOW, UNKNOWN and NO_SHOW give a null code value.
            default: return null;
        }
    }

    /**
     * Looks at the first participant whose actor id matches. Optional.get throws
     * NoSuchElementException when the appointment has no such participant, so callers pass only
     * appointments that contain the citizen.
     */
    private static boolean hasCitizenDeclined(List<CuraAppointment.SubjectParticipant> subjecParticipants, String citizenIdPart) {

       return subjecParticipants.stream()
                .filter(p -> p.getActor().getId().getIdPart().equals(citizenIdPart))
                .findAny().get().getStatus() == ParticipationStatusEnum.DECLINED;
    }


    /*Returns the appointment with the selected id, or null if not found*/
    public static CuraAppointment getSelectedAppointment(List<CuraAppointment> curaGroupSessionAppointments, String selectedGroupSessionAppointmentId) {

        // Compares id parts only and returns the first match, or null, which mapDTO turns into an
        // empty result.
        return curaGroupSessionAppointments.stream()
                .filter(appointment -> appointment.getId().getIdPart().equals(selectedGroupSessionAppointmentId))
                .findFirst()
                .orElse(null);
    }

    private static List<CuraAppointment> getAppointmentsBookedByCitizenAndParticipantGrant(List<CuraAppointment> curaGroupSessionAppointments, String actorIdPart, com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraGrantedProcedureRequest> grant) {
        return curaGroupSessionAppointments.stream()
                .filter(s -> filterParticipantByCitizenIdAndGrant(s.getSubjectParticipants(), actorIdPart, grant))
                .collect(Collectors.toList());
    }


    /**
     * Both checks must hold for the same participant: a citizen booked under a different grant, or
     * another citizen with this grant, does not count.
     */
    private static boolean filterParticipantByCitizenIdAndGrant(List<CuraAppointment.SubjectParticipant> subjectParticipant, String actorIdPart, com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraGrantedProcedureRequest> grant) {
        return subjectParticipant
                .stream()
                .anyMatch(sp -> sp.getActor().getId().getIdPart().equals(actorIdPart)
                        && sp.getGrant().equals(grant));
    }
}

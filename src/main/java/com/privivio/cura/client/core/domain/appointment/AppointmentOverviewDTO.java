/*
 * Flattens one appointment into a view model as seen by a single citizen, drawing on the
 * appointment, its optional encounter, the citizen, an optional admission flag, an optional SKS
 * picker and the appointment's procedures. mapDTO is the only public entry point: it creates the
 * object and fills it through private static helpers that all write into that same instance. Order
 * matters, because start and end dates written from the citizen's participant entry are replaced
 * by the appointment's own times in mapAppointmentTimes when those are non-null. The citizen must
 * be listed as a subject participant, since the status lookup calls get() on that search, and so
 * does the group session cancellation lookup when it reaches that step.
 */
package com.privivio.cura.client.core.domain.appointment;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.fhir.model.SksCodeOption;
import com.privivio.cura.services.api.realvaluesets.GroupSessionActivities;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.SeiRehabilitationSksCodes;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.stream.Collectors;

public class AppointmentOverviewDTO {

    public AppointmentStatusEnum appointmentStatus;
    public AppointmentDeliveryStatus deliveryStatus;
    public AppointmentTypeValueSet appointmentType;
    /**
     * Set only when a participant's actor resource equals the given citizen, and stays null
     * otherwise.
     */
    public AppointmentCitizenDTO appointmentCitizenDTO;
    /**
     * Gets one entry per location participant, in participant order, and is empty when there are
     * none.
     */
    public List<LocationDTO> locations = new ArrayList<>();
    /**
     * Holds the given and family name, joined by a space, for each user participant whose actor
     * resolves to a practitioner.
     */
    public List<String> practitioners = new ArrayList<>();
    /**
     * This list and sksCodeOptions stay empty when no SKS picker model is passed.
     */
    public List<CodeDTO<SeiRehabilitationSksCodes>> sksCodes = new ArrayList<>();
    public List<SksCodeOption> sksCodeOptions = new ArrayList<>();
    public List<CodeDTO> proceduresDeviationReason = new ArrayList<>();
    /**
     * First taken from the citizen's participant entry, then overwritten by the appointment start
     * when that is non-null; endDate works the same way.
     */
    public Date startDate;
    public Date endDate;
    /**
     * A translation key built from the meeting form code, or null when the appointment has no
     * meeting form.
     */
    public String meetingForm;
    public String videoLink;
    public String videoLinkGuest;
    public CodeDTO cancellationReason;
    public String title;
    public AddressDTO citizenAddressDTO;
    public CitizenDTO citizenDTO;
    /**
     * Taken from the participant whose actor id part matches the citizen's, and null if none
     * matches.
     */
    public TranslationDTO translationDTO;

    // Encounter
    public FHIRId encounterId;
    /**
     * These encounter fields stay unset when a declined group session has no encounter.
     */
    public String remark;
    public String comment;
    /**
     * This is a primitive, so it reads false whenever encounter mapping is skipped.
     */
    public boolean drivingArrangements;
    public String drivingArrangementsNotes;
    public AttendanceStatusType attendanceStatus;
    public CodeDTO deviationReason;

    public ParticipationStatusEnum participationStatus;
    /**
     * Always set from the appointment reference, even when the encounter fields are skipped.
     */
    public FHIRId appointmentId;

    // Citizen location status
    public CitizenLocationState citizenLocationState;
    /**
     * Null when no admission flag model is given; otherwise true only if the citizen is admitted
     * and the flag marks the most recent admission.
     */
    public Boolean isMostRecentAdmission;

    // GroupSession
    public CodeDTO<GroupSessionActivities> groupSessionType;
    /**
     * The group session fields are filled from a participant whose actor is a group session, and a
     * later such participant overwrites earlier values.
     */
    public String groupSessionName;
    public String groupSessionVariant;

    // Booking
    public Boolean transportationRight;
    /**
     * The transportation fields come from a grant whose citizen id matches, and a later matching
     * grant overwrites them.
     */
    public CodeDTO<SSECuraInformationAboutTransportation> informationAboutTransportation;
    public String transportationComment;
    public CodeDTO<SSECuraPickup> transportationPickup;
    public CodeDTO<SSECuraTransportationProvider> transportationProvider;
    public CodeDTO<TransportationArrangementDirections> transportationArrangementDirections;

    /**
     * Encounter, admission flag and SKS picker may be null, but curaProcedures is streamed
     * directly and must not be.
     */
    public static AppointmentOverviewDTO mapDTO(CuraAppointment curaAppointment, CuraEncounter encounter, CuraCitizen citizen,
                                                CitizenAdmissionFlagModel citizenAdmissionFlagModel, SksPickerModel sksPickerModel, List<CuraProcedure> curaProcedures) {
        AppointmentOverviewDTO appointmentOverviewDTO = new AppointmentOverviewDTO();
        // Runs first, so appointmentId is set before anything else reads the DTO.
        mapEncounter(curaAppointment, citizen, encounter, appointmentOverviewDTO);
        mapCitizen(curaAppointment, citizen, appointmentOverviewDTO);
        appointmentOverviewDTO.deliveryStatus = curaAppointment.getDeliveryStatus();
        // A citizen who declined as a subject participant sees the appointment as CANCELLED,
        // whatever the appointment's own status is.
        appointmentOverviewDTO.appointmentStatus = getStatus(curaAppointment, citizen.getId().getIdPart());
        appointmentOverviewDTO.appointmentType = curaAppointment.getAppointmentType();

        appointmentOverviewDTO.practitioners.addAll(curaAppointment.getUserParticipants().stream().map(up -> {
            // Actors that do not resolve to a practitioner yield null and are filtered out below.
            CuraPractitioner practitioner = up.getActor().getResource(CuraPractitioner.class);
            if (practitioner == null) {
                return null;
            }
            return practitioner.getName().getGiven() + " " + practitioner.getName().getFamily();
        }).filter(Objects::nonNull).collect(Collectors.toList()));

        if (citizenAdmissionFlagModel != null) {
            appointmentOverviewDTO.citizenLocationState = CitizenLocationState.fromFlagCodeValueSet(citizenAdmissionFlagModel.getFlag().getCode());
            // Any state that is not admitted gives false, even when the flag model reports the
            // most recent admission.
            appointmentOverviewDTO.isMostRecentAdmission = CitizenLocationState.isAdmitted(appointmentOverviewDTO.citizenLocationState)
                    && citizenAdmissionFlagModel.isMostRecentAdmission();
        }

        if (sksPickerModel != null) {
            // The options list each configured code with its default-on setting, while sksCodes
            // holds the currently selected codes.
            appointmentOverviewDTO.sksCodeOptions =
                    sksPickerModel.getConfigs().stream().map(config -> new SksCodeOption(config.getCode(), config.isDefaulton())).collect(Collectors.toList());
            appointmentOverviewDTO.sksCodes =
                    sksPickerModel.getSelected().stream().map(s -> CodeDTO.<SeiRehabilitationSksCodes>mapDTO(s.getCode())).collect(Collectors.toList());
        }

        for (CuraAppointment.Participant participant : curaAppointment.getParticipants()) {
            mapParticipant(participant, appointmentOverviewDTO, citizen);
            // Grant transport details are copied only when the grant belongs to this citizen,
            // compared by id part, so grants on other citizens' participants are ignored.
            if (!participant.getGrant().isEmpty()) {
                CuraGrantedProcedureRequest grantedProcedureRequest = participant.getGrant().getResource(CuraGrantedProcedureRequest.class);
                if (grantedProcedureRequest != null) {
                    if (grantedProcedureRequest.getCitizen().getId().getIdPart().equals(citizen.getId().getIdPart())) {
                        mapGrantedProcedureRequest(grantedProcedureRequest, appointmentOverviewDTO);
                    }
                }
            }
            // Find the participant corresponding to the citizen to get translationDTO
            if (participant.getActor().getId().getIdPart().equals(citizen.getId().getIdPart())) {
                appointmentOverviewDTO.translationDTO = TranslationMapper.map(participant.getTranslation());
            }
        }

        // For a meeting form with code video this yields calendar_appointment_meetingform_video,
        // and no meeting form gives null.
        appointmentOverviewDTO.meetingForm =
            (curaAppointment.getMeetingForm() == null) ? null : "calendar_appointment_meetingform_" + curaAppointment.getMeetingForm().getCode();
        appointmentOverviewDTO.videoLink = curaAppointment.getVideoMeetingLink();
        appointmentOverviewDTO.videoLinkGuest = curaAppointment.getVideoMeetingLinkGuest();

        // Group sessions use a layered lookup; other appointment types use only the appointment's
        // reasonCancelled.
        appointmentOverviewDTO.cancellationReason = getCancellationReason(curaAppointment, citizen.getId().getIdPart());

        appointmentOverviewDTO.proceduresDeviationReason =
            curaProcedures.stream().filter(proc -> !proc.getReasonNotPerformed().getCoding().isEmpty()).map(proc -> {
                StringJoiner itemTitle = new StringJoiner(" - ");
                itemTitle.add(proc.getCode().getCodingFirstRep().getDisplay());
                itemTitle.add(proc.getReasonNotPerformed().getCodingFirstRep().getDisplay());
                return CodeDTO.mapDTO(proc.getReasonNotPerformed().getCodingFirstRep().getCode(), itemTitle.toString());
            }).sorted(Comparator.comparing(CodeDTO::getValue)).collect(Collectors.toList());

        // Must run after the participant loop, so that non-null appointment start and end override
        // the citizen participant's times.
        mapAppointmentTimes(curaAppointment, appointmentOverviewDTO);
        return appointmentOverviewDTO;
    }

    private static void mapCitizen(CuraAppointment curaAppointment, CuraCitizen citizen, AppointmentOverviewDTO appointmentOverviewDTO) {
        appointmentOverviewDTO.citizenDTO = CitizenDTO.map(citizen);
        // A temporary address valid at the current moment takes precedence, and the permanent
        // address is used only when that one is empty.
        CuraAddress address = citizen.getCurrentTemporaryAddress(new Date());
        if (!address.isEmpty()) {
            appointmentOverviewDTO.citizenAddressDTO = AddressDTOMapper.toDTO(address);
            return;
        }
        appointmentOverviewDTO.citizenAddressDTO = AddressDTOMapper.toDTO(citizen.getAddress());
    }

    /**
     * Finds the subject participant by id part; get() throws NoSuchElementException when none
     * matches, so the citizen must be a subject participant.
     */
    private static AppointmentStatusEnum getStatus(CuraAppointment curaAppointment, String participantId) {
        AppointmentStatusEnum status = curaAppointment.getStatus();
        CuraAppointment.SubjectParticipant subjectParticipant = curaAppointment.getSubjectParticipants().stream()
                .filter(e -> e.getActor().getId().getIdPart().equals(participantId)).findFirst().get();
        if (subjectParticipant.getStatus() == ParticipationStatusEnum.DECLINED) {
            status = AppointmentStatusEnum.CANCELLED;
        }
        return status;
    }

    private static void mapParticipant(CuraAppointment.Participant participant, AppointmentOverviewDTO appointmentOverviewDTO, CuraCitizen citizen) {
        // Dispatches on the actor resource type (location, group session or citizen), and any
        // other actor type is ignored here.
        if (participant.getActor().getResource() instanceof CuraLocation) {
            CuraLocation curaLocation = (CuraLocation) participant.getActor().getResource(CuraLocation.class);
            appointmentOverviewDTO.locations.add(LocationDTO.mapDto(AddressDTOMapper.toDTO(curaLocation.getAddress()), curaLocation.getName()));
        } else if (participant.getActor().getResource() instanceof CuraGroupSession) {
            CuraGroupSession groupSession = (CuraGroupSession) participant.getActor().getResource(CuraGroupSession.class);
            appointmentOverviewDTO.groupSessionVariant = groupSession.getVariant();
            appointmentOverviewDTO.groupSessionName = groupSession.getServiceName();
            // Only the first coding of the service type is used.
            appointmentOverviewDTO.groupSessionType = CodeDTO.mapDTO(new Coding(groupSession.getServiceType().getType().getCodingFirstRep()));
        } else if (participant.getActor().getResource() instanceof CuraCitizen) {
            // Citizen participants other than the given citizen are skipped.
            if (participant.getActor().getResource(CuraCitizen.class).equals(citizen)) {
                appointmentOverviewDTO.appointmentCitizenDTO = AppointmentCitizenDTO.map(participant);
                appointmentOverviewDTO.startDate = participant.getStart();
                appointmentOverviewDTO.endDate = participant.getEnd();
                appointmentOverviewDTO.comment = participant.getComment();
                appointmentOverviewDTO.participationStatus = participant.getStatus();
            }
        }
    }

    /**
     * Overwrites every transportation field each time it is called.
     */
    private static void mapGrantedProcedureRequest(CuraGrantedProcedureRequest appointmentGrant, AppointmentOverviewDTO appointmentOverviewDTO) {
        appointmentOverviewDTO.transportationArrangementDirections =
            CodeDTO.mapDTO(appointmentGrant.getTransportationArrangementDirections());
        appointmentOverviewDTO.transportationProvider =
            CodeDTO.mapDTO(appointmentGrant.getTransportationProvider());
        appointmentOverviewDTO.transportationPickup =
            CodeDTO.mapDTO(appointmentGrant.getTransportationPickup());
        appointmentOverviewDTO.informationAboutTransportation =
            CodeDTO.mapDTO(appointmentGrant.getInformationAboutTransportation());
        appointmentOverviewDTO.transportationRight = appointmentGrant.getTransportationRight();
        appointmentOverviewDTO.transportationComment = appointmentGrant.getTransportationComment();
    }

    /**
     * The appointment's times win over the participant's times only when non-null, while title is
     * always replaced by the description, even a null one.
     */
    private static void mapAppointmentTimes(CuraAppointment curaAppointment, AppointmentOverviewDTO appointmentOverviewDTO) {
        if (curaAppointment.getStart() != null) {
            appointmentOverviewDTO.startDate = curaAppointment.getStart();
        }
        if (curaAppointment.getEnd() != null) {
            appointmentOverviewDTO.endDate = curaAppointment.getEnd();
        }
        appointmentOverviewDTO.title = curaAppointment.getDescription();
    }

    private static void mapEncounter(CuraAppointment curaAppointment, CuraCitizen curaCitizen, CuraEncounter curaEncounter,
                                     AppointmentOverviewDTO appointmentOverviewDTO) {
        if (!isGroupSessionAppointmentDeclinedWithNoEncounter(curaAppointment, curaCitizen, curaEncounter)) {
            Encounter encounter;
            // Without a stored encounter, a new Encounter is built from the citizen and
            // appointment references, and the fields take that object's values.
            if (curaEncounter == null) {
                encounter = new Encounter(curaCitizen.getReference(), curaAppointment.getReference());
            } else {
                encounter = new Encounter(curaEncounter);
            }

            appointmentOverviewDTO.encounterId = new FHIRId(encounter.getId());
            appointmentOverviewDTO.remark = encounter.getRemark();
            appointmentOverviewDTO.drivingArrangements = encounter.getDrivingArrangements();
            appointmentOverviewDTO.drivingArrangementsNotes = encounter.getDrivingArrangementNotes();
            appointmentOverviewDTO.attendanceStatus = encounter.getAttendanceStatus();

            // A null deviation reason leaves the field null instead of being mapped.
            appointmentOverviewDTO.deviationReason =
                    (encounter.getDeviationReason() != null) ? CodeDTO.mapDTO(encounter.getDeviationReason()) : null;
        }
        appointmentOverviewDTO.appointmentId = new FHIRId(curaAppointment.getReference().getId());
    }

    private static boolean isGroupSessionAppointmentDeclinedWithNoEncounter(CuraAppointment curaAppointment, CuraCitizen curaCitizen,
                                                                            CuraEncounter curaEncounter) {
        // All three conditions must hold, and the short-circuit && reaches findSubjectParticipant
        // only for group session appointments with no encounter.
        return curaEncounter == null
                && curaAppointment.getAppointmentType() == AppointmentTypeValueSet.GROUP_SESSION
                && curaAppointment.findSubjectParticipant(curaCitizen.getReference()).getStatus() == ParticipationStatusEnum.DECLINED;
    }


    private static CodeDTO getCancellationReason(CuraAppointment curaAppointment, String id) {
        if (curaAppointment.getAppointmentType() == AppointmentTypeValueSet.GROUP_SESSION) {
            return getCancellationReasonForGroupSessionAppointment(curaAppointment, id);
        }
        if (curaAppointment.getReasonCancelled() == null) {
            return null;
        } else {
            return CodeDTO.mapDTO(curaAppointment.getReasonCancelled());
        }
    }

    /**
     * In group session appointments the cancellation reason can come from one of three different sources, which are
     * checked in this order, returning the first source that has a non-null code:
     * <ol>
     *     <li>Appointment-level: Appointment.reasonCancelled</li>
     *     <li>Group session-level: HealthcareServiceParticipant.actor[0]Resource[CuraGroupSession].reasonCancelled</li>
     *     <li>Citizen-level: Participant[citizen].reasonCancelled, if the citizen declined.</li>
     * </ol>
     */
    private static CodeDTO getCancellationReasonForGroupSessionAppointment(CuraAppointment curaAppointment, String id) {
        // Check at appointment-level:
        if (curaAppointment.getStatus() == AppointmentStatusEnum.CANCELLED) {
            CodeDTO appointmentReason = curaAppointment.getReasonCancelled() == null
                ? null : CodeDTO.mapDTO(curaAppointment.getReasonCancelled());
            // A mapped reason whose value is null counts as absent, and the search moves on.
            if (appointmentReason != null && appointmentReason.value != null) {
                return appointmentReason;
            }
        }
        // Check at group session-level:
        CuraGroupSession groupSession = curaAppointment.getHealthcareServiceParticipants().get(0)
            .getActor().getResource(CuraGroupSession.class);
        // The group session is the actor of the first healthcare service participant, so at least
        // one such participant must exist.
        CodeDTO groupSessionReason = groupSession.getReasonCancelled() == null
            ? null : CodeDTO.mapDTO(groupSession.getReasonCancelled());
        if (groupSessionReason != null && groupSessionReason.value != null) {
            return groupSessionReason;
        }
        // Check at subject participant-level:
        CuraAppointment.SubjectParticipant subject = curaAppointment.getSubjectParticipants().stream()
            .filter(e -> e.getActor().getId().getIdPart().equals(id)).findFirst().get();
        // A declined citizen gets their own reason or null; otherwise the method returns
        // groupSessionReason, which at that point is either null or a CodeDTO with a null value.
        if (subject.getStatus() == ParticipationStatusEnum.DECLINED) {
            return subject.getReasonCancelled() == null
                ? null : CodeDTO.mapDTO(subject.getReasonCancelled());
        }
        // Nothing found:
        return groupSessionReason;
    }
}

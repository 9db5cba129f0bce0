/*
 * Turns one appointment, its optional encounter and the citizen reference into display strings for
 * a pathway view row: the time period, practitioner names joined by newlines, the location, and a
 * status icon with its text. Status rules depend on the appointment type. Bookings check
 * cancellation, then delivery status, then attendance, while group sessions check the citizen's
 * own decline or the session's cancellation and then the encounter's attendance. An unsupported
 * type raises IllegalArgumentException. Status text comes either from coded displays on the
 * appointment or encounter, or from localized strings fetched by key through the resource manager.
 */
package com.privivio.cura.client.core.domain.pathwaydetails.dto;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.pathwaydetails.PathwayDetailsActivityAppointmentStatusIcon;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class PathwayDetailsActivityAppointmentDTO implements Serializable {
    public String location;
    public String practitioners;
    public PathwayDetailsActivityAppointmentStatusIcon statusIcon;
    public String statusIconText;
    public String timePeriod;

    /**
     * Each call creates a fresh DTO, so statusIcon and statusIconText start as null, and any
     * branch that assigns neither leaves them null.
     */
    public static PathwayDetailsActivityAppointmentDTO mapDTO(AbstractAppointment appointment, CuraEncounter encounter, Reference<CuraCitizen> citizenRef,
                                                              ResourceManager resourceManager) {
        final PathwayDetailsActivityAppointmentDTO appointmentDTO = new PathwayDetailsActivityAppointmentDTO();
        appointmentDTO.timePeriod = DateUtil.getPeriodString(appointment.getStart(), appointment.getEnd());
        // Each practitioner reference is resolved and wrapped before its name is formatted with
        // its status.
        appointmentDTO.practitioners = getPractitionersString(appointment.getPractitionerReferences(), resourceManager);
        appointmentDTO.location = appointment.getLocationAsString(true, true);
        mapStatusIconAndText(appointment, encounter, citizenRef, appointmentDTO, resourceManager);
        return appointmentDTO;
    }

    private static String getPractitionersString(List<Reference<CuraPractitioner>> practitionerRefs, ResourceManager resourceManager) {
        // Names keep the order of the references and are joined with a newline character. An empty
        // list gives an empty string.
        return StringUtils.join(practitionerRefs.stream()
                .map(practitionerRef -> new Practitioner(practitionerRef.getResource(CuraPractitioner.class)).getNameWithStatus(resourceManager))
                .collect(Collectors.toList()), '\n');
    }

    /**
     * Takes the {@link AbstractAppointment} and more importantly its {@link AppointmentStatusEnum} in order to determine which icon and text that should be
     * displayed in the status column of the pathway view.
     * @param appointment       - appointment to be evaluated
     * @param appointmentDTO    - DTO that will hold the values used for display
     */
    private static void mapStatusIconAndText(AbstractAppointment appointment, CuraEncounter encounter, Reference<CuraCitizen> citizenRef,
                                             PathwayDetailsActivityAppointmentDTO appointmentDTO, ResourceManager resourceManager) {
        // Only BOOKING and GROUP_SESSION are mapped, and every other type fails this whole DTO
        // mapping.
        switch (appointment.getType()) {
            case BOOKING:
                mapStatusIconAndTextForBookingAppointment(appointment, encounter, appointmentDTO, resourceManager);
                break;
            case GROUP_SESSION:
                mapStatusAndTextForGroupSessionAppointment(appointment, encounter, citizenRef, appointmentDTO, resourceManager);
                break;
            default:
                throw new IllegalArgumentException("Appointment type " + appointment.getType().getCode() + " is not supported");
        }
    }

    /**
     * Group session rules: the citizen's decline or the session's cancellation comes first, then
     * the encounter's attendance.
     */
    private static void mapStatusAndTextForGroupSessionAppointment(AbstractAppointment appointment, CuraEncounter encounter, Reference<CuraCitizen> citizenRef,
                                                                   PathwayDetailsActivityAppointmentDTO appointmentDTO, ResourceManager resourceManager) {
        final boolean citizenDidDecline = isParticipantStatusDeclined(appointment, citizenRef);
        // The citizen's decline is checked before the session status, so a citizen who declined an
        // active session still shows CANCELLED with their own reason.
        if (citizenDidDecline || isAppointmentCancelled(appointment)) {
            appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.CANCELLED;
            appointmentDTO.statusIconText = getCancellationReason(appointment, citizenRef, citizenDidDecline, resourceManager);
            return;
        }
        // With an encounter whose attendance is neither NO_SHOW nor SHOW, neither branch runs and
        // both fields keep their null defaults.
        if (Objects.nonNull(encounter)) {
            if (AttendanceStatusType.NO_SHOW.equals(encounter.getAttendanceStatus())) {
                appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.NO_SHOW;
                appointmentDTO.statusIconText = resourceManager.getResource("appointment_attendance_status_no_show_text");
            } else if (AttendanceStatusType.SHOW.equals(encounter.getAttendanceStatus())) {
                // An attended session shows DELIVERED once the appointment is FULFILLED and
                // ATTENDED otherwise, and neither shows any text.
                if (appointment.getStatus() == AppointmentStatusEnum.FULFILLED) {
                    appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.DELIVERED;
                    appointmentDTO.statusIconText = null;
                } else {
                    appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.ATTENDED;
                    appointmentDTO.statusIconText = null;
                }
            }
        } else {
            appointmentDTO.statusIcon = null;
            appointmentDTO.statusIconText = null;
        }
    }

    /**
     * Booking rules: cancellation wins, then any delivery status, and the encounter's attendance
     * is checked only when there is no delivery status.
     */
    private static void mapStatusIconAndTextForBookingAppointment(AbstractAppointment appointment, CuraEncounter encounter,
                                                                  PathwayDetailsActivityAppointmentDTO appointmentDTO, ResourceManager resourceManager) {

        if (isAppointmentCancelled(appointment)) {
            // Cancelled appointment
            appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.CANCELLED;
            // The display of the appointment's own cancel reason is used as the text as it is, not
            // as a localized key.
            appointmentDTO.statusIconText = appointment.getCancelReason().getDisplay();
        } else if (Objects.nonNull(appointment.getDeliveryStatus())) {
            // Delivered appointments with or without deviation
            switch (appointment.getDeliveryStatus()) {
                case DELIVERED:
                    appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.DELIVERED;
                    appointmentDTO.statusIconText = null;
                    break;
                case DELIVERED_WITH_DEVIATION_ON_PROCEDURE:
                    appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.DEVIATION;
                    appointmentDTO.statusIconText = resourceManager.getResource("appointment_delivered_with_deviation_on_procedure_text");
                    break;
                case DELIVERED_WITH_DEVIATION_ON_ENCOUNTER:
                    // Deviation text for this case comes from the encounter, so a missing
                    // encounter is rejected before it is read.
                    if (Objects.isNull(encounter)) {
                        throw new IllegalArgumentException("Encounter can't be null if deviation on encounter exist");
                    }
                    appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.DEVIATION;
                    // The text is the display of the first coding of the encounter's deviation
                    // reason.
                    appointmentDTO.statusIconText = encounter.getDeviationReason().getCodingFirstRep().getDisplay();
                    break;
                default:
                    // other delivery statuses leave the status unchanged
                    break;
            }
        } else {
            // check attendance status
            if (Objects.nonNull(encounter) && AttendanceStatusType.SHOW.equals(encounter.getAttendanceStatus())) {
                appointmentDTO.statusIcon = PathwayDetailsActivityAppointmentStatusIcon.ATTENDED;
                appointmentDTO.statusIconText = null;
            } else {
                appointmentDTO.statusIcon = null;
                appointmentDTO.statusIconText = null;
            }
        }
    }

    private static boolean isAppointmentCancelled(AbstractAppointment appointment) {
        // A null status counts as not cancelled.
        return Objects.nonNull(appointment.getStatus()) && appointment.getStatus().equals(AppointmentStatusEnum.CANCELLED);
    }

    private static boolean isParticipantStatusDeclined(AbstractAppointment appointment, Reference<CuraCitizen> citizenRef) {
        // The participant status is fetched twice, once for the null check and once for the
        // comparison, and a null status counts as not declined.
        return Objects.nonNull(appointment.getParticipantStatus(citizenRef)) &&
                appointment.getParticipantStatus(citizenRef).equals(ParticipationStatusEnum.DECLINED);
    }

    private static String getCancellationReason(AbstractAppointment appointment, Reference<CuraCitizen> citizenReference,
                                                boolean isParticipantDeclined, ResourceManager resourceManager) {
        // A declined citizen gets the display of their participant-specific cancel reason, while a
        // cancelled session gets the generic localized cancelled text.
        if (isParticipantDeclined) {
            return appointment.getParticipantCancelReason(citizenReference).getDisplay();
        } else {
            return resourceManager.getResource("group_session_status_cancelled_text");
        }
    }
}

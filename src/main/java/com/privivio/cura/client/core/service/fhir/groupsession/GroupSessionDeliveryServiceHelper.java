/*
 * Static helpers for group-session delivery that derive a citizen's encounter and procedure status
 * from their attendance and their participation status on the appointment. They also cancel
 * appointments, set the procedure's delivery time and performer, and order participant lists.
 * updateDeliveryStatuses runs the encounter step before the procedure step. The encounter step may
 * replace the attendance status with UNKNOWN, and the procedure step still detects the decline
 * through the participation status. All methods change the objects passed in rather than return
 * copies, except sortCitizensByStatus, which returns a new list.
 */
package com.privivio.cura.client.core.service.fhir.groupsession;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureStatusEnum;

import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsModel;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class GroupSessionDeliveryServiceHelper {

    /**
     * The encounter status must be set first, because the procedure step reads the encounter's
     * attendance status after the encounter step may have changed it.
     */
    public static void updateDeliveryStatuses(CuraAppointment curaAppoiment, CuraEncounter curaEncounter, CuraProcedure curaProcedure) {
        updateEncounterStatus(curaAppoiment, curaEncounter);
        updateProcedureStatus(curaAppoiment, curaEncounter, curaProcedure);
    }

    public static void updateProcedureDeliveryTime(CuraAppointment curaAppoiment, CuraProcedure curaProcedure) {
        // The delivered time is taken from the appointment's end time.
        curaProcedure.setDelivered(curaAppoiment.getEnd());
    }

    /**
     * A no-show or a declined participation cancels the encounter. Otherwise the encounter is
     * FINISHED when the appointment is FULFILLED and IN_PROGRESS in every other case, for example
     * when the appointment is BOOKED.
     */
    private static void updateEncounterStatus(CuraAppointment curaAppointment, CuraEncounter curaEncounter) {
        if (curaEncounter.getAttendanceStatus() == AttendanceStatusType.NO_SHOW
                || participationStatus(curaAppointment, curaEncounter) == ParticipationStatusEnum.DECLINED) {
            curaEncounter.setStatus(EncounterStateEnum.CANCELLED);
            // Only a decline resets attendance to UNKNOWN; a plain no-show keeps NO_SHOW.
            if (participationStatus(curaAppointment, curaEncounter) == ParticipationStatusEnum.DECLINED) {
                curaEncounter.setAttendanceStatus(AttendanceStatusType.UNKNOWN);
            }
        } else {
            curaEncounter.setStatus(curaAppointment.getStatus() == AppointmentStatusEnum.FULFILLED ? EncounterStateEnum.FINISHED : EncounterStateEnum.IN_PROGRESS);
        }
    }

    /**
     * A no-show or a decline gives COMPLETED with notPerformed true. An attendance of SHOW gives
     * COMPLETED and performed. Otherwise the appointment status decides: FULFILLED gives
     * COMPLETED, and anything else gives IN_PROGRESS. For example, an unset attendance with a
     * BOOKED appointment gives IN_PROGRESS with notPerformed false.
     */
    private static void updateProcedureStatus(CuraAppointment curaAppointment, CuraEncounter curaEncounter, CuraProcedure curaProcedure) {
        if (curaEncounter.getAttendanceStatus() == AttendanceStatusType.NO_SHOW
                || participationStatus(curaAppointment, curaEncounter) == ParticipationStatusEnum.DECLINED) {
            curaProcedure.setStatus(ProcedureStatusEnum.COMPLETED);
            curaProcedure.setNotPerformed(true);
        } else {
            if (curaEncounter.getAttendanceStatus() == AttendanceStatusType.SHOW) {
                curaProcedure.setStatus(ProcedureStatusEnum.COMPLETED);
                curaProcedure.setNotPerformed(false);
            } else {
                curaProcedure.setStatus(curaAppointment.getStatus() == AppointmentStatusEnum.FULFILLED ? ProcedureStatusEnum.COMPLETED : ProcedureStatusEnum.IN_PROGRESS);
                curaProcedure.setNotPerformed(false);

            }
        }
    }

    /**
     * Returns the status of the first subject participant whose actor equals the encounter's
     * citizen. It returns null when the citizen is null or empty or when no participant matches,
     * and null never equals DECLINED, so callers treat it as not declined.
     */
    private static ParticipationStatusEnum participationStatus(CuraAppointment curaAppointment, CuraEncounter curaEncounter) {
        for (CuraAppointment.SubjectParticipant subjectParticipant : curaAppointment.getSubjectParticipants()) {
            if (curaEncounter.getCitizen() != null && !curaEncounter.getCitizen().isEmpty() && subjectParticipant.getActor().equals(curaEncounter.getCitizen())) {
                return subjectParticipant.getStatus();
            }
        }
        return null;
    }

    public static List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> sortCitizensByStatus(List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> participants) {
        // Sorts the caller's list in place by given name, then stably moves declined participants
        // to the end. For example, [Bo declined, Al, Cy] becomes [Al, Cy, Bo]. The input list is
        // left in name order only.
        participants.sort(Comparator.comparing(deliveryOfGroupSessionsCitizen -> deliveryOfGroupSessionsCitizen.getCitizen().getName().getGiven()));
        return participants.stream()
                .sorted((participant1, participant2) -> {
                    if (participant1.getAppointmentParticipationStatus() == ParticipationStatusEnum.DECLINED
                            && participant2.getAppointmentParticipationStatus() != ParticipationStatusEnum.DECLINED) {
                        return 1;
                    }
                    if ((participant1.getAppointmentParticipationStatus() == ParticipationStatusEnum.DECLINED)
                            == (participant2.getAppointmentParticipationStatus() == ParticipationStatusEnum.DECLINED)) {
                        return 0;
                    }
                    return -1;
                })
                .collect(Collectors.toList());
    }

    /**
     * Records the cancellation reason along with the CANCELLED status.
     */
    public static void cancelAppointment(CuraAppointment curaAppoiment, Coding<AppointmentCancelationReason> cancelationReason) {
        curaAppoiment.setReasonCancelled(cancelationReason);
        curaAppoiment.setStatus(AppointmentStatusEnum.CANCELLED);
    }

    /**
     * Replaces any existing performer with a new Performer whose only content set here is the
     * given practitioner as actor.
     */
    public static void updateProcedurePerformer(CuraProcedure curaProcedure, Reference<CuraPractitioner> practitionerReference) {
        CuraProcedure.Performer performer = new CuraProcedure.Performer();
        performer.setActor(practitionerReference);
        curaProcedure.setPerformer(performer);
    }
}

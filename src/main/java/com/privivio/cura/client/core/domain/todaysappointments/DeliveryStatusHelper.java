/*
 * Maps an appointment and its optional encounter to the delivery status shown on the driving list.
 * getDeliveryStatus derives one candidate state from the appointment, using its status for group
 * sessions and its delivery status otherwise, and a second from the encounter's attendance status,
 * then chooses between them. Unmapped values in either source throw instead of falling back.
 */
package com.privivio.cura.client.core.domain.todaysappointments;

import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

/**
 * Helps mapping from appointment and encounter to delivery status
 */
public class DeliveryStatusHelper {

    /**
     * Used for mapping {@link CuraAppointment} from FHIR to {@link DeliveryStatus} used by the client when showing
     * appointments on the driving list.
     *
     * @param curaAppointment {@link CuraAppointment}
     * @param encounter       {@link CuraEncounter}, may be null
     *
     * @return {@link DeliveryStatus}
     */
    public static DeliveryStatus getDeliveryStatus(CuraAppointment curaAppointment, CuraEncounter encounter) {
        // Null in either variable means that source gave no state, and the choice below depends on
        // this.
        DeliveryStatus appointmentResultState = null;
        DeliveryStatus encounterResultState = null;
        // Group sessions are judged by appointment status even if a delivery status is set; any
        // other appointment with no delivery status leaves the appointment state null.
        if (curaAppointment.getAppointmentType() == AppointmentTypeValueSet.GROUP_SESSION) {
            appointmentResultState = getDeliveryStateForGroupSessionAppointment(curaAppointment);
        } else if (curaAppointment.getDeliveryStatus() != null) {
            appointmentResultState = getDeliveryStateForNonGroupSessionAppointment(curaAppointment);
        }

        if (encounter != null && encounter.getAttendanceStatus() != null) {
            encounterResultState = getAttendanceStateForEncounter(encounter);
        }
        // A no-show from the encounter overrides everything, including a delivered appointment.
        // Otherwise the appointment state wins: delivered plus SHOW gives DELIVERED, a booked
        // group session plus SHOW gives ATTENDED, and with neither source set the result is
        // PLANNED.
        if (encounterResultState == DeliveryStatus.NO_SHOW) {
            return encounterResultState;
        } else if (appointmentResultState == null && encounterResultState == null) {
            return DeliveryStatus.PLANNED;
        } else {
            return appointmentResultState != null ? appointmentResultState : encounterResultState;
        }
    }

    private static DeliveryStatus getAttendanceStateForEncounter(CuraEncounter encounter) {
        switch (encounter.getAttendanceStatus()) {
            case SHOW:
                return DeliveryStatus.ATTENDED;
            case NO_SHOW:
                return DeliveryStatus.NO_SHOW;
            case UNKNOWN:
                // UNKNOWN attendance gives PLANNED, so the outcome is the same as having no
                // encounter at all.
                return DeliveryStatus.PLANNED;
            default:
                throw new IllegalArgumentException("Illegal type " + encounter.getAttendanceStatus() + "for attendanceStatus ");
        }
    }

    private static DeliveryStatus getDeliveryStateForNonGroupSessionAppointment(CuraAppointment curaAppointment) {
        switch (curaAppointment.getDeliveryStatus()) {
            case DELIVERED:
                return DeliveryStatus.DELIVERED;
            case DELIVERED_WITH_DEVIATION_ON_ENCOUNTER:
            case DELIVERED_WITH_DEVIATION_ON_PROCEDURE:
                return DeliveryStatus.DELIVERED_WITH_DEVIATION;
            default:
                throw new IllegalStateException("Delivery status " + curaAppointment.getDeliveryStatus() + " unknown");
        }
    }

    private static DeliveryStatus getDeliveryStateForGroupSessionAppointment(CuraAppointment curaAppointment) {
        switch (curaAppointment.getStatus()) {
            case BOOKED:
                // Null leaves a booked group session to the encounter or to the PLANNED default.
                return null;
            case FULFILLED:
                return DeliveryStatus.DELIVERED;
            default:
                throw new IllegalStateException("Appointment status " + curaAppointment.getStatus() + " not mapped for group sessions");
        }
    }
}

package com.privivio.cura.client.core.domain.todaysappointments;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.io.Serializable;
import java.util.Date;

/**
 * Object holding data for all appointment types of a citizen
 */
public class CitizenAppointmentDTO implements Serializable, SortableTodaysAppointmentDTO {

    /**
     * Appointment type
     */
    public enum CitizenAppointmentType {

        /**
         * Planned appointment type
         */
        PLANNED,

        /**
         * Booked appointment type
         */
        BOOKED,

        /**
         * Single appointment type
         */
        SINGLE,

        /**
         * Group appointment type
         */
        GROUP_SESSION,

        /**
         * Care home task of type EXTRA
         */
        EXTRA,

        /**
         * Care home task of type ACUTE
         */
        ACUTE,

        /**
         * Care home task of type CARE_HOME
         */
        CITIZEN_TASK,

        /**
         * Private appointment type
         */
        CITIZEN_PRIVATE_APPOINTMENT("driving_list_citizens_private_appointment");

        private String typeResourceName;

        /**
         * Only CITIZEN_PRIVATE_APPOINTMENT has a resource name; for the other types
         * getTypeResourceName returns null.
         */
        CitizenAppointmentType() {
            this (null);
        }

        CitizenAppointmentType(String typeResourceName) {
            this.typeResourceName = typeResourceName;
        }

        public String getTypeResourceName() {
            return typeResourceName;
        }

        /**
         * Every appointment type that is not listed throws, so a new value set entry must be added
         * here before it can be shown.
         */
        static CitizenAppointmentType getAppointmentType(AppointmentTypeValueSet appointmentTypeValueSet) {
            switch (appointmentTypeValueSet) {
                case PLANNED_APPOINTMENT:
                    return PLANNED;
                case BOOKING:
                    return BOOKED;
                case SINGLE_VISIT:
                    return SINGLE;
                case GROUP_SESSION:
                    return GROUP_SESSION;
                case CITIZEN_PRIVATE_APPOINTMENT:
                    return CITIZEN_PRIVATE_APPOINTMENT;
                default:
                    throw new IllegalArgumentException("Unsupported appointment type " + appointmentTypeValueSet);
            }
        }

        /**
         * Maps care home task kinds; CARE_HOME becomes CITIZEN_TASK, not a type of the same name.
         * Unknown kinds throw.
         */
        static CitizenAppointmentType getAppointmentType(CuraCareHomeTask careHomeTask) {
            switch (careHomeTask.getKind()) {
                case ACUTE:
                    return CitizenAppointmentType.ACUTE;
                case EXTRA:
                    return CitizenAppointmentType.EXTRA;
                case CARE_HOME:
                    return CitizenAppointmentType.CITIZEN_TASK;
                default:
                    throw new IllegalArgumentException("Unsupported appointment type " + careHomeTask.getKind());
            }
        }
    }

    /**
     * Appointment ID
     */
    public IdDt appointmentId;

    /**
     * Created date
     */
    public Date createdDate;

    /**
     * Appointment type
     */
    public CitizenAppointmentType appointmentType;

    /**
     * Activities
     */
    public String activities;

    /**
     * Appointment end date
     */
    public Date end;

    /**
     * Appointment start date
     */
    public Date start;

    /**
     * CuraPractitioner name
     */
    public String practitionerName;

    /**
     * Other practitioner names
     */
    public String otherPractitioners;

    /**
     * Location text
     */
    public String location;

    /**
     * Meeting form if the appointment is a planned appointment
     */
    public AppointmentMeetingForm meetingForm;

    /**
     * Delivery Status
     */
    public DeliveryStatus deliveryStatus;

    /**
     * Is this current practitioners current appointment
     */
    public boolean isCurrentPractitionersAppointment;

    /**
     * Can the appointment be edited
     */
    public boolean canEditAppointment;

    /**
     * Can the appointment be moved to another date
     */
    public boolean canMoveToAnotherDate;

    /**
     * Can the appointment be moved to another timeslot
     */
    public boolean canMoveToAnotherTimeslot;

    /**
     * Is the appointment an important acute
     */
    public boolean isImportantAcute;

    /**
     * Is the start time important
     */
    public boolean isStartImportant;

    /**
     * Is this the current appointment
     */
    public boolean isCurrent;

    /**
     * Is consent for coordinates missing
     */
    public boolean isConsentMissing;

    /**
     * Delegation
     */
    public String delegation;

    /**
     * String we want to highlight in appointment type
     */
    public String typeStringHighlight;

    /**
     * The appointments description
     */
    public String description;

    @Override
    public Date getStart() {
        return start;
    }

    @Override
    public Date getEnd() {
        return end;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * True only for acute care home tasks that have not yet been delivered, which sorting can
     * treat separately.
     */
    @Override
    public boolean isAcuteAndPlanned() {
        return appointmentType == CitizenAppointmentType.ACUTE && deliveryStatus == DeliveryStatus.PLANNED;
    }

    /**
     * Throws a NullPointerException if appointmentId has not been set.
     */
    @Override
    public String getID() {
        return this.appointmentId.getIdPart();
    }

    /**
     * Returns activities, not the description field.
     */
    @Override
    public String getDescription() {
        return activities;
    }
}

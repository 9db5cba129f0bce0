/*
 * Carries the display data for one row in a user's list of today's appointments, and exposes its
 * start, end, creation date, id and description through SortableTodaysAppointmentDTO. The nested
 * UserAppointmentType classifies the row and can be derived from an appointment type value set or
 * from a care home task kind; unmapped inputs throw. Some types also carry a resource name.
 * CitizenInfoDTO holds the citizen fields shown with the row.
 */
package com.privivio.cura.client.core.domain.todaysappointments;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.io.Serializable;
import java.util.Date;

public class UsersAppointmentDTO implements Serializable, SortableTodaysAppointmentDTO {
    public DeliveryStatus deliveryStatus;
    public String activities;

    public boolean isActivitiesImportant;
    public String description;
    public UserAppointmentType userAppointmentType;
    public IdDt appointmentId;

    public boolean isStartImportant;
    public boolean isCurrent;
    public boolean isConsentMissing;
    public String location;
    public String importantObservationInfo;
    public String importantReminderInfo;
    public String otherPractitioners;

    public AppointmentMeetingForm meetingForm;
    /***
     * The start includes date information if the start and end dont occur on the same date
     */
    public boolean showStartAndEndIncludingDate;
    public String typeStringHighlight;
    public boolean isImportantAcute;
    public CitizenInfoDTO citizenInfoDTO;
    public Date createdDate;
    public Date start;
    public Date end;

    public RiskBehaviourColorValueSet primaryAssessedColor;
    public TriagePlanIndicationDTO triagePlanIndication;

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
     * True only when both conditions hold; an ACUTE row with any other delivery status, or a
     * PLANNED row of another type, gives false.
     */
    @Override
    public boolean isAcuteAndPlanned() {
        return userAppointmentType == UsersAppointmentDTO.UserAppointmentType.ACUTE && deliveryStatus == DeliveryStatus.PLANNED;
    }


    /**
     * Uses only the id part of appointmentId, and throws a NullPointerException if appointmentId
     * is null.
     */
    @Override
    public String getID() {
        return appointmentId.getIdPart();
    }

    /**
     * The sortable description is the activities text, not the description field.
     */
    @Override
    public String getDescription() {
        return activities;
    }

    /**
     * typeResourceName is null for PLANNED, BOOKED, SINGLE, ORGANIZATIONAL_TASK and CITIZEN_TASK,
     * so callers of getTypeResourceName must handle null.
     */
    public enum UserAppointmentType {
        PLANNED(null),
        BOOKED(null),
        SINGLE(null),
        GROUP_SESSION("driving_list_group_session_type"),
        PRACTITIONERS("driving_list_practitioners_appointment_type"),
        ORGANIZATIONAL_TASK(null),
        EXTRA("driving_list_extra_type"),
        ACUTE("driving_list_acute_type"),
        CITIZEN_TASK(null);

        private final String typeResourceName;

        UserAppointmentType(String typeResourceName) {
            this.typeResourceName = typeResourceName;
        }

        public String getTypeResourceName() {
            return typeResourceName;
        }


        /**
         * Maps five value set constants; any other constant leaves the switch and throws. A null
         * argument fails in the switch with a NullPointerException. This mapping never yields
         * ORGANIZATIONAL_TASK, EXTRA, ACUTE or CITIZEN_TASK.
         */
        static UserAppointmentType getAppointmentType(AppointmentTypeValueSet appointmentTypeValueSet) {
            switch (appointmentTypeValueSet) {

                case PLANNED_APPOINTMENT:
                    return PLANNED;
                case BOOKING:
                    return BOOKED;
                case SINGLE_VISIT:
                    return SINGLE;
                case GROUP_SESSION:
                    return GROUP_SESSION;
                case PRACTITIONER_APPOINTMENT:
                    return PRACTITIONERS;
            }
            throw new IllegalArgumentException("Unsupported appointment type " + appointmentTypeValueSet);
        }

        /**
         * Only the ACUTE, EXTRA and CARE_HOME kinds are mapped, and any other kind throws
         * IllegalArgumentException.
         */
        public static UserAppointmentType getAppointmentType(CuraCareHomeTask careHomeTask) {
            switch (careHomeTask.getKind()) {
                case ACUTE:
                    return UserAppointmentType.ACUTE;
                case EXTRA:
                    return UserAppointmentType.EXTRA;
                case CARE_HOME:
                    return UserAppointmentType.CITIZEN_TASK;
                default:
                    throw new IllegalArgumentException("Unsupported appointment type " + careHomeTask.getKind());
            }

        }
    }


    /**
     * Serializable so that it can travel inside the outer DTO; serialization succeeds only if the
     * values held in its reference and location-state fields are serializable too.
     */
    public static class CitizenInfoDTO implements Serializable {
        public String address;
        public String citizenName;
        public boolean hasReplacementId;
        public Reference<CuraCitizen> citizenReference;
        public boolean hasTemporaryAddress;

        public CitizenLocationState citizenLocationState;
        public boolean noResuscitation;
        public boolean isMostRecentAdmission;
        public boolean isDeceased;
        public String citizenIdentifierString;
        public String cityAndPostCode;


    }
}

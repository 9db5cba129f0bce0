/*
 * Carries the data the booking details screen works from: the activity id, the group session, the
 * citizen, the appointments, a granted amount, and translation records keyed by appointment id
 * text. All fields are final and set once in a package-private constructor, so only code in this
 * package builds it. The list and the map are stored as received, so later changes by their owner
 * show through the getters. Being Serializable, it serializes only if every field value is
 * serializable as well.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.appointment.TranslationDTO;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GroupSessionBookingDetailsModel implements Serializable {
    private final List<GroupSessionAppointment> groupSessionAppointments;
    private final Citizen citizen;
    private final IdDt activityId;
    private final GroupSessionModel groupSession;
    private final int grantedAmount;
    /**
     * Keyed by String rather than IdDt, so lookups must use the appointment id's string form.
     */
    private final Map<String, TranslationDTO> appointmentIdTotranslationDtoMap;

    GroupSessionBookingDetailsModel(IdDt activityId, GroupSessionModel groupSession, Citizen citizen, List<GroupSessionAppointment> groupSessionAppointments, int grantedAmount, Map<String, TranslationDTO> appointmentIdTotranslationDtoMap) {
        this.groupSessionAppointments = groupSessionAppointments;
        this.citizen = citizen;
        this.activityId = activityId;
        this.groupSession = groupSession;
        this.grantedAmount = grantedAmount;
        this.appointmentIdTotranslationDtoMap = appointmentIdTotranslationDtoMap;
    }

    public IdDt getActivityId() {
        return activityId;
    }

    public GroupSessionModel getGroupSession() {
        return groupSession;
    }

    public int getGrantedAmount() {
        return grantedAmount;
    }

    public List<GroupSessionAppointment> getGroupSessionAppointments() {
        return groupSessionAppointments;
    }

    public Citizen getCitizen() {
        return citizen;
    }

    public Map<String, TranslationDTO> getAppointmentIdTotranslationDtoMap() {
        return appointmentIdTotranslationDtoMap;
    }
}

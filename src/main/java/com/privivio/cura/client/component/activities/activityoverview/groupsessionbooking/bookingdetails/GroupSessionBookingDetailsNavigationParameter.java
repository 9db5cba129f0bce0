/*
 * Carries what navigation hands to the booking details screen: the activity id, the chosen
 * appointments, the group session and the number of grants remaining at the start. The fields are
 * final and package-private, so classes in this package read them directly.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;

import java.util.List;

public class GroupSessionBookingDetailsNavigationParameter extends EditNavigationParameter {
    final IdDt activityId;
    final List<GroupSessionAppointment> groupSessionAppointments;
    final GroupSessionModel groupSession;
    /**
     * The remaining grant count as it stood when navigation started.
     */
    final int initiallyRemainingGrants;

    public GroupSessionBookingDetailsNavigationParameter(IdDt activityId, List<GroupSessionAppointment> groupSessionAppointments, GroupSessionModel groupSession, int initiallyRemainingGrants) {
        // The activity id goes to EditNavigationParameter and is also kept in this class's own
        // field.
        super(activityId);
        this.activityId = activityId;
        this.groupSessionAppointments = groupSessionAppointments;
        this.groupSession = groupSession;
        this.initiallyRemainingGrants = initiallyRemainingGrants;
    }
}

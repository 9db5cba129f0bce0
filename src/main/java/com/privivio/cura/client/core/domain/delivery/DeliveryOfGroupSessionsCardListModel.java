/*
 * Adapts one group session appointment for a card list, forwarding its description, start, end, id
 * and delivery status. A session counts as delivered only when the appointment state is FINISHED.
 * The appointment is held by reference, so each value reflects its current state.
 */
package com.privivio.cura.client.core.domain.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;

import java.io.Serializable;
import java.util.Date;

public class DeliveryOfGroupSessionsCardListModel implements Serializable {

    private GroupSessionAppointment groupSessionAppointment;

    public DeliveryOfGroupSessionsCardListModel(GroupSessionAppointment groupSessionAppointment) {
        this.groupSessionAppointment = groupSessionAppointment;
    }

    public String getDescription() {
        return groupSessionAppointment.getDescription();
    }

    public Date getStart() {
        return groupSessionAppointment.getStart();
    }

    public Date getEnd() {
        return groupSessionAppointment.getEnd();
    }

    public boolean isDelivered() {
        // Every state other than FINISHED returns false, whatever getDeliveryStatus reports.
        return groupSessionAppointment.getState() == AbstractAppointment.State.FINISHED;
    }

    public IdDt getAppointmentId() {
        return groupSessionAppointment.getId();
    }

    public AppointmentDeliveryStatus getDeliveryStatus() {
        return groupSessionAppointment.getDeliveryStatus();
    }

    public GroupSessionAppointment getGroupSessionAppointment() {
        return groupSessionAppointment;
    }
}

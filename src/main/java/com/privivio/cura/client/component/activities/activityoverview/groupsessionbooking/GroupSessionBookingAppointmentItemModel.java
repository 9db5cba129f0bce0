/*
 * Serializable pairing of one group session appointment with its checked flag, so a list row can
 * travel inside the saved booking-appointments state.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;

import java.io.Serializable;

class GroupSessionBookingAppointmentItemModel implements Serializable {
	final GroupSessionAppointment appointmentModel;
	/**
	 * Final, so a changed selection needs a new instance rather than a mutation.
	 */
	final boolean isChecked;

	public GroupSessionBookingAppointmentItemModel(GroupSessionAppointment appointmentModel, boolean isChecked) {
		this.appointmentModel = appointmentModel;
		this.isChecked = isChecked;
	}

}

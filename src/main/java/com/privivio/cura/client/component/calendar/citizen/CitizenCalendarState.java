package com.privivio.cura.client.component.calendar.citizen;

import java.io.Serializable;
import java.util.Date;

/**
 * Saved state so calendar returns to same state as before saving
 */
public class CitizenCalendarState implements Serializable {

	/**
	 * The fields are final and set only in the constructor, so a saved state never changes after
	 * it is made.
	 */
	final Date selectedEventDate;
	final boolean showCancelledAppointments;

	public CitizenCalendarState(Date selectedEventDate, boolean showCancelledAppointments) {
		this.selectedEventDate = selectedEventDate;
		this.showCancelledAppointments = showCancelledAppointments;
	}
}

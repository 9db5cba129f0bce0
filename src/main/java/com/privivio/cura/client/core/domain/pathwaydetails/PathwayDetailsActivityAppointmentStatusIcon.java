/*
 * Five icon values that the appointment DTO assigns as a status, or leaves null.
 */
package com.privivio.cura.client.core.domain.pathwaydetails;

public enum PathwayDetailsActivityAppointmentStatusIcon {
	DELIVERED, CANCELLED, DEVIATION, NO_SHOW, ATTENDED
}

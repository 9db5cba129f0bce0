package com.privivio.cura.client.core.service.exceptions;

/**
 * Use this exception when needing to book more appointments than ordered
 */
public class BookingMoreAppointmentsThanOrderedException extends
	ServiceException {

    public BookingMoreAppointmentsThanOrderedException(String msg) {
	// With no cause, getMessage() is this message followed by the client-generated request id.
	super(msg);
    }
}

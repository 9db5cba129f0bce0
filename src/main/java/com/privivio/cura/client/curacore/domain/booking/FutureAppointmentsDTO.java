package com.privivio.cura.client.curacore.domain.booking;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * View model to interact with the UI.
 * This POJO allows the client to display information about appointments.
 */
public class FutureAppointmentsDTO {

    public int numberOfFutureAppointments;
    /**
     * Both date lists start empty rather than null, so callers can add or iterate without a null
     * check.
     */
    public List<Date> cancelledAppointmentDates = new ArrayList<>();
    public List<Date> deletedAppointmentDates = new ArrayList<>();
}

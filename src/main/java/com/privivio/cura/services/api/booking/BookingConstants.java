/*
 * Holds the fixed-size list, built by Arrays.asList, of the four appointment type values grouped
 * as requiring a citizen.
 */
package com.privivio.cura.services.api.booking;

import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.Arrays;
import java.util.List;

public class BookingConstants {
    public static final List<AppointmentTypeValueSet> APPOINTMENT_TYPES_WITH_REQUIRED_CITIZEN = Arrays.asList(
            AppointmentTypeValueSet.SINGLE_VISIT, AppointmentTypeValueSet.BOOKING, AppointmentTypeValueSet.ACUTE_APPOINTMENT, AppointmentTypeValueSet.EXTRA_APPOINTMENT
    );
}

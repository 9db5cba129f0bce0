package com.privivio.cura.services.api.configuration.curacitizenapp;

import java.util.List;

/**
 * Implementations may return fixed values for operations that their option type does not support.
 */
public interface IBookingOption {
    List<ActivityAndVariant> activities();

    boolean bookAllowed();

    Deadline bookingDeadline();

    boolean rebookAllowed();

    /**
     * If rebooking a clinic is allowed.
     *
     * @return if reboking a clinic is allowed or not
     */
    boolean rebookClinicAllowed();

    boolean requestBookAllowed();

    boolean requestRebookAllowed();
}

/*
 * Booking option for activities, with public fields filled by a plain bean mapper. Each
 * IBookingOption accessor returns the field of the same name, except rebookClinicAllowed, which
 * always answers false.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

import java.util.List;

public class ActivityBookingOption implements IBookingOption {
    public List<ActivityAndVariant> activities;
    public boolean bookAllowed;
    public boolean rebookAllowed;
    public boolean requestBookAllowed;
    public boolean requestRebookAllowed;
    public Deadline bookingDeadline;

    @Override
    public List<ActivityAndVariant> activities() {
        return activities;
    }

    @Override
    public boolean bookAllowed() {
        return bookAllowed;
    }

    @Override
    public boolean requestBookAllowed() {
        return requestBookAllowed;
    }

    @Override
    public boolean rebookAllowed() {
        return rebookAllowed;
    }

    @Override
    public boolean requestRebookAllowed() {
        return requestRebookAllowed;
    }

    @Override
    public Deadline bookingDeadline() {
        return bookingDeadline;
    }

    @Override
    public boolean rebookClinicAllowed() {
        return false;
    }
}

/*
 * Booking option for planning activities behind the IBookingOption interface. bookAllowed always
 * answers false, so direct booking is never offered here. rebookAllowed and rebookClinicAllowed
 * both return the single rebookClinicAllowed field, so the two permissions always agree. The other
 * accessors return the field of the same name.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

import java.util.List;

public class PlanningActivityBookingOption implements IBookingOption {
    public List<ActivityAndVariant> activities;
    public boolean requestBookAllowed;
    public Deadline bookingDeadline;
    public boolean rebookClinicAllowed;
    public boolean requestRebookAllowed;

    @Override
    public List<ActivityAndVariant> activities() {
        return activities;
    }

    @Override
    public boolean bookAllowed() {
        return false;
    }

    @Override
    public boolean requestBookAllowed() {
        return requestBookAllowed;
    }

    @Override
    public boolean rebookAllowed() {
        // Reads the clinic field on purpose, because there is no separate rebook field.
        return rebookClinicAllowed;
    }

    @Override
    public boolean rebookClinicAllowed() {
        return rebookClinicAllowed;
    }

    @Override
    public boolean requestRebookAllowed() {
        return requestRebookAllowed;
    }

    @Override
    public Deadline bookingDeadline() {
        return bookingDeadline;
    }
}

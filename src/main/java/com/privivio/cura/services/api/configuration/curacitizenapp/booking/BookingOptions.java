/*
 * Holds the booking choices configured for the citizen app: three lists of option types, each
 * starting empty, plus a flag for private appointments. Two getters return the activity and
 * planning-activity lists as IBookingOption lists, so callers can treat both kinds the same way.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp.booking;

import com.privivio.cura.services.api.configuration.curacitizenapp.ActivityBookingOption;
import com.privivio.cura.services.api.configuration.curacitizenapp.IBookingOption;
import com.privivio.cura.services.api.configuration.curacitizenapp.PlanningActivityBookingOption;
import com.privivio.cura.services.api.configuration.curacitizenapp.SingleVisitBookingOption;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BookingOptions {
    public List<SingleVisitBookingOption> singleVisitBookingOptions = new ArrayList<>();
    public List<ActivityBookingOption> activityBookingOptions = new ArrayList<>();
    public List<PlanningActivityBookingOption> planningActivityBookingOptions = new ArrayList<>();
    public boolean citizenCanBookPrivateAppointment;

    /**
     * Casts each element into a new list built on every call, so adding to or removing from the
     * result leaves the field unchanged.
     */
    public List<IBookingOption> getActivityBookingOptions(){
        return activityBookingOptions.stream().map(bookingOption -> (IBookingOption) bookingOption).collect(Collectors.toList());
    }

    public List<IBookingOption> getPlanningActivityBookingOptions(){
        return planningActivityBookingOptions.stream().map(bookingOption -> (IBookingOption) bookingOption).collect(Collectors.toList());
    }
}

/*
 * Holds the cancellation settings for the citizen app: two flags and two lists of cancellation
 * options, which start empty.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp.booking;

import com.privivio.cura.services.api.configuration.curacitizenapp.ActivityCancellationOption;
import com.privivio.cura.services.api.configuration.curacitizenapp.SingleVisitCancellationOption;

import java.util.ArrayList;
import java.util.List;

public class CancellationOptions {
    /**
     * The flags are boxed Booleans, so they stay null until set and readers must check for null
     * before unboxing.
     */
    public Boolean ableToRequestNewTimeOnCancellation;
    public Boolean createTaskForPractitioner;
    public List<SingleVisitCancellationOption> singleVisitCancellationOptions = new ArrayList<>();
    public List<ActivityCancellationOption> activityCancellationOptions = new ArrayList<>();
}

/*
 * Carries the Activity whose group sessions should be listed into the booking screen, on top of
 * the read-only activity id and target name held by the base parameter.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;

public class GroupSessionBookingNavigationParameter extends ReadOnlyNavigationParameter {

    /**
     * Read by GroupSessionBookingFragment on first entry and passed to the view model's
     * setActivity.
     */
    private final Activity activity;

    public GroupSessionBookingNavigationParameter(IdDt activityId, NavigationNameValue targetName, Activity activity) {
        super(activityId, targetName);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}

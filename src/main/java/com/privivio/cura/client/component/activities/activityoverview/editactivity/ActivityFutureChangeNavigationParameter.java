/*
 * Carries the id of an activity to a future-change screen, together with an optional target to
 * navigate to afterwards and a flag for expired target group codes.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class ActivityFutureChangeNavigationParameter extends AbstractNavigationParameter {

    private final IdDt id;
    /**
     * Defaults to false; only the three-argument constructor can set it.
     */
    private boolean hasExpiredTargetGroupCodes = false;

    public ActivityFutureChangeNavigationParameter(IdDt id) {
        this.id = id;
    }

    /**
     * Takes the after-target as a NavigationTarget, whereas the next constructor takes a
     * NavigationNameValue; both go through setNavigateToAfter.
     */
    public ActivityFutureChangeNavigationParameter(IdDt id,
                                                   NavigationTarget navigateToAfter) {
        this.id = id;
        setNavigateToAfter(navigateToAfter);
    }

    public ActivityFutureChangeNavigationParameter(IdDt id, boolean hasExpiredTargetGroupCodes,
                                                   NavigationNameValue navigationNameValueAfter) {
        this.id = id;
        this.hasExpiredTargetGroupCodes = hasExpiredTargetGroupCodes;
        setNavigateToAfter(navigationNameValueAfter);
    }


    public IdDt getId() {
        return id;
    }

    public boolean hasExpiredTargetGroupCodes() {
        return hasExpiredTargetGroupCodes;
    }
}

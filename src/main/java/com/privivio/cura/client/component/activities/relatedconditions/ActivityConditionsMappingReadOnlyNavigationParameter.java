/*
 * Carries an activity's name and id to the read-only condition mapping screen, along with the
 * screen to return to. The first superclass argument is passed as null, and only the return-to
 * navigation name is forwarded.
 */
package com.privivio.cura.client.component.activities.relatedconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class ActivityConditionsMappingReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

    private final IdDt activityId;
    private final String activityName;

    public ActivityConditionsMappingReadOnlyNavigationParameter(String activityName, IdDt activityId, NavigationNameValue returnToNavigationName) {
        super(null, returnToNavigationName);
        this.activityName = activityName;
        this.activityId = activityId;
    }

    public IdDt getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }
}

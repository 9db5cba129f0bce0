/*
 * Serializable holder for a map from string keys to Boolean flags; the constructor stores the
 * given map itself in place of the empty default, and the getter returns that same map.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseActivityDataModel implements Serializable
{
    private Map<String, Boolean> activityCaseTypeShowClosedMap = new HashMap<>();

    public BaseActivityDataModel(Map<String, Boolean> activityCaseTypeShowClosedMap)
    {
        this.activityCaseTypeShowClosedMap = activityCaseTypeShowClosedMap;
    }

    public Map<String, Boolean> getActivityCaseTypeShowClosedMap()
    {
        return activityCaseTypeShowClosedMap;
    }
}

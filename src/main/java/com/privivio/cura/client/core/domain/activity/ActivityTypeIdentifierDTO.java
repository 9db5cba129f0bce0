/*
 * Pairs an activity value with a variant string to identify one activity type.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;

public class ActivityTypeIdentifierDTO {

    public ActivityValue activityValue;
    public String variant;

}

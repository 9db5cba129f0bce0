/*
 * Validates that a date lies within an interval whose end is a date fixed at construction. The
 * error message is read from a given key, and null values pass.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.TimeInterval;

import java.util.Date;

public class NotLaterThanDateValidation extends ValueViewModelDateValidation {


    private final ResourceManager resourceManager;
    private final Date date;
    private final String errorStringKey;

    public NotLaterThanDateValidation(ResourceManager resourceManager, Date date, String errorStringKey) {
        this.resourceManager = resourceManager;
        this.date = date;
        this.errorStringKey = errorStringKey;
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }

    @Override
    public boolean isValid(Date value) {
        // TimeInterval.contains decides membership on an interval that has only an end set, so
        // whether the end itself is accepted depends on that method.
        return value == null || getRestrictedInterval().contains(value);
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        return TimeInterval.withEnd(date);
    }


}

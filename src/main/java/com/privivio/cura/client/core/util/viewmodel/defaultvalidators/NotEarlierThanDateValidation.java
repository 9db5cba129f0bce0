package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.TimeInterval;

import java.util.Date;

/**
 * Validates that a date is not earlier than a given date. If the date is the same,
 * it will be considered OK.
 *
 */
public class NotEarlierThanDateValidation extends ValueViewModelDateValidation {

    private final ResourceManager resourceManager;
    private final Date date;
    private final String errorStringKey;

    public NotEarlierThanDateValidation(ResourceManager resourceManager, Date date, String errorStringKey) {
        this.resourceManager = resourceManager;
        this.date = date;
        this.errorStringKey = errorStringKey;
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }

    @Override
    public boolean isValid(Date newValue) {
        // A null value passes. The date itself is inclusive, because only strictly earlier values
        // fail.
        return newValue == null || !newValue.before(getRestrictedInterval().getStart());
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        // The bound is the fixed date given at construction and is not refreshed.
        return TimeInterval.withStart(date);
    }
}

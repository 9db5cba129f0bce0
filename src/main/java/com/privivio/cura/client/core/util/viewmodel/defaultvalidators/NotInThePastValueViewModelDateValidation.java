/*
 * Validates that a date is not earlier than a start bound built from the current moment through
 * DateUtil.createAlignedDate. The error text comes from a configurable key, and null values pass.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;

import java.util.Date;

public class NotInThePastValueViewModelDateValidation extends ValueViewModelDateValidation {
    private final ResourceManager resourceManager;
    private final String errorStringKey;

    public NotInThePastValueViewModelDateValidation(ResourceManager resourceManager, String errorStringKey) {
        this.resourceManager = resourceManager;
        this.errorStringKey = errorStringKey;
    }

    public NotInThePastValueViewModelDateValidation(ResourceManager resourceManager) {
        this(resourceManager, "validation_error_date_is_in_the_past");
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        // The start is recomputed from a new Date on each call, so the check follows the clock.
        return TimeInterval.withStart(DateUtil.createAlignedDate(new Date()));
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }

    @Override
    public boolean isValid(Date value) {
        // before is strict, so a value exactly at the aligned start passes; only earlier dates
        // fail.
        return value==null || !value.before(getRestrictedInterval().getStart());
    }

}

/*
 * Validates that a date is not later than the current moment. The error text is looked up through
 * the resource manager under a configurable key, and null values pass.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.TimeInterval;

import java.util.Date;

public class NotFutureValueViewModelDateValidation extends ValueViewModelDateValidation {
    private final ResourceManager resourceManager;
    private final String errorStringKey;

    public NotFutureValueViewModelDateValidation(ResourceManager resourceManager, String errorStringKey) {
        this.resourceManager = resourceManager;
        this.errorStringKey = errorStringKey;
    }

    public NotFutureValueViewModelDateValidation(ResourceManager resourceManager) {
        this(resourceManager, "validation_error_date_is_in_future");
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        // A new Date is taken on every call, so the bound follows the clock instead of being fixed
        // when the validator is built.
        return TimeInterval.withEnd(new Date());
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }

    @Override
    public boolean isValid(Date value) {
        // A value equal to the bound passes because after is strict; a value one millisecond past
        // now fails.
        return value==null || !value.after(getRestrictedInterval().getEnd());
    }

}

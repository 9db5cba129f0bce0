/*
 * Checks that a start date is not after the current value of a separate end-date view model, using
 * a fixed error key. The end is read from that view model on every call, so the check follows
 * later edits to the end date.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;

import java.util.Date;

public class StartDateNotAfterEndDateValidation extends ValueViewModelDateValidation {
    private static final String errorStringKey = "validation_error_start_date_after_end_date";
    private final ResourceManager resourceManager;

    private final DateViewModel endDateViewModel;

    public StartDateNotAfterEndDateValidation(ResourceManager resourceManager, DateViewModel endDateViewModel) {
        this.resourceManager = resourceManager;
        this.endDateViewModel = endDateViewModel;
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        return TimeInterval.withEnd(endDateViewModel.getValue());
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }

    @Override
    public boolean isValid(Date value) {
        Date end = getRestrictedInterval().getEnd();
        // A missing start or end passes. Equal dates pass because after is strict: the same
        // instant for start and end is valid, but a start one day after the end is not.
        return value==null|| end ==null || !value.after(end);
    }

}

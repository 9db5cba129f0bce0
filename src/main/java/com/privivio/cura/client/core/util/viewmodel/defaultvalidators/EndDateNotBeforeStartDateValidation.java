/*
 * Checks that an end date is not before a start date, comparing the raw Date instants with no
 * alignment. The start comes from a live DateViewModel, read at every check, or from a fixed date.
 * The start also defines the restricted interval.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;

import java.util.Date;

public class EndDateNotBeforeStartDateValidation extends ValueViewModelDateValidation {

    private final static String errorStringKey = "validation_error_end_date_before_start_date";
    private final ResourceManager resourceManager;
    private final Date startDate;
    private final DateViewModel startDateViewModel;

    private EndDateNotBeforeStartDateValidation(ResourceManager resourceManager, DateViewModel startDateViewModel, Date startDate) {
        this.resourceManager = resourceManager;
        this.startDate = startDate;
        this.startDateViewModel = startDateViewModel;
    }

    /**
     * Sets only the view-model source and leaves the fixed date null.
     */
    public EndDateNotBeforeStartDateValidation(ResourceManager resourceManager, DateViewModel startDateViewModel) {
        this(resourceManager, startDateViewModel, null);
    }

    /**
     * Sets only the fixed date and leaves the view model null.
     */
    public EndDateNotBeforeStartDateValidation(ResourceManager resourceManager, Date startDate) {
        this(resourceManager, null, startDate);
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        return TimeInterval.withStart(startDateViewModel != null ? startDateViewModel.getValue() : startDate);
    }

    @Override
    public boolean isValid(Date endDate) {
        Date startDate = getRestrictedInterval().getStart();
        // A missing end or a missing start passes.
        if (endDate == null || startDate == null) return true;

        // Equal instants pass, while an end even one millisecond before the start fails.
        return !endDate.before(startDate);
    }
}

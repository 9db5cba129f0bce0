/*
 * Checks that a date lies within an inclusive range. Depending on the constructor, the bounds come
 * from two live DateViewModels or from two fixed dates. The view-model bounds are read at every
 * check, so later edits to them take effect. The start bound is also published as the restricted
 * interval.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;

import java.util.Date;

public class DateBetweenTwoDatesValidation extends ValueViewModelDateValidation {

    private final ResourceManager resourceManager;
    private final Date startDate;
    private final DateViewModel startDateViewModel;
    private final Date endDate;
    private final DateViewModel endDateViewModel;
    private final String errorStringKey;

    private DateBetweenTwoDatesValidation(ResourceManager resourceManager, DateViewModel startDateViewModel, Date startDate, Date endDate, DateViewModel endDateViewModel, String errorStringKey) {
        this.resourceManager = resourceManager;
        this.startDate = startDate;
        this.startDateViewModel = startDateViewModel;
        this.endDate = endDate;
        this.endDateViewModel = endDateViewModel;
        this.errorStringKey = errorStringKey;
    }

    /**
     * Leaves the fixed dates null, so both bounds follow the view models.
     */
    public DateBetweenTwoDatesValidation(ResourceManager resourceManager, DateViewModel startDateViewModel, DateViewModel endDateViewModel, String errorStringKey) {
        this(resourceManager, startDateViewModel, null, null, endDateViewModel, errorStringKey);
    }

    /**
     * Leaves the view models null, so both bounds are the fixed dates.
     */
    public DateBetweenTwoDatesValidation(ResourceManager resourceManager, Date startDate, Date endDate, String errorStringKey) {
        this(resourceManager, null, startDate, endDate, null, errorStringKey);
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }
    
    @Override
    public TimeInterval getRestrictedInterval() {
        // A null start view model falls back to the fixed start date.
        return TimeInterval.withStart(startDateViewModel != null ? startDateViewModel.getValue() : startDate);
    }

    @Override
    public boolean isValid(Date newValue) {
        Date startDate = getRestrictedInterval().getStart();
        // Reads the end bound the same way, from the end view model when it is set and from the
        // fixed end date otherwise.
        Date endDate = TimeInterval.withEnd(endDateViewModel != null ? endDateViewModel.getValue() : this.endDate).getEnd();
        
        // A missing value or a missing bound passes, so the check can fail only once all three
        // dates are known.
        if (newValue == null || startDate == null || endDate == null) return true;
        // Both bounds are inclusive: a value exactly equal to the start or the end is valid.
        return !newValue.before(startDate) && !newValue.after(endDate);
    }
}

/*
 * Checks that an end date is not before a start date after both pass through
 * DateUtil.createAlignedDate, so the comparison uses the aligned values and not the raw instants.
 * The start comes from a live DateViewModel, read at every check, or from a fixed date. The start
 * is also published as the restricted interval.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;

import java.util.Date;

public class EndDateAfterOrSameDayStartDateValidation extends ValueViewModelDateValidation {

    private final static String errorStringKey = "validation_error_end_date_before_or_equal_start_date";
    private final ResourceManager resourceManager;
    private final Date startDate;
    private final DateViewModel startDateViewModel;

    private EndDateAfterOrSameDayStartDateValidation(ResourceManager resourceManager, DateViewModel startDateViewModel, Date startDate) {
        this.resourceManager = resourceManager;
        this.startDate = startDate;
        this.startDateViewModel = startDateViewModel;
    }

    public EndDateAfterOrSameDayStartDateValidation(ResourceManager resourceManager, DateViewModel startDateViewModel) {
        this(resourceManager, startDateViewModel, null);
    }

    public EndDateAfterOrSameDayStartDateValidation(ResourceManager resourceManager, Date startDate) {
        this(resourceManager, null, startDate);
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        // A null view model falls back to the fixed start date.
        return TimeInterval.withStart(startDateViewModel != null ? startDateViewModel.getValue() : startDate);
    }

    @Override
    public boolean isValid(Date value) {
        Date startDate = DateUtil.createAlignedDate(getRestrictedInterval().getStart());
        Date endDate = DateUtil.createAlignedDate(value);
        // If either aligned date is null, the check passes.
        if (endDate == null || startDate == null) return true;

        // Equal aligned dates pass, and only an aligned end strictly before the aligned start
        // fails.
        return !endDate.before(startDate);
    }
}

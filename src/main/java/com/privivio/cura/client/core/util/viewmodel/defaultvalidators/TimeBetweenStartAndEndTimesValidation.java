package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;

import java.util.Date;

/**
 * Checks only the time of day of a value against the start and end times, ignoring the date part
 * of all three.
 */
public class TimeBetweenStartAndEndTimesValidation extends ValueViewModelDateValidation {

    private final ResourceManager resourceManager;
    private final Date startDate;
    private final Date endDate;


    public TimeBetweenStartAndEndTimesValidation(ResourceManager resourceManager, Date start, Date end) {
        this.resourceManager = resourceManager;
        startDate = start;
        endDate = end;
    }


    @Override
    public TimeInterval getRestrictedInterval() {
        return TimeInterval.withStartAndEnd(startDate, endDate);
    }

    @Override
    public String getErrorText() {
        // The message gets the start and end as time-only strings, filling two placeholders in
        // this order.
        return resourceManager.getResource("validation_error_time_not_in_interval",
                DateUtil.getDisplayDateString(startDate, DateUtil.TIME_ONLY),
                DateUtil.getDisplayDateString(endDate, DateUtil.TIME_ONLY));
    }

    @Override
    public boolean isValid(Date value) {
        //the value should have any date because here we have just to check the time so new date is normalized
        Date timeOnlyFrom = DateUtil.getTimeOnlyFrom(value);
        // the start and end date should have the same date used to be comparable
        TimeInterval interval = new TimeInterval(DateUtil.getTimeOnlyFrom(startDate), DateUtil.getTimeOnlyFrom(endDate));
        // For example, start 08:00 and end 16:00 accept 12:30 on any day. A range that crosses
        // midnight depends on how TimeInterval handles a start after its end.
        return value==null || interval.contains(timeOnlyFrom);
    }
}

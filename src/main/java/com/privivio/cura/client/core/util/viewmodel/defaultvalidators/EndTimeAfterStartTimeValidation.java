/*
 * Checks that an end time is later than the start time held in another widget. It compares only
 * the values that DateUtil.getTimeOnlyFrom derives from each date, not the full dates.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Date;

public class EndTimeAfterStartTimeValidation implements ValueViewModelValidator<Date> {

    private ResourceManager resourceManager;
    private ValueWidgetViewModel<DateViewModel, Date> dateViewModel;

    public EndTimeAfterStartTimeValidation(ResourceManager resourceManager, ValueWidgetViewModel<DateViewModel, Date> dateViewModel) {
        this.resourceManager = resourceManager;
        this.dateViewModel = dateViewModel;
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource("validation_error_end_time_before_start_time");
    }

    @Override
    public boolean isValid(Date newValue) {
        // The start is read from the widget's value model on every check, so the latest start edit
        // is used.
        Date fromTime = DateUtil.getTimeOnlyFrom(dateViewModel.getValueViewModel().getValue());

        // The end must be strictly later, so an end time equal to the start time fails. A null end
        // or an empty start passes.
        return newValue == null || fromTime == null || DateUtil.getTimeOnlyFrom(newValue).after(fromTime);
    }
}

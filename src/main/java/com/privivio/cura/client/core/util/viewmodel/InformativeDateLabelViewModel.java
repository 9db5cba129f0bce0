/*
 * Supplies a date label that stays hidden for today. Otherwise it shows the "tomorrow" or
 * "yesterday" resource text, or the date in DateUtil.DATE_ONLY format.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Date;

public class InformativeDateLabelViewModel {

    /**
     * Starts GONE, so nothing is shown until setDate receives a date other than today.
     */
    private final LabelWidgetViewModel dateLabelWidgetViewModel =
        new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));


    /**
     * The label is shown only for dates other than today; a null date or today hides it again.
     */
    public void setDate(Date date, ResourceManager resourceManager) {
        if (date != null && !DateUtil.isToday(date)) {
            dateLabelWidgetViewModel.setVisibleAndEnabled();
            // Today is excluded before these checks. A date three days ahead matches neither and
            // falls through to the formatted date.
            if (DateUtil.isTomorrow(date)) {
                dateLabelWidgetViewModel.setValue(resourceManager.getResource("tomorrow"));
            } else if (DateUtil.isYesterday(date)) {
                dateLabelWidgetViewModel.setValue(resourceManager.getResource("yesterday"));
            } else {
                dateLabelWidgetViewModel.setValue(DateUtil.DATE_ONLY.format(date));
            }
        } else {
            dateLabelWidgetViewModel.setGone();
        }
    }

    /**
     * Always the same instance, so a view can bind to it once and see every later setDate.
     */
    public LabelWidgetViewModel getDateLabelWidgetViewModel() {
        return dateLabelWidgetViewModel;
    }
}

/*
 * Turns one loaded followup output into the display pieces of one list row: a heading made from
 * the performed date and result, the reason text, the record's timestamp and a separate empty
 * timestamp. Each value is built once in the constructor and is only read afterwards, and toString
 * joins the heading and the reason.
 */
package com.privivio.cura.client.component.followup.seefollowups;

import com.privivio.cura.client.core.domain.followup.LoadFollowupOutputDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

class SeeFollowupItemViewModel {
    private final StringViewModel heading;
    private final StringViewModel reason;
    private final TimestampWidgetViewModel updatedTimestamp;
    private final TimestampWidgetViewModel blankTimestamp;

    public SeeFollowupItemViewModel(LoadFollowupOutputDTO item, ResourceManager resourceManager) {
        // The heading is the performed date formatted with DATE_ONLY, then one space, then the
        // result's value. A null item.result throws here, before any field is set.
        this.heading = new StringViewModel(DateUtil.getDisplayDateString(item.performedDate, DateUtil.DATE_ONLY) + " " + item.result.value);
        this.reason = new StringViewModel(item.reason);
        this.updatedTimestamp = TimestampWidgetViewModel.createFromTimestampModel(item.timestamp, resourceManager);
        blankTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    public StringViewModel getHeading() {
        return heading;
    }

    public StringViewModel getReason() {
        return reason;
    }

    public TimestampWidgetViewModel getTimestampViewModel() {
        return updatedTimestamp;
    }

    public TimestampWidgetViewModel getBlankTimestamp() {
        return blankTimestamp;
    }

    @Override
    public String toString() {
        return heading.getValue() + " - " + reason.getValue();
    }
}

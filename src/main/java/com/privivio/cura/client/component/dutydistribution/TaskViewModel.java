/*
 * Holds the display state for one task row: a title label, a time label, the visibility of a
 * fixed-time icon, a highlight flag for the time text and the task's delivery status icon. The
 * constructor derives all of this once from its arguments. The getters hand out the same view
 * model objects each time, so a view can bind to them.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.Date;

/**
 * Task view model holding a task's title, time span, fixed-time marking and delivery state.
 */
public class TaskViewModel {

    /**
     * Both labels start gone; the constructor then passes them their text through
     * setValueAndChangeVisibility.
     */
    private final LabelWidgetViewModel taskTitleLabelWVM = LabelWidgetViewModel.createGone();
    private final LabelWidgetViewModel taskTimeLabelWVM = LabelWidgetViewModel.createGone();
    private final VisibilityAndEnablementViewModel fixedTimeIconVisibilityViewModel = new VisibilityAndEnablementViewModel();
    private final BooleanViewModel fixedTimeTextHighlightedViewModel = new BooleanViewModel(false);
    private final IconViewModel<CareHomeTaskStatus> taskDeliveryState;

    public TaskViewModel(String taskTitle, Date start, Date end, CareHomeTaskStatus status) {
        this.taskTimeLabelWVM.setValueAndChangeVisibility(getTimeLabelText(start, end));
        this.taskTitleLabelWVM.setValueAndChangeVisibility(taskTitle);
        this.taskDeliveryState = IconViewModel.createVisibleAndEnabled(status);
        // The status icon is set gone for PLANNED tasks and left visible for every other status.
        this.taskDeliveryState.setGone(this.taskDeliveryState.getValue() == CareHomeTaskStatus.PLANNED);
        // One fixed-time test drives two outputs. A task that is not fixed hides the icon with
        // setInvisible rather than gone, and the time text is highlighted exactly when the task is
        // fixed.
        boolean isFixedTask = CareHomeTaskHelper.isFixedTimeTask(start, end);
        this.fixedTimeIconVisibilityViewModel.setInvisible(!isFixedTask);
        this.fixedTimeTextHighlightedViewModel.setValue(isFixedTask);
    }

    /**
     * Equal start and end give a single time in TIME_ONLY format. Otherwise, a start S and end E
     * give "S - E", both in HOUR_TIME_ONLY format. A null start throws NullPointerException from
     * equals.
     */
    private String getTimeLabelText(Date start, Date end) {
        if (start.equals(end)) {
            return DateUtil.TIME_ONLY.format(start);
        } else {
            return DateUtil.HOUR_TIME_ONLY.format(start) + " - " + DateUtil.HOUR_TIME_ONLY.format(end);
        }
    }

    public LabelWidgetViewModel getTaskTitleLabelWVM() {
        return taskTitleLabelWVM;
    }

    public LabelWidgetViewModel getTaskTimeLabelWVM() {
        return taskTimeLabelWVM;
    }

    public VisibilityAndEnablementViewModel getFixedTimeIconVisibilityViewModel() {
        return fixedTimeIconVisibilityViewModel;
    }

    public BooleanViewModel getFixedTimeTextHighlightedViewModel() {
        return fixedTimeTextHighlightedViewModel;
    }

    public IconViewModel<CareHomeTaskStatus> getTaskDeliveryState() {
        return taskDeliveryState;
    }
}

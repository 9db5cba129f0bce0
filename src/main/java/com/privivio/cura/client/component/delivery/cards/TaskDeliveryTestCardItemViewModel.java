/*
 * Turns one care home task into three label view models that a card row binds to: the task name, a
 * start-to-end time range and a delegation note. All three are filled once in the constructor and
 * are not updated afterwards.
 */
package com.privivio.cura.client.component.delivery.cards;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;

public class TaskDeliveryTestCardItemViewModel {
    private final LabelWidgetViewModel deliveryTime = new LabelWidgetViewModel();
    private final LabelWidgetViewModel taskName = new LabelWidgetViewModel();
    private final LabelWidgetViewModel supplierAndCompetency = new LabelWidgetViewModel();

    public TaskDeliveryTestCardItemViewModel(CuraCareHomeTask task) {
        taskName.setValue(task.getCode().getText());
        // Start and end are formatted with the same date-and-time format and joined as "start -
        // end".
        deliveryTime.setValue(DateUtil.DATE_AND_TIME.format(task.getActualStartDate()) + " - " + DateUtil.DATE_AND_TIME.format(task.getActualEndDate()));
        // Boolean.TRUE.equals treats a null delegated flag as false, which gives an empty label.
        // The minimum competency code is read only when the flag is true, and it is then prefixed
        // with "(Delegated) ".
        supplierAndCompetency.setValue(Boolean.TRUE.equals(task.getDelegated()) ? "(Delegated) " + task.getMinimumCompetency().getCode() : "");
    }

    public LabelWidgetViewModel getDeliveryTime() {
        return deliveryTime;
    }

    public LabelWidgetViewModel getTaskName() {
        return taskName;
    }

    public LabelWidgetViewModel getSupplierAndCompetency() {
        return supplierAndCompetency;
    }
}

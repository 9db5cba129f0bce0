/*
 * Carries the task list type along with the grouping and default element key kept by the base
 * navigation parameter, so the task overview dialog can pick which task list to load and title it.
 */
package com.privivio.cura.client.component.task.overview;

import com.privivio.cura.client.component.context.overview.OverviewDialogNavigationParameter;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;

public class TaskOverviewDialogNavigationParameter extends OverviewDialogNavigationParameter{

    private final TaskOverviewListType listType;

    public TaskOverviewDialogNavigationParameter(TaskOverviewListType listType, DefaultOverviewListGrouping listGrouping, Enum defaultElementKey) {
        super(listGrouping, defaultElementKey);
        this.listType = listType;
    }

    public TaskOverviewListType getListType() {
        return listType;
    }
}

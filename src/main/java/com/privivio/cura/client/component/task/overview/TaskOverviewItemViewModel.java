/*
 * Wraps one overview list entry for display, turning its task model into a task view model and
 * deciding which task-type icon to show. Simple task models go through the helper's simple
 * conversion. Every other model is cast to AbstractTaskModel, converted for OVERVIEW usage, and
 * has its action menu sorted. The list type and grouping are passed to both conversions.
 */
package com.privivio.cura.client.component.task.overview;

import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.component.task.items.AbstractTaskViewModel;
import com.privivio.cura.client.component.task.items.ISimpleTaskViewModel;
import com.privivio.cura.client.component.task.items.models.AbstractTaskModel;
import com.privivio.cura.client.component.task.items.models.SimpleTaskModel;
import com.privivio.cura.client.component.task.overview.models.TaskOverviewItemModel;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;

public class TaskOverviewItemViewModel {
    private final ISimpleTaskViewModel taskViewModel;
    private final IconViewModel<TaskOverviewTaskType> overviewTypeModel;

    public TaskOverviewItemViewModel(TaskOverviewItemModel taskOverviewItemModel, TaskViewModelHelper taskViewModelHelper, TaskOverviewListType listType, DefaultOverviewListGrouping listGrouping) {
        // Any model that fails this instanceof test goes to the complex branch, where a model that
        // is not an AbstractTaskModel causes a ClassCastException.
        if (taskOverviewItemModel.getTaskModel() instanceof SimpleTaskModel) {
            this.taskViewModel =  taskViewModelHelper.convertSimpleTaskToViewModel((SimpleTaskModel) taskOverviewItemModel.getTaskModel(), listType, listGrouping);
        } else {
            // Complex task
            AbstractTaskViewModel abstractTaskViewModel = taskViewModelHelper.convertModelToViewModel((AbstractTaskModel) taskOverviewItemModel.getTaskModel(), AbstractTaskViewModel.TaskViewModelUsage.OVERVIEW, listType, listGrouping);
            // Only complex tasks have their action menu sorted; simple task view models are used
            // exactly as the helper returns them.
            abstractTaskViewModel.sortActionMenu();
            this.taskViewModel = abstractTaskViewModel;
        }

        // Under BY_TYPE grouping the icon model receives null instead of the task type. Any other
        // grouping, including a null one, passes the type, so the icon appears only when the list
        // is not grouped by type.
        overviewTypeModel = new IconViewModel<>(listGrouping == DefaultOverviewListGrouping.BY_TYPE ? null : taskOverviewItemModel.getTaskType());
    }

    public ISimpleTaskViewModel getTaskViewModel() {
        return taskViewModel;
    }

    public IconViewModel<TaskOverviewTaskType> getOverviewTypeModel() {
        return overviewTypeModel;
    }
}

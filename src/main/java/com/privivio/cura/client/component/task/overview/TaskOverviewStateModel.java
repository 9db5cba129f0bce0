/*
 * Holds the overview state for task lists: the base OverviewStateModel keeps the grouping, task
 * models and admission flags, and this subclass adds the list type.
 */
package com.privivio.cura.client.component.task.overview;

import com.privivio.cura.client.component.task.items.models.ISimpleTaskModel;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.context.overview.model.OverviewStateModel;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.List;

public class TaskOverviewStateModel extends OverviewStateModel<ISimpleTaskModel> {
    /**
     * Set once in the constructor and public, so callers read the list type directly with no
     * getter.
     */
    public final TaskOverviewListType listType;

    public TaskOverviewStateModel(TaskOverviewListType listType, DefaultOverviewListGrouping grouping, List<ISimpleTaskModel> tasks, List<CitizenAdmissionFlagModel> flags) {
        super(grouping, tasks, flags);
        this.listType = listType;
    }
}

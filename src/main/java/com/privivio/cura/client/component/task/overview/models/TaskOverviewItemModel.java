/*
 * Wraps a simple task so the task overview list can show it as a dialog element item. The
 * constructor hands the task's comparison date, its citizen and the given admission flag to the
 * superclass. The highlight and navigation queries read the wrapped task again on each call.
 */
package com.privivio.cura.client.component.task.overview.models;

import com.privivio.cura.client.component.task.items.models.ISimpleTaskModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementItemModel;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

/**
 * Overview model for task information rendered in the task overview list.
 */
public class TaskOverviewItemModel extends
    OverviewDialogElementItemModel<TaskOverviewItemModel> {

  private final ISimpleTaskModel taskModel;

  public TaskOverviewItemModel(ISimpleTaskModel taskModel,
      CitizenAdmissionFlagModel citizenAdmissionFlagModel){
    // The task must be non-null, because its date and citizen are read before the field is
    // assigned.
    super(taskModel.getComparisonDate(), taskModel.getCitizen(),
        citizenAdmissionFlagModel);
    this.taskModel = taskModel;
  }

  public ISimpleTaskModel getTaskModel(){
    return taskModel;
  }

  public TaskOverviewTaskType getTaskType(){
    return taskModel.getTaskOverviewTaskType();
  }

  // Highlighting is taken from the task itself

  @Override
  public boolean highlightAsImportant(){
    return taskModel.isHighlightAsImportant();
  }

  @Override
  public boolean highlightAsInformative(){
    return taskModel.isHighlightAsInformative();
  }

  @Override
  public boolean useCustomNavigation(){
    // Only organizational tasks report custom navigation; every other type, and a null type,
    // yields false.
    return taskModel.getTaskOverviewTaskType() == TaskOverviewTaskType.ORGANIZATIONAL;
  }
}

/*
 * Contract for task list items, extending OverviewDialogDataModel. It covers the task id, the date
 * used for comparison, the citizen, the overview category, and two flags that mark a task as
 * important or informative.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.context.overview.model.OverviewDialogDataModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;

import java.util.Date;

public interface ISimpleTaskModel extends OverviewDialogDataModel {
    IdDt getTaskId();

    Date getComparisonDate();

    Citizen getCitizen();

    TaskOverviewTaskType getTaskOverviewTaskType();

    boolean isHighlightAsImportant();

    boolean isHighlightAsInformative();
}

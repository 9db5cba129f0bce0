/*
 * Turns one page of tasks into the table model for the task overview, one row per task in page
 * order, and records whether more pages exist. TaskOverviewRowDTO.mapDTO maps each row, using the
 * admission flags looked up by the task's citizen reference.
 */
package com.privivio.cura.client.core.domain.tasks.taskoverview.dto;

import com.privivio.cura.client.core.dto.TableDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.Map;

public class TaskOverviewDTO extends TableDTO<TaskOverviewRowDTO> implements Serializable {

    public TaskOverviewSearchDTO search;

    /**
     * Defaults to true; mapDTO sets it to false when the page result reports a following page.
     */
    public boolean showingEverything = true;

    public Integer pageSize = 200;

    public static TaskOverviewDTO mapDTO(PageResult<CuraSimpleTask> task,
                                         Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionFlagModelMap,
                                         ResourceManager resourceManager,
                                         boolean isDeadlineSystemSettingEnabled,
                                         boolean isDeadlineValuesOnFollowupTasksEnabled) {
        TaskOverviewDTO taskOverviewDTO = new TaskOverviewDTO();
        task.getResources().forEach( t -> {
            // A task whose subject reference is set but whose resource was not loaded with the
            // search fails the whole mapping with IllegalStateException, so no partial table is
            // returned.
            if(!t.getSubject().isEmpty() && t.getSubject().getResource() == null) {
                throw new IllegalStateException("Task '" + t.getId() + "' does not have its include loaded '" + t.getSubject().getId().getValue() + "' (Shielded)");
            }
            // The map lookup yields null for a citizen without an entry, and that null is passed
            // on to the row mapper.
            taskOverviewDTO.rows.add(TaskOverviewRowDTO.mapDTO(t, admissionFlagModelMap.get(t.getCitizen()),resourceManager, isDeadlineSystemSettingEnabled, isDeadlineValuesOnFollowupTasksEnabled));
        });
        taskOverviewDTO.showingEverything = !task.isThereANextPage();
        return taskOverviewDTO;
    }
}

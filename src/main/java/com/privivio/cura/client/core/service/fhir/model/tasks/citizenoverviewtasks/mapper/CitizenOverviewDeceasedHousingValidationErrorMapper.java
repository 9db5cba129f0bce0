/*
 * Maps a deceased-housing validation error task to an overview row. It sets the case icon, a fixed
 * title key, the task description as content and the task's last update time.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewDeceasedHousingValidationErrorMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.CASE);
        dto.titleResourceKey = "task_deceased_housing_validation_error";
        dto.content = curatask.getDescription();
        dto.date = curatask.getLastUpdateTime();
    }
}

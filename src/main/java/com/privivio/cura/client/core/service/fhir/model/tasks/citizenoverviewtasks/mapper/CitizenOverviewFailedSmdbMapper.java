/*
 * Maps a task for a failed SMDB schema to an overview row. It sets the letter icon, a fixed title
 * key, the task description as content and the task's last update time.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewFailedSmdbMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.LETTER);
        dto.titleResourceKey = "TASK.TYPE.FAILED_SMDB_SCHEMA";
        dto.content = curatask.getDescription();
        dto.date = curatask.getLastUpdateTime();
    }
}

/*
 * Maps a citizen-admitted task to an overview row. It sets the citizen icon, a fixed title key,
 * the task description as content and the task's last update time.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewCitizenAdmittedMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto
    ) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.CITIZEN);
        dto.titleResourceKey = "task_list_citizen_admitted_text";
        dto.content = curatask.getDescription();
        dto.date = curatask.getLastUpdateTime();
    }
}

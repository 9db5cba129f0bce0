/*
 * Maps a task for a deceased cohabitant in a housing case to an overview row. It sets the case
 * icon, a fixed title key and the task's last update time.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewCohabitantDiedHousingMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.CASE);
        dto.titleResourceKey = "task_housing_cohabitant_died";
        dto.date = curatask.getLastUpdateTime();
    }
}

/*
 * Fills a citizen overview task row for a changed housing address. It sets the case icon through
 * setIconAndSortOrder, a fixed title resource key, and the task's last update time as the date.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewAddressChangedHousingMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.CASE);
        dto.titleResourceKey = "task_housing_address_changed";
        // The date comes from the task itself, so no subject resource has to be resolved for this
        // task type.
        dto.date = curatask.getLastUpdateTime();
    }
}

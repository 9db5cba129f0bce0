/*
 * Maps a withdrawn housing offer task to an overview row with the case icon, a fixed title key and
 * the task's last update time.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksMenuItems;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewHousingOfferWithdrawnMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.CASE);
        dto.titleResourceKey = "task_housing_offer_withdrawn";
        dto.date = curatask.getLastUpdateTime();
        // This adds a dot-menu entry for sending a letter about the withdrawn offer.
        dto.dotMenuItems.add(CitizenOverviewTasksMenuItems.HOUSING_OFFER_WITHDRAWN_SEND_LETTER);
    }
}

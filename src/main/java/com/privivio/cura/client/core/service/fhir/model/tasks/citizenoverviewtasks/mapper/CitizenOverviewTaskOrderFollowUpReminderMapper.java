/*
 * Fills an order follow-up reminder card with the citizen icon and a fixed title key. It sets no
 * content or menu entries.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewTaskOrderFollowUpReminderMapper {

    public static void map(CuraSimpleTask curaSimpleTask, CitizenOverviewTasksDTO citizenOverviewTasksDTO) {
        citizenOverviewTasksDTO.setIconAndSortOrder(CitizenOverviewTasksIcon.CITIZEN);
        citizenOverviewTasksDTO.titleResourceKey = "TASK.TYPE.ORDER_FOLLOW_UP_REMINDER";
        // The card date is the task deadline rather than a creation time.
        citizenOverviewTasksDTO.date = curaSimpleTask.getDeadline();
    }

}

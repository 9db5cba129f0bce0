/*
 * Fills the type-specific fields of a new-chat-message task card: a fixed title key, the
 * description as content, the system-created time as date, and the letter icon. The shared mapper
 * gives this type no MOVEABLE entry, and this mapper adds no menu entries of its own.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewTaskNewMessageInChatMapper {
  public static void map(CuraSimpleTask curaSimpleTask, CitizenOverviewTasksDTO citizenOverviewTasksDTO) {
    BaseSimpleTask baseSimpleTask = new BaseSimpleTask(curaSimpleTask, CitizenOverviewTaskDTOMapper.getPractitioner(curaSimpleTask), CitizenOverviewTaskDTOMapper.getCitizen(curaSimpleTask));

    citizenOverviewTasksDTO.titleResourceKey = "task_overview_type_new_message_in_chat";
    citizenOverviewTasksDTO.content = curaSimpleTask.getDescription();
    // Uses the system-created time, unlike the reminder and request-decision mappers, which read
    // the client-or-server creation timestamp.
    citizenOverviewTasksDTO.date = curaSimpleTask.getSystemCreatedTime();
    citizenOverviewTasksDTO.setIconAndSortOrder(CitizenOverviewTasksIcon.LETTER);
  }

}

/*
 * Fills the type-specific fields of a reminder task card: citizen icon, a fixed title key, the
 * task description as content, the creation timestamp as date, and an edit-reminder dot-menu entry
 * appended after the shared entries.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksMenuItems;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewReminderMapper {
  public static void map(CuraSimpleTask curaSimpleTask, CitizenOverviewTasksDTO citizenOverviewTasksDTO) {
    citizenOverviewTasksDTO.setIconAndSortOrder(CitizenOverviewTasksIcon.CITIZEN);
    citizenOverviewTasksDTO.titleResourceKey = "task_reminder_card_item_title";
    citizenOverviewTasksDTO.content = curaSimpleTask.getDescription();
    // Uses whichever creation timestamp the task reports, client-side or server-side, converted to
    // an instant.
    citizenOverviewTasksDTO.date = curaSimpleTask.getClientCreateOrServerCreateTimestamp().getInstant();
    citizenOverviewTasksDTO.dotMenuItems.add(CitizenOverviewTasksMenuItems.EDIT_REMINDER);
  }
}

/*
 * Fills a task card generically from a caller-chosen title key, setting the calendar icon and the
 * system-created time as the date. The task description is copied into the content only when the
 * caller asks for it.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewSimpleTaskMapper {

  /**
   * The booking and rebooking cases in CitizenOverviewTaskDTOMapper pass sortOrder 4 and
   * includeContent false.
   */
  public static void map(CuraSimpleTask curaSimpleTask, CitizenOverviewTasksDTO citizenOverviewTasksDTO, String titleResourceKey, int sortOrder, boolean includeContent) {
    BaseSimpleTask baseSimpleTask = new BaseSimpleTask(curaSimpleTask, CitizenOverviewTaskDTOMapper.getPractitioner(curaSimpleTask), CitizenOverviewTaskDTOMapper.getCitizen(curaSimpleTask));
    citizenOverviewTasksDTO.titleResourceKey = titleResourceKey;
    // When includeContent is false, content keeps whatever value the card already had.
    if (includeContent) {
      citizenOverviewTasksDTO.content = curaSimpleTask.getDescription();
    }
    citizenOverviewTasksDTO.date = curaSimpleTask.getSystemCreatedTime();
    // Both the icon and the sort order are set from the icon value.
    citizenOverviewTasksDTO.setIconAndSortOrder(CitizenOverviewTasksIcon.CALENDAR);
  }
}

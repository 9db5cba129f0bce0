/*
 * Fills the type-specific fields of a request-decision task card: case icon, a fixed title key,
 * the task description as content and the creation timestamp as date. It adds no dot-menu entries,
 * so the card keeps only the shared ones.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewRequestDecisionMapper {

  public static void map(CuraSimpleTask curaSimpleTask, CitizenOverviewTasksDTO citizenOverviewTasksDTO) {
    citizenOverviewTasksDTO.setIconAndSortOrder(CitizenOverviewTasksIcon.CASE);
    citizenOverviewTasksDTO.titleResourceKey = "task_request_decision";
    citizenOverviewTasksDTO.content = curaSimpleTask.getDescription();
    citizenOverviewTasksDTO.date = curaSimpleTask.getClientCreateOrServerCreateTimestamp().getInstant();
  }
}

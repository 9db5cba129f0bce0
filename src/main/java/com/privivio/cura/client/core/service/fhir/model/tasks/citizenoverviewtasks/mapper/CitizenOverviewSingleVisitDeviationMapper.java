/*
 * Fills the type-specific fields of a single-visit-deviation task card from the appointment that
 * the task's subject points to. The appointment's description becomes the content and its start
 * becomes the date, shown under the calendar icon and a fixed title key.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.TaskSingleVisitDeviation;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewSingleVisitDeviationMapper {
  /**
   * Blocks instantiation, including instantiation through reflection, because the class only
   * offers static methods.
   */
  private CitizenOverviewSingleVisitDeviationMapper() {
    throw new IllegalStateException("Utility class");
  }

  public static void map(CuraSimpleTask curaSimpleTask, CitizenOverviewTasksDTO citizenOverviewTasksDTO) {
    TaskSingleVisitDeviation taskSingleVisitDeviation = addSingleVisitDeviationTask(curaSimpleTask);
    citizenOverviewTasksDTO.setIconAndSortOrder(CitizenOverviewTasksIcon.CALENDAR);
    citizenOverviewTasksDTO.titleResourceKey = "task_single_visit_deviation";
    citizenOverviewTasksDTO.content = taskSingleVisitDeviation.getCuraAppointment().getDescription();
    // The card date is the appointment start, not the time the task was created.
    citizenOverviewTasksDTO.date = taskSingleVisitDeviation.getCuraAppointment().getStart();
  }

  private static TaskSingleVisitDeviation addSingleVisitDeviationTask(CuraSimpleTask task) {
    // Assumes the subject resolves to an appointment resource; any other resource type fails the
    // cast with ClassCastException.
    CuraAppointment curaAppointment = new CuraAppointment((CuraAppointmentFHIR) task.getSubject().getBaseDt().getResource());
    // Practitioner and citizen are passed as null, so only the task and the appointment feed the
    // card.
    return new TaskSingleVisitDeviation(task, null, null, curaAppointment);
  }
}

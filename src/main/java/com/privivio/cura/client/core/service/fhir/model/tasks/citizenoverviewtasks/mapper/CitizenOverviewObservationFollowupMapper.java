/*
 * Fills the type-specific fields of a citizen-overview task card for an observation follow-up
 * task. The observation is taken from the task's subject reference and wrapped in a follow-up
 * object together with the task's owner and citizen. Icon, title, date and two dot-menu entries
 * are then read from that wrapper. CitizenOverviewTaskDTOMapper.map calls it only after it has
 * created the dotMenuItems list and set the shared fields.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskDynamicObservationFollowUp;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksMenuItems;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class CitizenOverviewObservationFollowupMapper {
  /**
   * Blocks instantiation, including instantiation through reflection, because the class only
   * offers static methods.
   */
  private CitizenOverviewObservationFollowupMapper() {
    throw new IllegalStateException("Utility class");
  }

  public static void map(CuraSimpleTask curaSimpleTask, CitizenOverviewTasksDTO citizenOverviewTasksDTO) {
    TaskDynamicObservationFollowUp observationFollowUp = addDynamicObservationTask(curaSimpleTask);

    citizenOverviewTasksDTO.setIconAndSortOrder(CitizenOverviewTasksIcon.HEART);
    // The title is the display text of the observation code's first coding, not a fixed resource
    // key. At least one coding is required, because get(0) throws on an empty list.
    citizenOverviewTasksDTO.titleResourceKey = observationFollowUp.getDynamicObservation().getResource().getCode().getCoding().get(0).getDisplay();
    citizenOverviewTasksDTO.date = observationFollowUp.getDate();
    // Appends to the list created by the shared mapper, so these two entries follow MOVEABLE and
    // the assign or unassign entry.
    citizenOverviewTasksDTO.dotMenuItems.add(CitizenOverviewTasksMenuItems.SHOW_OBSERVATION);
    citizenOverviewTasksDTO.dotMenuItems.add(CitizenOverviewTasksMenuItems.ASSESS);
  }

  private static TaskDynamicObservationFollowUp addDynamicObservationTask(CuraSimpleTask task) {
    CuraCitizen citizen = CitizenOverviewTaskDTOMapper.getCitizen(task);
    Practitioner practitioner = CitizenOverviewTaskDTOMapper.getPractitioner(task);
    Reference<?> reference = task.getSubject();
    // Assumes the task's subject resolves to a dynamic observation resource; any other resource
    // type fails the cast with ClassCastException.
    CuraDynamicObservation observation = new CuraDynamicObservation((CuraDynamicObservationFHIR) reference.getBaseDt().getResource());
    return new TaskDynamicObservationFollowUp(task, practitioner, citizen, new DynamicObservation(observation, null));
  }
}

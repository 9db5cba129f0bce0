package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;

import java.util.Date;

/**
 * Service for moving carehome tasks to another date or shift.
 */
public interface CanMoveCarehomeTaskService {

  /**
   * A task has been moved. Make the changes automatically.
   * @param taskId - the task being moved
   * @param date - what is the new date to move it according to
   * @throws ServiceException - if something goes wrong
   */
  void moveDateOnCareHomeTask(IdDt taskId, Date date) throws ServiceException;

  /**
   * Update the shift on a task.
   * @param taskId - task to update
   * @param newTaskShift - which shift should the task be for now
   * @throws ServiceException - if something goes wrong
   */
  void updateTimeslotOnCareHomeTask(IdDt taskId, ActivityPlanningBandModel.Shift newTaskShift) throws ServiceException;

  /**
   * Which shift is the given task set up to be placed in
   * @param taskId - the task that we are asking for
   * @return shift that the tasks was last configured for.
   * @throws ServiceException - if something goes wrong
   */
  ActivityPlanningBandModel.Shift getRelatedShiftForCareHomeTask(IdDt taskId) throws ServiceException;
}

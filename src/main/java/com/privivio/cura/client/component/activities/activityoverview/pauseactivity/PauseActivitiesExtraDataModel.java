/*
 * Carries the reason value set and the full list of pausable activities that the load step
 * fetched. The dialog can then rebuild its combobox and checkbox list from them after recreation.
 */
package com.privivio.cura.client.component.activities.activityoverview.pauseactivity;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.realvaluesets.PauseActivitiesReasonType;

import java.io.Serializable;
import java.util.List;

/**
 * Holds view state of the PauseActivitiesViewModel that is not part of its model, so that it can be saved and restored.
 */
public class PauseActivitiesExtraDataModel implements Serializable {

  private final ValueSet<PauseActivitiesReasonType> pauseActivitiesReasonTypeValueSet;
  /**
   * Java serialization of this object also requires the value set and the list contents to be
   * serializable.
   */
  private final List<Activity> activitiesForPausing;

  public PauseActivitiesExtraDataModel(ValueSet<PauseActivitiesReasonType> pauseActivitiesReasonTypeValueSet,
      List<Activity> activitiesForPausing) {
    this.pauseActivitiesReasonTypeValueSet = pauseActivitiesReasonTypeValueSet;
    this.activitiesForPausing = activitiesForPausing;
  }

  public ValueSet<PauseActivitiesReasonType> getPauseActivitiesReasonTypeValueSet() {
    return pauseActivitiesReasonTypeValueSet;
  }

  public List<Activity> getActivitiesForPausing() {
    return activitiesForPausing;
  }
}

/*
 * Holds the activity name and pathway name shown for one calendar appointment, built by Jackson
 * through its constructor.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.fasterxml.jackson.annotation.JsonCreator;

public class CitizenCalendarListAppointmentDisplayDTO {
  public String activityName, pathwayName;

  @JsonCreator
  public CitizenCalendarListAppointmentDisplayDTO(
      String activityName, String pathwayName) {
    this.activityName = activityName;
    this.pathwayName = pathwayName;
  }
}

/*
 * Holds, for one band and one citizen, the activities that can be added as new and the activities
 * that already exist. All fields are public and final, set once in the constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class BandActivitiesDTO implements Serializable {

  public final List<BandActivityDTO> newActivitiesOptions;
  public final List<BandActivityDTO> existingActivities;
  public final FHIRId bandId;
  public final FHIRId citizenId;
  public final Set<Integer> newActivityDivider;

  /**
   * The lists and the set are kept as passed in, with no copying and no null checks.
   */
  public BandActivitiesDTO(List<BandActivityDTO> newActivitiesOptions, List<BandActivityDTO> existingActivities, FHIRId bandId, FHIRId citizenId, Set<Integer> newActivityDivider) {
    this.newActivitiesOptions = newActivitiesOptions;
    this.existingActivities = existingActivities;
    this.bandId = bandId;
    this.citizenId = citizenId;
    this.newActivityDivider = newActivityDivider;
  }

}

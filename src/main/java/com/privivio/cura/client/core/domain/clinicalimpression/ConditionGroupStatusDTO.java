package com.privivio.cura.client.core.domain.clinicalimpression;

import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.TimestampDTO;

import java.io.Serializable;

/**
 * A history entry on the status of a {@link HealthConditionGroupValueSet}. This can be history in
 * terms of later record status and/or relevance.
 *
 * @see ConditionGroupStatusHistoryDTO
 */
public class ConditionGroupStatusDTO implements Serializable {

  /** The condition group id {@link FHIRId#getIdPart()}. */
  public final IdDt conditionGroupId;

  /** Whether record status is relevant. */
  public final boolean isRelevant;

  /** Entered text of reason for this status. */
  public final String statusReasonText;

  /** The date of this status change. */
  public final TimestampDTO createdTime;

  /**
   * Jackson builds the object through this constructor, so the parameter order and names must
   * match the serialized fields.
   */
  @JsonCreator
  public ConditionGroupStatusDTO(
      IdDt conditionGroupId, boolean isRelevant, String statusReasonText, TimestampDTO createdTime) {
    // All fields are final and set only here, so an entry cannot change after it is built.
    this.conditionGroupId = conditionGroupId;
    this.isRelevant = isRelevant;
    this.statusReasonText = statusReasonText;
    this.createdTime = createdTime;
  }
}

/*
 * Holds the status history for one condition group code as the code plus a list of status entries.
 * Jackson uses the annotated constructor with a list, while the second constructor accepts a set
 * and copies it into a new list.
 */
package com.privivio.cura.client.core.domain.clinicalimpression;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The status history of a {@link HealthConditionGroupValueSet}. */
public class ConditionGroupStatusHistoryDTO implements Serializable {

  /** The condition group code. */
  public final HealthConditionGroupValueSet conditionGroupCode;

  /** The list of {@link ConditionGroupStatusDTO}-s. */
  public List<ConditionGroupStatusDTO> statuses;

  @JsonCreator
  public ConditionGroupStatusHistoryDTO(
      HealthConditionGroupValueSet conditionGroupCode, List<ConditionGroupStatusDTO> statuses) {
    this.conditionGroupCode = conditionGroupCode;
    this.statuses = statuses;
  }

  /**
   * The copied list follows the set's iteration order, so an unordered set gives entries in no
   * defined order.
   */
  public ConditionGroupStatusHistoryDTO(
      HealthConditionGroupValueSet conditionGroupCode, Set<ConditionGroupStatusDTO> statuses) {
    this(conditionGroupCode, new ArrayList<>(statuses));
  }
}

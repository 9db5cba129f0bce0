package com.privivio.cura.client.core.domain.initiativesubgoal;

import com.privivio.cura.client.core.dto.DTO;

/**
 * Common base for sub-goal DTOs, so that observation flags can be set on both full sub-goals and
 * citizen card items by one routine.
 */
public class InitiativeSubGoalBaseDTO extends DTO {

    /**
     * Used to indicate if there are observations associated with this sub-goal. The sub-goal cannot be
     * deleted if this field is true.
     * It is assumed that the field is not set by default, but must be explicitly set elsewhere in the code.
     */
    public boolean hasObservations;
}

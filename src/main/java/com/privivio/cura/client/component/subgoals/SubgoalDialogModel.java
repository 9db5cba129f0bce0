/*
 * Serializable value that pairs a loaded subgoal with its inline dynamic observation. Both are
 * fixed at construction and read through package-private getters.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalDTO;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;

import java.io.Serializable;
import java.util.Objects;

class SubgoalDialogModel implements Serializable {

    private final InitiativeSubGoalDTO subGoalDTO;
    private final DynamicObservationContainer inlineObservation;

    SubgoalDialogModel(InitiativeSubGoalDTO subGoalDTO, DynamicObservationContainer inlineObservation) {
        // The subgoal is required and fails fast with a NullPointerException, while the inline
        // observation is not checked and may be null.
        Objects.requireNonNull(subGoalDTO, "A loaded subgoal should exist, therefore it should not be null");
        this.subGoalDTO = subGoalDTO;
        this.inlineObservation = inlineObservation;
    }

    InitiativeSubGoalDTO getSubGoalDTO() {
        return subGoalDTO;
    }

    DynamicObservationContainer getInlineObservation() {
        return inlineObservation;
    }
}

/*
 * Non-editable navigation parameter that identifies a goal by its FHIR id for early-identification
 * display.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class FunctioningConditionShowForEarlyIdentificationNavigationParameter extends NeverEditableNavigationParameter {
    private final IdDt goalId;

    public FunctioningConditionShowForEarlyIdentificationNavigationParameter(IdDt goalId, NavigationNameValue navigationNameValue) {
        // Unlike the pointer-based parameters, the id is passed to the base and also kept here for
        // getGoalId.
        super(goalId, navigationNameValue);
        this.goalId = goalId;
    }

    public IdDt getGoalId() {
        return goalId;
    }
}

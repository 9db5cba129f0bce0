/*
 * A never-editable navigation parameter built from an IdDt and a name value for a health problem
 * area.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class HealthConditionShowForEarlyIdentificationNavigationParameter extends NeverEditableNavigationParameter {
    private final IdDt goalId;

    public HealthConditionShowForEarlyIdentificationNavigationParameter(IdDt patient, NavigationNameValue healthProblemArea) {
        super(patient, healthProblemArea);
        // The goal id is the same IdDt passed as the first argument, which the superclass also
        // receives.
        this.goalId=patient;
    }

    public IdDt getGoalId() {
        return goalId;
    }
}

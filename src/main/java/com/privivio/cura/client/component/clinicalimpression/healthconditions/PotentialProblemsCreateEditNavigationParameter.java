/*
 * An edit navigation parameter for creating or editing potential problems. It holds the IdDt
 * passed to the superclass and a health problem area.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;

public class PotentialProblemsCreateEditNavigationParameter extends EditNavigationParameter {
    /**
     * Public and non-final, so callers can read it directly and reassign it after construction.
     */
    public HealthProblemArea healthProblemArea;

    public PotentialProblemsCreateEditNavigationParameter(IdDt careFor, HealthProblemArea healthProblemArea){
        super(careFor);
        this.healthProblemArea = healthProblemArea;
    }

}

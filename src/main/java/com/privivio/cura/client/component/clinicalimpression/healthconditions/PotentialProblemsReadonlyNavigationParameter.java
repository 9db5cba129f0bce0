/*
 * A read-only navigation parameter for potential problems that just forwards one IdDt to its
 * superclass.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class PotentialProblemsReadonlyNavigationParameter extends ReadOnlyNavigationParameter {
    public PotentialProblemsReadonlyNavigationParameter(IdDt assess) {
        super(assess);
    }
}

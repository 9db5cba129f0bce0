/*
 * Declares a value set for health condition causes by passing its name unchanged to
 * ValueSetDeclaration.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

public class HealthConditionCauseValues extends ValueSetDeclaration {
    public HealthConditionCauseValues(String name) {
        super(name);
    }
}

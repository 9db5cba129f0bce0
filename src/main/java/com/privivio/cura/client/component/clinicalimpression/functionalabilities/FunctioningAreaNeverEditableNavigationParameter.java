/*
 * Carries the same data as the edit parameter, namely the document id, the target and the active
 * condition ids, but is built on the never-editable navigation base.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

import java.util.List;

public class FunctioningAreaNeverEditableNavigationParameter extends NeverEditableNavigationParameter {
    public List<IdDt> activeConditions;

    public FunctioningAreaNeverEditableNavigationParameter(IdDt id, List<IdDt> activeConditions, NavigationTarget target) {
        super(id, target);
        this.activeConditions = activeConditions;
    }
}

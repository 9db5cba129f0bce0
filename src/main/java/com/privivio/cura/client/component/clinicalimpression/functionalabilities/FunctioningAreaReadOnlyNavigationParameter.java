/*
 * Opens a functional area document through the read-only navigation base, passing its id and
 * target up and keeping the ids of the active conditions for the opened screen.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.util.List;

public class FunctioningAreaReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

    public List<IdDt> activeConditions;

    public FunctioningAreaReadOnlyNavigationParameter(IdDt documentationIdForEditing, List<IdDt> activeConditions, NavigationTarget navigationTarget) {
        super(documentationIdForEditing, navigationTarget);
        this.activeConditions = activeConditions;
    }

}

/*
 * Navigation parameter for editing an existing functional area document: the base class gets the
 * document id and target, and this class adds the ids of the active conditions.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

import java.util.List;

public class FunctioningAreaEditNavigationParameter extends EditNavigationParameter {
    public List<IdDt> activeConditions;

    public FunctioningAreaEditNavigationParameter(IdDt documentationIdForEditing, List<IdDt> activeConditions, NavigationTarget navigationTarget) {
        super(documentationIdForEditing, navigationTarget);
        this.activeConditions = activeConditions;
    }
}

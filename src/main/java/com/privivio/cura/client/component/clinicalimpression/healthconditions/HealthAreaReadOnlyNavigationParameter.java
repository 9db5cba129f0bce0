/*
 * Navigation parameter for opening a health area read-only. It adds the active condition ids to
 * the id and target kept by ReadOnlyNavigationParameter, storing the list as passed.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.util.List;

public class HealthAreaReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {
    public List<IdDt> activeConditions;

    public HealthAreaReadOnlyNavigationParameter(IdDt doaId, List<IdDt> activeConditions, NavigationTarget target) {
        super(doaId, target);
        this.activeConditions = activeConditions;
    }
}

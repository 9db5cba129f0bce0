/*
 * Navigation parameter for opening a health area that can never be edited. It adds the active
 * condition ids to the id and target kept by NeverEditableNavigationParameter, storing the list as
 * passed.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

import java.util.List;

public class HealthAreaNeverEditableNavigationParameter extends NeverEditableNavigationParameter {

    public List<IdDt> activeConditions;

    public HealthAreaNeverEditableNavigationParameter(final IdDt doaId, List<IdDt> activeConditions, final NavigationTarget target) {
        super(doaId, target);
        this.activeConditions = activeConditions;
    }
}

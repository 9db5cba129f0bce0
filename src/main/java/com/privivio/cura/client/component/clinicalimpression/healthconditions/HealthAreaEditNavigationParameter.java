/*
 * Navigation parameter for editing an existing health area. It adds the list of active condition
 * ids to the id and target kept by EditNavigationParameter, storing the list as passed in a public
 * field.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

import java.util.List;

public class HealthAreaEditNavigationParameter extends EditNavigationParameter{
    public List<IdDt> activeConditions;

    public HealthAreaEditNavigationParameter(IdDt doaId, List<IdDt> activeConditions, NavigationTarget target) {
        super(doaId, target);
        this.activeConditions = activeConditions;
    }

}

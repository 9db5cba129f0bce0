/*
 * Passes the rehabilitation plan id to the read-only navigation parameter base and also keeps it
 * in a field, so getRehabilitationPlanId returns it typed as IdDt.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class MappedActivitiesAndPathwaysNavigationParameter extends ReadOnlyNavigationParameter {
    final IdDt rehabilitationPlanId;

    public MappedActivitiesAndPathwaysNavigationParameter(IdDt rehabilitationPlanId) {
        super(rehabilitationPlanId);
        this.rehabilitationPlanId = rehabilitationPlanId;
    }

    public IdDt getRehabilitationPlanId() {
        return rehabilitationPlanId;
    }
}

/*
 * Navigation parameter that carries one ObservationCategory into the drill-down. The no-argument
 * constructor leaves the category null, so getObservationCategory can return null and readers must
 * handle that case.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;

public class DynamicObservationDrillDownCardNavigationParameter implements NavigationParameter {
    private ObservationCategory observationCategory;

    public DynamicObservationDrillDownCardNavigationParameter() {
    }

    public DynamicObservationDrillDownCardNavigationParameter(ObservationCategory observationCategory) {
        this.observationCategory = observationCategory;
    }

    public ObservationCategory getObservationCategory() {
        return observationCategory;
    }
}

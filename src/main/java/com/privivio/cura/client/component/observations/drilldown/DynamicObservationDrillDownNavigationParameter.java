/*
 * Carries a type profile and an observation id, both strings, to the drill-down target during
 * navigation. Both are set only by the constructor and returned unchanged.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public class DynamicObservationDrillDownNavigationParameter implements NavigationParameter
{
    private String typeProfile;
    private String observationId;

    public DynamicObservationDrillDownNavigationParameter(String typeProfile, String observationId)
    {
        this.typeProfile = typeProfile;
        this.observationId = observationId;
    }

    public String getTypeProfile()
    {
        return typeProfile;
    }

    public String getObservationId()
    {
        return observationId;
    }
}

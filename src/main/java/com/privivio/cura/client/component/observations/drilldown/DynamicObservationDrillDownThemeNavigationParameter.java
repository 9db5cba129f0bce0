/*
 * Passes a list of level-two condition codings to the drill-down as navigation input.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public class DynamicObservationDrillDownThemeNavigationParameter implements NavigationParameter
{
    /**
     * The list reference is kept as given and returned as is, so later changes to the caller's
     * list are seen by whoever reads the parameter.
     */
    private final List<Coding<FFBConditionLevel2>> themes;

    public DynamicObservationDrillDownThemeNavigationParameter(List<Coding<FFBConditionLevel2>> themes)
    {
        this.themes = themes;
    }

    public List<Coding<FFBConditionLevel2>> getThemes()
    {
        return themes;
    }
}

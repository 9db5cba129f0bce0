/*
 * Carries the two optional inputs that HealthConditionListFragment reads on first creation: a
 * scroll target, and a map from problem area to the view type to show for that area.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;

import java.util.Map;

public class HealthConditionListNavigationParameter implements NavigationParameter {

    private final HealthConditionScroller conditionScroller;
    private final Map<HealthProblemArea,ViewSwitcherViewModel.ViewType> healthProblemAreaViewTypeMap;

    /**
     * Both values are stored as given and may be null. The fragment passes the map to the data
     * model's refresh unchanged.
     */
    public HealthConditionListNavigationParameter(HealthConditionScroller conditionForScroll, Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> healthProblemAreaViewTypeMap) {
        this.conditionScroller = conditionForScroll;
        this.healthProblemAreaViewTypeMap = healthProblemAreaViewTypeMap;
    }

    public HealthConditionScroller getConditionScroller() {
        return conditionScroller;
    }

    public Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> getHealthProblemAreaViewTypeMap() {
        return healthProblemAreaViewTypeMap;
    }
}

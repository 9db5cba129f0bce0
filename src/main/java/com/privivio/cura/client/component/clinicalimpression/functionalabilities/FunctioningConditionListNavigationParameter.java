/*
 * Navigation parameter for the functioning condition list that names which condition the list
 * should bring into view.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public class FunctioningConditionListNavigationParameter implements NavigationParameter {
    /**
     * Passed unchanged to the list fragment and its data model; the constructor puts no limit on
     * the value, including null.
     */
    private final FunctionalConditionScroller conditionToShow;

    public FunctioningConditionListNavigationParameter(FunctionalConditionScroller conditionToShow) {
        this.conditionToShow = conditionToShow;
    }

    public FunctionalConditionScroller getConditionToShow() {
        return conditionToShow;
    }
}

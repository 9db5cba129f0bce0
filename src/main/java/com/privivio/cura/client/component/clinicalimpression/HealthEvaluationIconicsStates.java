/*
 * Two-valued states that the icon selectors turn into icons and colours.
 */
package com.privivio.cura.client.component.clinicalimpression;

public class HealthEvaluationIconicsStates {

    public enum AreaRelevancy {
        RELEVANT,
        NOT_RELEVANT
    }

    public enum ItemSelectionState {
        SELECTED,
        NOT_SELECTED
    }
}

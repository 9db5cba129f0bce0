/*
 * Navigation parameter wrapping one TriagePlanConditionsResult; the object is kept by reference,
 * so edits to its public lists are shared with the sender.
 */
package com.privivio.cura.client.component.triage.navigation;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;

public class TriagePlanEditConditionsNavigationParameter extends AbstractNavigationParameter {


    private final TriagePlanConditionsResult current;

    public TriagePlanEditConditionsNavigationParameter(TriagePlanConditionsResult current) {
        this.current = current;
    }

    public TriagePlanConditionsResult getCurrent() {
        return this.current;
    }

}

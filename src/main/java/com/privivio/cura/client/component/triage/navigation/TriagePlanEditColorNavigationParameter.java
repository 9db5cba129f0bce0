/*
 * Navigation parameter wrapping one TriagePlanColorAndCriteriaResult, kept by reference so the
 * receiver sees the same mutable object the sender passed.
 */
package com.privivio.cura.client.component.triage.navigation;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;

public class TriagePlanEditColorNavigationParameter extends AbstractNavigationParameter {

    private final TriagePlanColorAndCriteriaResult currentStatus;

    public TriagePlanEditColorNavigationParameter(TriagePlanColorAndCriteriaResult currentStatus) {
        this.currentStatus = currentStatus;
    }

    public TriagePlanColorAndCriteriaResult getCurrentStatus() {
        return this.currentStatus;
    }
}

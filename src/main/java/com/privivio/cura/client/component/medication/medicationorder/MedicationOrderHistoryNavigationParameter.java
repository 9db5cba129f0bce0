/*
 * Navigation parameter that carries the FHIR id of a medication order together with the parameter
 * to use when back is pressed. This class sets both values only in its constructor and exposes
 * them through getters.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class MedicationOrderHistoryNavigationParameter extends AbstractNavigationParameter {
    private IdDt id;
    private NavigationParameter onBackPressedNavigationParameter;

    public MedicationOrderHistoryNavigationParameter(IdDt id, NavigationParameter onBackPressedNavigationParameter) {
        this.id = id;
        this.onBackPressedNavigationParameter = onBackPressedNavigationParameter;
    }

    public IdDt getId() {
        return id;
    }

    public NavigationParameter getOnBackPressedNavigationParameter() {
        return onBackPressedNavigationParameter;
    }
}

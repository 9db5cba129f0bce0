/*
 * Pairs a selected option Coding with the string value used for calculation; both fields can be
 * replaced through setters and neither is checked, so either may be null.
 */
package com.privivio.cura.client.core.domain.observation;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class SelectionListItem {

    private Coding selectedOption;
    private String calculationValue;

    /**
     * Stores both arguments unchanged, without validating or copying them.
     */
    public SelectionListItem(Coding selectedOption, String calculationValue) {
        this.selectedOption = selectedOption;
        this.calculationValue = calculationValue;
    }

    public Coding getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(Coding selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String getCalculationValue() {
        return calculationValue;
    }

    public void setCalculationValue(String calculationValue) {
        this.calculationValue = calculationValue;
    }
}

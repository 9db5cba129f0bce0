/*
 * Carries a prepared FMKLabelPrintViewModelDTO to the label print screen, where loadDataForCreate
 * unwraps it and works on that same object.
 */
package com.privivio.cura.client.component.medication.fmklabelprint;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class FMKLabelPrintNavigationParameter  extends CreateNavigationParameter {

    private final FMKLabelPrintViewModelDTO viewModelDTO;

    public FMKLabelPrintNavigationParameter(FMKLabelPrintViewModelDTO viewModelDTO) {
        this.viewModelDTO = viewModelDTO;
    }

    public FMKLabelPrintViewModelDTO getViewModelDTO() {
        return viewModelDTO;
    }
}

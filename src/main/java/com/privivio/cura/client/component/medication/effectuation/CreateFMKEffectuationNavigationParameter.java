/*
 * Hands a prepared effectuation DTO to the create dialog on navigation; loadDataForCreate casts
 * its parameter to this type and copies the DTO into state.
 */
package com.privivio.cura.client.component.medication.effectuation;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class CreateFMKEffectuationNavigationParameter extends CreateNavigationParameter {

    private CreateFMKEffectuationViewModelDTO viewModelDTO;

    public CreateFMKEffectuationNavigationParameter(CreateFMKEffectuationViewModelDTO viewModelDTO) {
        this.viewModelDTO = viewModelDTO;
    }

    public CreateFMKEffectuationViewModelDTO getViewModelDTO() {
        return viewModelDTO;
    }
}

/*
 * Pairs one consent code with the radio-button widget model that records whether that code is
 * selected; the list view model reads both through the getters.
 */
package com.privivio.cura.client.component.correspondence.consentradiobuttons;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;

public class CommunicationRequestConsentRadioButtonViewModel {
    private final RadioButtonValueWidgetViewModel radioButtonValueWidgetViewModel;

    private final CodeDTO<CommunicationRequestConsentType> consentType;

    /**
     * Creates a button that is visible and enabled by itself with no parent model; the list view
     * model uses the other constructor.
     */
    public CommunicationRequestConsentRadioButtonViewModel(CodeDTO<CommunicationRequestConsentType> consentType) {
        this.radioButtonValueWidgetViewModel = RadioButtonValueWidgetViewModel.createVisibleAndEnabled();
        this.consentType = consentType;
    }

    public CommunicationRequestConsentRadioButtonViewModel(final CodeDTO<CommunicationRequestConsentType> consentType, final VisibilityAndEnablementViewModel parentVisibilityAndEnablementViewModel) {
        // The button starts unselected, and its visibility follows the given parent, which the
        // list passes as its section model.
        this.radioButtonValueWidgetViewModel = new RadioButtonValueWidgetViewModel(false, parentVisibilityAndEnablementViewModel);
        this.consentType = consentType;
    }

    public RadioButtonValueWidgetViewModel getRadioButtonValueWidgetViewModel() {
        return radioButtonValueWidgetViewModel;
    }

    public CodeDTO<CommunicationRequestConsentType> getConsentType() {
        return consentType;
    }

}

/*
 * Holds the text shown for one payment municipality: the constructor formats a Coding's display
 * name and code into a single string and stores it in a TextValueWidgetViewModel, which the card
 * view binds to a text view.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

class PaymentMunicipalityCardItemViewModel {

    private TextValueWidgetViewModel paymentMunicipalityViewModel = new TextValueWidgetViewModel();

    public PaymentMunicipalityCardItemViewModel(Coding municipality) {
        // A null Coding stores a null value, not a formatted string.
        updateMunicipalityValue(municipality != null ? getMunicipalityString(municipality.getCode(), municipality.getDisplay()) : null);
    }

    public TextValueWidgetViewModel getPaymentMunicipalityViewModel() {
        return paymentMunicipalityViewModel;
    }

    private void updateMunicipalityValue(String municipality) {
        paymentMunicipalityViewModel.setValue(municipality);
    }

    private String getMunicipalityString(String municipalityCode, String municipalityName) {
        // Example: display Northtown with code 123 gives "Northtown (123)"; with a null code the
        // result is just "Northtown".
        return municipalityCode == null ? municipalityName : municipalityName + " (" + municipalityCode + ")";
    }
}

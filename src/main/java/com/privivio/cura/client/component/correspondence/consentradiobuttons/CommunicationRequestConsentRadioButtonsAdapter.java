/*
 * Binds a CommunicationRequestConsentRadioButtonListViewModel to the views inside the container
 * found by bindingItemId. It connects the validation label, the list of radio-button rows, section
 * visibility and the proxy name text field.
 */
package com.privivio.cura.client.component.correspondence.consentradiobuttons;

import android.view.View;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class CommunicationRequestConsentRadioButtonsAdapter {
    /**
     * The view under bindingItemId must contain the label, radio list and proxy name ids, since
     * every later lookup starts from it.
     */
    public static void installViewModel(final View bindingLayoutRoot, final int bindingItemId, final CommunicationRequestConsentRadioButtonListViewModel viewModel) {
        final View communicationRequestConsentButtonsView = bindingLayoutRoot.findViewById(bindingItemId);

        FloatingLabelAdapter.installViewModel(communicationRequestConsentButtonsView, R.id.communication_request_consent_buttons_label,
                viewModel.getConsentSwitchesValidationViewModel());

        // Rows are rebuilt from the list view model's observable items, with
        // CommunicationRequestConsentRadioButtonViewAction creating each row view.
        LinearLayoutListAdapter.installAdapter(communicationRequestConsentButtonsView, R.id.communication_request_consent_radio_buttons_list,
                viewModel.getConsentSwitchObservableList().getObservableItems(), new CommunicationRequestConsentRadioButtonViewAction());

        // The row list follows both visibility and enablement of the section model, while the
        // label below follows only its visibility.
        VisibilityAndEnablementAdapter.installViewModel(communicationRequestConsentButtonsView, R.id.communication_request_consent_radio_buttons_list,
                viewModel.getConsentSwitchesSectionVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(communicationRequestConsentButtonsView, R.id.communication_request_consent_buttons_label,
                viewModel.getConsentSwitchesSectionVisibilityAndEnablementViewModel());

        // The proxy name field has its own model, so it is shown or hidden by the CONSENT_GIVEN
        // listener and setConsentProxyNameVisibility rather than by the section.
        EditTextAdapter.installViewModel(communicationRequestConsentButtonsView, R.id.communication_request_consent_proxy_name, viewModel.getConsentProxyName());
    }
}

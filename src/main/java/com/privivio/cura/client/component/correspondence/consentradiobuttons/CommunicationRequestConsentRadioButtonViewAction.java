/*
 * Builds one row view per consent button for the linear list adapter. It inflates the row layout
 * and binds both the checked state and the label text to the same view.
 */
package com.privivio.cura.client.component.correspondence.consentradiobuttons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

public class CommunicationRequestConsentRadioButtonViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<CommunicationRequestConsentRadioButtonViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, CommunicationRequestConsentRadioButtonViewModel item) {
        final View communicationRequestConsentButtonItemView = layoutInflater.inflate(R.layout.communication_request_consent_button_item, parent, false);

        RadioButtonAdapter.installViewModel(communicationRequestConsentButtonItemView, R.id.communication_request_consent_radio_button_item, item.getRadioButtonValueWidgetViewModel());
        // The label comes from a new StringViewModel built from the code's display value when the
        // row is created, so it is fixed for the life of that row.
        TextViewAdapter.installViewModel(communicationRequestConsentButtonItemView, R.id.communication_request_consent_radio_button_item, new StringViewModel(item.getConsentType().getValue()));

        return communicationRequestConsentButtonItemView;
    }
}

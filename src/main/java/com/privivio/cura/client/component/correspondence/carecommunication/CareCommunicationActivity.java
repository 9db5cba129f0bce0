/*
 * Hosts the care communication screen. It inflates a layout holding the CareCommunicationFragment,
 * installs the citizen context toolbar and keeps the window title in step with the fragment's
 * toolbar title model. It also exposes that fragment as the page for unsaved-changes handling and
 * forwards every activity result to all attached fragments.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

@SuppressWarnings("PMD.AtLeastOneConstructor")
@NavigationName(NavigationNameValue.CARE_COMMUNICATION)
public class CareCommunicationActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_communication);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        CareCommunicationFragment careCommunicationFragment = (CareCommunicationFragment) getSupportFragmentManager().findFragmentById(R.id.care_communication_fragment);
        // The fragment or its view model may not be available yet. In that case binding is skipped
        // and the title is left as it is.
        if(careCommunicationFragment != null && careCommunicationFragment.getViewModel() != null) {
            bindToolbarTitle(careCommunicationFragment.getViewModel().getToolbarTitleViewModel());
        }
    }

    private void bindToolbarTitle(final StringViewModel stringViewModel) {
        // Applies the current value first, because the listener only reacts to later changes. Null
        // values are ignored in both places, so the title keeps its last non-null text.
        if(stringViewModel.getValue() != null) {
            setTitle(stringViewModel.getValue());
        }
        stringViewModel.addPropertyChangeListener(evt -> {
            if ("VALUE_CHANGED".equals(evt.getPropertyName()) && stringViewModel.getValue() != null) {
                setTitle(stringViewModel.getValue());
            }
        });
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Casts whatever fragment sits in this slot. CareCommunicationFragment implements
        // UnsavedChangesPage; any other fragment type there would throw ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.care_communication_fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment receives every result, so each fragment must match the request code
        // itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Holds the message text for the persisted-message dialog and copies it to and from a Bundle under
 * one key.
 */
package com.privivio.cura.client.component.lastingmessage;

import android.os.Bundle;

import com.privivio.cura.client.core.navigation.PersistedMessageNavigationParameter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class PersistedMessageDialogViewModel {
    private final String STATE_KEY = "LastingMessageDialogViewModel";

    public LabelWidgetViewModel message = new LabelWidgetViewModel();

    public PersistedMessageDialogViewModel() {
    }

    public void initialize(PersistedMessageNavigationParameter parameter) {
        // Replaces the label object instead of setting its value, so anything bound to the old
        // object must be bound again.
        message = new LabelWidgetViewModel(parameter.getMessage());
    }

    public void initialize(Bundle bundle) {
        message.setValue(bundle.getString(STATE_KEY));
    }

    public void save(Bundle bundle) {
        bundle.putString(STATE_KEY, message.getValue());
    }
}

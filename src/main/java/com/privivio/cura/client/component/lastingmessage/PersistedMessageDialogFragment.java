/*
 * Shows a read-only dialog with a single message and an OK button. A new dialog gets its text from
 * a persisted-message navigation parameter. After the system recreates the dialog, the text comes
 * back from the saved state that onSaveInstanceState writes through the view model. The view model
 * is filled before its message is bound to the layout.
 */
package com.privivio.cura.client.component.lastingmessage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.PersistedMessageNavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class PersistedMessageDialogFragment extends SpecializedDialogFragment {
    private final PersistedMessageDialogViewModel viewModel = new PersistedMessageDialogViewModel();
    /**
     * Kept only as a field, not in the fragment arguments, so it is null after the system
     * recreates the fragment; the saved state covers that case.
     */
    protected PersistedMessageNavigationParameter navigationParameter;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.save(outState);
    }

    public static PersistedMessageDialogFragment newInstance(NavigationParameter navigationParameter) {
        PersistedMessageDialogFragment fragment = new PersistedMessageDialogFragment();
        // The cast throws ClassCastException if the parameter is any other kind of navigation
        // parameter.
        fragment.setNavigationParameter((PersistedMessageNavigationParameter) navigationParameter);
        return fragment;
    }

    public void setNavigationParameter(PersistedMessageNavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.fragment_lasting_warning,
                null);

        // Saved state takes priority over the navigation parameter, and if both are null the
        // message keeps its empty default. Initialization must come before the binding below,
        // because initializing from a parameter replaces the message object.
        if (savedInstanceState != null)
            viewModel.initialize(savedInstanceState);
        else if (navigationParameter != null)
            viewModel.initialize(navigationParameter);

        TextViewAdapter.installViewModel(view, R.id.lasting_warning_message, viewModel.message);

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(view);
        builder.fullWidth(false);
        builder.dialogTitle(-1);
        builder.readOnly(true);
        builder.closeLabel(android.R.string.ok);
        return builder.build();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}

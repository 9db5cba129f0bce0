/*
 * Shows a dialog where the user types a new pincode twice and confirms it. onCreate fetches the
 * pincode view model from the service locator and reads from the arguments whether OK should store
 * the pincode through the login service or finish a login with it. getDialogConfiguration then
 * binds both fields to that view model, so it depends on onCreate having run first.
 */
package com.privivio.cura.client.component.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.Arrays;
import java.util.List;

public class ConfigurePinCodeDialogFragment extends SpecializedDialogFragment {
    private static final String COMMIT_ON_CLOSE = "COMMIT_ON_CLOSE";
    /**
     * Read back from the arguments in onCreate, so the choice survives fragment recreation; the
     * constructor value is only a default.
     */
    private boolean commitOnClose;

    private ConfigurePincodeViewModel viewModel;

    public ConfigurePinCodeDialogFragment() {
        commitOnClose = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ServiceLocator.get().getConfigurePincodeViewModel();
        // getArguments() is null unless the fragment was built with newInstance, so creating it
        // through the plain constructor fails here.
        commitOnClose = getArguments().getBoolean(COMMIT_ON_CLOSE, false);
    }

    public static ConfigurePinCodeDialogFragment newInstance(boolean commitOnClose) {
        ConfigurePinCodeDialogFragment fragment = new ConfigurePinCodeDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(COMMIT_ON_CLOSE, commitOnClose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.configure_pincode_dialog_fragment, null);

        // Pincode fields
        EditTextAdapter.installViewModel(view, R.id.pincode1, viewModel.getPincode1());
        EditTextAdapter.installViewModel(view, R.id.pincode2, viewModel.getPincode2());

        TextView pincode2Edittext = view.findViewById(R.id.pincode2);
        // Pressing done on the second field, or any key action the keyboard leaves unspecified,
        // acts like tapping the positive button, so the user can submit straight from the
        // keyboard.
        pincode2Edittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                performClick(DialogInterface.BUTTON_POSITIVE);
                return true;
            }
            return false;
        });

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(view);
        builder.fullWidth(false);
        builder.okLabel(com.privivio.cura.client.androidcore.R.string.save_action);
        builder.dialogTitle(R.string.pincode_dialog_title);
        builder.readOnly(false);

        return builder.build();
    }

    @Override
    protected List<? extends ValidationViewModel> getValidationModels() {
        // Both fields are handed to the base dialog as its validation models, and each carries a
        // match check against the other.
        return Arrays.asList(viewModel.getPincode1(), viewModel.getPincode2());
    }

    @Override
    protected boolean doCancelAction() {
        InputUtility.hideKeyboard(getActivity());
        return super.doCancelAction();
    }

    @Override
    protected boolean doOkAction() {
        InputUtility.hideKeyboard(getActivity());
        // When true, the pincode hash is stored through the view model's background task. When
        // false, the hash goes to the pending login. Either way the method returns true right
        // after starting that work, without waiting for any background result.
        if (commitOnClose) {
            viewModel.commit();
        } else {
            viewModel.finishLoginAfterNewPincode();
        }
        return true;
    }

}

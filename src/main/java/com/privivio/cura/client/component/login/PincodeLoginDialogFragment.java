/*
 * Shows a dialog asking for a pincode so the user can log in offline for the LoginInfo passed to
 * newInstance. newInstance stores the LoginInfo in the fragment arguments. onCreate reads it back
 * into a PincodeLoginViewModel obtained from ServiceLocator, and getDialogConfiguration binds that
 * model's pincode and text to the inflated layout. On OK, doOkAction calls
 * LoginActivity.offlineLogin if the fragment is attached to a LoginActivity and the session token
 * is still valid; otherwise it asks the view model to show the offline-login-not-possible dialog.
 */
package com.privivio.cura.client.component.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PincodeLoginDialogFragment extends SpecializedDialogFragment {
    /**
     * Bundle key shared by newInstance when writing the LoginInfo and by onCreate when reading it.
     */
    private static final String USER_INFO = "currentUserInfo";
    private PincodeLoginViewModel viewModel;
    private LoginActivity loginActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ServiceLocator.get().getPincodeLoginViewModel();
        // requireArguments throws if no arguments were set, and requireNonNull throws if the key
        // is absent. The fragment must therefore be created through newInstance.
        viewModel.setData((LoginInfo) Objects.requireNonNull(requireArguments().getSerializable(USER_INFO)));
    }

    public static PincodeLoginDialogFragment newInstance(LoginInfo loginInfo) {
        PincodeLoginDialogFragment fragment = new PincodeLoginDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(USER_INFO, loginInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the dialog, not a container view, takes ownership of
        // the layout.
        View root = inflater.inflate(R.layout.pincode_login_dialog_fragment, null);

        EditTextAdapter.installViewModel(root, R.id.pincode, viewModel.getPincode());
        TextViewAdapter.installViewModel(root, R.id.pincode_text, viewModel.getText());

        TextView pincodeView = root.findViewById(R.id.pincode);

        // Pressing Done on the soft keyboard, or Enter (which arrives as IME_NULL), is handled
        // like tapping OK through performClick(BUTTON_POSITIVE). Returning true consumes the
        // event; other actions fall through to the default behaviour.
        pincodeView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_NULL) {
                performClick(Dialog.BUTTON_POSITIVE);
                return true;
            }
            return false;
        });

        return new SpecializedDialogFragmentConfiguration.Builder()
                .view(root)
                .fullWidth(false)
                .dialogTitle(R.string.login_offline_pin_code_title)
                .okLabel(R.string.login_offline_log_in_label)
                .readOnly(false).build();
    }

    @Override
    protected List<? extends ValidationViewModel> getValidationModels() {
        // Only the pincode model is offered for validation. The text model is display-only.
        return Collections.singletonList(viewModel.getPincode());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // loginActivity stays null when the host is not a LoginActivity, and in that case
        // doOkAction takes the not-possible branch.
        if (context instanceof LoginActivity) {
            this.loginActivity = (LoginActivity) context;
        }
    }

    @Override
    protected boolean doCancelAction() {
        // The keyboard is hidden before the base cancel handling so it does not remain on screen
        // after the dialog goes away.
        InputUtility.hideKeyboard(getActivity());
        return super.doCancelAction();
    }

    @Override
    protected boolean doOkAction() {
        InputUtility.hideKeyboard(getActivity());
        // Both conditions must hold. A valid token with no LoginActivity host still ends in the
        // not-possible dialog.
        if (loginActivity != null && viewModel.isSessionTokenValid()) {
            loginActivity.offlineLogin(viewModel.getPincode().getValue(), viewModel.getData().getPractitionerId());
        } else {
            viewModel.showOfflineLoginNotPossibleDialog();
        }
        return true;
    }
}

/*
 * Builds a modal AlertDialog from the configuration a subclass returns, then takes over its
 * buttons so that each click runs a subclass hook and dismisses only when that hook (and, for OK,
 * validation) returns true. onCreateDialog stores the configuration and creates the dialog with
 * placeholder button listeners. onStart runs after the dialog is shown and replaces each button's
 * View listener with the real one, which stops AlertDialog from dismissing on every click. In
 * read-only mode only a neutral Close button is set up; otherwise OK, Cancel and an optional extra
 * button are, and the models from getValidationModels are gathered for the OK check.
 */
package com.privivio.cura.client.core.uihelpers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Parent class for a dialog fragment containing a specified layout returned from getDialogConfiguration
 * where the dialog get a cancel and ok button.
 * The ok button checks if the validation is successful before dismissing the dialog.
 */
public abstract class SpecializedDialogFragment extends DialogFragment {

    /**
     * Assigned in onStart and null until then, which performClick relies on to do nothing before
     * the dialog is shown.
     */
    private AlertDialog dialog;

    /**
     * Assigned in onCreateDialog and read again in onStart, so onStart depends on onCreateDialog
     * having run first.
     */
    private SpecializedDialogFragmentConfiguration configuration;

    // Only used to validate the models returned by getValidationModels
    private ButtonViewModel hackyButtonVMToGetValidation = new ButtonViewModel(new ButtonViewModelCallback() {
        @Override
        public void onClick() {
            // Does nothing
        }
    });

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Kept in the field because onStart needs the same readOnly and fullWidth flags to wire
        // the buttons and size the dialog.
        configuration = getDialogConfiguration(savedInstanceState);
        return createSpecializedDialog(getActivity(), configuration);
    }

    private Dialog createSpecializedDialog(Context context, SpecializedDialogFragmentConfiguration configuration) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog's cancelable flag is set again below from cancelOnTouchOutside once the
        // dialog is built.
        builder.setCancelable(false);
        builder.setView(configuration.getLayout());
        // -1 is the configuration's marker for no title; any other value is used as a string
        // resource id.
        if (configuration.getDialogTitle() != -1) {
            builder.setTitle(configuration.getDialogTitle());
        }


        if (configuration.isReadOnly()) {
            builder.setNeutralButton(configuration.getCloseLabel(), new DoNothingOnClickListener());
        } else {
            // Validation models are collected only when the dialog is editable, so read-only
            // dialogs never validate.
            hackyButtonVMToGetValidation.addModelsToValidate(getValidationModels());

            if (configuration.getOkLabel() != -1) {
                // The placeholder listeners are still needed so that AlertDialog creates the
                // buttons; their real behaviour is set in onStart.
                builder.setPositiveButton(configuration.getOkLabel(), new DoNothingOnClickListener());
            }

            builder.setNegativeButton(configuration.getCancelLabel(), new DoNothingOnClickListener());

            if (configuration.getExtraButton() != -1) {
                builder.setNeutralButton(configuration.getExtraButton(), new DoNothingOnClickListener());
            }
        }

        // A literal message string wins over the resource id: with messageString "Saved" and a
        // message resource also set, "Saved" is shown; with neither set, the dialog has no
        // message.
        if (configuration.getMessageString() != null) {
            builder.setMessage(configuration.getMessageString());
        } else if (configuration.getMessage() != -1) {
            builder.setMessage(configuration.getMessage());
        }
        AlertDialog dialog = builder.create();
        // One flag drives back-button cancel on the dialog, the fragment's own cancelable flag and
        // touch-outside cancel, so all three agree; with the builder default of false, the user
        // can leave only through the buttons.
        dialog.setCancelable(configuration.isCancelOnTouchOutside());
        setCancelable(configuration.isCancelOnTouchOutside());
        dialog.setCanceledOnTouchOutside(configuration.isCancelOnTouchOutside());
        return dialog;
    }

    /**
     * buttonId is one of the Dialog.BUTTON_* constants; the click goes through the listeners
     * installed in onStart, so hooks and validation run just as for a user tap.
     */
    protected void performClick(int buttonId) {
        if (dialog == null) {
            return;
        }

        Button btn = dialog.getButton(buttonId);
        btn.performClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getButton returns buttons only after super.onStart has shown the dialog, which is why
        // the wiring happens here rather than in onCreateDialog.
        dialog = (AlertDialog) getDialog();

        setupActionOnSpecializedDialog(dialog);

        if (configuration.isFullWidth()) {
            DialogUtil.setFullWidth(dialog);
        }
    }

    private void setupActionOnSpecializedDialog(AlertDialog dialog) {
        if (dialog != null) {
            if (configuration.isReadOnly()) {
                dialog.getButton(Dialog.BUTTON_NEUTRAL).setOnClickListener(new CloseClickListener(dialog));
            } else {
                dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new OkClickListener(dialog));
                dialog.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(dialog));
                dialog.getButton(Dialog.BUTTON_NEUTRAL).setOnClickListener(new ExtraButtonClickListener(dialog));
            }
        }
    }

    /**
     * Called from onCreateDialog each time the dialog is created, with the saved state bundle
     * passed through.
     */
    protected abstract SpecializedDialogFragmentConfiguration getDialogConfiguration(final Bundle savedInstanceState);

    /**
     * @return the view models which needs to be validated before exiting.
     */
    protected List<? extends ValidationViewModel> getValidationModels() {
        return Collections.emptyList();
    }

    /**
     * Each of these hooks decides dismissal: true closes the dialog and false keeps it open; the
     * defaults always close.
     */
    protected boolean doOkAction() {
        return true;
    }

    protected boolean doCancelAction() {
        return true;
    }

    protected boolean doExtraActionNoValidation() {
        return true;
    }

    protected boolean doCloseAction() {
        return true;
    }

    /**
     * Placeholder listener; the actual button actions are installed in onStart
     */
    private static class DoNothingOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Does nothing
        }
    }

    private class OkClickListener implements View.OnClickListener {
        private final AlertDialog dialog;

        public OkClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The && short-circuits, so doOkAction runs only when validation passes, and the
            // dialog stays open if either returns false.
            if (hackyButtonVMToGetValidation.ensureValid() && doOkAction()) {
                dialog.dismiss();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        private final AlertDialog dialog;

        public CloseClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (doCloseAction()) {
                dialog.dismiss();
            }
        }
    }

    private class ExtraButtonClickListener implements View.OnClickListener {
        private final AlertDialog dialog;

        public ExtraButtonClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Validation runs here but its result is not used; only doExtraActionNoValidation
            // decides whether the dialog closes.
            hackyButtonVMToGetValidation.ensureValid();

            if (doExtraActionNoValidation()) {
                dialog.dismiss();
            }
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        private final AlertDialog dialog;

        public CancelClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (doCancelAction()) {
                dialog.dismiss();
            }
        }
    }
}

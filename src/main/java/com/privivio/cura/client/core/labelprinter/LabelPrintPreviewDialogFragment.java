/*
 * Shows a preview of a rendered label file and asks how many copies to print. The file path
 * travels in the fragment arguments as a "file:" URI. Print parses the amount, passes the stripped
 * path to the label printer service and marks the dialog as printed, after which the print task
 * deletes the file. Any other close, through the back button or a cancel, deletes the file here,
 * except while the activity is recreated for a configuration change, when the new instance needs
 * the same arguments and file.
 */
package com.privivio.cura.client.core.labelprinter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.dialogconfigurations.ImageDialogConfiguration;
import com.privivio.cura.client.core.dialogs.ImageDialogFragment;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrintCallback;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class LabelPrintPreviewDialogFragment extends ImageDialogFragment {

    public static final String TAG = "label_print_preview_dialog_tag";

    /**
     * Bundle key for the typed amount, so unfinished input survives recreation.
     */
    private static final String STATE_AMOUNT_TEXT = "state_amount_text";

    private EditText amountField;
    private LabelPrintCallback labelPrintCallback;
    /**
     * Set just before printing and dismissing, so onDismiss does not delete the file that the
     * background print still reads.
     */
    private boolean printed = false;

    /**
     * The callback is not in the arguments bundle, so a recreated fragment holds null here unless
     * it is set again.
     */
    public void setLabelPrintCallback(LabelPrintCallback labelPrintCallback) {
        this.labelPrintCallback = labelPrintCallback;
    }

    /**
     * Copies every configuration field into the arguments under fixed keys, which survive
     * recreation; this class reads only arg_uri.
     */
    public static LabelPrintPreviewDialogFragment newInstance(ImageDialogConfiguration labelPrintPreviewDialogConfiguration) {
        LabelPrintPreviewDialogFragment fragment = new LabelPrintPreviewDialogFragment();

        Bundle args = new Bundle();
        args.putString("arg_uri", labelPrintPreviewDialogConfiguration.uri);
        args.putInt("arg_width", labelPrintPreviewDialogConfiguration.width);
        args.putInt("arg_height", labelPrintPreviewDialogConfiguration.height);
        args.putInt("arg_rotation", labelPrintPreviewDialogConfiguration.rotationDegree);
        args.putString("arg_optional_text", labelPrintPreviewDialogConfiguration.optionalText);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.label_print_preview_dialog;
    }

    @Override
    protected void onViewCreatedAfterBind(View v, @Nullable Bundle savedInstanceState) {
        amountField = v.findViewById(R.id.label_print_preview_amount_field);
        // The saved amount text replaces the field's initial content only when the fragment is
        // recreated.
        if (savedInstanceState != null) {
            String storedAmountText = savedInstanceState.getString(STATE_AMOUNT_TEXT);
            if (storedAmountText != null) {
                amountField.setText(storedAmountText);
            }
        }

        Button back = v.findViewById(R.id.label_print_preview_back_button);
        Button print = v.findViewById(R.id.label_print_preview_print_button);
        back.setOnClickListener(view -> dismiss());
        print.setOnClickListener(view -> onPrintClicked());
    }

    /**
     * Does nothing unless the text is a positive integer and the arguments hold a file URI. For
     * example, "3" prints three copies and closes the dialog, while "0", "-2", "abc", a blank
     * field or a number too large for int leave the dialog open.
     */
    private void onPrintClicked() {
        if (amountField != null && amountField.getText() != null) {
            String amountText = amountField.getText().toString();
            if (StringUtils.isNotBlank(amountText)) {
                try {
                    int amount = Integer.parseInt(amountText);
                    if (amount > 0) {
                        String labelPath = getLabelFilePathFromArgs();
                        if (labelPath != null) {
                            printed = true;
                            CoreServiceLocator.get().getLabelPrinterService().printPreparedLabel(labelPath, amount, labelPrintCallback);
                            dismiss();
                        }
                    }
                } catch (NumberFormatException e) {
                    //Ignoring - it can't be turned into an int so the label cant be printed
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (amountField != null && amountField.getText() != null) {
            outState.putString(STATE_AMOUNT_TEXT, amountField.getText().toString());
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // During a configuration change the dialog is recreated, and the file must remain for the
        // new instance.
        if (isChangingConfig()) {
            super.onCancel(dialog);
            return;
        }
        // Both onCancel and onDismiss may run for one close; the second delete finds no file and
        // does nothing.
        if (!printed) {
            deleteFileOnCancel();
        }
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (isChangingConfig()) {
            super.onDismiss(dialog);
            return;
        }
        if (!printed) {
            deleteFileOnCancel();
        }
        super.onDismiss(dialog);
    }

    @Override
    protected boolean isClickToDismissEnabled() {
        return false;
    }

    private boolean isChangingConfig() {
        Activity activity = getActivity();
        return activity != null && activity.isChangingConfigurations();
    }

    /**
     * For example, "file:/dir/label.png" becomes "/dir/label.png"; a missing or empty URI, or one
     * without the "file:" prefix, gives null.
     */
    private String getLabelFilePathFromArgs() {
        Bundle args = getArguments();
        String uri = args != null ? args.getString("arg_uri") : null;
        if (StringUtils.isNotEmpty(uri) && uri.startsWith("file:")) {
            return uri.replace("file:", "");
        }
        return null;
    }

    private void deleteFileOnCancel() {
        String labelFilePath = getLabelFilePathFromArgs();
        if (labelFilePath != null) {
            File labelFile = new File(labelFilePath);
            if (labelFile.exists()) {
                labelFile.delete();
            }
        }
    }

}

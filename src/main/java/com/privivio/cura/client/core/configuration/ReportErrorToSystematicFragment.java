/*
 * Dialog for sending an error report with chosen log files, image attachments, a comment and an
 * identifier, picked by radio button between a typed-in id and another id shown as text. All form
 * state sits in a view model taken from the core service locator. That model is seeded with the
 * files passed to newInstance or restored from saved state, and each widget in the inflated layout
 * is bound to one of its sub-models. Picked images come back through onActivityResult and are
 * added as content URI strings, which the view model opens with the stream function set in
 * onCreate. OK runs the upload as an async task and closes the dialog only after it succeeds.
 */
package com.privivio.cura.client.core.configuration;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ReportErrorToSystematicFragment extends SpecializedDialogFragment {

    /**
     * Bundle key for the view model's saved state, made unique by the class name.
     */
    private static final String STATE_KEY = "STATE_" + ReportErrorToSystematicFragment.class.getName();

    private ReportErrorToSystematicViewModel viewModel;

    /**
     * Request code that identifies attachment picker results in onActivityResult.
     */
    private static final int PICK_ATTACHMENT_FOR_LOG = 5643;

    public static ReportErrorToSystematicFragment newInstance(File[] logTextFiles) {
        ReportErrorToSystematicFragment dialog = new ReportErrorToSystematicFragment();
        Bundle bundle = new Bundle();

        // Copied into an ArrayList so the files can be stored as a Serializable argument.
        ArrayList<File> files = new ArrayList<>(Arrays.asList(logTextFiles));

        bundle.putSerializable("files", files);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = CoreServiceLocator.get().getReportErrorToSystematicViewModel();

        // Saved state takes precedence over the arguments, so a recreated dialog keeps the user's
        // edits instead of resetting to the initial files.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_KEY)) {
            viewModel.restoreState(savedInstanceState.getSerializable(STATE_KEY));
        } else {
            viewModel.setFiles((ArrayList<File>)Objects.requireNonNull(requireArguments().getSerializable("files")));
        }

        // Attachments are kept as content URI strings; this function turns one back into a stream
        // through the content resolver of the current context.
        viewModel.setGetFileInputStream(filename -> getContext().getContentResolver().openInputStream(Uri.parse(filename)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(STATE_KEY, viewModel.getState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because the view is handed to the dialog configuration below.
        View view = inflater.inflate(R.layout.upload_error_report, null);

        // The two radio buttons choose which id is used; each label's visibility and enablement
        // follow its own field's view model.
        RadioButtonAdapter.installViewModel(view, R.id.radio_other_id, viewModel.getOtherBooleanViewModel());
        RadioButtonAdapter.installViewModel(view, R.id.radio_cherwell_id, viewModel.getCherwellBooleanViewModel());

        TextViewAdapter.installViewModel(view, R.id.other_id, viewModel.getOtherId());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.other_id_label, viewModel.getOtherId().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.cherwell_id, viewModel.getCherwellId());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.cherwell_id_label, viewModel.getCherwellId().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.comment, viewModel.getComment());

        // Each log file becomes a checkbox bound to that file's selection flag and labelled from
        // its label view model; the lambda's viewModel parameter shadows the field.
        LinearLayoutListAdapter.installAdapter(view, R.id.log_files, viewModel.getLogFiles(), (parent, itemInflater, viewModel) -> {
            CuraCheckbox checkbox = new CuraCheckbox(parent.getContext());
            CheckboxAdapter.installViewModel(checkbox, viewModel.getFileViewModel());
            CompoundButtonAdapter.installLabelViewModel(checkbox.getCheckBox(), viewModel.getFileLabelViewModel().getValueViewModel());
            return checkbox;
        });

        FloatingLabelAdapter.installViewModel(view, R.id.log_files_floating_label, viewModel.getLogFileViewModel());

        Button addAttachment = view.findViewById(R.id.attachments_add_attachment);

        addAttachment.setOnClickListener(addAttachmentClick -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Only images are offered; the result arrives tagged with PICK_ATTACHMENT_FOR_LOG.
            intent.setType("image/*");
            startActivityForResult(intent, PICK_ATTACHMENT_FOR_LOG);
        });

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(view);
        builder.fullWidth(false);
        builder.dialogTitle(R.string.configuration_report_error_to_systematic_title);
        builder.okLabel(R.string.configuration_report_error_to_systematic_send);
        builder.readOnly(false);

        return builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, cancelled picks and results without data are ignored.
        if (requestCode == PICK_ATTACHMENT_FOR_LOG) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Cursor cursor = getContext().getContentResolver().query(data.getData(), null, null,
                            null, null);

                    try (Cursor cursor2 = cursor) {
                        // Display name and size come from the standard openable columns; only the
                        // first row is read, and the try block closes the cursor.
                        int nameIndex = cursor2.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = cursor2.getColumnIndex(OpenableColumns.SIZE);
                        if (cursor2.moveToFirst()) {
                            String displayName = cursor2.getString(nameIndex);
                            Long size = cursor2.getLong(sizeIndex);

                            // The URI string becomes the attachment's key and is later opened with
                            // the function set in onCreate.
                            viewModel.addAttachment(data.getData().toString(), displayName, size);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected List<? extends ValidationViewModel> getValidationModels() {
        // Only these three sub-models are returned for validation; the radio choices are not among
        // them.
        return Arrays.asList(viewModel.getCherwellId(), viewModel.getComment(), viewModel.getLogFileViewModel());
    }

    @Override
    protected boolean doCancelAction() {
        // Hides the soft keyboard before the dialog closes.
        InputUtility.hideKeyboard(getActivity());
        return super.doCancelAction();
    }

    @Override
    protected boolean doOkAction() {
        InputUtility.hideKeyboard(getActivity());

        // Runs the upload as an async task that holds the dialog service's busy lock and passes
        // along the application's log info message.
        CoreServiceLocator.get().getAsyncExecutor()
                .executeAsyncTask(new CuraProgressAsyncTask2<Object>(CoreServiceLocator.get().getDialogService().busyLock()) {
                    @Override
                    public Object runBackground() throws ServiceException {
                        viewModel.upload(CuraApplication.getLogInfoMessage());
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Only a successful upload dismisses the dialog and then shows the success
                        // message.
                        dismiss();
                        CoreServiceLocator.get().getDialogService().showInformationWithResources("report_error_to_systematic_success_message", "report_error_to_systematic_success_title", "ok_button");
                    }
                });

        // Dismissal is left to onSuccess rather than done here.
        return false;
    }
}

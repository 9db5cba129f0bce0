/*
 * Dialog in which the user picks local data sets to send, enters an ID and a comment, and
 * confirms. onCreate takes the view model from the service locator and gives it the context, and
 * getDialogConfiguration then binds the inflated layout's widgets to that view model, so onCreate
 * has to run first. OK hides the keyboard and runs the upload on the async executor under the
 * dialog service's busy lock. Only after the upload succeeds is the dialog dismissed and a
 * confirmation message shown.
 */
package com.privivio.cura.client.core.configuration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;

import java.util.Arrays;
import java.util.List;

public class ReportLocalDataToSystematicFragment extends SpecializedDialogFragment {
    /**
     * Set in onCreate. Every later method reads it.
     */
    private ReportLocalDataToSystematicViewModel viewModel;

    public static ReportLocalDataToSystematicFragment newInstance() {
        return new ReportLocalDataToSystematicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = CoreServiceLocator.get().getReportLocalDataToSystematicViewModel();
        // The view model needs the context to open its copied database in writeFilesToReportZip.
        this.viewModel.setContext(getContext());
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        // Inflated without a parent, because the builder receives the view as the dialog's
        // content.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.upload_local_data, null);

        // Each radio button is bound to its own boolean model in the view model.
        RadioButtonAdapter.installViewModel(view, R.id.radio_other_id, viewModel.getOtherBooleanViewModel());
        RadioButtonAdapter.installViewModel(view, R.id.radio_cherwell_id, viewModel.getCherwellBooleanViewModel());

        // This ID is shown as read-only text, while the other ID below is editable. Each ID's
        // label follows the visibility and enablement model of its field.
        TextViewAdapter.installViewModel(view, R.id.other_id, viewModel.getOtherId());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.other_id_label, viewModel.getOtherId().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.cherwell_id, viewModel.getCherwellId());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.cherwell_id_label, viewModel.getCherwellId().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.comment, viewModel.getComment());

        // The floating label is bound to localDataViewModel, whose validators read these three
        // checkboxes, so an error about the checkbox choice appears on that label.
        CheckboxAdapter.installViewModel(view, R.id.local_data_master, viewModel.getMasterData());
        CheckboxAdapter.installViewModel(view, R.id.local_data_practitioner_master, viewModel.getPractitionerMasterData());
        CheckboxAdapter.installViewModel(view, R.id.local_data_citizen, viewModel.getCitizenData());
        FloatingLabelAdapter.installViewModel(view, R.id.local_data_label, viewModel.getLocalDataViewModel());

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();

        builder.view(view);
        builder.fullWidth(false);
        builder.dialogTitle(R.string.configuration_report_local_data_to_systematic_title);
        builder.okLabel(R.string.configuration_report_local_data_to_systematic_send);
        builder.readOnly(false);

        return builder.build();
    }

    @Override
    protected List<? extends ValidationViewModel> getValidationModels() {
        // The models validated for this dialog are the editable ID, the comment and the local-data
        // selection. The read-only ID is not among them.
        return Arrays.asList(viewModel.getCherwellId(),
                viewModel.getComment(),
                viewModel.getLocalDataViewModel());
    }

    @Override
    protected boolean doCancelAction() {
        // Hides the keyboard before the base class handles the cancel.
        InputUtility.hideKeyboard(getActivity());
        return super.doCancelAction();
    }

    @Override
    protected boolean doOkAction() {
        InputUtility.hideKeyboard(getActivity());

        CoreServiceLocator.get()
                .getAsyncExecutor()
                .executeAsyncTask(new CuraProgressAsyncTask2<Object>(CoreServiceLocator
                        .get()
                        .getDialogService()
                        .busyLock())
                {
                    @Override
                    public Object runBackground() throws ServiceException {
                        // Runs off the UI thread. Any ServiceException from the upload is left to
                        // the task's own failure handling.
                        viewModel.upload(CuraApplication.getLogInfoMessage());
                        return null;
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The dialog closes first, and then an information dialog is shown using
                        // its message, title and button resource keys.
                        dismiss();
                        CoreServiceLocator.get().getDialogService().showInformationWithResources(
                                "report_local_data_to_systematic_success_message",
                                "report_local_data_to_systematic_success_title",
                                "ok_button");
                    }
                });

        return false;
    }
}

/*
 * Shows effectuations that need fixing, using the same view model, layout and row view as the
 * selection dialog. Here, ok adds a new effectuation to the list instead of closing the dialog,
 * and in this class the dialog closes only through cancel. The model is written straight into the
 * Bundle rather than going through ViewModelStorage. Create and edit results come back through
 * onActivityResult with request codes 1 and 2 and go to the view model's effectuation callback.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.AndroidEffectuationDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.EffectuationCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.DialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationItemViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class ShowEffectuationsTofixDialogFragment extends SpecializedDialogFragment {

    /**
     * Bundle key under which the serialized model is saved.
     */
    private static final String STATE_KEY = ShowEffectuationsTofixDialogFragment.class.getName();

    private static final int CREATE_MEDICATION_EFFECTUATION_REQUEST_CODE = 1;
    private static final int EDIT_MEDICATION_EFFECTUATION_REQUEST_CODE = 2;

    private SelectEffectuationForDispenseDialogViewModel viewModel;
    /**
     * Used only on a fresh start; after that, the view model holds the model.
     */
    private SelectEffectuationForDispenseDialogModel model;

    public static ShowEffectuationsTofixDialogFragment newInstance(SelectEffectuationForDispenseDialogModel model) {
        ShowEffectuationsTofixDialogFragment fragment = new ShowEffectuationsTofixDialogFragment();
        fragment.setModel(model);
        return fragment;
    }

    /**
     * A recreated fragment reads the model back from the Bundle. Either way, the model is set
     * before the dialog service is built, because the service reads getIsDosageBagEffectuation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        viewModel = ServiceLocator.get().getSelectEffectuationForDispenseDialogViewModel();

        viewModel.setDialogCallback(new DialogCallbackImpl());
        if (savedInstanceState != null) {
            viewModel.setModel((SelectEffectuationForDispenseDialogModel) savedInstanceState.getSerializable(STATE_KEY));
        } else {
            viewModel.setModel(model);
        }
        viewModel.setEffectuationDialogService(new AndroidEffectuationDialogService(this, CREATE_MEDICATION_EFFECTUATION_REQUEST_CODE,
                EDIT_MEDICATION_EFFECTUATION_REQUEST_CODE, viewModel.getModel().getIsDosageBagEffectuation()));
    }

    /**
     * Unlike the selection dialog, the empty-table text is never replaced, the plain table view is
     * always used, and the title is different.
     */
    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {

        View rootView = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.select_effectuation_dialog_fragment, null);

        VisibilityAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.no_effectuations, viewModel.getNoEffectuationsVisibilityModel());

        VisibilityAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.select_effectuation_table, viewModel.getEffectuationsTableVisibilityModel());
        ButtonAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.select_effectuation_new_effectuation_button, viewModel.getNewEffectuationButtonViewModel());

        LinearLayout selectEffectuationTable = (LinearLayout) rootView.findViewById(com.privivio.cura.client.androidcomponents.R.id.select_effectuation_table);
        TableLayoutListAdapter.PopulateTableProvider<SelectEffectuationItemViewModel> tableProvider = new SelectEffectuationTableView(rootView.getContext(), selectEffectuationTable);
        TableLayoutListAdapter.installAdapter(selectEffectuationTable, com.privivio.cura.client.androidcomponents.R.id.select_effectuation_table, viewModel.getEffectuationItemViewModels(), tableProvider);

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(rootView);
        builder.fullWidth(true);
        builder.dialogTitle(R.string.dispense_show_effectuation_dialog_title);
        builder.readOnly(true);
        return builder.build();
    }

    /**
     * The whole model goes into the Bundle, so it must stay serializable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(STATE_KEY, viewModel.getModel());
        super.onSaveInstanceState(outState);
    }

    private void setModel(SelectEffectuationForDispenseDialogModel model) {
        this.model = model;
    }

    public EffectuationCallback getEffectuationCallback() {
        return viewModel.getEffectuationCallback();
    }

    /**
     * Same dispatch as the selection dialog: a cancelled result or a missing intent is ignored,
     * and other codes only reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        if(requestCode == CREATE_MEDICATION_EFFECTUATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && returnIntent != null) {
                MedicationEffectuation medicationEffectuation = getEffectuationResult(returnIntent);
                getEffectuationCallback().effectuationCreated(medicationEffectuation);
            }
        } else if(requestCode == EDIT_MEDICATION_EFFECTUATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && returnIntent != null) {
                MedicationEffectuation medicationEffectuation = getEffectuationResult(returnIntent);
                getEffectuationCallback().effectuationEdited(medicationEffectuation);
            }
        }
        super.onActivityResult(requestCode, resultCode, returnIntent);
    }

    /**
     * The effectuation is read from ViewModelStorage using the StoragePointer returned under
     * "ResultParameter".
     */
    private MedicationEffectuation getEffectuationResult(Intent returnIntent) {
        StoragePointer storagePointer = (StoragePointer) returnIntent.getSerializableExtra("ResultParameter");
        return (MedicationEffectuation) ServiceLocator.get().getViewModelStorage().retrieve(storagePointer);
    }

    private class DialogCallbackImpl implements DialogCallback<MedicationEffectuation> {

        @Override
        public void ok(MedicationEffectuation newValue) {
            /* The dialog stays open; an effectuation not yet listed is added to it. */
            if (!viewModel.getModel().getEffectuations().contains(newValue)) {
                // contains compares by MedicationEffectuation equality, so ok with an effectuation
                // that is already listed changes nothing.
                viewModel.newEffectuationCreated(newValue);
            }
        }

        @Override
        public void cancel() {
            // The only call to dismiss in this class.
            ShowEffectuationsTofixDialogFragment.this.dismiss();
        }
    }
}

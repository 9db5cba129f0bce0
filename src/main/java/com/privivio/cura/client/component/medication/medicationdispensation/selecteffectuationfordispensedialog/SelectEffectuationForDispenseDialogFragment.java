/*
 * Shows a table of medication effectuations and lets the user pick one for a dispense, through a
 * view model obtained from ServiceLocator. The factory methods store the model and optional
 * dispense context (chosen time, dosage, dosage bag dispense, administration) in fields. onCreate
 * gives the model to the view model on a fresh start, or restores it from saved state. It then
 * wires an AndroidEffectuationDialogService whose create and edit screens report back through
 * onActivityResult, and those results reach the view model's effectuation callback. When the view
 * model reports ok, the selection and the stored context go to the target fragment. On recreation,
 * all of this is reloaded from an InstanceState held in ViewModelStorage.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.AndroidEffectuationDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.EffectuationCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.DialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

import java.io.Serializable;
import java.util.Date;

public class SelectEffectuationForDispenseDialogFragment extends SpecializedDialogFragment {

    /**
     * The class name serves both as the Bundle key and as the storage key for the saved
     * InstanceState.
     */
    private static final String STATE_KEY = SelectEffectuationForDispenseDialogFragment.class.getName();

    /**
     * The create and edit codes must differ, because onActivityResult tells the two kinds of
     * result apart only by these values.
     */
    private static final int CREATE_MEDICATION_EFFECTUATION_REQUEST_CODE = 1;
    private static final int EDIT_MEDICATION_EFFECTUATION_REQUEST_CODE = 2;

    private SelectEffectuationForDispenseDialogViewModel viewModel;
    /**
     * Read only on a fresh start, when onCreate hands it to the view model; after that,
     * viewModel.getModel() is the source of truth and is what gets saved.
     */
    private SelectEffectuationForDispenseDialogModel model;
    /**
     * This field and the three below are never read by the dialog itself; they are carried
     * unchanged to the delegate in ok and saved across recreation.
     */
    private Date chosenTime;
    private Double dosage;
    private ViewModelStorage viewModelStorage;
    private MedicationDosageBagDispense medicationDosageBagDispense;
    private MedicationAdministration medicationAdministration;

    /**
     * Plain variant: the chosen time is null, the dosage is 0.0, and there is no bag dispense or
     * administration.
     */
    public static SelectEffectuationForDispenseDialogFragment newInstance(SelectEffectuationForDispenseDialogModel model) {
        SelectEffectuationForDispenseDialogFragment fragment = new SelectEffectuationForDispenseDialogFragment();
        fragment.setModel(model, null, 0D, null, null);
        return fragment;
    }

    /**
     * Variant for a dosage bag dispense; the time and dosage take the same defaults as the plain
     * variant.
     */
    public static SelectEffectuationForDispenseDialogFragment newInstance(SelectEffectuationForDispenseDialogModel model,
                                                                          MedicationDosageBagDispense medicationDosageBagDispense) {
        SelectEffectuationForDispenseDialogFragment fragment = new SelectEffectuationForDispenseDialogFragment();
        fragment.setModel(model, null, 0D, medicationDosageBagDispense, null);
        return fragment;
    }

    /**
     * Variant carrying the time and dosage chosen by the caller, with no bag dispense or
     * administration.
     */
    public static SelectEffectuationForDispenseDialogFragment newInstance(SelectEffectuationForDispenseDialogModel model, Date chosenTime, Double dosage) {
        SelectEffectuationForDispenseDialogFragment fragment = new SelectEffectuationForDispenseDialogFragment();
        fragment.setModel(model, chosenTime, dosage, null, null);
        return fragment;
    }

    /**
     * Like the time and dosage variant, but also carries an administration for the delegate.
     */
    public static SelectEffectuationForDispenseDialogFragment newInstance(SelectEffectuationForDispenseDialogModel model,
                                                                          Date chosenTime, Double dosage, MedicationAdministration medicationAdministration) {
        SelectEffectuationForDispenseDialogFragment fragment = new SelectEffectuationForDispenseDialogFragment();
        fragment.setModel(model, chosenTime, dosage, null, medicationAdministration);
        return fragment;
    }

    /**
     * The model must be in place before the effectuation dialog service is built, because the
     * service reads getIsDosageBagEffectuation from the model. On recreation, that model is the
     * one restored from storage.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        viewModel = ServiceLocator.get().getSelectEffectuationForDispenseDialogViewModel();
        viewModelStorage = ServiceLocator.get().getViewModelStorage();
        // The callback goes into the view model first, so its ok and cancel reach this instance,
        // including a recreated one.
        viewModel.setDialogCallback(new DialogCallbackImpl());
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            viewModel.setModel(model);
        }
        viewModel.setEffectuationDialogService(new AndroidEffectuationDialogService(this, CREATE_MEDICATION_EFFECTUATION_REQUEST_CODE,
                EDIT_MEDICATION_EFFECTUATION_REQUEST_CODE, viewModel.getModel().getIsDosageBagEffectuation()));
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {

        // Inflated without a parent; the view is handed to the dialog configuration below rather
        // than attached here.
        View rootView = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.select_effectuation_dialog_fragment, null);

        VisibilityAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.no_effectuations, viewModel.getNoEffectuationsVisibilityModel());
        // In the administer-from-stock case, the empty-table label gets a specific text; otherwise
        // the layout's own text stays.
        if(viewModel.isAdministerOrPackActionForAdministerFromMedicationStock()) {
            TextView noEffectuationsLabel = (TextView) rootView.findViewById(R.id.no_effectuations);
            noEffectuationsLabel.setText(R.string.dispense_select_effectuation_no_effectuations);
        }
        VisibilityAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.select_effectuation_table, viewModel.getEffectuationsTableVisibilityModel());
        ButtonAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.select_effectuation_new_effectuation_button, viewModel.getNewEffectuationButtonViewModel());

        LinearLayout selectEffectuationTable = (LinearLayout) rootView.findViewById(com.privivio.cura.client.androidcomponents.R.id.select_effectuation_table);
        TableLayoutListAdapter.PopulateTableProvider tableProvider;
        // The same condition as the label picks the row layout, so the header and cells match the
        // case being shown.
        if(viewModel.isAdministerOrPackActionForAdministerFromMedicationStock()) {
            tableProvider = new SelectEffectuationAdministerFromStockTableView(rootView.getContext(), selectEffectuationTable);
        } else {
            tableProvider = new SelectEffectuationTableView(rootView.getContext(), selectEffectuationTable);
        }
        // Binds the item view models to the table, and the provider draws the header and each row.
        TableLayoutListAdapter.installAdapter(selectEffectuationTable, com.privivio.cura.client.androidcomponents.R.id.select_effectuation_table, viewModel.getEffectuationItemViewModels(), tableProvider);

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(rootView);
        builder.fullWidth(true);
        builder.dialogTitle(R.string.dispense_select_effectuation_dialog_title);
        builder.readOnly(true);
        return builder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // medicationAdministration is saved with the other fields, so ok can still forward it
        // after recreation.
        InstanceState instanceState = new InstanceState(viewModel.getModel(), medicationDosageBagDispense, chosenTime, dosage,
                medicationAdministration);

        // Only the StoragePointer goes into the Bundle, and the full state object stays in
        // ViewModelStorage.
        StoragePointer storageReference = viewModelStorage.storeWithFragmentOverwrite(STATE_KEY, instanceState);

        outState.putSerializable(STATE_KEY, storageReference);
        super.onSaveInstanceState(outState);
    }

    /**
     * If there is no pointer, or storage returns nothing for it, no field is changed and the view
     * model is not given a model here.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        StoragePointer pointer = (StoragePointer) savedInstanceState.getSerializable(STATE_KEY);
        if (pointer != null) {
            InstanceState instanceState = (InstanceState) viewModelStorage.retrieve(pointer);
            if (instanceState != null) {
                viewModel.setModel(instanceState.model);
                medicationDosageBagDispense = instanceState.medicationDosageBagDispense;
                dosage = instanceState.dosage;
                chosenTime = instanceState.chosenTime;
                medicationAdministration = instanceState.medicationAdministration;
            }
        }
    }

    /**
     * A serializable snapshot of everything the ok path needs, so a recreated dialog can still
     * forward the full dispense context.
     */
    private static final class InstanceState implements Serializable {

        SelectEffectuationForDispenseDialogModel model;
        MedicationDosageBagDispense medicationDosageBagDispense;
        Date chosenTime;
        Double dosage;
        MedicationAdministration medicationAdministration;

        private InstanceState(SelectEffectuationForDispenseDialogModel model, MedicationDosageBagDispense medicationDosageBagDispense,
                              Date chosenTime, Double dosage, MedicationAdministration medicationAdministration) {
            this.model = model;
            this.medicationDosageBagDispense = medicationDosageBagDispense;
            this.chosenTime = chosenTime;
            this.dosage = dosage;
            this.medicationAdministration = medicationAdministration;
        }
    }

    /**
     * Called only from the factory methods, before the fragment is attached.
     */
    private void setModel(SelectEffectuationForDispenseDialogModel model, Date chosenTime, Double dosage,
                          MedicationDosageBagDispense medicationDosageBagDispense, MedicationAdministration medicationAdministration) {
        this.model = model;
        this.chosenTime = chosenTime;
        this.dosage = dosage;
        this.medicationDosageBagDispense = medicationDosageBagDispense;
        this.medicationAdministration = medicationAdministration;
    }

    /**
     * Delegates to the view model; onActivityResult uses it to pass back created or edited
     * effectuations.
     */
    public EffectuationCallback getEffectuationCallback() {
        return viewModel.getEffectuationCallback();
    }

    /**
     * A cancelled result or a missing intent is ignored. For example, code 2 with RESULT_OK and an
     * intent leads to effectuationEdited, and any other code only reaches super.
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
     * The launched screen returns a StoragePointer under "ResultParameter", and the effectuation
     * itself is read from ViewModelStorage.
     */
    private MedicationEffectuation getEffectuationResult(Intent returnIntent) {
        StoragePointer storagePointer = (StoragePointer) returnIntent.getSerializableExtra("ResultParameter");
        return (MedicationEffectuation) ServiceLocator.get().getViewModelStorage().retrieve(storagePointer);
    }

    private class DialogCallbackImpl implements DialogCallback<MedicationEffectuation> {

        /**
         * The target fragment must implement SelectEffectuationForDispenseDialogDelegate, or the
         * cast throws. The dialog closes only after the selection has been forwarded.
         */
        @Override
        public void ok(MedicationEffectuation newValue) {
            ((SelectEffectuationForDispenseDialogDelegate) getTargetFragment()).getSelectEffectuationDialogCallback(medicationDosageBagDispense, chosenTime, dosage, medicationAdministration).effectuationSelected(newValue);
            dismiss();
        }

        @Override
        public void cancel() {
            SelectEffectuationForDispenseDialogFragment.this.dismiss();
        }
    }
}

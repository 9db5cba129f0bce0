/*
 * Android fragment for a medication dispensation screen. It binds a
 * MedicationDispensationViewModel from the ServiceLocator to a period dropdown, start and end
 * pickers, total-count buttons, three section visibilities and three medication tables, plus
 * timestamps and an unfinished-documentation marker. onCreate must run before onCreateView: it
 * fetches the view model, gives it three dialog services built around this fragment, and then
 * either restores saved state or initializes from the current activity's navigation parameter.
 * Saved state lives in ViewModelStorage, and the Bundle holds only a StoragePointer to it. The
 * action bar's save and unfinished items forward to saveChanges and pinChanges.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.AndroidSelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.SelectEffectuationForDispenseDialogDelegate;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.AndroidStructuredMedicationDispensationDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogCallback;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.io.Serializable;
import java.util.Date;

/**
 * The dispensation of medication fragment
 */

public class MedicationDispensationFragment extends Fragment implements UnsavedChangesPage,SelectEffectuationForDispenseDialogDelegate {

    /**
     * Holds the view model state between onSaveInstanceState and the next onCreate, so the Bundle
     * never carries the state itself.
     */
    private final ViewModelStorage viewModelStorage;
    /**
     * The fully qualified class name is used both as the Bundle key and as the storage key, so
     * every instance of this fragment shares one slot.
     */
    private static final String STATE_KEY = MedicationDispensationFragment.class.getCanonicalName();
    /**
     * Assigned in onCreate and null before it; every other callback here dereferences it without a
     * check, so none of them may run earlier.
     */
    private MedicationDispensationViewModel viewModel;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; the only work it
     * does is look up the storage.
     */
    public MedicationDispensationFragment() {
        this.viewModelStorage = ServiceLocator.get().getViewModelStorage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The dialog services below are attached before restoreInstanceState or initialize runs,
        // so the view model already has them while it restores or initializes.
        viewModel = ServiceLocator.get().getMedicationDispensationViewModel();
        // Each dialog service receives this fragment, and that is how dialog results come back
        // through the callback getters further down.
        AndroidStructuredMedicationDispensationDialogService structuredDialogService = new AndroidStructuredMedicationDispensationDialogService(this);
        viewModel.setStructuredDialogService(structuredDialogService);

        // Written fully qualified because a class with the same simple name from another package
        // is already imported for the structured dialog above.
        com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog.AndroidStructuredMedicationDispensationDialogService structuredTotalCountDialogService = new com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog.AndroidStructuredMedicationDispensationDialogService(this);
        viewModel.setStructuredTotalCountDialogService(structuredTotalCountDialogService);

        AndroidSelectEffectuationForDispenseDialogService selectEffectuationDialogService = new AndroidSelectEffectuationForDispenseDialogService(this);
        viewModel.setSelectEffectuationForDispenseDialogService(selectEffectuationDialogService);

        // A non-null Bundle means recreation: the saved StoragePointer is resolved through
        // viewModelStorage and handed to the view model, and initialize is skipped.
        if (savedInstanceState != null) {
            StoragePointer storagePointer = (StoragePointer) savedInstanceState.getSerializable(STATE_KEY);
            Serializable serializable = viewModelStorage.retrieve(storagePointer);
            viewModel.restoreInstanceState(serializable);
        } else {
            // activate the viewmodel
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }
    }

    /**
     * All four arguments are ignored; the view model's single callback is returned whatever
     * medication, date, count or administration is passed.
     */
    @Override
    public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(MedicationDosageBagDispense medicationDosageBagDispense, Date date, Double count , MedicationAdministration medicationAdministrationToEdit) {
        return viewModel.getSelectEffectuationDialogCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every widget below is bound to a model owned by viewModel, so the view only mirrors that
        // state and holds none of its own.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_medication_dispense_orders, container, true);


        //The drop down of the dispense period
        ComboboxAdapter.installViewModel(rootView,R.id.dispense_medication_orders_period_spinner, viewModel.getDispensePeriodModel(), getString(R.string.dispense_medication_orders_choose_period));


        //The start and end date/time pickers of the period
        DateAndTimePickerAdapter.installViewModel(rootView,R.id.dispense_medication_orders_period_start, viewModel.getStartDateModel());
        // The start and end pickers get separate models; nothing here enforces that the end
        // follows the start.
        DateAndTimePickerAdapter.installViewModel(rootView,R.id.dispense_medication_orders_period_end, viewModel.getEndDateModel());


        //The button to show the total count of structured medications
        ButtonAdapter.installViewModel(rootView, R.id.dispense_medication_orders_structured_show_total_button, viewModel.getShowTotalCountButtonViewModel());
        // The plain and detailed total buttons each have their own view model, so they can be
        // enabled or handled independently.
        ButtonAdapter.installViewModel(rootView, R.id.dispense_medication_orders_structured_show_detailed_total_button, viewModel.getShowTotalDetailedCountButtonViewModel());


        //The button to show the total count of dosage bag dispensed medications
        ButtonAdapter.installViewModel(rootView, R.id.dispense_medication_orders_dosage_dispensed_show_total_button, viewModel.getShowTotalCountDosageBagDispensedButtonViewModel());
        // Same pair of total buttons as above, here for the dosage-bag-dispensed section.
        ButtonAdapter.installViewModel(rootView, R.id.dispense_medication_orders_dosage_dispensed_show_detailed_total_button, viewModel.getShowTotalDetailedCountDosageBagDispensedButtonViewModel());

        //The visibility of the structured section
        VisibilityAdapter.installViewModel((LinearLayout) rootView.findViewById(R.id.dispense_medication_orders_structred_section), viewModel.getStructuredVisibilityModel());

        //The visibility of the dosage dispensed section
        VisibilityAdapter.installViewModel((LinearLayout) rootView.findViewById(R.id.dispense_medication_orders_dosage_dispensed_section), viewModel.getDosageDispensedVisibilityModel());


        //The visibility of the other medications section
        VisibilityAdapter.installViewModel((LinearLayout) rootView.findViewById(R.id.dispense_medication_orders_others_section), viewModel.getOthersVisibilitModel());


        //The table for the structured medications
        LinearLayout tableLayout =  rootView.findViewById(R.id.dispense_medication_orders_structured_table);
        // The structured and dosage-bag tables share the row view class, but each gets its own
        // instance bound to its own layout.
        MedicationDispenseStructuredTableView adapter = new MedicationDispenseStructuredTableView(rootView.getContext(), tableLayout);
        // The table rows follow the view model's structured item list; the adapter builds one row
        // per item.
        TableLayoutListAdapter.installAdapter(tableLayout, R.id.dispense_medication_orders_structured_table, viewModel.getStructuredItemViewModels(), adapter);

        //The table for the dosage dispensed medications
        LinearLayout tableDosageBagDispensedLayout =  rootView.findViewById(R.id.dispense_medication_orders_dosage_dispensed_table);
        MedicationDispenseStructuredTableView adapterDosageBagDispensedTable = new MedicationDispenseStructuredTableView(rootView.getContext(), tableDosageBagDispensedLayout);
        // Reuses the structured row view for dosage-bag items, which are fed from a separate list.
        TableLayoutListAdapter.installAdapter(tableDosageBagDispensedLayout, R.id.dispense_medication_orders_dosage_dispensed_table, viewModel.getDosageDispensedItemViewModels(), adapterDosageBagDispensedTable);


        //The table for the other medications
        LinearLayout tableLayoutOthers =  rootView.findViewById(R.id.dispense_medication_orders_others_table);
        // Items in the other medications section use the non-structured row view.
        MedicationDispenseNonStructuredTableView adapterOthers = new MedicationDispenseNonStructuredTableView(rootView.getContext(), tableLayoutOthers);
        TableLayoutListAdapter.installAdapter(tableLayoutOthers, R.id.dispense_medication_orders_others_table, viewModel.getNonStructuredItemViewModels(), adapterOthers);

        //Timestamps
        TimestampAdapter.installViewModel(rootView, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        //Unfinished
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(rootView, viewModel.getUnfinishedDocumentationModel());

        //Add the actionbar menu
        setHasOptionsMenu(true);
        // setHasOptionsMenu(true) above is what makes the framework call onCreateOptionsMenu for
        // this fragment.
        return rootView;
    }

    /**
     * Lets the structured dispensation dialog service, built in onCreate with this fragment, reach
     * the view model's result callback.
     */
    public StructuredMedicationDispenseDialogCallback getStructuredDispenseDialogCallback() {
        return viewModel.getStructuredDispenseDialogCallback();
    }




    /**
     * The view model's state goes to storage first, and only the returned pointer is put in the
     * Bundle, before the superclass saves its own state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        Serializable serializable = viewModel.getSaveInstanceState();
        // Stored under STATE_KEY; the pointer is what onCreate later passes back to retrieve.
        StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(STATE_KEY, serializable);

        outState.putSerializable(STATE_KEY, storagePointer);
        super.onSaveInstanceState(outState);
    }




    /**
     * In NEVER_EDITABLE mode nothing is inflated, so the save and unfinished items never appear
     * and onOptionsItemSelected never receives their ids.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        //Add the menu unless the dialog is never editable
        if (viewModel.getMode() != DialogViewModel2.DialogMode.NEVER_EDITABLE) {
            // The icon helpers below look up their items in this menu, so the inflate has to come
            // first.
            inflater.inflate(R.menu.menu_dispensation_period, menu);

            //Show the unfinished documentation icon
            ActionBarIcon.setUnfinishedIcon(this, R.id.unfinished_action, menu, viewModel.getReadOnlyVisibilityAndEnablementModel());

            //Show the edit/save documentation icon
            ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        }

    }

    /**
     * Returning true consumes the click; any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save asks the view model to persist its current edits.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        // The unfinished action calls pinChanges, not saveChanges.
        if (item.getItemId() == R.id.unfinished_action) {
            viewModel.pinChanges();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The view model itself is returned, so it also acts as the UnsavedChangesModel that decides
     * about pending edits.
     */
    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }





}

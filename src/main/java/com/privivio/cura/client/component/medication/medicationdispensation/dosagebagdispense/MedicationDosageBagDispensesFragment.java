/*
 * Shows one citizen's dosage-bag dispenses, grouped by medication order, in a table, and lets the
 * user save edits or add another order from the options menu. On creation it gets its view model
 * from the service locator and gives it a dialog service bound to this fragment. It then either
 * restores the view model from a serialized storage pointer or initializes it from the current
 * activity's navigation parameter. The view binds the view model's observable order list to a
 * table view. Unsaved-changes checks and effectuation-dialog callback requests are handed to that
 * same view model.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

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
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.util.Date;

/**
 * List all dispensations for one citizen that is based on dosage bags.
 */
public class MedicationDosageBagDispensesFragment extends Fragment implements UnsavedChangesPage, SelectEffectuationForDispenseDialogDelegate {
    /**
     * Assigned in onCreate, and every later lifecycle and menu callback uses it, so onCreate must
     * have run before any of them.
     */
    private MedicationDosageBagDispensesViewModel viewModel;
    /**
     * Bundle key under which onSaveInstanceState writes the view model's storage pointer and
     * onCreate reads it back.
     */
    private static final String STATE_KEY = MedicationDosageBagDispensesFragment.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ServiceLocator.get().getMedicationDosageBagDispensesViewModel();
        // Set before restore or initialize, because createOrderViewModel in the view model passes
        // this service to each order view model it builds.
        viewModel.setSelectEffectuationForDispenseDialogService(new AndroidSelectEffectuationForDispenseDialogService(this));
        // A non-null bundle means the fragment is being recreated, so state comes from the pointer
        // stored by onSaveInstanceState instead of a fresh initialize from navigation parameters.
        if (savedInstanceState != null) {
            StoragePointer save = (StoragePointer) savedInstanceState.getSerializable(STATE_KEY);
            viewModel.restoreInstanceState(save);
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_medication_dosage_bag_dispenses, container, true);
        // Widget state saving is turned off for this hierarchy, so the view model's restored state
        // is the only source of what the table shows after recreation.
        rootView.setSaveEnabled(false);
        rootView.setSaveFromParentEnabled(false);
        LinearLayout orderLayout = rootView.findViewById(R.id.medication_dosage_bag_dispense_order_table);
        MedicationDosageBagDispenseTableView orderTable = new MedicationDosageBagDispenseTableView(getContext(), orderLayout);
        // Binds the view model's observable order list to the table layout, with the table view
        // building the rows for each order.
        TableLayoutListAdapter.installAdapter(rootView, R.id.medication_dosage_bag_dispense_order_table, viewModel.getOrderViewModels(), orderTable);
        // Without this call the fragment's onCreateOptionsMenu is not invoked and neither menu
        // action appears.
        setHasOptionsMenu(true);
        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model's saved state is cast to StoragePointer so it can be put into the bundle
        // as a Serializable.
        StoragePointer storagePointer = (StoragePointer) viewModel.getSaveInstanceState();
        outState.putSerializable(STATE_KEY, storagePointer);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dosage_bad_dispense, menu);
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        // The save action and the add-other-order action share one visibility model, so they are
        // shown and hidden together.
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_action, viewModel.getSaveEditMenuVisibility());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.menu_add_other_medication_order, viewModel.getSaveEditMenuVisibility());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled actions return true to mark the event consumed; any other item falls
        // through to the default handling.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();

            return true;
        } else if (item.getItemId() == R.id.menu_add_other_medication_order) {
            viewModel.addOtherMedicationOrder();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    /**
     * Only the dispense is used to build the callback; the prescription date, start total and
     * administration arguments are not passed on.
     */
    @Override
    public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(MedicationDosageBagDispense medicationDosageBagDispense,
                                                                                Date datePrescribed, Double totalBegin, MedicationAdministration medicationAdministration) {
        // The returned callback writes the chosen effectuation into the first dispense view model
        // that holds this dispense.
        return viewModel.getSelectEffectuationDialogCallback(medicationDosageBagDispense);
    }
}

/*
 * Fragment that binds the dosage-bag dispense history view model, taken from the ServiceLocator,
 * to the history layout. installViewAdapters binds the order summary and the two empty-state
 * texts, and attaches two list adapters. One list shows prescriptions and the other shows
 * dispenses. For each item, a creator inflates a row layout and binds that item's texts and its
 * created and updated timestamps.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.dosedispensehistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history.MedicationDosageBagDispensesHistoryItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history.MedicationDosageBagDispensesHistoryViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history.MedicationDosageDispensesPrescriptionItemViewModel;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;

/**
 * Parameterised with a read-only navigation parameter, so the screen only displays history and
 * offers no editing.
 */
public class MedicationDosageBagDispensesHistoryFragment
        extends StandardFragment<MedicationDosageBagDispensesHistoryViewModel, ReadOnlyNavigationParameter> {

    /**
     * The layout id given to the base class is the view that installViewAdapters later searches
     * for its widget ids.
     */
    public MedicationDosageBagDispensesHistoryFragment() {
        super(R.layout.dosage_dispense_history_fragment);
    }

    /**
     * Both lists use LinearLayoutListAdapter, which inflates one row per item through the given
     * creator rather than recycling rows.
     */
    @Override
    protected void installViewAdapters(View view, MedicationDosageBagDispensesHistoryViewModel viewModel) {
        TextViewAdapter.installViewModel(view, R.id.dose_dispensation_history_order_info, viewModel.getOrderInfoViewModel());
        TextViewAdapter.installViewModel(view, R.id.dose_dispensation_history_no_prescriptions, viewModel.getNoPrescriptions());
        TextViewAdapter.installViewModel(view, R.id.dose_dispensation_history_no_dispenses, viewModel.getNoDispenses());
        // Prescription rows fill the prescription info container; the no-prescriptions text is
        // bound separately above.
        LinearLayoutListAdapter.installAdapter(view, R.id.dose_dispensation_history_prescription_info, viewModel.getPrescriptionModels(), new PrescriptionViewCreator());
        LinearLayoutListAdapter.installAdapter(view, R.id.dose_dispensation_history_dispensation_view, viewModel.getDispensationModels(), new DoseDispenseViewCreator());
    }

    /**
     * Resolved from the ServiceLocator, not created here, so the instance's lifetime is governed
     * by the locator.
     */
    @Override
    protected MedicationDosageBagDispensesHistoryViewModel getViewModel() {
        return ServiceLocator.get().getMedicationDosageBagDispensesHistoryViewModel();
    }

    /**
     * Builds one dispense row: version, period, status and effectuation texts, followed by the
     * timestamps.
     */
    private static class DoseDispenseViewCreator implements LinearLayoutListAdapter.CreateListItemViewAction<MedicationDosageBagDispensesHistoryItemViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, MedicationDosageBagDispensesHistoryItemViewModel item) {
            // Passing false for attachToRoot uses the parent only for layout parameters and leaves
            // attaching the row to the adapter.
            View view = inflater.inflate(R.layout.dosage_dispense_history_dispense_item, parent, false);
            TextViewAdapter.installViewModel(view, R.id.dosage_dispense_history_dispensation_version, item.getVersion());
            TextViewAdapter.installViewModel(view, R.id.dosage_dispense_history_dispensation_period, item.getPeriod());
            TextViewAdapter.installViewModel(view, R.id.dosage_dispense_history_dispensation_status, item.getStatus());
            TextViewAdapter.installViewModel(view, R.id.dosage_dispense_history_dispensation_effectuation, item.getEffectuation());
            // Both row layouts use the same timestamp layout id, which works because each lookup
            // is scoped to its own row view.
            TimestampAdapter.installViewModel(view, R.id.dispensation_timestamp_layout, item.getCreatedTimeStamp(), item.getUpdatedTimeStamp());
            return view;
        }
    }

    /**
     * Builds one prescription row showing only the effectuation text and the timestamps.
     */
    private static class PrescriptionViewCreator implements LinearLayoutListAdapter.CreateListItemViewAction<MedicationDosageDispensesPrescriptionItemViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, MedicationDosageDispensesPrescriptionItemViewModel item) {
            View view = inflater.inflate(R.layout.dosage_dispense_history_prescription_item, parent, false);
            TextViewAdapter.installViewModel(view, R.id.dosage_dispense_history_prescription_item, item.getEffectuation());
            TimestampAdapter.installViewModel(view, R.id.dispensation_timestamp_layout, item.getCreatedTimeStamp(), item.getUpdatedTimeStamp());
            return view;
        }
    }
}

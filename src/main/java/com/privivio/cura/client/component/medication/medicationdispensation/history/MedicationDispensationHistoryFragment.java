/*
 * Shows a citizen's medication dispensation history: a header with the loaded period, a scrolling
 * list of dispensations, a button to change the period, and a details pane for the selected
 * dispensation. The header, list and button are bound once in installViewAdapters to the view
 * model obtained through the service locator. The details pane follows the view model's details
 * selection model: each property change rebuilds the pane from the currently selected details view
 * model. The pane's pill-box and non-dispensed sections are then filled row by row through two row
 * creators.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispensePillCountTableView;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

public class MedicationDispensationHistoryFragment extends StandardFragment<MedicationDispensationHistoryViewModel, ReadOnlyNavigationParameter> {

    /**
     * The layout resource given here must contain every id looked up in installViewAdapters.
     */
    public MedicationDispensationHistoryFragment() {
        super(R.layout.medication_dispensation_history_fragment);
    }

    @Override
    protected void installViewAdapters(View view, final MedicationDispensationHistoryViewModel viewModel) {
        // The header text, the list and the show-more button are bound once here; the list's
        // adapter model wraps the view model's history items (see the nested adapter model below).
        TextViewAdapter.installViewModel(view, R.id.dispensation_history_period, viewModel.getHeaderViewModel());
        RecyclerViewAdapter.installLinearAdapter(view, R.id.dispensation_history_list,
                new DispensationListRecyclerViewListAdapterModel(viewModel));
        ButtonAdapter.installViewModel(view, R.id.dispensation_history_show_more, viewModel.getChangePeriod());

        // Looked up once and captured as final, so the listener below rebuilds this same pane on
        // every selection change.
        final LinearLayout detailsView = view.findViewById(R.id.dispensation_history_details);
        // Ignores the event's contents and always rereads the selection, so any change, including
        // clearing it, redraws the pane from the current state.
        final PropertyChangeListener propertyListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                showDetails(detailsView, viewModel);
            }
        };
        // The selection model and the property listener go to an attach-state listener on the root
        // view, which receives the root's attach and detach callbacks; the listener is not added
        // to the selection model directly here.
        view.addOnAttachStateChangeListener(
                new AdapterViewAttachStateListener(viewModel.getDetailsSelectionModel(), propertyListener));
    }

    @Override
    protected MedicationDispensationHistoryViewModel getViewModel() {
        // Taken from the service locator rather than constructed here.
        return ServiceLocator.get().getMedicationDispensationHistoryViewModel();
    }

    /**
     * Rebuilds the details pane from scratch. With no selection the pane is left empty, so
     * clearing the selection, for example after a failed lookup or a period change, hides the
     * details.
     */
    private void showDetails(LinearLayout details, MedicationDispensationHistoryViewModel viewModel) {
        final MedicationDispensationHistoryDetailsViewModel detailsViewModel = viewModel.getDetailsSelectionModel().getValue();
        // removeAllViewsInLayout does not request a new layout by itself, hence the explicit
        // requestLayout on the next line; without it the emptied pane may keep its old size until
        // something else triggers a layout pass.
        details.removeAllViewsInLayout(); 
        details.requestLayout();
        if (detailsViewModel != null) {
            // Inflating with details as the root attaches the new content to the pane and returns
            // the pane itself, so the id lookups below search inside it.
            final View view = View.inflate(getContext(), R.layout.medication_dispensation_history_details, details);
            
            TextViewAdapter.installViewModel(view, R.id.dispensation_history_selected_period, detailsViewModel.getPeriod());
            TextViewAdapter.installViewModel(view, R.id.dispensation_history_status, detailsViewModel.getStatus());
            UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view, detailsViewModel.getUnfinished());
            TimestampAdapter.installViewModel(view, R.id.dispensation_timestamp_layout,
                    detailsViewModel.getCreated(), detailsViewModel.getUpdated());
            // Each list element becomes one row built by its creator; both lists hold the same
            // element type but are drawn as different rows.
            LinearLayoutListAdapter.installAdapter(view, R.id.dispensation_history_medicine_pill_box_dispensed_details, 
                    detailsViewModel.getPillBoxDispensed(), new PillBoxDispensedViewCreator());
            LinearLayoutListAdapter.installAdapter(view, R.id.dispensation_history_other_medicin_details, 
                    detailsViewModel.getNonDispensed(), new NonDispensedViewCreator());
            ButtonAdapter.installViewModel(view, R.id.dispensation_history_delete_button, detailsViewModel.getDeleteDispensationsButton());
        }
    }

    /**
     * Builds one pill-box row: a header, the drug table, two pill-count tables over the same day
     * items, and the creation timestamp.
     */
    private static class PillBoxDispensedViewCreator implements LinearLayoutListAdapter.CreateListItemViewAction<MedicationDispensationHistoryDetailsStructuredViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, MedicationDispensationHistoryDetailsStructuredViewModel model) {
            // Inflated with attachToRoot set to false; the row is returned to the caller rather
            // than added to the parent here.
            View row = inflater.inflate(R.layout.medication_dispensation_history_pill_box_dispensed, parent, false);
            TextViewAdapter.installViewModel(row, R.id.dispense_history_details_pill_count_header, model.getPillcountHeaderViewModel());
            final LinearLayout drugs = row.findViewById(R.id.dispensation_history_medicine_drug_table);
            TableLayoutAdapter.installAdapter(drugs, model, 
                    new StructuredMedicationDispensePillboxHistoryDrugTableView(row.getContext(), drugs));
            final LinearLayout dates = row.findViewById(R.id.dispensation_history_medicine_pill_box_count_dates);
            // Both tables take the same day item list and the same model; besides their container,
            // only the trailing flag differs: true for the dates table and false for the count
            // table.
            TableLayoutListAdapter.installAdapter(row, R.id.dispensation_history_medicine_pill_box_count_dates, 
                    model.getDayItemViewModels(), 
                    new StructuredMedicationDispensePillCountTableView(row.getContext(), dates, model, true));
            final LinearLayout table = row.findViewById(R.id.dispensation_history_medicine_pill_box_count);
            TableLayoutListAdapter.installAdapter(row, R.id.dispensation_history_medicine_pill_box_count, 
                    model.getDayItemViewModels(), 
                    new StructuredMedicationDispensePillCountTableView(row.getContext(), table, model, false));
            
            TimestampAdapter.installViewModel(row, R.id.dispensation_timestamp_layout, model.getCreated());
            return row;
        }
    }

    /**
     * Builds the shorter row used for the non-dispensed list: the drug table, drawn by the history
     * drug table view instead of the pill-box one, and the creation timestamp.
     */
    private static class NonDispensedViewCreator implements LinearLayoutListAdapter.CreateListItemViewAction<MedicationDispensationHistoryDetailsStructuredViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, MedicationDispensationHistoryDetailsStructuredViewModel model) {
            View row = inflater.inflate(R.layout.medication_dispensation_history_non_dispensed, parent, false);
            final LinearLayout drugs = row.findViewById(R.id.dispensation_history_medicine_drug_table);
            TableLayoutAdapter.installAdapter(drugs, model, 
                    new StructuredMedicationDispenseHistoryDrugTableView(row.getContext(), drugs));
            TimestampAdapter.installViewModel(row, R.id.dispensation_timestamp_layout, model.getCreated());
            return row;
        }
    }

    /**
     * Adapts the view model's observable history to the recycler view, with rows using the
     * LIST_DIVIDERS recognition type.
     */
    private static class DispensationListRecyclerViewListAdapterModel extends
            RecyclerViewListAdapterModel<MedicationDispensationHistoryItemViewModel> {

        public DispensationListRecyclerViewListAdapterModel(MedicationDispensationHistoryViewModel viewModel) {
            super(viewModel.getHistory(), RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.medication_dispensation_history_item, parent, false);
        }

        @Override
        protected void setupViewModels(View column, MedicationDispensationHistoryItemViewModel model, List<Uninstaller> uninstaller) {
            uninstaller.add(UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(column,
                    model.getUnfinishedDocumentationViewModel()));
            uninstaller.add(TextViewAdapter.installViewModel(column, R.id.dispensation_history_period, model.getPeriod()));
            uninstaller.add(TextViewAdapter.installViewModel(column, R.id.dispensation_history_status, model.getStatus()));
            // A click on the row runs the item's action, which asks the parent view model to load
            // that dispensation's details.
            ViewClickAdapter.installClickListener(column, R.id.dispensation_history_item, model.getClickListener());
        }
    }
}

/*
 * Shows a read-only dialog with a per-day table of whole, half and quarter pill counts. onCreate
 * gets a view model from ServiceLocator and gives it the model: the one from newInstance on first
 * creation, or the one in the saved Bundle after re-creation. getDialogConfiguration then reads
 * that view model, so it relies on onCreate having run first. onSaveInstanceState writes the view
 * model's current model under STATE_KEY, which is what the next onCreate reads back.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseDetailedTotalCountDialogViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseTotalCountDialogModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class StructuredMedicationDispenseDetailedTotalPillCountDialogFragment extends SpecializedDialogFragment {


    /**
     * Bundle key shared by onSaveInstanceState and onCreate; both must use the same string, or
     * onCreate would read null on restore.
     */
    private static final String STATE_KEY = "com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog.StructuredMedicationDispenseDetailedTotalPillCountDialogFragment";

    /**
     * Set only by newInstance; when the framework re-creates the fragment through the empty
     * constructor, this field is null, which is why onCreate then reads the Bundle instead.
     */
    private StructuredMedicationDispenseTotalCountDialogModel model;
    private StructuredMedicationDispenseDetailedTotalCountDialogViewModel viewModel;

    public StructuredMedicationDispenseDetailedTotalPillCountDialogFragment() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    public static StructuredMedicationDispenseDetailedTotalPillCountDialogFragment newInstance(StructuredMedicationDispenseTotalCountDialogModel model) {
        StructuredMedicationDispenseDetailedTotalPillCountDialogFragment fragment = new StructuredMedicationDispenseDetailedTotalPillCountDialogFragment();
        fragment.setModel(model);
        return fragment;
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        viewModel = ServiceLocator.get().getStructuredMedicationDispenseDetailedTotalCountDialogViewModel();

        // A non-null Bundle means the fragment is being restored, so the saved model is used
        // rather than the field.
        if (data != null) {
            viewModel.setModel((StructuredMedicationDispenseTotalCountDialogModel) data.getSerializable(STATE_KEY));
        } else {
            viewModel.setModel(model);
        }
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();

        LayoutInflater inflater = LayoutInflater.from(ActivityBase.getCurrentActivity());
        // Inflated with no parent; builder.view below hands the view to the dialog.
        final View view = inflater.inflate(R.layout.structured_medication_dispense_total_pill_count_dialog_fragment, null);

        VisibilityAdapter.installViewModel(view,
                R.id.dispense_structured_total_pill_count_no_pills,
                viewModel.getNoPillsVisibilityModel());

        VisibilityAdapter.installViewModel(view,
                R.id.dispense_structured_total_pill_count_table_scroll,
                viewModel.getPillsTableVisibilityModel());


        // Two adapters draw on the same day list: the date column gets a table view with
        // dateColumn true and the dosage table one with false, so row i in each describes the same
        // day.
        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.dispense_structured_total_pill_count_table_date_column);
        TableLayoutListAdapter.installAdapter(view, R.id.dispense_structured_total_pill_count_table_date_column, viewModel.getDayItemViewModels(), new StructuredMedicationDispenseDetailedTotalPillCountTableView(view.getContext(), headerLayout, viewModel, true));
        LinearLayout tableLayout = (LinearLayout) view.findViewById(R.id.dispense_structured_total_pill_count_table);
        TableLayoutListAdapter.installAdapter(view, R.id.dispense_structured_total_pill_count_table, viewModel.getDayItemViewModels(), new StructuredMedicationDispenseDetailedTotalPillCountTableView(view.getContext(), tableLayout, viewModel, false));

        builder.view(view);
        builder.readOnly(true);
        builder.dialogTitle(R.string.dispense_structured_pill_count_dialog_title);

        return builder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the view model's model, not the field, since only the view model holds it after a
        // restore.
        outState.putSerializable(STATE_KEY, viewModel.getModel());
        super.onSaveInstanceState(outState);
    }

    private void setModel(StructuredMedicationDispenseTotalCountDialogModel model) {
        this.model = model;
    }

}

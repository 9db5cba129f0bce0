/*
 * Shows a read-only dialog with a per-day table of unit counts, one column per dosage time.
 * onCreate gets the view model from ServiceLocator and gives it the model: the one from
 * newInstance on first creation, or the one in the saved Bundle after re-creation.
 * getDialogConfiguration reads that view model and therefore relies on onCreate having run.
 * onSaveInstanceState stores the view model's current model under STATE_KEY for the next onCreate.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseTotalCountDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseTotalCountDialogViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class StructuredMedicationDispenseTotalUnitCountDialogFragment extends SpecializedDialogFragment {


    /**
     * Key under which the model is saved and restored; onSaveInstanceState and onCreate must agree
     * on it.
     */
    private static final String STATE_KEY = "com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog.StructuredMedicationDispenseTotalUnitCountDialogFragment";

    /**
     * Filled only by newInstance; a fragment re-created by the framework through the empty
     * constructor has it null, which onCreate covers by reading the Bundle.
     */
    private StructuredMedicationDispenseTotalCountDialogModel model;
    private StructuredMedicationDispenseTotalCountDialogViewModel viewModel;

    public StructuredMedicationDispenseTotalUnitCountDialogFragment() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    public static StructuredMedicationDispenseTotalUnitCountDialogFragment newInstance(StructuredMedicationDispenseTotalCountDialogModel model) {
        StructuredMedicationDispenseTotalUnitCountDialogFragment fragment = new StructuredMedicationDispenseTotalUnitCountDialogFragment();
        fragment.setModel(model);
        return fragment;
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        viewModel = ServiceLocator.get().getStructuredMedicationDispenseTotalCountDialogViewModel();

        // Non-null data signals a restore, so the model comes from the Bundle rather than from the
        // field.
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
        // Inflated with no parent; builder.view hands it to the dialog.
        final View view = inflater.inflate(R.layout.structured_medication_dispense_total_unit_count_dialog_fragment, null);

        // The no-units view and the outer table container each take their own visibility model
        // from the view model.
        VisibilityAdapter.installViewModel(view,
                R.id.dispense_structured_total_unit_count_no_units,
                viewModel.getNoPillsVisibilityModel());

        VisibilityAdapter.installViewModel(view,
                R.id.dispense_structured_total_unit_count_table_outer,
                viewModel.getPillsTableVisibilityModel());


        // The date table and the unit table are filled from the same day list, one with dateColumn
        // true and one with false, so row i of each describes the same day item.
        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.dispense_structured_total_unit_count_table_dates);
        TableLayoutListAdapter.installAdapter(view, R.id.dispense_structured_total_unit_count_table_dates, viewModel.getDayItemViewModels(), new StructuredMedicationDispenseTotalUnitCountTableView(view.getContext(), headerLayout, viewModel, true));
        LinearLayout tableLayout = (LinearLayout) view.findViewById(R.id.dispense_structured_total_unit_count_table);
        TableLayoutListAdapter.installAdapter(tableLayout, R.id.dispense_structured_total_unit_count_table, viewModel.getDayItemViewModels(), new StructuredMedicationDispenseTotalUnitCountTableView(view.getContext(), tableLayout, viewModel, false));

        builder.view(view);
        builder.readOnly(true);
        builder.dialogTitle(R.string.dispense_structured_unit_count_dialog_title);

        return builder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves what the view model holds, since after a restore the field is null.
        outState.putSerializable(STATE_KEY, viewModel.getModel());
        super.onSaveInstanceState(outState);
    }

    private void setModel(StructuredMedicationDispenseTotalCountDialogModel model) {
        this.model = model;
    }

}

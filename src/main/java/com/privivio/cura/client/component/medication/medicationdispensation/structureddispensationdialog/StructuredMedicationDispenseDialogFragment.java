/*
 * Hosts the structured dispensation dialog. It builds the dialog view and binds its text,
 * visibility, button, checkbox, date picker and table widgets to a view model taken from the
 * service locator. It also relays the user's choice to its target fragment. On first creation the
 * view model gets the model passed to newInstance. After recreation it is restored instead from
 * the state saved under STATE_KEY. onCreateDialog attaches a callback that forwards each result to
 * the target fragment's structured dispense callback and then dismisses the dialog, so the target
 * must be a MedicationDispensationFragment.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispensationFragment;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.uihelpers.DialogUtil;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.ObservableArrayList;

public class StructuredMedicationDispenseDialogFragment extends DialogFragment {

    /**
     * Bundle key under which the view model's serializable state is saved in onSaveInstanceState
     * and read back in onCreate.
     */
    private static final String STATE_KEY =
            "com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogFragment";

    /**
     * Obtained in onCreate. onCreateDialog, the title lookup and every binding rely on it being
     * set by then.
     */
    private StructuredMedicationDispenseDialogViewModel viewModel;

    /**
     * Held only in this field, not in the fragment arguments. It is set by newInstance and read in
     * onCreate only when there is no saved state. A recreated fragment therefore depends on the
     * saved state instead.
     */
    private StructuredMedicationDispenseDialogModel model;

    public static StructuredMedicationDispenseDialogFragment newInstance(
            StructuredMedicationDispenseDialogModel model) {
        StructuredMedicationDispenseDialogFragment fragment = new StructuredMedicationDispenseDialogFragment();
        fragment.setModel(model);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateDialog has built the dialog, so getDialog() has a dialog to widen
        // here.
        DialogUtil.setFullWidth(getDialog());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ServiceLocator.get().getStructuredMedicationDispenseDialogViewModel();
        // Saved state takes priority. On recreation the view model is restored from what getState
        // captured rather than starting again from the model.
        if (savedInstanceState != null) {
            viewModel.setState((StructuredMedicationDispenseDialogState) savedInstanceState.getSerializable(STATE_KEY));
        } else {
            viewModel.setModel(model);
        }


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The callback is attached before the content is built. It is attached again each time the
        // dialog is rebuilt, so it always refers to the current fragment instance.
        viewModel.setDialogCallback(new DialogCallbackImpl());
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_Cura_Client_Dialog);
        // The title depends on the view model's mode, so onCreate must already have set the model
        // or the state.
        dialog.setTitle(getDialogTitle());
        dialog.setContentView(createContentAndButtonView(dialog));
        return dialog;
    }

    private StructuredMedicationDispenseDialogCallback getStructuredDispenseDialogCallback() {
        // The target is looked up and cast on every call rather than cached, so it must be a
        // MedicationDispensationFragment when a result is reported.
        return ((MedicationDispensationFragment) getTargetFragment()).getStructuredDispenseDialogCallback();
    }

    /**
     * Maps each of the four modes to a title resource. A mode without a case here makes dialog
     * creation throw.
     */
    private int getDialogTitle() {
        switch (viewModel.getModel().getMode()) {
            case DISPENSE:
                return com.privivio.cura.client.androidcomponents.R.string.dispense_structured_dialog_title;
            case READ_ONLY:
                return com.privivio.cura.client.androidcomponents.R.string.dispense_structured_read_only_dialog_title;
            case RESET_DISPENSE:
                return com.privivio.cura.client.androidcomponents.R.string.dispense_structured_reset_dialog_title;
            case SHOW_DISPENSE:
                return com.privivio.cura.client.androidcomponents.R.string.dispense_structured_show_dialog_title;
            default:
                throw new IllegalStateException("Unhandled enum " + viewModel.getModel().getMode());
        }
    }

    private View createContentAndButtonView(Dialog dialog) {
        // Inflated without a parent, because the view becomes the dialog's whole content.
        View view = LayoutInflater.from(dialog.getContext()).inflate(
                com.privivio.cura.client.androidcomponents.R.layout.dialog_structured_medication_dispense,
                null);
        bindContentView(view);
        bindButtonView(view);
        return view;
    }

    private void bindButtonView(View view) {
        // Each button is driven entirely by its own view model; this fragment adds no click
        // handling of its own.
        ButtonAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.structured_medication_dispense_close_button,
                viewModel.getCloseButtonViewModel());
        ButtonAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.structured_medication_dispense_cancel_button,
                viewModel.getCancelButtonViewModel());
        ButtonAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.structured_medication_dispense_dispense_button,
                viewModel.getDispenseButtonViewModel());
        ButtonAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.structured_medication_dispense_reset_dispense_button,
                viewModel.getResetDispenseButtonViewModel());
        ButtonAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.structured_medication_dispense_select_effectutation_button,
                viewModel.getSelectEffectuationButtonViewModel());

    }

    private void bindContentView(View view) {
        TextViewAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.dispense_structured_dialog_pill_count_header,
                viewModel.getCountHeaderViewModel());

        VisibilityAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.dispense_structured_pill_count_no_pills,
                viewModel.getNoPillsVisibilityModel());

        VisibilityAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.dispense_structured_pill_count_table_outer,
                viewModel.getPillsTableVisibilityModel());

        LinearLayout orderTableLayout = view.findViewById(
                com.privivio.cura.client.androidcomponents.R.id.dispense_structrured_dialog_order_table);
        StructuredMedicationDispenseDialogOrderTableView orderTableView =
                new StructuredMedicationDispenseDialogOrderTableView(view.getContext(), orderTableLayout, viewModel);
        // The order table has no list in the view model. A one-element list holding null gives it
        // a single item, and StructuredMedicationDispenseDialogOrderTableView takes its data from
        // viewModel instead.
        ObservableArrayList<Void> orderTableViewModel = new ObservableArrayList<>();
        orderTableViewModel.add(null);
        TableLayoutListAdapter.installAdapter(orderTableLayout,
                com.privivio.cura.client.androidcomponents.R.id.dispense_structrured_dialog_order_table,
                orderTableViewModel.getObservableItems(), orderTableView);

        LinearLayout dispenseTableLayout = view.findViewById(
                com.privivio.cura.client.androidcomponents.R.id.dispense_structrured_dialog_dispense_table);
        StructuredMedicationDispenseDialogEffectuationTableView structuredMedicationDispenseDialogDispenseTableView =
                new StructuredMedicationDispenseDialogEffectuationTableView(view.getContext(), dispenseTableLayout,
                        viewModel);
        // Rows come from viewModel.getDispenses(), and each is rendered by the effectuation table
        // view.
        TableLayoutListAdapter
                .installAdapter(dispenseTableLayout,
                        com.privivio.cura.client.androidcomponents.R.id.dispense_structrured_dialog_dispense_table,
                        viewModel.getDispenses(), structuredMedicationDispenseDialogDispenseTableView);

        // The two pill count tables share the same day item list and differ only in the boolean
        // passed to StructuredMedicationDispensePillCountTableView: true here, false below. Unlike
        // the two tables above, their adapters are installed with the root view and an id.
        LinearLayout pillCountTableDatesLayout = view.findViewById(
                com.privivio.cura.client.androidcomponents.R.id.dispense_structured_pill_count_table_dates);
        StructuredMedicationDispensePillCountTableView structuredDispensePillCountTableDatesView =
                new StructuredMedicationDispensePillCountTableView(view.getContext(), pillCountTableDatesLayout,
                        viewModel, true);
        TableLayoutListAdapter
                .installAdapter(view,
                        com.privivio.cura.client.androidcomponents.R.id.dispense_structured_pill_count_table_dates,
                        viewModel.getDayItemViewModels(), structuredDispensePillCountTableDatesView);

        LinearLayout pillCountTableLayout = view.findViewById(
                com.privivio.cura.client.androidcomponents.R.id.dispense_structured_pill_count_table);
        StructuredMedicationDispensePillCountTableView structuredDispensePillCountTableView =
                new StructuredMedicationDispensePillCountTableView(view.getContext(), pillCountTableLayout, viewModel,
                        false);
        TableLayoutListAdapter
                .installAdapter(view,
                        com.privivio.cura.client.androidcomponents.R.id.dispense_structured_pill_count_table,
                        viewModel.getDayItemViewModels(),
                        structuredDispensePillCountTableView);

        CompoundButtonAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.dispense_structrured_dialog_dispense_whole_period_checkbox,
                viewModel.getDispenseWholePeriodViewModel());

        DateAndTimePickerAdapter.installViewModel(view,
                com.privivio.cura.client.androidcomponents.R.id.dispense_structrured_dialog_dispense_to_date,
                viewModel.getDispenseToTimeViewModel());

        // The picker is given the activity's framework FragmentManager from getFragmentManager,
        // not the support library's.
        DateAndTimePickerAdapter
                .setFragmentManager(view,
                        com.privivio.cura.client.androidcomponents.R.id.dispense_structrured_dialog_dispense_to_date,
                        getActivity().getFragmentManager());

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the view model's state under STATE_KEY before calling super; onCreate reads it
        // back on recreation.
        outState.putSerializable(STATE_KEY, viewModel.getState());
        super.onSaveInstanceState(outState);
    }

    /**
     * Only newInstance calls this, before the fragment is shown.
     */
    private void setModel(StructuredMedicationDispenseDialogModel model) {
        this.model = model;
    }

    /**
     * Every action except cancel forwards to the target's callback first and then dismisses, so
     * the target gets the result before the dialog closes.
     */
    private class DialogCallbackImpl implements DialogCallback {


        @Override
        public void dispense(StructuredMedicationDispense structuredMedicationDispense) {
            getStructuredDispenseDialogCallback().dispense(structuredMedicationDispense);
            dismiss();
        }

        @Override
        public void partialDispense(StructuredMedicationDispense structuredMedicationDispense) {
            getStructuredDispenseDialogCallback().partialDispense(structuredMedicationDispense);
            dismiss();
        }

        @Override
        public void resetDispense(MedicationOrderWithDispenses medicationDispense) {
            getStructuredDispenseDialogCallback().resetDispense(medicationDispense);
            dismiss();
        }

        @Override
        public void cancel() {
            dismiss();
        }

        @Override
        public void selectEffectuation(MedicationOrderWithDispenses medicationDispense) {
            getStructuredDispenseDialogCallback().selectEffectuation(medicationDispense);
            dismiss();
        }
    }

}

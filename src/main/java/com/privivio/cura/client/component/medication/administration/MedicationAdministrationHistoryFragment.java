/*
 * Shows a medication administration form together with a list of earlier administrations, binding
 * each widget in the inflated layout to a part of a view model taken from the service locator.
 * onCreateView either restores that view model from the saved bundle or initializes it from the
 * current activity's navigation parameter, which selects create mode or history mode;
 * onCreateOptionsMenu checks the same parameter type to decide whether a save action is added.
 * Menu selections and the effectuation dialog delegate call are forwarded to the view model,
 * onSaveInstanceState stores its serializable snapshot under one key, and onDestroyView
 * unregisters it.
 */
package com.privivio.cura.client.component.medication.administration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.AndroidSelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.SelectEffectuationForDispenseDialogDelegate;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ControlDatesAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.Date;

/**
 * Acts both as a page whose unsaved changes are handled through the view model and as the delegate
 * the effectuation-for-dispense dialog asks for its callback.
 */
public class MedicationAdministrationHistoryFragment extends Fragment implements UnsavedChangesPage, SelectEffectuationForDispenseDialogDelegate {
    /**
     * Assigned only in onCreateView; every other override dereferences it, so they depend on
     * onCreateView having run first.
     */
    private MedicationAdministrationHistoryViewModel viewModel;

    /**
     * Bundle key shared by onSaveInstanceState (write) and onCreateView (read); both must use the
     * same value or restoring yields null.
     */
    private static final String MODEL_OBJECT = "MedicationAdministrationFragmentViewModel";

    boolean showControlDates = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_medication_administration_history, container, true);

        viewModel = ServiceLocator.get().getMedicationAdministrationHistoryViewModel();
        // The dialog service is built around this fragment, which is how the dialog later reaches
        // getSelectEffectuationDialogCallback below; it is set on the view model before restore or
        // initialize runs.
        var selectEffectiveSService = new AndroidSelectEffectuationForDispenseDialogService(this);
        viewModel.setSelectEffectuationForDispenseDialogService(selectEffectiveSService);

        // A non-null bundle means the fragment is being recreated, so the saved snapshot replaces
        // fresh initialization; if the key is absent, the cast value passed to restoreState is
        // null.
        if (savedInstanceState != null) {
            viewModel.restoreState((MedicationAdministrationHistoryViewModel.MedicineAdministrationSaveModel) savedInstanceState.getSerializable(MODEL_OBJECT));

        } else {
            // The parameter comes from the static current activity, not from this fragment's own
            // arguments.
            final NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
            if (navigationParameter instanceof MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter) {
                viewModel.initialize((MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter) navigationParameter);
                // Create mode: the history flag is set after initialize, so initialize runs while
                // the flag still holds its previous value.
                viewModel.setIsHistory(false);
            } else if (navigationParameter instanceof MedicationAdministrationNavigationParameter.ShowAdministrationHistoryNavigationParameter) {
                viewModel.initialize((MedicationAdministrationNavigationParameter.ShowAdministrationHistoryNavigationParameter) navigationParameter);
                viewModel.setIsHistory(true);
            } else {
                // Any other parameter type, including null (printed as "null"), stops view
                // creation with an exception.
                throw new IllegalArgumentException("Invalid navigation parameter type: " + navigationParameter);
            }
        }

        // The title label has no model of its own; its visibility follows the value label's
        // visibility model, so both appear and disappear together.
        VisibilityAdapter.installViewModel(fragmentView, R.id.medication_administration_effectuation_title_label, viewModel.getEffectuationValueLabel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.medication_administration_effectuation_value_label, viewModel.getEffectuationValueLabel());

        TextViewAdapter.installViewModel(fragmentView, R.id.medication_administration_dosage_instruction, viewModel.getDosageInstructionLabelModel());
        // Layout-level visibility comes from the same label model as the text, so hiding the
        // dosage instruction hides its whole container.
        VisibilityAdapter.installViewModel(fragmentView, R.id.medication_administration_dosage_instruction_layout, viewModel.getDosageInstructionLabelModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.medication_administration_dosage_text, viewModel.getDosageTextLabelModel());

        EditTextAdapter.installViewModel(fragmentView, R.id.medication_administration_count, viewModel.getAdministratedDosisLabelModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.medication_administration_count_layout, viewModel.getAdministratedDosisLabelModel().getVisibilityAndEnablementViewModel());

        TextViewAdapter.installViewModel(fragmentView, R.id.medication_administration_count_field_postfix, viewModel.getCountFieldPostfixLabel());

        ViewClickAdapter.installViewModel(fragmentView, R.id.medication_administration_effectuation_details, viewModel.getEffectuationDetailsButtonViewModel());

        ViewClickAdapter.installViewModel(fragmentView, R.id.medication_administration_go_to_order, viewModel.getGoToOrder());

        TextViewAdapter.installViewModel(fragmentView, R.id.medication_administration_pauses, viewModel.getPausesLabelModel());
        // The dosis instructions header follows the dosage text model's visibility rather than the
        // instruction model bound above.
        VisibilityAdapter.installViewModel(fragmentView, R.id.medication_administration_dosis_instructions_header, viewModel.getDosageTextLabelModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.medication_administration_pauses_header, viewModel.getPausesLabelModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(fragmentView, R.id.medication_administration_effect_field, viewModel.getEffectViewModel());
        // One visibility model is installed on both the effect field and its surrounding layout,
        // keeping the two in step.
        VisibilityAdapter.installViewModel(fragmentView, R.id.medication_administration_effect_field, viewModel.getEffectViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.medication_administration_effect_field_layout, viewModel.getEffectViewModel().getVisibilityAndEnablementViewModel());

        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.medication_administration_date_picker, viewModel.getAdministratedDateModel());

        EditTextAdapter.installViewModel(fragmentView, R.id.medication_administration_remark_field, viewModel.getRemarkViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.medication_administration_remark_field_layout, viewModel.getRemarkViewModel().getVisibilityAndEnablementViewModel());


        ControlDatesAdapter.installViewModel(fragmentView, R.id.control_dates_layout, viewModel.getControlDatesWidgetViewModel());

        // Both the control dates layout and its floating label follow the control dates label's
        // visibility model.
        VisibilityAdapter.installViewModel(fragmentView, R.id.control_dates_layout, viewModel.getControlDatesWidgetViewModel().getControlDatesLabel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.control_dates_label, viewModel.getControlDatesWidgetViewModel().getControlDatesLabel().getVisibilityAndEnablementViewModel());
        // The warning label id lives in the core Android module's resources, not this component's.
        VisibilityAdapter.installViewModel(fragmentView, com.privivio.cura.client.androidcore.R.id.warning_label, viewModel.getControlDatesWidgetViewModel().getWarningLabel().getVisibilityAndEnablementViewModel());

        // Set hint for the control dates label
        FloatingLabelView controlDateFloatingLabel = fragmentView.findViewById(R.id.control_dates_label);
        // The hint is set directly on the view rather than through a view model, so it is fixed
        // text.
        controlDateFloatingLabel.setHint(getString(R.string.fmk_control_dates));

        // Rows alternate colors and each one is built by MedicationAdministrationItemAction from
        // one history item model.
        LinearLayoutListAdapter.installAlternatingColorAdapter(fragmentView, R.id.medication_administration_history_list, viewModel.getMedicationAdministrationHistory(), new MedicationAdministrationItemAction());
        ButtonAdapter.installViewModel(fragmentView, R.id.medication_administration_show_me, viewModel.getShowMoreHistoryButtonViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.medication_administration_history_range, viewModel.getHistoryRangeLabelModel());

        // Ties the host activity's title to the view model's title string model.
        FragmentChangeActivityTitleAdapter.installViewModel(this, fragmentView, viewModel.getTitleStringModel());

        // Without this call the framework never invokes onCreateOptionsMenu, so neither the drug
        // info items nor the save action would appear.
        setHasOptionsMenu(true);
        return fragmentView;
    }


    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself serves as the unsaved-changes model.
        return viewModel;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super so the snapshot is in the bundle; it is the counterpart of
        // restoreState in onCreateView.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_medication_administration, menu);
        // Both drug info entries share one visibility model, so they are always shown or hidden
        // together.
        ReadOnlyAdapter.installMenuVisibilityChange(this, menu, R.id.medication_order_navigate_to_drug_info_pro_medicin, viewModel.getDrugInfoVisibilityModel());
        ReadOnlyAdapter.installMenuVisibilityChange(this, menu, R.id.medication_order_navigate_to_drug_info_my_medicin, viewModel.getDrugInfoVisibilityModel());

        // Only in create mode is the save menu added, matching the setIsHistory(false) branch in
        // onCreateView; the parameter is read again from the activity instead of from the view
        // model.
        if (CommonActivityBase.getNavigationParameter(getActivity()) instanceof MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter) {
            inflater.inflate(R.menu.menu_save_action, menu);
            // The save icon is driven by the view model's save button model; the read-only model
            // is reported as null.
            ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, new OKableDialogViewModel() {
                @Override
                public ButtonViewModel getActionButtonModel() {
                    return viewModel.getSaveButtonViewModel();
                }

                @Override
                public ReadOnlyViewModel getReadOnlyViewModel() {
                    return null;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();

        // Each handled id returns true to consume the event; any other id falls through to the
        // superclass.
        if (id == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }

        if (id == R.id.medication_order_navigate_to_drug_info_pro_medicin) {
            viewModel.navigateToDrugInfoProMedicin();
            return true;
        }
        if (id == R.id.medication_order_navigate_to_drug_info_my_medicin) {
            viewModel.navigateToDrugInfoMyMedicin();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(MedicationDosageBagDispense dispense, Date administratedDate, Double administratedTabletsCount, MedicationAdministration medicationAdministration) {
        // Only the administered date and tablet count reach the view model; the dispense and
        // administration arguments are not passed on.
        return viewModel.getSelectEffectuationDialogCallback(administratedDate, administratedTabletsCount);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super lets the view model stop working with this fragment's views
        // while they still exist.
        viewModel.unregister();
        super.onDestroyView();
    }

    /**
     * Builds one history row and binds its labels, three-dot menu and click handling to the row's
     * item model.
     */
    private class MedicationAdministrationItemAction implements LinearLayoutListAdapter.CreateListItemViewAction<MedicationAdministrationHistoryItemViewModel> {
        @Override
        public View createView(ViewGroup view, LayoutInflater layoutInflater, MedicationAdministrationHistoryItemViewModel model) {
            // Inflated with attachToRoot false, so the row is not added to the parent here; the
            // returned view is what the list adapter receives.
            View listItemView = layoutInflater.inflate(R.layout.item_medication_administration_fragment_history, view, false);

            TextViewAdapter.installViewModel(listItemView, R.id.medication_administration_history_planned_date, model.getPlannedDateViewModel());

            // The three-dot menu gets its actions with automatic visibility, and then a separate
            // visibility and enablement model is installed on the same view.
            PopupMenuAdapter.installViewModelWithAutoVisibility(listItemView, R.id.administration_history_three_dot_menu, model.getMenuActions());
            VisibilityAndEnablementAdapter.installViewModel(listItemView, R.id.administration_history_three_dot_menu, model.getMenuVisibility());

            TextViewAdapter.installViewModel(listItemView, R.id.medication_administration_history_dosage, model.getDosageTextLabelModel());
            TextViewAdapter.installViewModel(listItemView, R.id.medication_administration_remark, model.getRemarkLabelModel());
            TextViewAdapter.installViewModel(listItemView, R.id.medication_administration_effect, model.getEffectLabelModel());

            // The row-level click handler is installed together with its own visibility model.
            ViewClickAdapter.installClickListener(listItemView, model.getClickHandler(), model.getClickHandlerVisibility());

            return listItemView;
        }
    }
}

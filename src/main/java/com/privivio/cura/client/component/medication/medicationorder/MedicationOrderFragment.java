/*
 * Builds the medication order screen and binds every widget to parts of one
 * MedicationOrderViewModel taken from the ServiceLocator. On first creation the model is
 * initialized from the current activity's navigation parameter, and on recreation it is restored
 * from the bundle written in onSaveInstanceState. Dosage-instruction rows and pause rows are built
 * one item at a time by the inner create-view actions, which LinearLayoutListAdapter calls for
 * each element of the model's lists. The options menu and the activity title depend on the model's
 * edit, read-only and history state. onCreateView must run first, because the later callbacks use
 * the field it sets.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationorder.dosageinstructions.AbstractDosageInstructionViewModel;
import com.privivio.cura.client.component.medication.medicationorder.dosageinstructions.AsNeededDosageViewModel;
import com.privivio.cura.client.component.medication.medicationorder.dosageinstructions.ScheduledDosageViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ControlDatesAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextInputTypeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.ArrayList;
import java.util.List;

public class MedicationOrderFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Bundle key for the model's serializable state; the same key is used for both writing and
     * reading that state.
     */
    private static final String STATE_OBJECT = "MedicationOrderFragmentViewModel";
    /**
     * Assigned in onCreateView. Only setSuccessAfterLoad checks it for null, so every other method
     * assumes onCreateView has already run.
     */
    private MedicationOrderViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot set to true, LayoutInflater returns the container itself when one is
        // given, so every adapter below searches the whole container for its view id.
        View view = inflater.inflate(R.layout.fragment_medication_order, container, true);
        this.viewModel = ServiceLocator.get().getMedicationOrderViewModel();
        // A null bundle means this is a fresh creation, so the model is initialized from
        // navigation. Otherwise the state saved under STATE_OBJECT replaces initialization, which
        // keeps edits made before recreation.
        if (savedInstanceState == null) {
            this.viewModel.initialize(wrapNavigationParameterIfNeeded());
        } else {
            this.viewModel.restoreInstanceState(savedInstanceState.getSerializable(STATE_OBJECT));
        }

        //Local/Extern
        TextViewAdapter.installViewModel(view, R.id.medication_order_local_or_external, this.viewModel.getLocalOrExternalViewModel());
        //Drug
        EditTextAdapter.installViewModel(view, R.id.medication_order_drug, this.viewModel.getDrugModel());
        //Atc
        EditTextAdapter.installViewModel(view, R.id.medication_order_atc, this.viewModel.getAtcModel());
        //Strength
        EditTextAdapter.installViewModel(view, R.id.medication_order_strength, this.viewModel.getStrengthModel());
        // The strength field gets two bindings: its value, and an input type that a separate model
        // can switch at runtime.
        TextInputTypeAdapter.installInputTypeSwitcher(view, R.id.medication_order_strength, viewModel.getStrengthModelInputTypeModel());
        //Strength unit
        ClearableAutoCompleteTextViewAdapter.installViewModelForValueSet(view, R.id.medication_order_strength_unit, this.viewModel.getStrengthUnitModel());
        // Only the surrounding layout of the unit field is shown or hidden, so its label and clear
        // button go with it.
        VisibilityAdapter.installViewModel(view, R.id.medication_order_strength_unit_layout, this.viewModel.getStrengthUnitVisibilityModel());
        //Form
        ClearableAutoCompleteTextViewAdapter.installViewModelForValueSet(view, R.id.medication_order_form, this.viewModel.getFormModel());
        //Ingredients
        EditTextAdapter.installViewModel(view, R.id.medication_order_ingredient, this.viewModel.getIngredientModel());
        //Administrated by
        ComboboxAdapter.installViewModel(view, R.id.fmk_medication_order_administrated_by, this.viewModel.getAdministratedByComboBox(), getString(R.string.medication_administration_administrated_by_combobox_hint));
        //Start/end
        DateAndTimePickerAdapter.installViewModel(view, R.id.medication_order_start, this.viewModel.getStartViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.medication_order_end, this.viewModel.getEndViewModel());
        //Control Dates
        DateAndTimePickerAdapter.installViewModel(view, R.id.control_dates_performed_date, this.viewModel.getPerformedControlDateViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.control_dates_planned_date, this.viewModel.getPlannedControlDateViewModel());
        //Control/warning dates
        ControlDatesAdapter.installViewModel(view, R.id.control_dates_layout, this.viewModel.getControlDatesWidgetViewModel());
        // The control-dates layout and its label (next line) share the label's visibility model,
        // so hiding the label also hides the whole widget.
        VisibilityAdapter.installViewModel(view, R.id.control_dates_layout, this.viewModel.getControlDatesWidgetViewModel().getControlDatesLabel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, R.id.control_dates_label, this.viewModel.getControlDatesWidgetViewModel().getControlDatesLabel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, com.privivio.cura.client.androidcore.R.id.warning_label, this.viewModel.getControlDatesWidgetViewModel().getWarningLabel().getVisibilityAndEnablementViewModel());
        // The hint is set once here from a string resource rather than through a model, so it does
        // not change at runtime.
        FloatingLabelView dateLabelView = view.findViewById(R.id.control_dates_label);
        dateLabelView.setHint(getString(R.string.fmk_control_dates));
        //Pause
        ViewSwitcherAdapter.installNotifierOnSwitcher(view, R.id.medication_order_pause_switcher, this.viewModel.getPauseSwitcherViewModel());
        // One row per pause model, each built by CreatePauseViewAction.
        LinearLayoutListAdapter.installAdapter(view, R.id.medication_order_pause_list, this.viewModel.getPauseViewModels(), new CreatePauseViewAction());
        ButtonAdapter.installViewModel(view, R.id.add_pause_button, this.viewModel.getAddPauseButtonModel());
        //Dosage unit
        CompoundButtonAdapter.installViewModel(view, R.id.medication_order_dosage_unit_hard, this.viewModel.getDosageUnitHardModel());
        ClearableAutoCompleteTextViewAdapter.installViewModelForValueSet(view, R.id.medication_order_dosage_unit, this.viewModel.getDosageUnitModel());
        //Buttons
        ButtonAdapter.installViewModel(view, R.id.medication_order_dosage_unit_convert, this.viewModel.getConvertDosageViewModel());
        // Clicking the convert button also goes through FocusRemovingAdapter, which is given only
        // this button's id.
        FocusRemovingAdapter.installListener(view, new int[]{R.id.medication_order_dosage_unit_convert});
        //Route of Administration
        ClearableAutoCompleteTextViewAdapter.installViewModelForValueSet(view, R.id.medication_order_route, this.viewModel.getRouteOfAdministrationModel());
        //Dosage
        CompoundButtonAdapter.installViewModel(view, R.id.show_dosage_instructions_without_vka_formatting, this.viewModel.getShowDosageInstructionsWithoutVkaFormattingViewModel());
        //Radiobuttons
        RadioButtonAdapter.installViewModel(view, R.id.medication_order_scheduled, this.viewModel.getIsScheduledModel());
        // Scheduled and as-needed radio buttons, each backed by its own boolean model.
        RadioButtonAdapter.installViewModel(view, R.id.medication_order_pn, this.viewModel.getAsNeededModel());

        TextViewAdapter.installViewModel(view, R.id.see_historic_periods, this.viewModel.getSeeHistoricPeriodsLabel());
        // The same view shows a model-driven label and runs the show/hide historic periods action
        // when clicked.
        ViewClickAdapter.installClickListener(view, R.id.see_historic_periods, this.viewModel.getSeeOrHideHistoricPeriodsAction());

        TextViewAdapter.installViewModel(view, R.id.dosage_warning, this.viewModel.getDosageWarningLabel());


        //Lists
        LinearLayoutListAdapter.installAdapter(view, R.id.medication_order_scheduled_list, viewModel.getFilteredScheduledDosageModels(), new CreateScheduledDosageAdapterModel());
        // Both dosage lists are bound to the model's filtered collections, not the full ones. Each
        // list has its own row factory, because scheduled and as-needed rows use different layouts
        // and fields.
        LinearLayoutListAdapter.installAdapter(view, R.id.medication_order_pn_list, viewModel.getFilteredAsNeededDosageModels(), new CreateAsNeededDosageLinearAdapterModel());

        // List visibility is driven separately from the list contents, so an empty list can stay
        // shown or a filled one can be hidden.
        VisibilityAdapter.installViewModel(view, R.id.medication_order_scheduled_list, this.viewModel.getScheduledLayoutVisibilityModel());
        VisibilityAdapter.installViewModel(view, R.id.medication_order_pn_list, this.viewModel.getAsNeededLayoutVisibilityModel());

        //Buttons
        ButtonAdapter.installViewModel(view, R.id.add_scheduled_dosage_button, this.viewModel.getAddScheduleButtonModel());
        ButtonAdapter.installViewModel(view, R.id.add_pn_dosage_button, this.viewModel.getAddAsNeededButtonModel());

        // Validation errors for the whole instruction list are shown in a floating label view
        // rather than on a single row.
        FloatingLabelAdapter.installViewModel(view, R.id.medication_order_dosage_instruction_list_error_view, this.viewModel.getInstructionListValidator());

        //Reason
        EditTextAdapter.installViewModel(view, R.id.medication_order_reason, this.viewModel.getReasonViewModel());

        //Note
        EditTextAdapter.installViewModel(view, R.id.medication_order_note, this.viewModel.getNoteModel());

        //Prescribing Doctor
        EditTextAdapter.installViewModel(view, R.id.medication_order_prescribing_doctor, this.viewModel.getPrescribingDoctorModel());

        //Timestamps
        TimestampAdapter.installViewModel(view, R.id.timestamp_layout, this.viewModel.getClientCreatedTimestamp(), this.viewModel.getClientUpdatedTimestamp());

        //Complex dosages
        CompoundButtonAdapter.installViewModel(view, R.id.medication_order_complex_dosages, this.viewModel.getDosisAccordingToDosisInstruction());

        // Pencil icon for free-text strength, tinted with the primary color and driven by its own
        // button model. The next line also routes its clicks through FocusRemovingAdapter.
        IconicsImageViewAdapter.installColoredIcon(view,
                R.id.medication_order_freetext_strength,
                CommunityMaterial.Icon3.cmd_pencil,
                com.privivio.cura.client.androidcore.R.color.curaColorPrimary,
                viewModel.getFreeTextStrengthButtonViewModel());
        FocusRemovingAdapter.installListener(view, new int[]{R.id.medication_order_freetext_strength});

        // The checkbox model gets the model's own change listener as a callback. getViewModel()
        // returns the same field, so the listener and its target are the same instance.
        this.viewModel.getShowDosageInstructionsWithoutVkaFormattingViewModel().addViewModelCallback(getViewModel().getShowDosageInstructionsWithoutVkaFormattingCheckboxChangeListener());

        // Without this call Android would never invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * The current activity is cast to ActivityBase, so this method needs that activity type. A
     * prefill parameter is wrapped in its filtered variant. The flag is true only when this
     * fragment's tag equals the as-needed transfer tag string; for example, a fragment added with
     * that tag gets true and any other tag gets false. Any other parameter is returned unchanged.
     */
    private NavigationParameter wrapNavigationParameterIfNeeded() {
        ActivityBase currentActivity = (ActivityBase) ActivityBase.getCurrentActivity();
        NavigationParameter navigationParameter = currentActivity.getNavigationParameter();
        if (navigationParameter instanceof MedicationOrderPrefillNavigationParameter) {
            // Compared against the localized resource string, so it matches only when the fragment
            // was added with exactly that string as its tag.
            boolean asNeeded = getString(R.string.fmk_medication_transfer_tag_asneeded).equals(getTag());
            if (asNeeded) {
                return new MedicationOrderPrefillNavigationParameter.MedicationOrderPrefillNavigationParameterFiltered((MedicationOrderPrefillNavigationParameter) navigationParameter, true);
            } else {
                return new MedicationOrderPrefillNavigationParameter.MedicationOrderPrefillNavigationParameterFiltered((MedicationOrderPrefillNavigationParameter) navigationParameter, false);
            }
        }

        return navigationParameter;
    }

    /**
     * Can be called before onCreateView has set the model. In that case the token is dropped
     * rather than kept for later.
     */
    public void setSuccessAfterLoad(PerfToken successAfterLoad) {
        if(this.viewModel != null) {
            this.viewModel.setSuccessAfterLoad(successAfterLoad);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Stored before super so the entry is in the bundle together with the fragment's own
        // state. onCreateView reads it back under the same key.
        bundle.putSerializable(STATE_OBJECT, this.viewModel.getSaveInstanceState());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Three cases. If the order is editable and not in SPECIALIZED mode, the full menu is
        // shown with the edit/save icon. Otherwise, if it is read-only or in history mode, the
        // same menu is shown with edit hidden and history icons added. Otherwise no menu is
        // inflated; for example, an editable order in SPECIALIZED mode that is neither read-only
        // nor historic shows no items.
        if (this.viewModel.canEdit() && this.viewModel.getMode() != DialogViewModel2.DialogMode.SPECIALIZED) {
            inflater.inflate(R.menu.menu_medication_order, menu);

            // The edit/save icon is chosen from the model's state through the shared ActionBarIcon
            // helper.
            ActionBarIcon.setEditSaveIcon(this, R.id.medication_order_edit_action, menu, this.viewModel);

            // Drug info visibility handled by the model
            ReadOnlyAdapter.installMenuVisibilityChange(this,
                    menu,
                    R.id.medication_order_navigate_to_drug_info_pro_medicin,
                    this.viewModel.getDrugInfoVisibilityModel());
            ReadOnlyAdapter.installMenuVisibilityChange(this,
                    menu,
                    R.id.medication_order_navigate_to_drug_info_my_medicin,
                    this.viewModel.getDrugInfoVisibilityModel());
            // The load-history item is shown or hidden by its own model, not by the drug-info
            // model.
            ActionBarIcon.setVisibility(this, R.id.load_medication_order_history, menu, this.viewModel.getLoadHistoryMenuVisibilityViewModel());
        } else if (this.viewModel.isReadOnly() || this.viewModel.isHistoryMode()) {
            inflater.inflate(R.menu.menu_medication_order, menu);
            // Read-only and history views keep the inflated layout but never show the edit/save
            // item.
            ActionBarIcon.setVisibility(this, R.id.medication_order_edit_action, menu, false);
            ReadOnlyAdapter.installMenuVisibilityChange(this,
                    menu,
                    R.id.medication_order_navigate_to_drug_info_pro_medicin,
                    this.viewModel.getDrugInfoVisibilityModel());
            ReadOnlyAdapter.installMenuVisibilityChange(this,
                    menu,
                    R.id.medication_order_navigate_to_drug_info_my_medicin,
                    this.viewModel.getDrugInfoVisibilityModel());
            ActionBarIcon.setVisibility(this, R.id.load_medication_order_history, menu, this.viewModel.getLoadHistoryMenuVisibilityViewModel());

            // History navigation icons are added only in this branch, so editable orders never get
            // them.
            HistoryActionIconAdapter.addHistoryIcons(this, menu, this.viewModel);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item id delegates to the model and returns true to consume the click. Any
        // other id is first offered to the history icon handler and then to super.
        if (item.getItemId() == R.id.medication_order_edit_action) {
            this.viewModel.saveChanges();
            return true;
        } else if (item.getItemId() == R.id.medication_order_navigate_to_drug_info_pro_medicin) {
            this.viewModel.navigateToDrugInfoProMedicin();
            return true;
        } else if (item.getItemId() == R.id.medication_order_navigate_to_drug_info_my_medicin) {
            this.viewModel.navigateToDrugInfoMyMedicin();
            return true;
        } else if (item.getItemId() == R.id.load_medication_order_history) {
            this.viewModel.loadHistoryMenuAction();
            return true;
        } else {
            // Returns true only if the id belonged to one of the history icons added in
            // onCreateOptionsMenu.
            if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), this.viewModel)) {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Title binding needs the hosting activity and getView(), which is why it is done here.
        // History mode writes the title and the history number into the context toolbar; otherwise
        // the title follows this fragment.
        if (this.viewModel.isHistoryMode()) {
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, this.viewModel.getTitleViewModel(), this.viewModel.getHistoryNumberViewModel());
        } else {
            FragmentChangeActivityTitleAdapter.installViewModel(this, getView(), this.viewModel.getTitleViewModel());
        }
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The order model itself tracks unsaved edits, so it is returned directly as the model for
        // unsaved-change handling.
        return this.viewModel;
    }

    public MedicationOrderViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Row factory for as-needed dosages. It binds the shared fields first, then dose, minimum time
     * between doses and maximum per day.
     */
    private class CreateAsNeededDosageLinearAdapterModel implements LinearLayoutListAdapter.CreateListItemViewAction<AsNeededDosageViewModel> {
        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater inflater, AsNeededDosageViewModel viewModel) {
            View view = inflater.inflate(R.layout.item_dosage_instruction_pn, viewGroup, false);
            // Turns off Android's saved-state handling for the row's root view, since the row's
            // content comes from its model.
            view.setSaveEnabled(false);
            // The list of uninstallers returned here is not kept, so these bindings are not
            // removed from this code.
            MedicationOrderFragment.this.setSharedDosageFields(view, viewModel);

            EditTextAdapter.installViewModel(view, R.id.medication_order_dose, viewModel.getDoseModel());
            EditTextAdapter.installViewModel(view, R.id.medication_order_pn_min, viewModel.getTimeBetweenDosesModel());
            EditTextAdapter.installViewModel(view, R.id.medication_order_pn_maxday, viewModel.getMaxPrDayModel());

            // Dose root visibility and enablement come from the row model, so the dose field can
            // be hidden or locked per row.
            VisibilityAndEnablementAdapter.installViewModel(view, R.id.medication_order_dose_root, viewModel.getDoseVisibilityAndEnablementViewModel());


            return view;
        }
    }

    /**
     * Row factory for scheduled dosages. It binds the shared fields, the schedule table, schedule
     * and repetition errors, and the repetition controls.
     */
    private class CreateScheduledDosageAdapterModel implements LinearLayoutListAdapter.CreateListItemViewAction<ScheduledDosageViewModel> {

        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater inflater, ScheduledDosageViewModel viewModel) {
            View view = inflater.inflate(R.layout.item_dosage_instruction_scheduled, viewGroup, false);
            view.setSaveEnabled(false);

            MedicationOrderFragment.this.setSharedDosageFields(view, viewModel);

            //Schedule table
            boolean isVkaDosageInstruction = MedicationOrderFragment.this.viewModel.isVkaDosageInstruction(viewModel.getDosageInstruction());
            // The VKA check is computed once per row from the row's instruction. The same value
            // configures the table here and the fixed repeat-layout visibility below.
            MedicationScheduleTableAdapter.installViewModel(view,
                    R.id.medication_order_schedule_table,
                    viewModel,
                    viewModel.getScheduleEnablementViewModel(),
                    ServiceLocator.get().getResourceManager(),
                    isVkaDosageInstruction);

            // Dosage scheduling errors
            TextViewAdapter.installViewModel(view, R.id.scheduled_dosages_validation_error_text, viewModel.getDosageScheduleErrorModel());

            // Dosage repetition
            TextViewAdapter.installViewModel(view, R.id.scheduled_dosages_repetition_error_text, viewModel.getRepetitionErrorModel());
            EditTextAdapter.installViewModel(view, R.id.scheduled_dosages_repeat_length, viewModel.getRepetitionLengthModel());
            // The repetition length layout's enablement follows the length model's own
            // visibility/enablement state, so both are switched together.
            EnablementAdapter.installViewModel(view, R.id.scheduled_dosages_repetition_length_layout, viewModel.getRepetitionLengthModel().getVisibilityAndEnablementViewModel());
            CompoundButtonAdapter.installViewModel(view, R.id.scheduled_dosages_repeat_checkbox, viewModel.getNotRepeatingCheckBoxModel());

            // VKA dosage instruction repeat label
            VisibilityAdapter.installViewModel(view, R.id.repeatingValueLayout, new VisibilityAndEnablementViewModel((isVkaDosageInstruction) && !viewModel.isCreatedManually() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED));
            // The repeating-value layout just above gets a fixed model built when the row is
            // created. It is GONE for a VKA instruction that was not created manually and
            // VISIBLE_AND_ENABLED in every other case, and it is not recomputed if either input
            // changes later.
            TextViewAdapter.installViewModel(view, R.id.vka_dosage_instruction_repeat_label, viewModel.getVkaDosageInstructionRepetitionLabelModel());



            return view;
        }
    }

    /**
     * Binds the fields common to both dosage row types: start and end dates, text, three icon
     * buttons, and the FMK instruction. It gathers the Uninstaller returned by each binding; both
     * callers shown ignore the result.
     */
    private List<Uninstaller> setSharedDosageFields(View view, AbstractDosageInstructionViewModel viewModel) {
        List<Uninstaller> uninstallers = new ArrayList<>();

        uninstallers.add(DateAndTimePickerAdapter.installViewModel(view, R.id.medication_order_dosage_start, viewModel.getStartDateViewModel()));
        uninstallers.add(DateAndTimePickerAdapter.installViewModel(view, R.id.medication_order_dosage_end, viewModel.getEndDateViewModel()));
        uninstallers.add(EditTextAdapter.installViewModel(view, R.id.medication_order_text, viewModel.getTextModel()));

        //Use Large Text button
        uninstallers.add(IconicsImageViewAdapter.installColoredIcon(view,
                R.id.show_long_dosage_text_icon,
                CommunityMaterial.Icon.cmd_comment_text_outline,
                com.privivio.cura.client.androidcore.R.color.curaColorPrimary,
                viewModel.getDosageTextButtonViewModel()));

        //Use updated text button/icon
        uninstallers.add(IconicsImageViewAdapter.installColoredIcon(view,
                R.id.transfer_dosage_to_local,
                CommunityMaterial.Icon.cmd_comment_plus_outline,
                com.privivio.cura.client.androidcore.R.color.curaColorAccent,
                viewModel.getTransferUpdatedDosageTextButtonViewModel()));

        //Delete
        uninstallers.add(IconicsImageViewAdapter.installColoredIcon(view,
                R.id.dosage_instruction_delete_icon,
                CommunityMaterial.Icon3.cmd_minus_circle,
                com.privivio.cura.client.androidcore.R.color.curaColorPrimary,
                viewModel.getDeleteDosageInstructionButtonViewModel()));

        //Fmk Instruction
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.medication_order_fmk_instruction, viewModel.getFmkDosageInstructionModel()));

        // This adapter returns a list of uninstallers rather than a single one, hence addAll.
        uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(view, R.id.medication_order_fmk_instruction_layout, viewModel.getFmkDosageInstructionModel().getVisibilityAndEnablementViewModel()));

        return uninstallers;
    }


    /**
     * Static because pause rows need only their own model and never the fragment or the order
     * model.
     */
    private static class CreatePauseViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<MedicationPauseViewModel> {
        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater inflater, MedicationPauseViewModel viewModel) {
            View view = inflater.inflate(R.layout.item_order_pause, viewGroup, false);

            //Start/end
            DateAndTimePickerAdapter.installViewModel(view, R.id.medication_order_pause_start, viewModel.getStartDateViewModel());
            DateAndTimePickerAdapter.installViewModel(view, R.id.medication_order_pause_end, viewModel.getEndDateViewModel());

            //"Paused by" note
            TextViewAdapter.installViewModel(view, R.id.medication_order_paused_by, viewModel.getPausedByModel());
            //"Paused at" note
            TextViewAdapter.installViewModel(view, R.id.medication_order_paused_at, viewModel.getPausedAtModel());

            //Delete
            IconicsImageViewAdapter.installColoredIcon(view,
                    R.id.pause_delete_icon,
                    CommunityMaterial.Icon3.cmd_minus_circle,
                    com.privivio.cura.client.androidcore.R.color.curaColorPrimary,
                    viewModel.getDeletePauseButtonViewModel());

            // Unlike the dosage rows, the pause row root keeps Android's saved-state handling and
            // its uninstallers are not gathered.
            return view;
        }
    }
}

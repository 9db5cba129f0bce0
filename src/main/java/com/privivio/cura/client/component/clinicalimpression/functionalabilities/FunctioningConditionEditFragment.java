/*
 * Hosts the form for editing or viewing one functioning condition, binding each widget in the
 * inflated layout to a sub-model of a single FunctioningConditionEditViewModel. onCreateView
 * either restores that model from storage or initializes it from the activity's navigation
 * parameter, then wires every adapter to it. onSaveInstanceState writes the model's state to
 * ViewModelStorage and keeps only the returned pointer in the Bundle. Menu actions for save, pin
 * and history all go back to the same view model, which also serves as the unsaved-changes model.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation.ImpactEvaluationAdapter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation.SelfEvaluationAdapter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionEditViewModel;
import com.privivio.cura.client.component.diagnosis.DiagnosisReasonsListComponentAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.multipicker.MultiPickerSelectorItemView;
import com.privivio.cura.client.component.multipicker.MultiPickerViewModel;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;

/**
 * Fragment for editing or viewing a single functioning condition.
 */
public class FunctioningConditionEditFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key under which the storage pointer, not the model state itself, is saved and looked
     * up again.
     */
    private static final String PERSISTENT_MODEL = "FunctioningConditionToEdit";
    /**
     * Assigned in onCreateView; onActivityCreated, the menu callbacks and
     * getModelForHandlingUnsavedChanges all read it, so they depend on onCreateView having run
     * first.
     */
    FunctioningConditionEditViewModel viewModel;
    /**
     * Holds the serialized view model state between onSaveInstanceState and the next onCreateView;
     * the Bundle only carries a pointer into it.
     */
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_edit_funct_ability, container, false);

        // The view model must be assigned and then either restored or initialized before any
        // adapter below reads its sub-models.
        viewModel = ServiceLocator.get().getFunctioningConditionEditViewModel();

        // A pointer exists only if onSaveInstanceState ran earlier, for example after a rotation;
        // on a first open the Bundle is null and the model is built from the navigation parameter
        // instead.
        if (savedInstanceState != null && savedInstanceState.getSerializable(PERSISTENT_MODEL) != null) {
            // The pointer is the value stored by onSaveInstanceState under the same key, so the
            // cast matches what was written.
            StoragePointer pointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
            Serializable savedInstance = viewModelStorage.retrieve(pointer);
            viewModel.restoreInstanceState(savedInstance);
        } else {
            // Read only on a fresh start, since a restored state already holds what initialize
            // would have derived from this parameter.
            NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(getActivity());
            viewModel.initialize(navigationParameter);
        }

        // Ties the enabled state of everything under form_layout to the read-only model, so the
        // fields below need no read-only handling of their own.
        ReadOnlyAdapter.installDisablingWhenReadOnly(inflatedView, R.id.form_layout, viewModel.getReadOnlyViewModel());

        TextViewAdapter.installViewModel(inflatedView, R.id.functional_title, viewModel.getConditionTitleModel());
        SelfEvaluationAdapter.installSelfEvaluationViewModel(inflatedView, viewModel.getSelfEvaluationViewModel());
        ImpactEvaluationAdapter.installImpactViewModel(inflatedView, viewModel.getImpactEvaluationViewModel());
        ScoringEvaluationAdapter.installSeverityEvaluationViewModels(inflatedView,
                viewModel.getSeverityEvaluationViewModel(), viewModel.getTargetSeverityEvaluationViewModel());

        EditTextAdapter.installViewModel(inflatedView, R.id.assesor_note, viewModel.getNoteStringModel());
        EditTextAdapter.installViewModel(inflatedView, R.id.functional_citizen_wish_goal, viewModel.getCitizenWishGoalStringModel());
        EditTextAdapter.installViewModel(inflatedView, R.id.functional_cause_of_condition, viewModel.getCauseOfConditionStringModel());

        DateAndTimePickerAdapter.installViewModel(inflatedView, R.id.functional_followup_date, viewModel.getGoalFollowUpDateViewModel());
        DateAndTimePickerAdapter.installViewModel(inflatedView, R.id.functional_assessed_date, viewModel.getAssessedDateViewModel());

        // Each MultiPickerViewModel in the cause list gets its row view from
        // CreateConditionCauseMultiPickerViewAction below.
        LinearLayoutListAdapter.installAdapter(inflatedView, R.id.healt_condition_condition_cause_list, viewModel.getConditionCauseViewModels(), new CreateConditionCauseMultiPickerViewAction());
        ButtonAdapter.installViewModel(inflatedView, R.id.health_condition_condition_cause_add, viewModel.getAddConditionsCauseButtonViewModel());
        TextViewAdapter.installViewModel(inflatedView, R.id.functional_user_timestamp, viewModel.getClientUpdatedTimestamp());

        InfixSearchComponentAdapter.installViewModelWithSuggestions(inflatedView, R.id.functional_condition_followup_org, viewModel.getFollowupOrgViewModel());

        //Activities
        IconicsImageViewAdapter.installColoredIcon(inflatedView, R.id.func_ability_activities_mapping_view_icon, CuraFont.Icon.Cura_font_Activity_ok, com.privivio.cura.client.androidcore.R.color.curaOkayGreen);
        // Tapping the activities icon is routed to the view model, and the next line shows or
        // hides the same icon through a separate visibility model.
        ViewClickAdapter.installViewModel(inflatedView, R.id.func_ability_activities_mapping_view_icon, viewModel.getReadActivitiesMappingViewModel());
        VisibilityAdapter.installViewModel(inflatedView, R.id.func_ability_activities_mapping_view_icon, viewModel.getReadActivitiesMappingIconActionVisibleVM());

        //Reasons for action
        DiagnosisReasonsListComponentAdapter.installViewModel(inflatedView, R.id.diagnosis_reasons_list_component, viewModel.getDiagnosisReasonsListViewModel());
        ButtonAdapter.installButtonText(inflatedView, R.id.add_diagnosis, R.string.diagnoses_menu_item_add);
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(inflatedView, viewModel.getUnfinishedDocumentationViewModel());

        // Without this the framework would not call onCreateOptionsMenu or onOptionsItemSelected;
        // it comes after viewModel is assigned because the menu setup reads it.
        setHasOptionsMenu(true);
        return inflatedView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar title with history number is installed only in read-only mode; in edit mode
        // the toolbar is left as is.
        if (viewModel.isReadOnly()) {
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state is taken from the view model just before the view goes away, so it matches
        // what the user last entered.
        Serializable saveInstanceState = viewModel.getSaveInstanceState();
        // The full state goes to storage, and only the returned pointer is put into the Bundle for
        // onCreateView to hand back to retrieve.
        StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(PERSISTENT_MODEL, saveInstanceState);
        outState.putSerializable(PERSISTENT_MODEL, storagePointer);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Checked in order: save, then pin, then any history action; the first match consumes the
        // event by returning true.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else if (item.getItemId() == R.id.unfinished_action) {
            viewModel.pinChanges();
            return true;
        } else if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pin_and_save, menu);
        // The save icon and its visibility both come from the view model, while the pin icon
        // depends only on the read-only model.
        ActionBarIcon.setEditSaveIcon(FunctioningConditionEditFragment.this, R.id.save_action, menu, viewModel);
        ActionBarIcon.setVisibility(FunctioningConditionEditFragment.this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
        ActionBarIcon.setUnfinishedIcon(FunctioningConditionEditFragment.this, R.id.unfinished_action, menu, viewModel.getReadOnlyViewModel());
        HistoryActionIconAdapter.addHistoryIcons(FunctioningConditionEditFragment.this, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself answers for unsaved changes, so the page and the form share one
        // source of truth.
        return viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a MultiPickerSelectorItemView in code for each condition-cause item; container and
     * inflater are not used.
     */
    private class CreateConditionCauseMultiPickerViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<MultiPickerViewModel> {
        @Override
        public View createView(ViewGroup container, LayoutInflater inflater, MultiPickerViewModel viewModel) {
            MultiPickerSelectorItemView itemView = new MultiPickerSelectorItemView(getActivity());
            // This viewModel is the list item's own model, which shadows the fragment's field of
            // the same name.
            itemView.setViewModel(viewModel);
            return itemView;
        }
    }

}

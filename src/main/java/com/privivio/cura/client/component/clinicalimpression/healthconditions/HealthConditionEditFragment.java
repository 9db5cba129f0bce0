/*
 * Builds the health condition edit screen. onCreateView gets the edit view model from the service
 * locator. On recreation it restores the model from a storage pointer kept in the bundle; on first
 * creation it initializes the model from the activity's navigation parameter. It then binds each
 * layout view to one of the model's sub-models through adapter helpers. The same view model drives
 * the options menu (save, pin as unfinished, history), the read-only title set in
 * onActivityCreated, and unsaved-changes handling. onSaveInstanceState stores the model's state in
 * ViewModelStorage and puts only the returned pointer in the bundle, which onCreateView reads
 * back.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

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
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionEditViewModel;
import com.privivio.cura.client.component.diagnosis.DiagnosisReasonsListComponentAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.multipicker.MultiPickerSelectorItemView;
import com.privivio.cura.client.component.multipicker.MultiPickerViewModel;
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

public class HealthConditionEditFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Assigned in onCreateView. Every later callback and the menu code dereference it, so they
     * depend on onCreateView having run first.
     */
    private HealthConditionEditViewModel viewModel;

    /**
     * Serves both as the bundle key for the pointer and as the name passed to ViewModelStorage
     * when the state is stored.
     */
    private static final String PERSISTENT_MODEL = "EditedValues";

    /**
     * Resolved once, when the fragment object is constructed, before any lifecycle callback runs.
     */
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_health_conditions_edit, container, false);

        viewModel = ServiceLocator.get().getHealthConditionEditViewModel();

        // On recreation the bundle holds only a StoragePointer. The actual state is fetched from
        // ViewModelStorage and handed to the view model.
        if (savedInstanceState != null){
            final StoragePointer actualStoredPointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
            final Serializable restoredInstance = viewModelStorage.retrieve(actualStoredPointer);
            viewModel.restoreInstanceState(restoredInstance);
        }
        else {
            // On first creation, the navigation parameter given to the hosting activity decides
            // what the view model loads. It is not read again on restore.
            NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(this.getActivity());
            viewModel.initialize(navigationParameter);
        }


        // Disables the health_condition view subtree according to the view model's read-only
        // model.
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.health_condition, viewModel.getReadOnlyViewModel());

        // Problem area and classification are shown in TextViews. The following EditText bindings
        // are the free-text fields that can be edited.
        TextViewAdapter.installViewModel(rootView, R.id.problem_area_name, viewModel.getProblemAreaNameStringModel());
        TextViewAdapter.installViewModel(rootView, R.id.condition_clasification_name, viewModel.getHealthConditionStringModel());
        EditTextAdapter.installViewModel(rootView, R.id.condition_severity, viewModel.getSeverityStringModel());
        EditTextAdapter.installViewModel(rootView, R.id.condition_professional_assessment, viewModel.getProfessionalAssessmentStringModel());
        EditTextAdapter.installViewModel(rootView, R.id.health_condition_cause, viewModel.getCauseStringModel());
        EditTextAdapter.installViewModel(rootView, R.id.health_condition_citizen_wish_goal, viewModel.getCitizenWishGoalStringModel());
        EditTextAdapter.installViewModel(rootView, R.id.health_condition_expected_condition, viewModel.getExpectedConditionStringModel());

        // Each MultiPickerViewModel in the cause list becomes one row, built by
        // CreateConditionCauseMultiPickerViewAction.
        LinearLayoutListAdapter.installAdapter(rootView, R.id.healt_condition_condition_cause_list, viewModel.getConditionCauseViewModels(), new CreateConditionCauseMultiPickerViewAction());
        ButtonAdapter.installViewModel(rootView, R.id.health_condition_condition_cause_add, viewModel.getAddConditionsCauseButtonViewModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.health_condition_followup_date, viewModel.getGoalFollowUpDateViewModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.health_condition_recorded_date, viewModel.getRecordedDateViewModel());
        TextViewAdapter.installViewModel(rootView, R.id.health_condition_user_timestamp, viewModel.getClientUpdatedTimestamp());
        InfixSearchComponentAdapter.installViewModelWithSuggestions(rootView, R.id.health_condition_followup_org, viewModel.getFollowupOrgViewModel());
        // The activities-mapping icon gets three separate bindings: a green OK glyph, a click
        // action, and visibility from its own model.
        IconicsImageViewAdapter.installColoredIcon(rootView, R.id.health_condition_activities_mapping_view_icon, CuraFont.Icon.Cura_font_Activity_ok, com.privivio.cura.client.androidcore.R.color.curaOkayGreen);
        ViewClickAdapter.installViewModel(rootView, R.id.health_condition_activities_mapping_view_icon, viewModel.getReadActivitiesMappingViewModel());
        VisibilityAdapter.installViewModel(rootView, R.id.health_condition_activities_mapping_view_icon, viewModel.getReadActivitiesMappingIconActionVisibleVM());
        DiagnosisReasonsListComponentAdapter.installViewModel(rootView, R.id.diagnosis_reasons_list_component, viewModel.getDiagnosisReasonsListViewModel());
        ButtonAdapter.installButtonText(rootView, R.id.add_diagnosis, R.string.diagnoses_menu_item_add);
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(rootView, viewModel.getUnfinishedDocumentationViewModel());

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title with its history number is installed only in read-only mode; in any other mode
        // this method adds nothing after the super call.
        if (viewModel.isReadOnly()){
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity)getActivity(),
                    R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        }
    }

    @Override
        public void onSaveInstanceState(final Bundle outState) {
            // Only the returned pointer goes into the bundle. onCreateView later passes that
            // pointer to retrieve to get the same state back.
            final Serializable saveInstanceState = viewModel.getSaveInstanceState();
            final StoragePointer storedPointer = viewModelStorage.storeWithFragmentOverwrite(PERSISTENT_MODEL,saveInstanceState);
            outState.putSerializable(PERSISTENT_MODEL, storedPointer);
            super.onSaveInstanceState(outState);
        }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Save and pin both consume the event. Any other item is first offered to the history
        // helper, then to the default handling.
        if(menuItem.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        else if(menuItem.getItemId() == R.id.unfinished_action){
            viewModel.pinChanges();
            return true;
        }
        else if (HistoryActionIconAdapter.handlePossibleHistoryAction(menuItem.getItemId(), viewModel)){
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.menu_pin_and_save, menu);
        // Icon choice and visibility are read from the view model at the moment the menu is built.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
        ActionBarIcon.setUnfinishedIcon(this, R.id.unfinished_action, menu, viewModel.getReadOnlyViewModel());

        // Adds history menu items driven by the same view model that handles them in
        // onOptionsItemSelected.
        HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }


    /**
     * Builds one row view per cause. The parent and inflater arguments are not used; each row is a
     * MultiPickerSelectorItemView bound to its MultiPickerViewModel.
     */
    private class CreateConditionCauseMultiPickerViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<MultiPickerViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, MultiPickerViewModel listData) {
            // Uses the hosting activity as the context for the new row view.
            final MultiPickerSelectorItemView treatmentView = new MultiPickerSelectorItemView(getActivity());
            treatmentView.setViewModel(listData);
            return treatmentView;
        }
    }
}

/*
 * Builds the functional area edit form and binds each widget to a part of one shared
 * FunctionalAreaEditViewModel. onCreateView either restores that model from an earlier instance's
 * stored state or initializes it from the activity's navigation parameter, then installs the
 * adapters. After that, onActivityCreated sets the toolbar title, onCreateOptionsMenu adds save,
 * unfinished and history actions, and onOptionsItemSelected forwards those actions to the model.
 * onSaveInstanceState writes the model to view model storage and keeps only a pointer in the
 * bundle, and the same model is returned as the handler for unsaved changes.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation.ImpactEvaluationAdapter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation.SelfEvaluationAdapter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.UpcomingFollowupAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.io.Serializable;

/**
 * Edit for functional area documentation ({@link com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup})
 */
public class FunctionalAreaEditFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Used both as the bundle key for the storage pointer and as the name passed to view model
     * storage when saving.
     */
    private static final String PERSISTENT_MODEL = "FunctionalAreaEditFragment";

    /**
     * Set in onCreateView; onActivityCreated, the menu callbacks and the unsaved changes hook all
     * assume it is already there.
     */
    private FunctionalAreaEditViewModel viewModel;

    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_functional_area_edit, container, false);

        // The model comes from the service locator rather than being built here, and it must be
        // restored or initialized before any adapter below reads from it.
        viewModel = ServiceLocator.get().getFunctionalAreaEditViewModel();

        // A non-null bundle means the fragment is being recreated: the bundle holds only a storage
        // pointer, and the full model is fetched from view model storage through it.
        if (savedInstanceState != null) {
            final StoragePointer storagePointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
            final Serializable model = viewModelStorage.retrieve(storagePointer);
            viewModel.restoreInstanceState(model);
        } else {
            // On first creation, the model is set up from the navigation parameter that the
            // hosting activity was started with.
            final NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(getActivity());
            viewModel.initialize(navigationParameter);
        }

        // Each adapter binds one view, found by id inside the inflated layout, to one child model
        // of the view model; this one disables the functional area views while the read-only model
        // says so.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.functional_area, viewModel.getReadOnlyViewModel());
        SelfEvaluationAdapter.installSelfEvaluationViewModel(view, viewModel.getSelfEvaluationViewModel());
        ImpactEvaluationAdapter.installImpactViewModel(view, viewModel.getImpactEvaluationViewModel());
        EditTextAdapter.installViewModel(view, R.id.functional_area_citizen_wish_goal, viewModel.getCitizenWishGoalStringModel());
        UpcomingFollowupAdapter.install(view, R.id.functional_area_followup, viewModel.getUpcomingFollowupViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.functional_area_recorded_date, viewModel.getRecordedDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.functional_area_user_timestamp, viewModel.getClientUpdatedTimestamp());
        // Two separate visibility models control the readable area and the finished description,
        // so each is shown or hidden on its own.
        VisibilityAdapter.installViewModel(view, R.id.functional_readable_area, viewModel.getAreaFinishedVisibilityViewModel());
        VisibilityAdapter.installViewModel(view, R.id.functional_area_finished_description, viewModel.getAreaFinishedDescriptionVisibilityViewModel());
        CompoundButtonAdapter.installViewModel(view, R.id.propagate_followup, viewModel.getCheckBoxViewModel());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view, viewModel.getUnfinishedDocumentationViewModel());


        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked, so no save or unfinished action would appear.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // In read-only mode the title is installed together with the history number; otherwise
        // only the title is shown. Both branches cast the host to AppCompatActivity.
        if (viewModel.isReadOnly()) {
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        } else {
            ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the serializable state in view model storage and puts only the returned pointer
        // in the bundle, which onCreateView reads back under the same key.
        final Serializable model = viewModel.getSaveInstanceState();
        outState.putSerializable(PERSISTENT_MODEL, viewModelStorage.storeWithFragmentOverwrite(PERSISTENT_MODEL, model));

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Save and unfinished are handled first, by saveChanges and pinChanges on the model. Any
        // other item is offered to the history handler, and if that declines it, to the default
        // handling.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else if (item.getItemId() == R.id.unfinished_action) {
            viewModel.pinChanges();
            return true;
        }

        if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A never-editable document gets no menu at all, so neither the save, unfinished nor
        // history actions appear.
        if (viewModel.getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE) {
            return;
        }
        inflater.inflate(R.menu.menu_pin_and_save, menu);

        // The save icon and its visibility are set from the model, while the unfinished icon
        // follows the read-only model.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);

        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());

        ActionBarIcon.setUnfinishedIcon(this, R.id.unfinished_action, menu, viewModel.getReadOnlyViewModel());

        // History icons are added after the inflated menu, and their clicks come back through
        // handlePossibleHistoryAction in onOptionsItemSelected.
        HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself tracks unsaved changes, so it is returned directly; the hosting
        // activity reaches it through getUnsavedChangesFragment.
        return viewModel;
    }
}

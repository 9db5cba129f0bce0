/*
 * Base fragment for an assessment conditions area dialog, generic over the area wrapper, DTO,
 * condition, service and view model types. It installs the created/updated timestamp widgets and
 * leaves extra view wiring to subclasses. It also builds a save menu whose icon and visibility
 * follow the view model. One menu action either saves changes or triggers the view model's action
 * button, depending on whether the mode is writable. History menu actions are delegated to
 * HistoryActionIconAdapter. The view model also serves as the model for unsaved-change checks.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

/**
 * This is a base fragment for showing or editing an assessment conditions area dialog
 */
public abstract class AssessmentConditionsAreaEditDialogFragment<V extends ValueSetDeclaration,
        VL1 extends ValueSetDeclaration, F extends FhirWrapper & AssessmentConditionArea,
        A extends AssessmentConditionAreaDTO<VL1>, C extends FhirWrapper & AssessmentCondition,
        S extends AssessmentConditionsAreaService<F, VL1, A, C>,
        E extends AssessmentConditionsAreaEditDialogViewModel<V, VL1, F, A, C, S>>
        extends StandardFragment<E, NavigationParameter> implements UnsavedChangesPage {

    protected AssessmentConditionsAreaEditDialogFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested before super.onCreate so the fragment is marked as contributing menu items
        // from the start; without it onCreateOptionsMenu is never called and the save action does
        // not appear.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void installViewAdapters(View view, E viewModel) {
        // Shared timestamp wiring runs first, then the subclass hook, so subclasses only add their
        // own adapters.
        TimestampAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getCreatedTimestampViewModel(), viewModel.getUpdatedTimestampViewModel());
        installExtraViewAdapters(view, viewModel);
    }

    /**
     * Called once per installViewAdapters, with the same view and view model; implementations add
     * screen-specific bindings.
     */
    protected abstract void installExtraViewAdapters(View view, E viewModel);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            // In a writable mode the save button commits edits; otherwise the same menu item acts
            // as the action button, for example to switch into editing.
            if (viewModel.getMode().isWritable()) {
                viewModel.saveChanges();
            } else {
                viewModel.getActionButtonModel().click();
            }
            // Returning true marks the event as consumed, so the activity and other fragments do
            // not also handle it.
            return true;

        } else if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The icon is chosen from the view model state, so the same menu item can show as edit or
        // save.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);

        // Visibility comes from the view model separately from the icon, so the action can be
        // hidden even when an icon has been set.
        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
        HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself reports and handles unsaved changes for this page, which the
        // activity reaches through getUnsavedChangesFragment.
        return viewModel;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    protected void configureTitleAdaptersWhenAttachedToParentActivity() {
        // History mode uses a title that includes the history number on the activity toolbar;
        // otherwise the title follows the fragment's own title view model.
        if (viewModel.isHistoryMode()) {
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        } else {
            FragmentChangeActivityTitleAdapter.installViewModel(this, getView(), viewModel.getTitleViewModel());
        }
    }
}

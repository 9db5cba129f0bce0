/*
 * Shared fragment for editing one assessment condition, generic over the value-set, FHIR wrapper,
 * DTO and service types that its view model E is built from. It binds the last-assessed picker,
 * the created/updated timestamps and the unfinished-documentation text to the view model, then
 * lets a subclass add its own adapters. The options menu offers save/edit, pin-as-unfinished and
 * history actions, each routed to the view model. The fragment is itself the UnsavedChangesPage,
 * and its model is the view model.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;

public abstract class AssessmentConditionsEditDialogFragment<V extends ValueSetDeclaration, VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration, F extends FhirWrapper & AssessmentCondition, A extends AssessmentConditionAreaDTO<VL1>, D extends AssessmentConditionDTO<VL1, VL2>, S extends AssessmentConditionsService<V, VL1, VL2, F, A, D>, E extends AssessmentConditionsEditDialogViewModel<V, VL1, VL2, F, A, D, S>> extends StandardFragment<E, NavigationParameter> implements UnsavedChangesPage {

    protected AssessmentConditionsEditDialogFragment(final int layoutId) {
        super(layoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag Android does not call onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment, so none of the menu actions below would appear.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void installViewAdapters(View root, E model) {
        DateAndTimePickerAdapter.installViewModel(root, R.id.last_assessed, model.getLastAssessedViewModel());
        TimestampAdapter.installViewModel(root, R.id.timestamp_layout, model.getCreatedTimestampViewModel(), model.getUpdatedTimestampViewModel());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModelTextOnly(root, model.getUnfinishedDocumentationViewModel());
        // The subclass hook runs after the common adapters, with the same root view and model.
        installExtraViewAdapters(root, model);
    }

    protected abstract void installExtraViewAdapters(View root, E model);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            // One menu item serves as both save and edit. In a writable mode it saves; otherwise
            // it clicks the view model's action button, which matches the icon chosen by
            // setEditSaveIcon.
            if (viewModel.getMode().isWritable()) {
                viewModel.saveChanges();
            } else {
                viewModel.getActionButtonModel().click();
            }
            return true;
        } else if (item.getItemId() == R.id.unfinished_action) {
            // Pins the current changes as unfinished documentation instead of saving them.
            viewModel.pinChanges();
            return true;
        } else if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
            return true; // The HistoryActionIconAdapter.handlePossibleHistoryAction handles the click event
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pin_and_save, menu);
        // Reads viewModel directly, so the view model must already be set when the menu is built.
        // The save item's icon and visibility follow the view model, the unfinished icon follows
        // its read-only model, and the history icons are added last.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
        ActionBarIcon.setUnfinishedIcon(this, R.id.unfinished_action, menu, viewModel.getReadOnlyViewModel());
        HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Handing back the view model lets the activity's getUnsavedChangesFragment lookup reach
        // the unsaved-changes state through this fragment.
        return viewModel;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    protected void configureTitleAdaptersWhenAttachedToParentActivity() {
        // In history mode the title is installed on the activity's toolbar together with the
        // history number; otherwise the title follows this fragment's view. The cast requires the
        // hosting activity to be an AppCompatActivity.
        if (viewModel.isHistoryMode()) {
            ActivityTitleAdapter.installTitleViewModelWithHistory(((AppCompatActivity) getActivity()), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        } else {
            FragmentChangeActivityTitleAdapter.installViewModel(this, this.getView(), viewModel.getTitleViewModel());
        }
    }
}

/*
 * Fragment for viewing and editing one health area, backed by the HealthAreaEditViewModel taken
 * from the service locator. installViewAdapters binds each widget in the layout to part of the
 * view model. onActivityCreated sets the toolbar title, adding a history number only in read-only
 * mode. The options menu offers save, pin-as-unfinished and history navigation, and is left empty
 * in NEVER_EDITABLE mode. The view model also serves as the unsaved-changes model that the hosting
 * activity asks for.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaEditViewModel;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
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
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel;

public class HealthAreaEditFragment extends StandardFragment<HealthAreaEditViewModel, NavigationParameter> implements UnsavedChangesPage {

    public HealthAreaEditFragment() {
        super(R.layout.fragment_health_area_edit);
    }

    @Override
    protected void installViewAdapters(final View view, HealthAreaEditViewModel viewModel) {
        // Disables the whole health_area container while the view model reports read-only, so the
        // individual inputs need no separate read-only binding.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.health_area, this.viewModel.getReadOnlyViewModel());
        EditTextAdapter.installViewModel(view, R.id.health_area_citizen_wish_goal, this.viewModel.getCitizenWishGoalStringModel());
        // The upcoming follow-up section is bound through its own adapter rather than a generic
        // widget adapter.
        UpcomingFollowupAdapter.install(view, R.id.health_area_followup, this.viewModel.getUpcomingFollowupViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.health_area_recorded_date, this.viewModel.getRecordedDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.health_area_user_timestamp, this.viewModel.getClientUpdatedTimestamp());
        CompoundButtonAdapter.installViewModel(view, R.id.propagate_followup, this.viewModel.getCheckBoxViewModel());
        // The eye icon's visibility follows its own view model and is not tied to the read-only
        // state.
        VisibilityAdapter.installViewModel(view, R.id.eye_icon, this.viewModel.getIrrelevantAreaIconVisibilityViewModel());


        // The readable area and the finished description have separate visibility models and can
        // be shown independently.
        VisibilityAdapter.installViewModel(view, R.id.health_readable_area, this.viewModel.getAreaFinishedVisibilityViewModel());
        VisibilityAdapter.installViewModel(view, R.id.health_area_finished_description, this.viewModel.getAreaFinishedDescriptionVisibilityViewModel());

        // The unfinished documentation binding is looked up from the root view, with no container
        // id.
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view, this.viewModel.getUnfinishedDocumentationViewModel());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In read-only mode the title also shows the history number, so the user can tell which
        // version is displayed.
        if (viewModel.isReadOnly()) {
            // The cast requires the host activity to be an AppCompatActivity, or a
            // ClassCastException is thrown.
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(),
                    R.id.action_context_toolbar,
                    viewModel.getTitleViewModel(),
                    viewModel.getHistoryNumberViewModel());
        } else {
            ActivityTitleAdapter.installTitleViewModel(((AppCompatActivity) getActivity()),
                    R.id.action_context_toolbar,
                    viewModel.getTitleViewModel());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so the selection is not passed on to other handlers.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }

        // The unfinished action pins the current changes instead of saving them.
        if (item.getItemId() == R.id.unfinished_action) {
            viewModel.pinChanges();
            return true;
        }

        // The view model is cast to VersionedDialogViewModel, so it must implement that interface.
        // This call decides whether the id is a history action.
        if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), (VersionedDialogViewModel) viewModel)) {
            return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected HealthAreaEditViewModel getViewModel() {
        return ServiceLocator.get().getHealthAreaEditViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In NEVER_EDITABLE mode nothing is inflated, so there are no save, pin or history icons
        // at all.
        if (viewModel.getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE) {
            return;
        }

        inflater.inflate(R.menu.menu_pin_and_save, menu);

        // The save item's icon and visibility come from the view model, so the same item can show
        // edit or save depending on its state.
        ActionBarIcon.setEditSaveIcon(
                this, R.id.save_action, menu, viewModel);

        ActionBarIcon.setVisibility(
                this, R.id.save_action, menu, viewModel.getEditSaveVisibility());

        // The unfinished icon follows the read-only view model.
        ActionBarIcon.setUnfinishedIcon(
                this, R.id.unfinished_action, menu, viewModel.getReadOnlyViewModel());

        HistoryActionIconAdapter.addHistoryIcons(this, menu, (VersionedDialogViewModel) viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}

/*
 * Fragment for the subgoal dialog that binds a SubgoalDialogViewModel from the service locator to
 * the layout's widgets and adds a save action to the options menu. installViewAdapters wires the
 * title, the start, follow-up and end dates, the supplier, the timestamps, an inline dynamic
 * observation and the supplier assessment. It then applies read-only disabling and a background
 * colour change. The same view model serves as the unsaved-changes model and is exposed to the
 * hosting activity for media capture results.
 */
package com.privivio.cura.client.component.subgoals;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewCreator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class SubgoalDialogFragment extends StandardFragment<SubgoalDialogViewModel, NavigationParameter> implements UnsavedChangesPage {

    public SubgoalDialogFragment() {
        super(R.layout.sub_goal_dialog_fragment);
    }

    @Override
    protected void installViewAdapters(View fragmentView, SubgoalDialogViewModel model) {
        EditTextAdapter.installViewModel(fragmentView, R.id.sub_goal_dialog_title, model.getTitle());
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.sub_goal_dialog_start_date, model.getStartDate());
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.sub_goal_dialog_followup_date, model.getFollowupDate());
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.sub_goal_dialog_end_date, model.getEndDate());
        InfixSearchComponentAdapter.installViewModel(fragmentView, R.id.sub_goal_dialog_supplier, viewModel.getSupplier());
        TimestampAdapter.installViewModel(fragmentView, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        // The inline observation's views are created at runtime from the view model's observation
        // and added into the sub_goal_dialog_inline_observation container, so they are not part of
        // the static layout.
        new DynamicObservationViewCreator(this).createView(viewModel.getInlineObservation(), getLayoutInflater(), (ViewGroup) fragmentView.findViewById(R.id.sub_goal_dialog_inline_observation), true);
        EditTextAdapter.installViewModel(fragmentView, R.id.sub_goal_dialog_supplier_assessment, model.getSupplierAssessment());

        // One read-only adapter disables the dialog content view; the other switches the
        // background between the read-only dialog colour and the normal window colour.
        ReadOnlyAdapter.installDisablingWhenReadOnly(fragmentView, R.id.sub_goal_dialog_content, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installBackgroundColorChange(fragmentView, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
    }

    @Override
    protected SubgoalDialogViewModel getViewModel() {
        return ServiceLocator.get().getSubgoalDialogViewModel();
    }

    /**
     * Unlike getViewModel, which asks the service locator, this returns the instance the fragment
     * already holds; the activity uses it to deliver captured media.
     */
    public SubgoalDialogViewModel getExistingViewModel() {
        return viewModel;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting save consumes the event by returning true; any other item is passed on to the
        // base class.
        if(item.getItemId() == R.id.save_action){
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The save item's icon and its visibility are both taken from the view model, so the menu
        // entry follows the view model's edit and save state.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getSaveEditMenuVisibility());
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself is returned, which means it must implement UnsavedChangesModel;
        // the activity reaches it through getUnsavedChangesFragment.
        return viewModel;
    }
}

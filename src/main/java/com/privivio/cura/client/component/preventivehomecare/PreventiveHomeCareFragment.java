/*
 * Shows and edits one preventive home care record. The layout is bound to the
 * PreventiveHomeCareViewModel from the service locator through view adapters: notes, three date
 * pickers, created and updated timestamps, the responsible employees' names and a filter button.
 * The options menu adds a save action whose icon follows the view model's edit/save state. The
 * view model also serves as the model for unsaved-changes handling.
 */
package com.privivio.cura.client.component.preventivehomecare;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class PreventiveHomeCareFragment extends StandardFragment<PreventiveHomeCareViewModel, AbstractNavigationParameter> implements UnsavedChangesPage {

    public PreventiveHomeCareFragment() {
        // Passes the layout resource to the base fragment.
        super(R.layout.preventive_home_care_fragment);
    }

    @Override
    protected void installViewAdapters(View workspaceRoot, PreventiveHomeCareViewModel model) {
        ReadOnlyAdapter.installDisablingWhenReadOnly(workspaceRoot, viewModel.getReadOnlyViewModel()); // Disable stuff when in readonly
        ReadOnlyAdapter.installBackgroundColorChange(workspaceRoot, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground); // Change background when readonly

        // Each adapter links one view id to one child view model, so the layout must contain every
        // id used here.
        EditTextAdapter.installViewModel(workspaceRoot, R.id.preventive_home_care_notes, viewModel.getNotes());
        DateAndTimePickerAdapter.installViewModel(workspaceRoot, R.id.preventive_home_care_start_date, viewModel.getStartDateViewModel());
        DateAndTimePickerAdapter.installViewModel(workspaceRoot, R.id.preventive_home_care_end_date, viewModel.getEndDateViewModel());
        DateAndTimePickerAdapter.installViewModel(workspaceRoot, R.id.preventive_home_care_next_action_date, viewModel.getNextActionDateViewModel());
        // The timestamp views are bound as text views only, so they display values and accept no
        // input.
        TextViewAdapter.installViewModel(workspaceRoot,R.id.preventive_home_care_created_timestamp,viewModel.getCreatedTimetampViewModel());
        TextViewAdapter.installViewModel(workspaceRoot,R.id.preventive_home_care_updated_timestamp,viewModel.getUpdatedTimetampViewModel());
        TextViewAdapter.installViewModel(workspaceRoot, R.id.preventive_responsible_employees_name, viewModel.getEmployeesNameViewModel());
        // The employees' name and its title share one visibility model, so they always appear or
        // disappear together.
        VisibilityAdapter.installViewModel(workspaceRoot, R.id.preventive_responsible_employees_name,
                viewModel.getEmployeesNameViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(workspaceRoot, R.id.preventive_responsible_employees_title,
                viewModel.getEmployeesNameViewModel().getVisibilityAndEnablementViewModel());
        // The filter view gets three bindings: its text color follows the filter state, clicks go
        // to the click model, and a separate model controls its visibility.
        TextColorChangeAdapter.installViewModel(workspaceRoot,R.id.preventive_filter,viewModel.getPreventiveFilterViewModel(),new FiltrButtonTextColorProvider());
        ViewClickAdapter.installViewModel(workspaceRoot,R.id.preventive_filter,viewModel.getFilterClickViewModel());
        VisibilityAdapter.installViewModel(workspaceRoot, R.id.preventive_filter, viewModel.getDocumentCitizenPreventiveMessageVisiabilityViewModel());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared save menu. The lookup below depends on that menu containing
        // save_action.
        inflater.inflate(R.menu.menu_save_action, menu);
        // Ties the save item's icon to the view model's edit/save state.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    protected PreventiveHomeCareViewModel getViewModel() {
        // The instance comes from the service locator, and the unsaved-changes handling below
        // returns that same view model.
        return ServiceLocator.get().getPreventiveHomeCareViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returning the view model makes it the source of truth for whether leaving the page would
        // discard changes.
        return viewModel;
    }

    /**
     * Maps the filter button's state to a color resource for the text-color adapter.
     */
    private static class FiltrButtonTextColorProvider implements TextColorChangeAdapter.TextColorSelector<PreventiveHomeCareViewModel.FilterButtonTextColors> {

        @Override
        public int getTextColor(PreventiveHomeCareViewModel.FilterButtonTextColors input) {
            // A null input throws NullPointerException here, because Java switches on an enum
            // dereference it.
            switch(input) {
                case ACTIVE: return com.privivio.cura.client.androidcore.R.color.curaColorAccent;
            }
            // Every value other than ACTIVE falls through to the faded text color.
            return com.privivio.cura.client.androidcore.R.color.curaFadedTextColor;
        }

    }

}

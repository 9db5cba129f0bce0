/*
 * Shows a dialog that lists activities with checkboxes for the user to select, backed by
 * SelectActivitiesViewModel from the ServiceLocator. A new dialog needs a
 * SelectActivitiesNavigationParameter to initialise the view model for editing. A recreated dialog
 * restores the view model from the state saved in onSaveInstanceState instead. The OK action tells
 * the view model to save its changes, and each list row binds its label, checkbox and click
 * handling to a row view model.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class SelectActivitiesDialogFragment extends SpecializedDialogFragment
{
    /**
     * Bundle key under which the view model's saved state is stored and read back.
     */
    private static final String MODEL_OBJECT = "SelectActivitiesFragment";

    private SelectActivitiesViewModel viewModel;
    /**
     * Kept only in a field and not in the arguments Bundle, so a fragment recreated by the system
     * has it null; it is only read when there is no saved state.
     */
    private NavigationParameter navigationParameter;

    public static SelectActivitiesDialogFragment newInstance(final NavigationParameter navigationParameter)
    {
        final SelectActivitiesDialogFragment fragment = new SelectActivitiesDialogFragment();
        final Bundle args = new Bundle();

        fragment.setArguments(args);
        fragment.setNavigationParameter(navigationParameter);

        return fragment;
    }

    public void setNavigationParameter(final NavigationParameter navigationParameter)
    {
        this.navigationParameter = navigationParameter;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(final Bundle savedInstanceState)
    {
        // Inflated from the current activity with no parent; the dialog configuration takes the
        // view.
        final View view = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.activities_select_fragment, null);

        viewModel = ServiceLocator.get().getSelectActivitiesViewModel();

        // Saved state takes priority over the navigation parameter, so a restored dialog keeps the
        // user's checkbox choices.
        if (savedInstanceState != null) viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT));
        else
        {
            if (navigationParameter instanceof SelectActivitiesNavigationParameter) viewModel.initializeForEdit((SelectActivitiesNavigationParameter) navigationParameter);
            else throw new IllegalStateException("Unsupported navigation: " + navigationParameter);
        }

        // Fills the activities list with one row per selectable item, in alternating colours.
        LinearLayoutListAdapter.installAlternatingColorAdapter(
                view
                , R.id.activities_list
                , viewModel.getActivitiesToSelect()
                , getCreateActivitiesListItemView());

        final SpecializedDialogFragmentConfiguration.Builder configurationBuilder = new SpecializedDialogFragmentConfiguration.Builder();
        configurationBuilder.view(view);
        configurationBuilder.dialogTitle(R.string.select_activity_with_same_provider_title);

        return configurationBuilder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Writes the view model's state under MODEL_OBJECT so getDialogConfiguration can restore
        // it.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean doOkAction()
    {
        // Commits the selection through the view model before returning true.
        viewModel.saveChanges();
        return true;
    }

    /**
     * Builds each row: the activity name label, the selection checkbox, and a click handler on the
     * whole row.
     */
    private LinearLayoutListAdapter.CreateListItemViewAction<SelectActivitiesViewModel.SelectableActivityItemViewModel> getCreateActivitiesListItemView()
    {
        return new LinearLayoutListAdapter.CreateListItemViewAction<SelectActivitiesViewModel.SelectableActivityItemViewModel>()
        {
            @Override
            public View createView(final ViewGroup parent, final LayoutInflater inflater, final SelectActivitiesViewModel.SelectableActivityItemViewModel viewModelForCurrentRow)
            {
                final View listItemView = inflater.inflate(R.layout.activity_select_item, parent, false);

                TextViewAdapter.installViewModel(listItemView, R.id.activity_name, viewModelForCurrentRow.getLabel());
                CompoundButtonAdapter.installViewModel(listItemView, R.id.activity_checkbox, viewModelForCurrentRow.getActivitySelectedCheckBoxViewModel());
                ViewClickAdapter.installViewModel(listItemView, viewModelForCurrentRow.getActivityButtonViewModel());

                return listItemView;
            }
        };
    }
}

/*
 * Shows the alternative-name editor: a label for the activity name, a text field and button for
 * adding names, a list of checkable names and a save action in the options menu. The view model
 * comes from ServiceLocator and is filled either from the saved instance state or from the
 * navigation parameter, and only after that are the widgets bound to it. Saving is delegated to
 * the view model, and the same view model is handed out for unsaved-change handling.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class ActivityPlanningAlternativeNameFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key shared by onSaveInstanceState and the restore in onCreateView; both must use the
     * same key or the saved state is not found.
     */
    private static final String MODEL_OBJECT = "ActivityPlanningAlternativeName";
    private ActivityPlanningAlternativeNameViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the save action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_planning_alternative_name_fragment, container, false);

        viewModel = ServiceLocator.get().getActivityPlanningAlternativeNameViewModel();
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();

        // A non-null bundle means the fragment is being recreated, so the state saved earlier is
        // restored instead of loading from the navigation parameter again.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            // Invoked from a navigation
            if (navigationParameter instanceof AbstractNavigationParameter) {
                AbstractNavigationParameter abstractNavigationParameter = (AbstractNavigationParameter) navigationParameter;
                viewModel.initialize(abstractNavigationParameter);
            } else {
                // Any parameter that is not an AbstractNavigationParameter, including null, stops
                // view creation here.
                throw new IllegalStateException("Unsupported navigation: " + navigationParameter);
            }
        }

        // Binding follows initialize or restore, so the view model already holds its data when the
        // adapters are installed.
        TextViewAdapter.installViewModel(view, R.id.alternative_name_activity_name, viewModel.getActivityNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.alternative_task_name, viewModel.getTaskNameViewModel());
        ButtonAdapter.installViewModel(view, R.id.add_task_button, viewModel.getAddTaskButtonViewModel());
        LinearLayoutListAdapter.installAdapter(view, R.id.alternative_names_list, viewModel.getAlternativeNames(),
                getCreateAlternativeNameItemView());
        return view;
    }

    private LinearLayoutListAdapter.CreateListItemViewAction<ActivityAlternativeNameItemViewModel> getCreateAlternativeNameItemView() {
        // Builds one row per item: the label shows the name, the checkbox is bound to the checked
        // state, and a click anywhere on the row runs the item's toggle action.
        return (viewGroup, inflater, item) -> {
            View itemView = inflater.inflate(R.layout.activity_planning_alternative_name, viewGroup, false);
            TextViewAdapter.installViewModel(itemView, R.id.alternative_name, item.getAlternativeName());
            CompoundButtonAdapter.installViewModel(itemView, R.id.alternative_name_checkbox,
                    item.getAlternativeNameChecked());
            ViewClickAdapter.installClickListener(itemView, item.getViewClickAction());
            return itemView;
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            // Returning true marks the item as handled; any other item falls through to the
            // default handling.
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the view model's state under MODEL_OBJECT before the superclass call;
        // onCreateView reads it back through restoreInstanceState.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}

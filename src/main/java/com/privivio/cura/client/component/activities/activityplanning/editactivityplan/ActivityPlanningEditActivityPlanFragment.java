/*
 * Binds the edit-activity-plan screen's widgets to a view model fetched from the ServiceLocator
 * and drives that view model through the fragment lifecycle. onCreateView inflates the layout and
 * installs one adapter per widget. It then either restores the view model from the saved bundle or
 * initializes it from the current activity's navigation parameter. The save menu item forwards to
 * the view model's action button model. onSaveInstanceState writes the view model state under
 * MODEL_OBJECT, the key onCreateView reads back, and the same view model answers unsaved-changes
 * queries.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WeekDayPickerAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class ActivityPlanningEditActivityPlanFragment extends Fragment implements UnsavedChangesPage
{
    /**
     * Bundle key used by both onSaveInstanceState and onCreateView; the two must stay in step for
     * saved state to come back.
     */
    protected static final String MODEL_OBJECT = "ActivityPlanningEditActivityPlanFragment";

    /**
     * Assigned in onCreateView, so getModelForHandlingUnsavedChanges returns null until the view
     * has been created.
     */
    protected ActivityPlanningEditActivityPlanViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call Android does not invoke onCreateOptionsMenu for the fragment, and the
        // save item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.activity_planning_edit_activity_plan_fragment, container, false);

        // A view model is fetched each time the view is created; whether that is a new instance is
        // decided by the ServiceLocator.
        viewModel = ServiceLocator.get().getActivityPlanningEditActivityPlanViewModel();

        HealthcareRelatedPickerAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_healthcare_related_picker, viewModel.getHealthcareRelatedPickerViewModel());

        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_activity_name, viewModel.getActivityName());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_subactivities, viewModel.getSubactivities());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_supplier, viewModel.getSupplier());

        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_amount, viewModel.getAmount());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_distributed_amount, viewModel.getDistributedAmount());
        // The label's visibility follows the distributed amount's own visibility model, which the
        // view model creates gone, so the label and its value appear together.
        VisibilityAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_distributed_amount_label, viewModel.getDistributedAmount().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_distributed_remark, viewModel.getDistributedRemark());
        VisibilityAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_distributed_remark_label, viewModel.getDistributedRemark().getVisibilityAndEnablementViewModel());

        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_summary_text, viewModel.getHealthcareRelatedPickerViewModel().getSummaryText());

        WeekDayPickerAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_week_day_picker, viewModel.getWeekDayPickerViewModel());
        // The picker is bound twice, once for its weekday selection and once for visibility, which
        // the view model switches with the chosen unit.
        VisibilityAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_week_day_picker, viewModel.getWeekDayPickerVisibilityViewModel());

        EditTextAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_comment_text, viewModel.getCommentTextVWVM());

        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();

        final ActivityPlanningEditActivityPlanViewModel editActivityPlanViewModel = viewModel;
        // A non-null bundle means the fragment is being recreated, so the view model is restored
        // from the serialized state instead of being initialized from the navigation parameter.
        if (savedInstanceState != null)
        {
            editActivityPlanViewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }
        else
        {
            editActivityPlanViewModel.initialize(navigationParameter);
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    // Handle navigation selection
    @Override
    public boolean onOptionsItemSelected(MenuItem itemaction)
    {
        // The save item triggers the view model's action button model and returns true to mark the
        // event handled; any other item falls through to the superclass.
        if (itemaction.getItemId() == R.id.save_action)
        {
            viewModel.getActionButtonModel().click();
            return true;
        }
        return super.onOptionsItemSelected(itemaction);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stores the view model's serializable state under MODEL_OBJECT for onCreateView to pass
        // back to restoreInstanceState.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges()
    {
        return viewModel;
    }


}

/*
 * Sets up the carehome variant of the activity-plan edit view. It inflates the layout, gets the
 * carehome view model from ServiceLocator and stores it in the inherited viewModel field, then
 * binds each widget id to a sub-view-model through the matching adapter. Only after all bindings
 * exist does it load data: from saved state when the fragment is being recreated, or from the
 * current activity's navigation parameter on first creation.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WeekDayPickerAdapter;

public class ActivityPlanningEditCarehomeActivityPlanFragment extends ActivityPlanningEditActivityPlanFragment
{
    @Override
    public View onCreateView(LayoutInflater  inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.activity_planning_edit_carehome_activity_plan_fragment, container, false);

        // Must be assigned before any adapter is installed, because every install call below reads
        // from this view model.
        viewModel = ServiceLocator.get().getActivityPlanningEditCarehomeActivityPlanViewModel();

        HealthcareRelatedPickerAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_healthcare_related_picker, viewModel.getHealthcareRelatedPickerViewModel());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_activity_name, viewModel.getActivityName());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_subactivities, viewModel.getSubactivities());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_supplier, viewModel.getSupplier());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_amount, viewModel.getAmount());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_distributed_amount, viewModel.getDistributedAmount());
        // The label shares the visibility model of the amount value it describes, so both show and
        // hide together.
        VisibilityAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_distributed_amount_label, viewModel.getDistributedAmount().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_distributed_remark, viewModel.getDistributedRemark());
        VisibilityAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_distributed_remark_label, viewModel.getDistributedRemark().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_summary_text, viewModel.getHealthcareRelatedPickerViewModel().getSummaryText());


        WeekDayPickerAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_week_day_picker, viewModel.getWeekDayPickerViewModel());
        // The same widget id is bound twice: once for the selected weekdays and once for whether
        // the picker is shown.
        VisibilityAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_week_day_picker, viewModel.getWeekDayPickerVisibilityViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_comment_text, viewModel.getCommentTextVWVM());

        // The start date, performer and specific-time getters below are called on the carehome
        // type. This cast throws ClassCastException if ServiceLocator returns a view model of
        // another class.
        ActivityPlanningEditCarehomeActivityPlanViewModel editActivityPlanViewModel = (ActivityPlanningEditCarehomeActivityPlanViewModel)viewModel;

        DateAndTimePickerAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_startdate_picker, editActivityPlanViewModel.getStartDateViewModel());
        InfixSearchComponentAdapter.installViewModel(rootView, R.id.activity_planning_edit_activity_plan_performer, editActivityPlanViewModel.getPerformerViewModel());
        // The second binding on the start-date picker id controls only its visibility; the first
        // binding above supplies the date value.
        VisibilityAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_startdate_picker, editActivityPlanViewModel.getStartDateVisibility());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.activity_planning_edit_carehome_activity_plan_specific_time_picker, editActivityPlanViewModel.getSpecificTimeViewModel());


        // Read before the branch but used only when there is no saved state.
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        // On recreation the view model restores its serialized state rather than being initialized
        // again. The key "ActivityPlanningEditActivityPlanFragment" must stay equal to the one the
        // state is saved under, or the restore receives null.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable("ActivityPlanningEditActivityPlanFragment"));
        } else {
            viewModel.initialize(navigationParameter);
        }


        return rootView;
    }
}

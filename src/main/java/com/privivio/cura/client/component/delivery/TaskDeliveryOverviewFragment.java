/*
 * Builds the task-delivery overview screen by binding each widget of its layout to a sub-model of
 * one view model from the service locator. After binding, it seeds that model either from saved
 * state or from the current activity's navigation parameter. It adds an options menu whose item
 * visibility comes from the model and whose selections call model actions. Band-picker results go
 * back to the model, model state persists across recreation under a class-name key, and the model
 * is unregistered when the view is destroyed.
 */
package com.privivio.cura.client.component.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.PlanMovedEvent;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.riskbehaviour.RiskBehaviourAssessmentIndicatorAdaptor;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationView;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DeliveryStatusSwitcherAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

import java.io.Serializable;

public class TaskDeliveryOverviewFragment extends Fragment {

    /**
     * Set in each onCreateView and read by the hosting activity through getViewModel, so it is
     * null until the view has been created.
     */
    private TaskDeliveryOverviewViewModel viewModel;

    /**
     * Bundle key, the fully qualified class name, under which the model's saved state is written
     * and read back.
     */
    private final static String MODEL_OBJECT = TaskDeliveryOverviewFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched before any binding so that every adapter below binds to this same instance.
        viewModel = ServiceLocator.get().getTaskDeliveryOverviewViewModel();
        // With attachToRoot true, inflate returns the container itself with the layout added to
        // it, so the id lookups below search within that container.
        View view = inflater.inflate(R.layout.task_delivery_overview_fragment, container, true);
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_meeting_form, viewModel.
                getAppointmentForm());
        // One sub-model often drives both a widget's text and, through its visibility model,
        // whether its section or header shows; the same pattern repeats for competency, delegated
        // competency, supplier, sub-activities and remarks below.
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_meeting_form_section, viewModel.
                getAppointmentForm().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_details_competency_warning, viewModel.
                getCompetenceWarningLabelViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_competency_warning_label, viewModel.
                getCompetenceWarningLabelViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_activity, viewModel.
                getActivityName());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.task_delivery_overview_details_activity_header, viewModel.
                getActivityName().getVisibilityAndEnablementViewModel());
        // The three-dot menu takes its actions from one model and its visibility and enablement
        // from a separate one at the next call.
        PopupMenuAdapter.installViewModel(view, R.id.task_delivery_overview_three_dot_menu, viewModel.
                getActivityActions());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.task_delivery_overview_three_dot_menu, viewModel.
                getActivityActionsVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_task_date, viewModel.
                getTaskDate());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_task_time_interval, viewModel.
                getTaskTimeInterval());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_delegated_competency_requirement, viewModel.
                getDelegatedCompetency());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_competency_requirement, viewModel.
                getCompetencyViewModel());
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_details_delegated_layout, viewModel.
                getDelegatedCompetency().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_details_competency_layout, viewModel.
                getCompetencyViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_supplier_header, viewModel.
                getSupplierViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_supplier, viewModel.
                getSupplierViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_subactivities, viewModel.
                getSubActivities());
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_details_subactivities_header, viewModel.
                getSubActivities().getVisibilityAndEnablementViewModel());
        // Header and component list share one visibility model, so they appear and hide together.
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_details_delivery_instruction_header, viewModel.
                getDeliveryInstructionsComponentsVisibilityViewModel());
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_details_delivery_instructions_components, viewModel.
                getDeliveryInstructionsComponentsVisibilityViewModel());
        // Rows of the instruction list are built by the given create-item action, one per
        // component in the model's list.
        LinearLayoutListAdapter.installAdapter(view, R.id.task_delivery_overview_details_delivery_instructions_components, viewModel.
                getDeliveryInstructionsComponents(), new CreateDeliveryInstructionsComponentsItem());
        TextViewAdapter.installViewModel(view, R.id.delivery_overview_details_delivery_instruction_consent, viewModel.
                getDeliveryInstructionConsentViewModel());
        // The consent text switches color on the has-consent model, between the important red and
        // the primary text color.
        TextColorChangeAdapter.installViewModel(view, R.id.delivery_overview_details_delivery_instruction_consent, viewModel.
                getDeliveryInstructionHasConsentViewModel(), com.privivio.cura.client.androidcore.R.color.curaImportantRed,
                com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary);
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_details_remark_header, viewModel.
                getRemarkViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_remark, viewModel.
                getRemarkViewModel());
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_details_activity_remark_header, viewModel.
                getActivityRemarkViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_details_activity_remark, viewModel.
                getActivityRemarkViewModel());
        LinearLayoutListAdapter.installAdapter(view, R.id.task_delivery_overview_details_observations_list, viewModel.
                getObservations(), new CreateDeliveryObservationItem());
        // Button and icon are bound to the same add-observation model, so either one starts the
        // same action.
        ButtonAdapter.installViewModel(view, R.id.task_delivery_overview_details_add_observations_button, viewModel.
                getAddObservationButton());
        ViewClickAdapter.installViewModel(view, R.id.task_delivery_overview_details_add_observations_icon, viewModel.
                getAddObservationButton());
        PopupMenuAdapter.installViewModel(view, R.id.task_delivery_overview_everyday_plan_three_dot_menu, viewModel.
                getEverydayPlanActions());
        LinearLayoutListAdapter.installAdapter(view, R.id.task_delivery_overview_every_plans, viewModel.
                getEverydayPlans(), new CreateDeliveryOverviewEverydayPlanItem());
        // Layout and divider share one visibility and enablement model, so the divider never shows
        // without the everyday-plan layout.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.task_delivery_overview_everyday_plan_layout, viewModel.
                getEverydayPlansVisibilityAndEnablementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.task_delivery_overview_everyday_plan_layout_divider, viewModel.
                getEverydayPlansVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_comment, viewModel.
                getCommentViewModel()
        );
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_duration, viewModel.
                getDurationValueWidgetViewModel()
        );
        // The extra/acute fields group and its activities title at the second binding follow the
        // same model.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_visit_fileds, viewModel.
                getExtraAcuteVisibilityAndEnablementViewModel()
        );
        // Title, spacing and layout of the comment all follow the comment model's own visibility,
        // so an empty comment hides all three together.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_comment_title, viewModel.
                getCommentViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_comment_title_space, viewModel.
                getCommentViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_comment_layout, viewModel.
                getCommentViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_activities, viewModel.
                getExtraOrAcuteActivitiesListViewModel());
        VisibilityAdapter.installViewModel(view, R.id.task_delivery_overview_extra_acute_activities_title, viewModel.
                getExtraAcuteVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.carehome_task_user_timestamp, viewModel.
                getTimestampViewModel());
        CitizenNameAndIdAdapter.installViewModel(view, viewModel.
                getVisitCitizenViewModel());
        
        // The delivery status switcher is found by the task_delivery id and driven by its own
        // switcher model.
        DeliveryStatusSwitcherAdapter.installViewModel(view, R.id.task_delivery, viewModel.
                getDeliveryStatusSwitcherViewModel());
        TextViewAdapter.installViewModel(view, R.id.delivery_instruction_last_modified_timestamp, viewModel.
                getDeliveryInstructionsUpdatedTimestamp());
        TriagePlanCitizenIndicationView.installViewModels(view, R.id.triage_indication_view, viewModel.
                getTriagePlanCitizenIndicationViewModel());
        // This adaptor takes the container view itself plus a context, not a root view and id like
        // the other adapters.
        RiskBehaviourAssessmentIndicatorAdaptor
            .installViewModel(view.findViewById(R.id.risk_behaviour_indicator_container), getContext(), viewModel
                .getRiskBehaviourAssessmentIndicatorViewModel());
        // Saved state takes priority: after recreation the model is restored from the bundle and
        // not re-seeded. If there is no saved state and the parameter is of another type, neither
        // branch runs and the model keeps its current state.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT));
        } else {
            // The parameter comes from the static current activity, which is assumed to be the one
            // that opened this screen.
            NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
            if (navigationParameter instanceof TaskDeliveryOverviewNavigationParameter) {
                viewModel.setInitialState((TaskDeliveryOverviewNavigationParameter) navigationParameter);
            }
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        this.setHasOptionsMenu(true);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity's onCreate, by which point the activity has installed its
        // context toolbar; the cast needs the host to be an AppCompatActivity.
        ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel());
        ActivityTitleAdapter.installSubTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getSubtitleToolViewModel());
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Counterpart of the setSaveState restore in onCreateView; whatever the model returns must
        // be Serializable to go into the bundle.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on data being non-null; the hosting activity forwards results only when an Intent
        // is present.
        Serializable receivedResult = data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
        // 101 is the request code of the band picker
        if (requestCode == 101 && receivedResult instanceof PlanMovedEvent) {
            // Reached only for the band picker's request code with a PlanMovedEvent result; any
            // other result is ignored by this fragment.
            PlanMovedEvent response = (PlanMovedEvent) receivedResult;
            viewModel.bandSelected(response);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Each item's visibility is bound to its own model flag, so items show or hide as the
        // model changes and not only when the menu is built.
        inflater.inflate(R.menu.menu_task_delivery_overview, menu);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.task_delivery_overview_mark_completed_at_time, viewModel
            .getMarkMenuVisible());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.task_delivery_overview_cancel_task, viewModel
            .getCancelMenuVisible());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.task_delivery_overview_uncancel_task, viewModel
            .getUncancelMenuVisible());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.task_delivery_overview_move_timeslot, viewModel
            .getMoveTimeslotMenuVisible());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.task_delivery_overview_move_date, viewModel
            .getMoveDateMenuVisible());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.task_delivery_overview_unassign, viewModel
            .getUnassignMenuVisible());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.task_delivery_overview_edit_activities, viewModel
            .getEditActivitiesMenuVisible());
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.task_delivery_overview_mark_completed_at_time) {
            viewModel.markTaskAtTimeMenuAction();
            return true;
        } else if (item.getItemId() == R.id.task_delivery_overview_cancel_task) {
            viewModel.cancelUncancelTaskMenuAction();
            return true;
        } else if (item.getItemId() == R.id.task_delivery_overview_uncancel_task) {
            viewModel.cancelUncancelTaskMenuAction();
            return true;
        } else if (item.getItemId() == R.id.task_delivery_overview_move_timeslot) {
            viewModel.moveTimeslotAction();
            return true;
        } else if (item.getItemId() == R.id.task_delivery_overview_move_date) {
            viewModel.moveDateAction();
            return true;
        } else if (item.getItemId() == R.id.task_delivery_overview_unassign) {
            viewModel.unassignVisitOwner();
            return true;
        } else if (item.getItemId() == R.id.task_delivery_overview_edit_activities) {
            viewModel.editActivitiesAction();
            return true;
        }
        // Items not handled above go to the default handling, which returns false.
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onDestroyView() {
        // The model is unregistered when the views go; the next onCreateView fetches a model from
        // the service locator again and rebinds it.
        viewModel.unregister();
        super.onDestroyView();
    }
    
    /**
     * Returns null until onCreateView has run.
     */
    public TaskDeliveryOverviewViewModel getViewModel() {
        return this.viewModel;
    }

}

/*
 * Builds the delivery overview screen by binding its layout to one view model taken from the
 * ServiceLocator. onCreateView inflates the layout and hands each section to a static adapter
 * helper: text, visibility, buttons, popup menus, collapse and expand state, and three item lists
 * whose rows are built by the nested factories. Only after every binding is installed does it load
 * the view model's state, either from the saved Bundle or from the current activity's navigation
 * parameter. The subtitle, the options menu and the menu clicks all read the viewModel field, so
 * they rely on onCreateView having run first. onDestroyView unregisters the view model, and the
 * next onCreateView fetches one again.
 */
package com.privivio.cura.client.component.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.ioc.ServiceLocatorComponent;
import com.privivio.cura.client.component.riskbehaviour.RiskBehaviourAssessmentIndicatorAdaptor;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationView;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DeliveryStatusSwitcherAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class DeliveryOverviewFragment extends Fragment
{
    /**
     * Bundle key for the view model's saved state, equal to this class's fully qualified name.
     * onSaveInstanceState writes under it and onCreateView reads it back, so both must use this
     * same key.
     */
    private static final String MODEL_OBJECT = DeliveryOverviewFragment.class.getName();
    /**
     * Assigned in onCreateView and read by every later callback. It is fetched again from the
     * locator each time the view is recreated.
     */
    private DeliveryOverviewViewModel viewModel;

    /**
     * Fragments need a public no-argument constructor because the framework recreates them by
     * reflection after a configuration change or process death. Any setup data therefore comes
     * from the navigation parameter or the saved Bundle, not from constructor arguments.
     */
    public DeliveryOverviewFragment()
    {
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        ServiceLocatorComponent serviceLocator = ServiceLocator.get();
        viewModel = serviceLocator.getDeliveryOverviewViewModel();

        // Inflates with attachToRoot false, so the fragment manager adds the layout to the
        // container, and the returned view is the layout root. The findViewById lookups below
        // find the children through it.
        View view = inflater.inflate( R.layout.delivery_overview_fragment, container, false );

        // Helpers that take the root view and an id look the child up themselves. The risk
        // indicator below is given the container view directly, along with a Context.
        TriagePlanCitizenIndicationView.installViewModels( view, R.id.triage_indication_view, viewModel.getTriageCitizenIndicationViewModel() );

        RiskBehaviourAssessmentIndicatorAdaptor.installViewModel( view.findViewById( R.id.risk_behaviour_indicator_container ), getContext(), viewModel.getRiskBehaviourAssessmentIndicatorViewModel() );

        TextViewAdapter.installViewModel( view, R.id.delivery_overview_meeting_form, viewModel.getAppointmentForm() );
        // The meeting form text and the visibility of its whole section come from the same
        // appointment form model, so hiding the form also hides its section.
        VisibilityAdapter.installViewModel( view, R.id.delivery_overview_meeting_form_section, viewModel.getAppointmentForm().getVisibilityAndEnablementViewModel() );

        ButtonAdapter.installViewModel( view, R.id.delivery_overview_start_video_meeting_button, viewModel.getVideoMeetingButtonViewModel() );
        // The button and the icon beside it share one button view model, so both act on the same
        // model.
        ViewClickAdapter.installViewModel( view, R.id.delivery_overview_start_video_meeting_icon, viewModel.getVideoMeetingButtonViewModel() );

        // The section's visibility follows that same video meeting model's visibility and
        // enablement state.
        VisibilityAdapter.installViewModel( view, R.id.delivery_overview_start_video_meeting_section, viewModel.getVideoMeetingButtonViewModel().getVisibilityAndEnablementViewModel() );

        // Each list here gets an item factory. The adapter calls the factory's createView once per
        // item view model to build that row.
        LinearLayoutListAdapter.installAdapter( view, R.id.delivery_overview_activities, viewModel.getActivities(), new CreateDeliveryOverviewActivityItem() );

        LinearLayoutListAdapter.installAdapter( view, R.id.delivery_overview_every_plans, viewModel.getEverydayPlans(), new CreateDeliveryOverviewEverydayPlanItem() );

        // The auto-visibility variant ties whether the three-dot menu shows to the everyday plan
        // actions it is given.
        PopupMenuAdapter.installViewModelWithAutoVisibility( view, R.id.delivery_overview_everyday_plan_three_dot_menu, viewModel.getEverdayPlanActions() );

        VisibilityAdapter.installViewModel( view, R.id.delivery_overview_every_plan_header, viewModel.getEverydayPlanCollapseExpandVisibilityModel() );

        TextViewAdapter.installViewModel( view, R.id.delivery_overview_comment, viewModel.getCommentViewModel() );

        VisibilityAdapter.installViewModel( view, R.id.delivery_overview_comment_header, viewModel.getCommentViewModel().getVisibilityAndEnablementViewModel() );

        LinearLayoutListAdapter.installAdapter( view, R.id.delivery_overview_single_visit_services, viewModel.getSingleVisitServices(), new CreateDeliveryOverviewSingleVisitServiceItem() );

        // One collapse and expand model drives three things: the arrow icon, clicks on the header
        // (which also refer to the icon id), and the view switcher that shows or hides the
        // everyday plans.
        IconicsImageViewAdapter.installCollapseExpandViewModel( view, R.id.collapse_expand_everyday_plan_icon, viewModel.getEveryDayPlanCollapseExpandViewModel() );
        ViewClickAdapter.installCollapseExpandViewModel( view, R.id.delivery_overview_every_plan_header, R.id.collapse_expand_everyday_plan_icon, viewModel.getEveryDayPlanCollapseExpandViewModel().getClickListener(), viewModel.getEveryDayPlanCollapseExpandViewModel() );
        ViewSwitcherAdapter.installNotifierOnSwitcher( view, R.id.delivery_overview_everyday_plan_viewswitcher, viewModel.getEveryDayPlanCollapseExpandViewModel().getViewSwitcherModel() );


        // Binds the fragment's title model through the fragment itself rather than through a view
        // id.
        FragmentChangeActivityTitleAdapter.installViewModel( this, view, viewModel.getTitleViewModel() );
        DeliveryStatusSwitcherAdapter.installViewModel( view, R.id.appointment_delivery, viewModel.getDeliveryStatusSwitcherViewModel() );

        // Initialise model after the view has been set up
        if( savedInstanceState != null )
        {
            // Bundle.get returns an untyped Object, and setSaveState receives whatever
            // getSaveState produced when the fragment was saved. If the key is absent, get returns
            // null.
            viewModel.setSaveState( savedInstanceState.get( MODEL_OBJECT ) );
        }
        else
        {
            // This branch runs only on a first creation. The parameter comes from the activity
            // that ActivityBase reports as current, not from this fragment's arguments.
            NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
            viewModel.setInitialState( navigationParameter );
        }

        // Without this flag the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu( true );
        return view;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );
        // The subtitle is installed here because it binds to the activity's toolbar rather than to
        // this fragment's view. The host activity must be an AppCompatActivity, or the cast throws
        // ClassCastException.
        ActivityTitleAdapter.installSubTitleViewModel( (AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getSubtitleViewModel() );
    }

    @Override
    public void onSaveInstanceState( @NonNull Bundle outState )
    {
        super.onSaveInstanceState( outState );
        // putSerializable requires getSaveState to return a Serializable value. onCreateView
        // passes it back to setSaveState when the fragment is recreated.
        outState.putSerializable( MODEL_OBJECT, viewModel.getSaveState() );
    }

    @Override
    public void onCreateOptionsMenu( @NonNull Menu menu, @NonNull MenuInflater inflater )
    {
        // Items from the menu resource are added first, so the icon and visibility bindings below
        // can find them by id.
        inflater.inflate( R.menu.menu_delivery_overview, menu );

        // Sets the deviation font icon on the status item and lets the view model's deviation
        // status model control whether the item is shown.
        ActionBarIcon.setIconWithVisibilityModel( this, R.id.delivery_overview_encounter_deviation_status, menu, CuraFont.Icon.Cura_font_Deviation, viewModel.getDeliveryDeviationStatusModel() );

        // The deliver-at-time item's visibility follows a separate view model, looked up here with
        // menu.findItem.
        ReadOnlyAdapter.installMenuVisibilityChange( this, menu.findItem( R.id.delivery_overview_encounter_deliver_at_time ), viewModel.getDeliverAppointmentAtTimeVisibilityModel() );
    }

    @Override
    public boolean onOptionsItemSelected( @NonNull MenuItem item )
    {
        // Handle item selection
        if( item.getItemId() == R.id.delivery_overview_encounter_deviation )
        {
            viewModel.registerDeviation();
            return true;
        }
        else if( item.getItemId() == R.id.delivery_overview_encounter_deliver_at_time )
        {
            viewModel.deliverAppointmentAtTime();
            return true;
        }
        else if( item.getItemId() == R.id.delivery_overview_encounter_deviation_status )
        {
            viewModel.showEncounterDeviationStatus();
            return true;
        }
        else
        {
            // Any other id is left to the base Fragment, whose default returns false, so the
            // activity or other fragments may still handle it.
            return super.onOptionsItemSelected( item );
        }
    }

    @Override
    public void onDestroyView()
    {
        // Unregisters while this view still exists, before the base class tears it down.
        viewModel.unregister();
        super.onDestroyView();
    }

    /**
     * Builds a single-visit service row: its title, a popup menu of actions and a deviation status
     * icon. Being a static class, it holds no reference to the fragment.
     */
    private static class CreateDeliveryOverviewSingleVisitServiceItem implements LinearLayoutListAdapter.CreateListItemViewAction<DeliveryOverviewViewModel.DeliveryOverviewSingleVisitServiceItemViewModel>
    {
        @Override
        public View createView( ViewGroup parentView, LayoutInflater inflater, DeliveryOverviewViewModel.DeliveryOverviewSingleVisitServiceItemViewModel itemViewModel )
        {
            // Inflating with attachToRoot false returns the row's own root, and the bindings below
            // are scoped to it.
            View view = inflater.inflate( R.layout.delivery_overview_item_single_visit_service_plan, parentView, false );

            TextViewAdapter.installViewModel( view, R.id.delivery_overview_details_activity, itemViewModel.getTitle() );

            IconicsImageViewAdapter.installIcon( view, R.id.delivery_overview_activity_single_visit_deviation_status, CuraFont.Icon.Cura_font_Deviation );
            PopupMenuAdapter.installViewModelWithAutoVisibility( view, R.id.delivery_overview_three_dot_menu, itemViewModel.getActions() );
            // The deviation icon gets its glyph, its visibility model and a click action, so the
            // icon is only shown and tappable where the item model allows it.
            VisibilityAdapter.installViewModel( view, R.id.delivery_overview_activity_single_visit_deviation_status, itemViewModel.getDeliveryDeviationStatusIconViewModel() );
            ViewClickAdapter.installClickListener( view, R.id.delivery_overview_activity_single_visit_deviation_status, itemViewModel.getDeviationStatusAction() );
            return view;
        }
    }

    /**
     * Builds one activity row, with a header that collapses and expands a details area holding
     * instructions, consent, the last SMS, the active period, subactivities, observations, SKS
     * codes and an update timestamp.
     */
    private static class CreateDeliveryOverviewActivityItem implements LinearLayoutListAdapter.CreateListItemViewAction<DeliveryOverviewViewModel.DeliveryOverviewActivityItemViewModel>
    {
        @Override
        public View createView( ViewGroup parentView, LayoutInflater inflater, DeliveryOverviewViewModel.DeliveryOverviewActivityItemViewModel itemViewModel )
        {
            View view = inflater.inflate( R.layout.delivery_overview_item_activity, parentView, false );

            TextViewAdapter.installViewModel( view, R.id.delivery_overview_details_activity, itemViewModel.getTitle() );

            // Delivery instruction components
            VisibilityAdapter.installViewModel( view, R.id.delivery_overview_details_delivery_instruction_header, itemViewModel.getDeliveryInstructionsComponentsVisibilityViewModel() );
            // The instruction header and the component list share one visibility model, so they
            // appear and disappear together.
            VisibilityAdapter.installViewModel( view, R.id.delivery_overview_details_delivery_instructions_components, itemViewModel.getDeliveryInstructionsComponentsVisibilityViewModel() );
            // Nested list: each delivery instruction component becomes its own child view inside
            // this row.
            LinearLayoutListAdapter.installAdapter( view, R.id.delivery_overview_details_delivery_instructions_components, itemViewModel.getDeliveryInstructionsComponents(), new CreateDeliveryInstructionsComponentsItem() );

            // Delivery instruction consent
            TextViewAdapter.installViewModel( view, R.id.delivery_overview_details_delivery_instruction_consent, itemViewModel.getDeliveryInstructionConsentViewModel() );
            // The consent text switches between the important red color and the primary text color
            // according to the has-consent boolean model.
            TextColorChangeAdapter.installViewModel( view, R.id.delivery_overview_details_delivery_instruction_consent, itemViewModel.getDeliveryInstructionHasConsentViewModel(), com.privivio.cura.client.androidcore.R.color.curaImportantRed, com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary );

            // SMS Communication
            VisibilityAdapter.installViewModel( view, R.id.delivery_overview_details_last_sms_header, itemViewModel.getLastSentSmsViewModel().getVisibilityAndEnablementViewModel() );
            TextViewAdapter.installViewModel( view, R.id.delivery_overview_details_last_sms, itemViewModel.getLastSentSmsViewModel() );

            TextViewAdapter.installViewModel( view, R.id.delivery_overview_details_active_period, itemViewModel.getActivePeriod() );

            // Fill in active subactivities
            TextViewAdapter.installViewModel( view, R.id.delivery_overview_details_subactivities, itemViewModel.getSubActivities() );
            VisibilityAdapter.installViewModel( view, R.id.delivery_overview_details_subactivities_header, itemViewModel.getSubActivities().getVisibilityAndEnablementViewModel() );

            // Fill in observations
            ButtonAdapter.installViewModel( view, R.id.delivery_overview_details_add_observations_button, itemViewModel.getAddObservationButtonViewModel() );
            // As with the video meeting controls, the add-observation button and its icon share
            // one button model.
            ViewClickAdapter.installViewModel( view, R.id.delivery_overview_details_add_observations_icon, itemViewModel.getAddObservationButtonViewModel() );
            // Each observation item view model becomes a child row built by its own factory.
            LinearLayoutListAdapter.installAdapter( view, R.id.delivery_overview_details_observations_list, itemViewModel.getObservationItemViewModels(), new CreateDeliveryObservationItem() );

            // Fill in sks codes
            TextViewAdapter.installViewModel( view, R.id.delivery_overview_details_sks_codes, itemViewModel.getSksCodes() );
            // The SKS codes header follows the visibility of the SKS codes text model, so an empty
            // or hidden code list takes its header with it.
            VisibilityAdapter.installViewModel( view, R.id.delivery_overview_details_sks_codes_header, itemViewModel.getSksCodes().getVisibilityAndEnablementViewModel() );

            // Setup deviation notification gui
            VisibilityAdapter.installViewModel( view, R.id.delivery_overview_activity_deviation_status, itemViewModel.getDeliveryDeviationStatusIconViewModel() );
            IconicsImageViewAdapter.installIcon( view, R.id.delivery_overview_activity_deviation_status, CuraFont.Icon.Cura_font_Deviation );

            IconicsImageViewAdapter.installCollapseExpandViewModel( view, R.id.collapse_expand_delivery_overview_item_icon, itemViewModel.getCollapseExpandViewModel() );

            ViewClickAdapter.installClickListener( view, R.id.delivery_overview_activity_deviation_status, itemViewModel.getDeviationStatusAction() );
            // Clicks on the activity header toggle this row's own collapse and expand model, which
            // also drives the arrow icon and the view switcher below. Each row has its own model,
            // so rows expand independently.
            ViewClickAdapter.installCollapseExpandViewModel( view, R.id.delivery_overview_activity_header, R.id.collapse_expand_delivery_overview_item_icon, itemViewModel.getCollapseExpandViewModel().getClickListener(), itemViewModel.getCollapseExpandViewModel() );
            ViewSwitcherAdapter.installNotifierOnSwitcher( view, R.id.delivery_overview_view_switcher, itemViewModel.getCollapseExpandViewModel().getViewSwitcherModel() );

            // Uses the same three-dot menu id as the single-visit row layout, but here it is
            // looked up inside the activity item layout.
            PopupMenuAdapter.installViewModelWithAutoVisibility( view, R.id.delivery_overview_three_dot_menu, itemViewModel.getActions() );

            // Timestamp for delivery instructions updates
            TextViewAdapter.installViewModel( view, R.id.delivery_instruction_last_modified_timestamp, itemViewModel.getDeliveryInstructionsUpdatedTimestamp() );

            return view;
        }
    }
}

/*
 * Binds an activity-editing screen to one EditActivityViewModel. onCreateView gets the view model
 * from the ServiceLocator, either restores it from the saved Bundle or initializes it from the
 * hosting activity's navigation parameter, then inflates the layout and links each widget to a
 * sub-model through the static install methods of the uihelpers adapters. From then on the view
 * model drives values, visibility, enablement and read-only styling, and the fragment only passes
 * events along: menu choices set a save action and click the matching button model, and
 * observation-browser results go to addSelectedObservation. onSaveInstanceState stores the view
 * model state under EDITED_ACTIVITY_VIEW_MODEL, and onDestroyView unregisters the view model.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountsInflateRealViewAction;
import com.privivio.cura.client.component.grantservices.activity.view.SubserviceItemView;
import com.privivio.cura.client.component.groupsession.activity.view.GroupSessionActivityItemView;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.observations.observationbrowser.ObservationsBrowserActivity;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CollapseExpandIconSelector;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter.CreateListItemViewAction;
import com.privivio.cura.client.core.uihelpers.widget.PlaceholderAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

/**
 * Fragment for editing activity
 */
public class EditActivityFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key for the view model state. onSaveInstanceState writes under this key and
     * onCreateView reads from it, so both places must use the same key or a restore finds nothing
     * stored there.
     */
    public static final String EDITED_ACTIVITY_VIEW_MODEL = "EditedActivity";
    /**
     * Assigned in onCreateView, not in the constructor, so it is null until the first view is
     * created. The launcher callback and the menu provider read this field only when they run, so
     * they use whatever instance onCreateView last set.
     */
    private EditActivityViewModel viewModel;
    /**
     * Created once per fragment instance and later handed to the observation button, so the result
     * of the observations browser returns to this fragment.
     */
    private ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. The
     * lambda reads viewModel only when a result arrives, which happens after onCreateView has set
     * the field.
     */
    public EditActivityFragment() {
        super();
        // Result launchers have to be registered before the fragment is created
        activityLauncher = ButtonAdapter.installLauncher(this, DynamicObservationDefinition.class,
                definition -> viewModel.addSelectedObservation(definition));
    }

    /**
     * Builds the whole screen in one pass: it prepares the view model state first, then inflates
     * the layout, and only then installs the adapters, which need both the view tree and the
     * sub-models.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model comes from the ServiceLocator and is not created by the fragment, so its
        // lifetime and sharing are decided there.
        this.viewModel = ServiceLocator.get().getEditActivityViewModel();
        // A non-null Bundle means the fragment is being recreated, so the saved edit state is
        // restored instead of calling initialize. Calling initialize would read the navigation
        // parameter again and lose unsaved edits.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(EDITED_ACTIVITY_VIEW_MODEL));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View fragmentView = inflater.inflate(R.layout.edit_activity_fragment, container, false);
        // Disables the create_service subtree while the read-only model is on; the two calls below
        // exempt particular views from this.
        ReadOnlyAdapter.installDisablingWhenReadOnly(fragmentView, R.id.create_service, viewModel.getReadOnlyViewModel());

        // Sks Codes list collapse/expand button should always be enabled
        ReadOnlyAdapter.installEnablingWhenReadOnly(fragmentView, R.id.services_sks_codes_list_collapse_expand);
        // Keeps the distributions table enabled in read-only mode, in the same way as the
        // collapse/expand button above.
        ReadOnlyAdapter.installEnablingWhenReadOnly(fragmentView, R.id.distribute_activity_distributions_table_list);

        // Switches the root background between the read-only and normal window colours according
        // to the read-only model.
        ReadOnlyAdapter.installBackgroundColorChange(fragmentView, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        // The distributions table gets its own colour binding so it follows the same read-only
        // colour switch as the root.
        ReadOnlyAdapter.installBackgroundColorChange(fragmentView.findViewById(R.id.distribute_activity_distributions_table_list), viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        // Set up date field
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.service_period_start, viewModel.getPeriodStartDateViewModel());
        // Each date picker binds to its own date model, so the follow-up date and the last
        // assessment date are edited independently of the period start.
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.service_followup, viewModel.getFollowUpDateViewModel());
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.service_last_assessment_date, viewModel.getLastAssessmentDateViewModel());

        // Set up transportation
        CompoundButtonAdapter.installViewModel(fragmentView, R.id.service_transportation_right, viewModel.getTransportationRightsViewModel());
        // The layout and its label share the rights model's visibility model, so they show and
        // hide together.
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_transportation_right_layout, viewModel.getTransportationRightsViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_transportation_right_layout_label, viewModel.getTransportationRightsViewModel().getVisibilityAndEnablementViewModel());
        // The nested transportation fields use a separate visibility model, so they can be hidden
        // while the rights checkbox stays visible.
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_transportation_right_enabled_layout, viewModel.getTransportationRightEnabledVisibilityViewModel());
        // Each transportation combobox gets a localized resource string along with its model, and
        // its label follows that combobox's own visibility model on the next line.
        ComboboxAdapter.installViewModel(fragmentView, R.id.service_transportation_provider, viewModel.getTransportationProviderViewModel(), getResources().getString(R.string.create_service_transportation_provider));
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_transportation_provider_label, viewModel.getTransportationProviderViewModel().getVisibilityAndEnablementViewModel());
        ComboboxAdapter.installViewModel(fragmentView, R.id.service_transportation_pickup, viewModel.getTransportationPickupViewModel(), getResources().getString(R.string.create_service_transportation_pickup));
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_transportation_pickup_label, viewModel.getTransportationPickupViewModel().getVisibilityAndEnablementViewModel());
        // Uses getTransportCuraCommonInformationViewModel as named; like the other comboboxes, it
        // is paired with a label tied to its visibility model.
        ComboboxAdapter.installViewModel(fragmentView, R.id.service_transportation_information, viewModel.getTransportCuraCommonInformationViewModel(), getResources().getString(R.string.create_service_transportation_information));
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_transportation_information_label, viewModel.getTransportCuraCommonInformationViewModel().getVisibilityAndEnablementViewModel());
        ComboboxAdapter.installViewModel(fragmentView, R.id.service_transportation_arrangement_directions, viewModel.getTransportationArrangementDirectionsComboboxViewModel(), getResources().getString(R.string.create_service_transportation_arrangement_directions));
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_transportation_arrangement_directions_label, viewModel.getTransportationArrangementDirectionsComboboxViewModel().getVisibilityAndEnablementViewModel());
        // The free-text comment is an EditText binding, and its label follows the comment model's
        // visibility.
        EditTextAdapter.installViewModel(fragmentView, R.id.service_transportation_comment, viewModel.getTransportationCommentViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_transportation_comment_label, viewModel.getTransportationCommentViewModel().getVisibilityAndEnablementViewModel());
        // Set fixed text-values
        TextViewAdapter.installViewModel(fragmentView, R.id.service_name, viewModel.getServiceNameViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.service_scheduling, viewModel.getPlanningSystemViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.service_paragraph, viewModel.getParagraphViewModel());
        // Referred-from is the only editable field in this block; the others are one-way TextView
        // bindings.
        EditTextAdapter.installViewModel(fragmentView, R.id.service_referred_from, viewModel.getReferredFromModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.service_description, viewModel.getDescriptionViewModel());
        // Hides the description label together with the description whenever the description model
        // is not visible.
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_description_label, viewModel.getDescriptionViewModel().getVisibilityAndEnablementViewModel());
        CompoundButtonAdapter.installViewModel(fragmentView, R.id.service_household, viewModel.getHouseholdViewModel());
        // Sks-codes
        LinearLayoutListAdapter.installAdapter(fragmentView, R.id.services_sks_codes_list, viewModel.getSksCodeViewModels(), createSKSCodeItemViewAction());
        // The whole SKS block has its own visibility model, separate from the list contents.
        VisibilityAdapter.installViewModel(fragmentView, R.id.services_sks_codes_list_layout, viewModel.getSksCodeVisibilityViewModel());
        // Expand/collapse button
        IconicsButtonAdapter.installViewModel(fragmentView, R.id.services_sks_codes_list_collapse_expand, viewModel.getSksCodesCollapseExpandIconStateModel(), new CollapseExpandIconSelector());
        // The click listener is taken from the state model, so the icon toggling and the list
        // expanding are handled by that model, not by the fragment.
        ViewClickAdapter.installViewModel(fragmentView, R.id.services_sks_codes_list_collapse_expand, viewModel.getSksCodesCollapseExpandIconStateModel().getClickListener());
        VisibilityAdapter.installViewModel(fragmentView, R.id.services_sks_codes_list_collapse_expand, viewModel.getSksCodesCollapseExpandIconStateModel().getVisibilityAndEnablementViewModel());
        // Subservice
        VisibilityAdapter.installViewModel(fragmentView, R.id.services_subservices_list_layout, viewModel.getSubservicesListVisibilityModel());
        // The subservice list is looked up inside the create_service container rather than the
        // root, and each row is built by SubserviceCreateViewAction with the shared read-only
        // model.
        LinearLayoutListAdapter.installAdapter(fragmentView.findViewById(R.id.create_service), R.id.services_subservices_list, viewModel.getSubactivities(), new SubserviceCreateViewAction());

        // Group session
        VisibilityAdapter.installViewModel(fragmentView, R.id.group_session_activities_list_layout, viewModel.getGroupSessionActivitiesListVisibilityModel());
        // Group session rows are also looked up inside create_service, and they get the read-only
        // model through GroupSessionActivitiesViewAction.
        LinearLayoutListAdapter.installAdapter(fragmentView.findViewById(R.id.create_service), R.id.group_session_activities_list, viewModel.getGroupSessionActivities(), new GroupSessionActivitiesViewAction());
        // Observation
        VisibilityAdapter.installViewModel(fragmentView, R.id.create_activity_observations_list, viewModel.getObservationsListVisibilityViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.create_activity_observations_list_label, viewModel.getObservationsListLabelVisibilityViewModel());
        // The observation list view has both a visibility binding (above) and this list binding,
        // so its rows and whether it is shown are driven by separate models.
        LinearLayoutListAdapter.installAdapter(fragmentView, R.id.create_activity_observations_list, viewModel.getObservationViewModels(), new ObservationCreateViewAction());
        // Observation button
        ButtonAdapter.installNavigateForResult(fragmentView, R.id.create_activity_observations_button, activityLauncher, ObservationsBrowserActivity.class, viewModel::getParameterToOpenObservationsBrowser);
        // Visibility of the add-observation button is separate from the list's visibility, so one
        // can be hidden while the other stays visible.
        VisibilityAdapter.installViewModel(fragmentView, R.id.create_activity_observations_button, viewModel.getAddObservationVisibility());

        // Remark
        EditTextAdapter.installViewModel(fragmentView, R.id.activity_remark, viewModel.getRemarkViewModel());
        // Start Date
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.activity_earliest_start_date, viewModel.getEarliestStartDateViewModel());
        // Is deferred start
        ComboboxAdapter.installViewModel(fragmentView, R.id.activity_delayed_start_reason, viewModel.getDelayedReasonComboboxViewModel(), getString(R.string.create_activity_future_start_reason));
        // The date and reason fields share one visibility model, which is separate from the
        // delayed-start checkbox bound on the next line.
        VisibilityAdapter.installViewModel(fragmentView, R.id.activity_delayed_start_enabled_layout, viewModel.getDelayedStartDateAndReasonVisibilityViewModel());
        // The delayed-start checkbox is bound to its own model, apart from the visibility model of
        // the date and reason fields above.
        CompoundButtonAdapter.installViewModel(fragmentView, R.id.activity_delayed_start_checkbox, viewModel.getIsDelayedStartViewModel());
        // Closing reason
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_closing_reason_label_view, viewModel.getClosedReasonViewModel().getVisibilityAndEnablementViewModel());
        ComboboxAdapter.installViewModel(fragmentView, R.id.service_closing_reason, viewModel.getClosedReasonViewModel(), getResources().getString(R.string.activity_ending_reason));
        // Period end
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.service_period_end, viewModel.getPeriodEndDateViewModel());

        // Visibility
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_scheduling_layout, viewModel.getPlanningSystemViewModel().getVisibilityAndEnablementViewModel());
        // The planning-system and referred-from rows hide as whole layouts through the visibility
        // models nested in their text models.
        VisibilityAdapter.installViewModel(fragmentView, R.id.service_referred_from_layout, viewModel.getReferredFromModel().getVisibilityAndEnablementViewModel());

        //Instructions
        VisibilityAdapter.installViewModel(fragmentView, R.id.delivery_instruction_activity_view_icon, viewModel.getDeliveryInstuctionIconActionVisibleVM());
        // The delivery-instruction icon's visibility and click come from two different models; the
        // click opens whatever the read-instruction button model does.
        ViewClickAdapter.installViewModel(fragmentView, R.id.delivery_instruction_activity_view_icon, viewModel.getReadDeliveryInstructionButtonViewModel());
        // Conditions
        VisibilityAndEnablementAdapter.installViewModel(fragmentView, R.id.related_conditions_activity_view_icon, viewModel.getRelatedConditionsIconActionVisibleVM());
        // Amount
        PlaceholderAdapter.installViewModel(fragmentView, R.id.create_activity_amount_types, viewModel.getAmountType(), new ActivityAmountsInflateRealViewAction(viewModel.getAmountTypeReadOnlyViewModel(), inflater));
        // The amount section's visibility follows the amount type model, so it hides when that
        // model is not visible.
        VisibilityAdapter.installViewModel(fragmentView, R.id.create_activity_amount, viewModel.getAmountType().getVisibilityAndEnablementViewModel());

        // Exclude main supplier from distributions
        CheckboxAdapter.installViewModel(fragmentView, R.id.distribute_activity_exclude_main_supplier, viewModel.getExcludeMainSupplierFromDistributionsViewModel());

        // Table List of additional suppliers
        LinearLayout tableLayout = fragmentView.findViewById(R.id.distribute_activity_distributions_table_list);
        // The table view is built over the same LinearLayout that was looked up just above and
        // given read-only styling earlier.
        ActivityDistributionsTableView tableView = new ActivityDistributionsTableView(getContext(), tableLayout);
        // The adapter renders the distribution item models as rows through tableView.
        TableLayoutListAdapter.installAdapter(tableLayout, viewModel.getActivityDistributionItems(), tableView);
        // Binds the distribution button to its view model, which decides what its click does.
        ButtonAdapter.installViewModel(fragmentView, R.id.activity_distribution, viewModel.getDistributionButtonViewModel());
        // Floating label and visibility for the exclude-main-supplier layout both come from the
        // same floating-label model.
        FloatingLabelAdapter.installViewModel(fragmentView, R.id.distribute_activity_exclude_main_supplier_layout, viewModel.getExcludeMainSupplierFromDistributionsFloatingLabelViewModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.distribute_activity_exclude_main_supplier_layout, viewModel.getExcludeMainSupplierFromDistributionsFloatingLabelViewModel().getVisibilityAndEnablementViewModel());
        // The whole distributions layout has its own visibility model, separate from its table and
        // button.
        VisibilityAdapter.installViewModel(fragmentView, R.id.distribute_activity_distributions_layout, viewModel.getSupplierDistributionLayoutVisibilityViewModel());
        // Invisible for read only
        ReadOnlyAdapter.installHidingWhenReadOnly(fragmentView, R.id.activity_distribution, viewModel.getReadOnlyViewModel());

        // Follow-up organization search uses the suggestions variant of the infix search binding.
        InfixSearchComponentAdapter.installViewModelWithSuggestions(fragmentView, R.id.service_responsible_followup_organization, viewModel.getFollowUpSearchViewModel());

        // User
        TextViewAdapter.installViewModel(fragmentView, R.id.activity_user_created_timestamp, viewModel.getClientCreatedTimestamp());
        // Created and updated timestamps are display-only text bound to the view model's client
        // timestamp models.
        TextViewAdapter.installViewModel(fragmentView, R.id.activity_user_updated_timestamp, viewModel.getClientUpdatedTimestamp());

        // Primary target group
        ButtonAdapter.installViewModel(fragmentView, R.id.primary_target_group_selection, viewModel.getPrimaryTargetGroupSelectionButtonViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.selected_primary_target_group, viewModel.getSelectedPrimaryTargetGroupViewModel());
        FloatingLabelAdapter.installViewModel(fragmentView, R.id.selected_primary_target_group_layout, viewModel.getPrimaryTargetGroupFloatingLabelViewModel());
        VisibilityAndEnablementAdapter.installViewModel(fragmentView, R.id.selected_primary_target_group_layout, viewModel.getSelectedPrimaryTargetGroupViewModel().getVisibilityAndEnablementViewModel());
        // Target groups
        ButtonAdapter.installViewModel(fragmentView, R.id.target_groups_selection, viewModel.getTargetGroupSelectionButtonViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.selected_target_groups, viewModel.getSelectedTargetGroupsViewModel());
        FloatingLabelAdapter.installViewModel(fragmentView, R.id.selected_target_groups_layout, viewModel.getTargetGroupsFloatingLabelViewModel());
        VisibilityAndEnablementAdapter.installViewModel(fragmentView, R.id.selected_target_groups_layout, viewModel.getSelectedTargetGroupsViewModel().getVisibilityAndEnablementViewModel());
        // The target groups section as a whole follows its own visibility model, separate from the
        // selection layout inside it.
        VisibilityAdapter.installViewModel(fragmentView,R.id.target_groups_layout,viewModel.getTargetGroupsVisibilityViewModel());
        // Validation error and warning have separate text models, so each can be shown without the
        // other.
        TextViewAdapter.installViewModel(fragmentView, R.id.target_groups_validation_error, viewModel.getAllTargetGroupsValidationErrorModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.target_groups_validation_warning, viewModel.getTargetGroupWarningModel());

        // Decisive Factors Selection
        ButtonAdapter.installViewModel(fragmentView, R.id._decisive_factors_selection, viewModel.getDecisiveFactorsSelectionButtonViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.selected_decisive_factors, viewModel.getSelectedDecisiveFactorsViewModel());
        FloatingLabelAdapter.installViewModel(fragmentView,R.id.selected_decisive_factors_layout, viewModel.getDecisiveFactorsFloatingLabelViewModel());
        VisibilityAndEnablementAdapter.installViewModel(fragmentView,  R.id.selected_decisive_factors_layout,viewModel.getSelectedDecisiveFactorsViewModel().getVisibilityAndEnablementViewModel());
        // The decisive factors layout as a whole follows its own visibility model.
        VisibilityAdapter.installViewModel(fragmentView,R.id.decisive_factors_layout,viewModel.getDecisiveFactorsVisibility());

        // Rate editor
        RateEditorAdapter.installViewModel(fragmentView, R.id.activity_rate_editor, viewModel.getRateEditorViewModel());
        VisibilityAndEnablementAdapter.installViewModel(fragmentView, R.id.activity_rate_editor, viewModel.getRateEditorVisibility());
        // Invisible for readonly
        ReadOnlyAdapter.installHidingWhenReadOnly(fragmentView, R.id.rate_editor_pick_predefined_rate, viewModel.getReadOnlyViewModel());

        //DebtorView
        DebtorViewAdaptor.installViewModel(fragmentView, R.id.activity_debtor_view,viewModel.getDebtorViewModel());

        //DST reporting
        ComboboxAdapter.installViewModel(fragmentView, R.id.activity_dst_reporting,viewModel.getDstReportingViewModel().getComboboxViewModel(), getString(R.string.activity_dst_reporting));
        VisibilityAdapter.installViewModel(fragmentView, R.id.activity_dst_reporting_label,viewModel.getDstReportingViewModel().getComboboxViewModel().getVisibilityAndEnablementViewModel());

        //RateLevel
        ComboboxAdapter.installViewModel(fragmentView, R.id.activity_rate_level,viewModel.getRateLevelViewModel().getRateLevelCombo(), getString(R.string.activity_rate_level));
        VisibilityAdapter.installViewModel(fragmentView, R.id.activity_rate_level_label,viewModel.getRateLevelViewModel().getRateLevelCombo().getVisibilityAndEnablementViewModel());

        //SupplierType
        ComboboxAdapter.installViewModel(fragmentView, R.id.activity_supplier_type,viewModel.getSupplierTypeViewModel().getSupplierTypeCombo(), getResources().getString(R.string.activity_supplier_type));
        VisibilityAdapter.installViewModel(fragmentView, R.id.activity_supplier_type_label,viewModel.getSupplierTypeViewModel().getSupplierTypeCombo().getVisibilityAndEnablementViewModel());

        //Supplier
        InfixSearchComponentAdapter.installViewModel(fragmentView,  R.id.edit_activity_supplier, viewModel.getSupplierViewModel().getInfixSearchViewModel(), viewModel.isDebtorProvided());

        //Competence
        ComboboxAdapter.installViewModel(fragmentView, R.id.competence,viewModel.getCompetenceViewModel(), getResources().getString(R.string.activity_competence));
        // The competence label follows the competence combobox's visibility.
        VisibilityAdapter.installViewModel(fragmentView, R.id.competence_label,viewModel.getCompetenceViewModel().getVisibilityAndEnablementViewModel());

        //supplier List
        FloatingLabelAdapter.installViewModel(fragmentView,  R.id.distribute_activity_distributions_table, viewModel.getAdditionalSupplierForValidation());
        // Every binding above has been installed before the view is returned.
        return fragmentView;
    }

    /**
     * Returns an anonymous list-item factory; each call inflates one SKS row without attaching it
     * to the parent, since the list adapter adds it, and binds the row's label text.
     */
    private CreateListItemViewAction<EditActivityViewModel.SksCodeItemViewModel> createSKSCodeItemViewAction() {
        return new CreateListItemViewAction<EditActivityViewModel.SksCodeItemViewModel>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, EditActivityViewModel.SksCodeItemViewModel item) {
                View itemView = inflater.inflate(R.layout.edit_activity_sks_code_item, parent, false);
                TextViewAdapter.installViewModel(itemView, R.id.sks_code_display_text, item.getDisplayLabelVM());
                return itemView;
            }
        };
    }

    /**
     * Calls super first, then stores the view model's state under the key that onCreateView reads
     * on recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(EDITED_ACTIVITY_VIEW_MODEL, viewModel.getSaveInstanceState());
    }

    /**
     * Adds the save menu to the hosting activity, tied to the view lifecycle owner so the provider
     * is removed when this view is destroyed and is not added twice after a recreation.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().addMenuProvider(new MenuProvider() {
                                              @Override
                                              public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                                                  // In NEVER_EDITABLE mode no menu is inflated, so
                                                  // neither save item exists and onMenuItemSelected
                                                  // never sees their ids.
                                                  if (viewModel.getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE)
                                                      return;
                                                  menuInflater.inflate(R.menu.menu_activity_save_order, menu);
                                                  // The save item's edit/save icon follows the view
                                                  // model.
                                                  ActionBarIcon.setEditSaveIcon(EditActivityFragment.this, R.id.save_action, menu, viewModel);
                                                  // The save-and-order icon gets its visibility from
                                                  // one model and its colour change on validation
                                                  // errors from the save-and-order button model.
                                                  ActionBarIcon.setIconWithVisibilityModel(EditActivityFragment.this, R.id.save_order_action, menu,
                                                          CuraFont.Icon.Cura_font_icon_save_and_send_android,
                                                          viewModel.getSaveAndOrderMenuVisibilityModel());
                                                  ActionBarIcon.setColorChangeOnValidationError(EditActivityFragment.this, R.id.save_order_action, menu,
                                                          viewModel.getSaveAndOrderButtonModel());
                                                  // The save item's visibility comes from its own menu
                                                  // visibility model.
                                                  MenuItemAdapter.installVisibilityModel(EditActivityFragment.this, menu, R.id.save_action, viewModel.getSaveEditMenuVisibility());
                                              }

                                              @Override
                                              public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                                                  // setSaveAction runs before click(), so the chosen
                                                  // action is already stored when the button model
                                                  // handles the click.
                                                  if (menuItem.getItemId() == R.id.save_action) {
                                                      viewModel.setSaveAction(EditActivityViewModel.SAVE_ACTIONS.SAVE);
                                                      viewModel.getSaveButtonViewModel().click();
                                                      return true;
                                                  }
                                                  // Same order as above, with the save-and-order
                                                  // action and button model.
                                                  if (menuItem.getItemId() == R.id.save_order_action) {
                                                      viewModel.setSaveAction(EditActivityViewModel.SAVE_ACTIONS.SAVE_AND_ORDER);
                                                      viewModel.getSaveAndOrderButtonModel().click();
                                                      return true;
                                                  }
                                                  // Returning false leaves any other menu items to
                                                  // other handlers.
                                                  return false;
                                              }
                                          }
                , getViewLifecycleOwner()
        );
    }

    @Override
    public void onDestroyView() {
        // Unregisters the view model before the view is torn down; the next onCreateView fetches
        // it again and installs new bindings.
        viewModel.unregister();
        super.onDestroyView();
    }

    /**
     * The edited view model is also the model used for handling unsaved changes, and it is null
     * until onCreateView has run.
     */
    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    /**
     * Inner, not static, so each row can reach the fragment's viewModel and share its read-only
     * model.
     */
    private class ObservationCreateViewAction implements CreateListItemViewAction<EditActivityObservationViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, EditActivityObservationViewModel item) {
            return EditActivityObservationItemView.createObservationItemView(parent, inflater, item, viewModel.getReadOnlyViewModel());
        }
    }

    /**
     * Builds group session rows in the same way, passing the shared read-only model to each row.
     */
    private class GroupSessionActivitiesViewAction implements CreateListItemViewAction<GroupSessionActivitiesViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, GroupSessionActivitiesViewModel item) {
            return GroupSessionActivityItemView.createGroupSessionActivityItemView(parent, inflater, item, viewModel.getReadOnlyViewModel());
        }
    }

    /**
     * Builds subservice rows in the same way, so the subservice rows follow the same read-only
     * state as the rest of the screen.
     */
    private class SubserviceCreateViewAction implements CreateListItemViewAction<SubactivitiesViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, SubactivitiesViewModel item) {
            return SubserviceItemView.createSubserviceItemView(parent, inflater, item, viewModel.getReadOnlyViewModel());
        }
    }

    /**
     * Returns the instance set in onCreateView, or null if the view has not been created yet.
     */
    public EditActivityViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Binds the views of the edit_activity_fragment layout to typed, final fields so callers can reach
 * each widget without their own lookups. Control flows one way: either inflate method inflates the
 * layout and hands its root to bind, bind looks up every required id under that root in a fixed
 * order, and only when all are found does it call the private constructor, which just stores the
 * references. The first id that cannot be found stops the lookups and turns into a
 * NullPointerException naming that id's resource. The root view must be a NestedScrollView,
 * because both bind and getRoot treat it as one. A binding holds no state beyond these references
 * and never changes them after construction.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsButton;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.DebtorView;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.RateEditorView;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Instances come only from bind, directly or through inflate. All fields are final, so one binding
 * always describes one inflated view tree; inflating the layout again needs a new binding object
 * rather than reuse of an old one.
 */
public final class EditActivityFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * NestedScrollView type. bind fills it by casting the view it was given, so a root of any other
   * class fails before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The first view bind looks up, with R.id._decisive_factors_selection. Because the lookups stop
   * at the first miss, this id is the one reported whenever it is absent, even if later ids are
   * missing as well.
   */
  @NonNull
  public final Button DecisiveFactorsSelection;

  /**
   * DebtorView is a project widget. bind accepts the view found under R.id.activity_debtor_view
   * only if it is an instance of this class; a different class raises a ClassCastException instead
   * of the missing-view message.
   */
  @NonNull
  public final DebtorView activityDebtorView;

  @NonNull
  public final CheckBox activityDelayedStartCheckbox;

  @NonNull
  public final LinearLayout activityDelayedStartEnabledLayout;

  @NonNull
  public final LinearLayout activityDelayedStartLayout;

  @NonNull
  public final Spinner activityDelayedStartReason;

  @NonNull
  public final Button activityDistribution;

  @NonNull
  public final Spinner activityDstReporting;

  @NonNull
  public final FloatingLabelView activityDstReportingLabel;

  /**
   * Holds a DateAndTimePicker found with R.id.activity_earliest_start_date. Like every field here
   * it is never reassigned, so swapping the picker means inflating a new tree and binding it.
   */
  @NonNull
  public final DateAndTimePicker activityEarliestStartDate;

  /**
   * A RateEditorView looked up by R.id.activity_rate_editor. Its class must match exactly or be a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RateEditorView activityRateEditor;

  @NonNull
  public final Spinner activityRateLevel;

  @NonNull
  public final FloatingLabelView activityRateLevelLabel;

  @NonNull
  public final EditText activityRemark;

  @NonNull
  public final Spinner activitySupplierType;

  @NonNull
  public final FloatingLabelView activitySupplierTypeLabel;

  @NonNull
  public final TextView activityUserCreatedTimestamp;

  @NonNull
  public final TextView activityUserUpdatedTimestamp;

  @NonNull
  public final Spinner competence;

  @NonNull
  public final FloatingLabelView competenceLabel;

  @NonNull
  public final FloatingLabelView createActivityAmount;

  /**
   * Declared as a plain FrameLayout, so bind checks only that the view under
   * R.id.create_activity_amount_types is some FrameLayout or subclass of it.
   */
  @NonNull
  public final FrameLayout createActivityAmountTypes;

  @NonNull
  public final Button createActivityObservationsButton;

  @NonNull
  public final LinearLayout createActivityObservationsList;

  @NonNull
  public final FloatingLabelView createActivityObservationsListLabel;

  @NonNull
  public final LinearLayout createService;

  /**
   * Not looked up by id. bind stores the root view itself here, so this field and getRoot() hold
   * the same object, and changes made through either one affect the same view.
   */
  @NonNull
  public final NestedScrollView createServiceParentLayout;

  @NonNull
  public final LinearLayout decisiveFactorsLayout;

  @NonNull
  public final IconicsImageView deliveryInstructionActivityViewIcon;

  @NonNull
  public final LinearLayout distributeActivityDistributionsLayout;

  @NonNull
  public final FloatingLabelView distributeActivityDistributionsTable;

  @NonNull
  public final LinearLayout distributeActivityDistributionsTableList;

  /**
   * CuraCheckbox is a project widget. The view under
   * R.id.distribute_activity_exclude_main_supplier must be an instance of it, which is a stricter
   * check than the plain CheckBox fields elsewhere in this class.
   */
  @NonNull
  public final CuraCheckbox distributeActivityExcludeMainSupplier;

  @NonNull
  public final FloatingLabelView distributeActivityExcludeMainSupplierLayout;

  /**
   * An InfixSearchComponent found with R.id.edit_activity_supplier.
   * serviceResponsibleFollowupOrganization uses the same widget class, but each field is tied to
   * its own id.
   */
  @NonNull
  public final InfixSearchComponent editActivitySupplier;

  @NonNull
  public final LinearLayout groupSessionActivitiesList;

  @NonNull
  public final FloatingLabelView groupSessionActivitiesListLayout;

  @NonNull
  public final Button primaryTargetGroupSelection;

  @NonNull
  public final IconicsImageView relatedConditionsActivityViewIcon;

  @NonNull
  public final TextView selectedDecisiveFactors;

  @NonNull
  public final FloatingLabelView selectedDecisiveFactorsLayout;

  @NonNull
  public final TextView selectedPrimaryTargetGroup;

  @NonNull
  public final FloatingLabelView selectedPrimaryTargetGroupLayout;

  @NonNull
  public final TextView selectedTargetGroups;

  @NonNull
  public final FloatingLabelView selectedTargetGroupsLayout;

  @NonNull
  public final Spinner serviceClosingReason;

  @NonNull
  public final FloatingLabelView serviceClosingReasonLabelView;

  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final FloatingLabelView serviceDescriptionLabel;

  @NonNull
  public final DateAndTimePicker serviceFollowup;

  @NonNull
  public final CheckBox serviceHousehold;

  @NonNull
  public final DateAndTimePicker serviceLastAssessmentDate;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceParagraph;

  @NonNull
  public final DateAndTimePicker servicePeriodEnd;

  @NonNull
  public final DateAndTimePicker servicePeriodStart;

  @NonNull
  public final EditText serviceReferredFrom;

  @NonNull
  public final FloatingLabelView serviceReferredFromLayout;

  /**
   * The second InfixSearchComponent, bound through R.id.service_responsible_followup_organization.
   * It must be a distinct view from editActivitySupplier only if the layout gives the two ids to
   * different views; bind does not check that.
   */
  @NonNull
  public final InfixSearchComponent serviceResponsibleFollowupOrganization;

  @NonNull
  public final TextView serviceScheduling;

  @NonNull
  public final LinearLayout serviceSchedulingLayout;

  @NonNull
  public final Spinner serviceTransportationArrangementDirections;

  @NonNull
  public final FloatingLabelView serviceTransportationArrangementDirectionsLabel;

  @NonNull
  public final EditText serviceTransportationComment;

  @NonNull
  public final FloatingLabelView serviceTransportationCommentLabel;

  @NonNull
  public final Spinner serviceTransportationInformation;

  @NonNull
  public final FloatingLabelView serviceTransportationInformationLabel;

  @NonNull
  public final Spinner serviceTransportationPickup;

  @NonNull
  public final FloatingLabelView serviceTransportationPickupLabel;

  @NonNull
  public final Spinner serviceTransportationProvider;

  @NonNull
  public final FloatingLabelView serviceTransportationProviderLabel;

  @NonNull
  public final CheckBox serviceTransportationRight;

  @NonNull
  public final LinearLayout serviceTransportationRightEnabledLayout;

  @NonNull
  public final LinearLayout serviceTransportationRightLayout;

  @NonNull
  public final FloatingLabelView serviceTransportationRightLayoutLabel;

  @NonNull
  public final LinearLayout servicesSksCodesList;

  /**
   * An IconicsButton from the iconics library, bound through
   * R.id.services_sks_codes_list_collapse_expand. It is typed more narrowly than the other Button
   * fields, so a plain Button under this id fails the cast in bind.
   */
  @NonNull
  public final IconicsButton servicesSksCodesListCollapseExpand;

  @NonNull
  public final FloatingLabelView servicesSksCodesListLayout;

  @NonNull
  public final LinearLayout servicesSubservicesList;

  @NonNull
  public final FloatingLabelView servicesSubservicesListLayout;

  @NonNull
  public final LinearLayout targetGroupsLayout;

  @NonNull
  public final Button targetGroupsSelection;

  @NonNull
  public final TextView targetGroupsValidationError;

  /**
   * The last field and the last lookup in bind. A missing R.id.target_groups_validation_warning is
   * reported only when every earlier id was present.
   */
  @NonNull
  public final TextView targetGroupsValidationWarning;

  /**
   * Private, and bind is its only caller here. Parameters are positional, and many share a type
   * (Spinner, TextView, LinearLayout, FloatingLabelView). If this list and the argument list in
   * bind get out of step between two views of the same type, the code still compiles but the two
   * fields hold each other's views.
   */
  private EditActivityFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button DecisiveFactorsSelection, @NonNull DebtorView activityDebtorView,
      @NonNull CheckBox activityDelayedStartCheckbox,
      @NonNull LinearLayout activityDelayedStartEnabledLayout,
      @NonNull LinearLayout activityDelayedStartLayout,
      @NonNull Spinner activityDelayedStartReason, @NonNull Button activityDistribution,
      @NonNull Spinner activityDstReporting, @NonNull FloatingLabelView activityDstReportingLabel,
      @NonNull DateAndTimePicker activityEarliestStartDate,
      @NonNull RateEditorView activityRateEditor, @NonNull Spinner activityRateLevel,
      @NonNull FloatingLabelView activityRateLevelLabel, @NonNull EditText activityRemark,
      @NonNull Spinner activitySupplierType, @NonNull FloatingLabelView activitySupplierTypeLabel,
      @NonNull TextView activityUserCreatedTimestamp,
      @NonNull TextView activityUserUpdatedTimestamp, @NonNull Spinner competence,
      @NonNull FloatingLabelView competenceLabel,
      @NonNull FloatingLabelView createActivityAmount,
      @NonNull FrameLayout createActivityAmountTypes,
      @NonNull Button createActivityObservationsButton,
      @NonNull LinearLayout createActivityObservationsList,
      @NonNull FloatingLabelView createActivityObservationsListLabel,
      @NonNull LinearLayout createService, @NonNull NestedScrollView createServiceParentLayout,
      @NonNull LinearLayout decisiveFactorsLayout,
      @NonNull IconicsImageView deliveryInstructionActivityViewIcon,
      @NonNull LinearLayout distributeActivityDistributionsLayout,
      @NonNull FloatingLabelView distributeActivityDistributionsTable,
      @NonNull LinearLayout distributeActivityDistributionsTableList,
      @NonNull CuraCheckbox distributeActivityExcludeMainSupplier,
      @NonNull FloatingLabelView distributeActivityExcludeMainSupplierLayout,
      @NonNull InfixSearchComponent editActivitySupplier,
      @NonNull LinearLayout groupSessionActivitiesList,
      @NonNull FloatingLabelView groupSessionActivitiesListLayout,
      @NonNull Button primaryTargetGroupSelection,
      @NonNull IconicsImageView relatedConditionsActivityViewIcon,
      @NonNull TextView selectedDecisiveFactors,
      @NonNull FloatingLabelView selectedDecisiveFactorsLayout,
      @NonNull TextView selectedPrimaryTargetGroup,
      @NonNull FloatingLabelView selectedPrimaryTargetGroupLayout,
      @NonNull TextView selectedTargetGroups, @NonNull FloatingLabelView selectedTargetGroupsLayout,
      @NonNull Spinner serviceClosingReason,
      @NonNull FloatingLabelView serviceClosingReasonLabelView,
      @NonNull TextView serviceDescription,
      @NonNull FloatingLabelView serviceDescriptionLabel,
      @NonNull DateAndTimePicker serviceFollowup, @NonNull CheckBox serviceHousehold,
      @NonNull DateAndTimePicker serviceLastAssessmentDate, @NonNull TextView serviceName,
      @NonNull TextView serviceParagraph, @NonNull DateAndTimePicker servicePeriodEnd,
      @NonNull DateAndTimePicker servicePeriodStart, @NonNull EditText serviceReferredFrom,
      @NonNull FloatingLabelView serviceReferredFromLayout,
      @NonNull InfixSearchComponent serviceResponsibleFollowupOrganization,
      @NonNull TextView serviceScheduling, @NonNull LinearLayout serviceSchedulingLayout,
      @NonNull Spinner serviceTransportationArrangementDirections,
      @NonNull FloatingLabelView serviceTransportationArrangementDirectionsLabel,
      @NonNull EditText serviceTransportationComment,
      @NonNull FloatingLabelView serviceTransportationCommentLabel,
      @NonNull Spinner serviceTransportationInformation,
      @NonNull FloatingLabelView serviceTransportationInformationLabel,
      @NonNull Spinner serviceTransportationPickup,
      @NonNull FloatingLabelView serviceTransportationPickupLabel,
      @NonNull Spinner serviceTransportationProvider,
      @NonNull FloatingLabelView serviceTransportationProviderLabel,
      @NonNull CheckBox serviceTransportationRight,
      @NonNull LinearLayout serviceTransportationRightEnabledLayout,
      @NonNull LinearLayout serviceTransportationRightLayout,
      @NonNull FloatingLabelView serviceTransportationRightLayoutLabel,
      @NonNull LinearLayout servicesSksCodesList,
      @NonNull IconicsButton servicesSksCodesListCollapseExpand,
      @NonNull FloatingLabelView servicesSksCodesListLayout,
      @NonNull LinearLayout servicesSubservicesList,
      @NonNull FloatingLabelView servicesSubservicesListLayout,
      @NonNull LinearLayout targetGroupsLayout,
      @NonNull Button targetGroupsSelection,
      @NonNull TextView targetGroupsValidationError,
      @NonNull TextView targetGroupsValidationWarning) {
    // Only stores references; no view is created or looked up here. The root stored here is what
    // getRoot returns.
    this.rootView = rootView;
    // Each remaining line copies one argument into the public field of the same name, so every
    // field is non-null once the constructor returns, as its annotation states.
    this.DecisiveFactorsSelection = DecisiveFactorsSelection;
    this.activityDebtorView = activityDebtorView;
    this.activityDelayedStartCheckbox = activityDelayedStartCheckbox;
    this.activityDelayedStartEnabledLayout = activityDelayedStartEnabledLayout;
    this.activityDelayedStartLayout = activityDelayedStartLayout;
    this.activityDelayedStartReason = activityDelayedStartReason;
    this.activityDistribution = activityDistribution;
    this.activityDstReporting = activityDstReporting;
    this.activityDstReportingLabel = activityDstReportingLabel;
    this.activityEarliestStartDate = activityEarliestStartDate;
    this.activityRateEditor = activityRateEditor;
    this.activityRateLevel = activityRateLevel;
    this.activityRateLevelLabel = activityRateLevelLabel;
    this.activityRemark = activityRemark;
    this.activitySupplierType = activitySupplierType;
    this.activitySupplierTypeLabel = activitySupplierTypeLabel;
    this.activityUserCreatedTimestamp = activityUserCreatedTimestamp;
    this.activityUserUpdatedTimestamp = activityUserUpdatedTimestamp;
    this.competence = competence;
    this.competenceLabel = competenceLabel;
    this.createActivityAmount = createActivityAmount;
    this.createActivityAmountTypes = createActivityAmountTypes;
    this.createActivityObservationsButton = createActivityObservationsButton;
    this.createActivityObservationsList = createActivityObservationsList;
    this.createActivityObservationsListLabel = createActivityObservationsListLabel;
    this.createService = createService;
    this.createServiceParentLayout = createServiceParentLayout;
    this.decisiveFactorsLayout = decisiveFactorsLayout;
    this.deliveryInstructionActivityViewIcon = deliveryInstructionActivityViewIcon;
    this.distributeActivityDistributionsLayout = distributeActivityDistributionsLayout;
    this.distributeActivityDistributionsTable = distributeActivityDistributionsTable;
    this.distributeActivityDistributionsTableList = distributeActivityDistributionsTableList;
    this.distributeActivityExcludeMainSupplier = distributeActivityExcludeMainSupplier;
    this.distributeActivityExcludeMainSupplierLayout = distributeActivityExcludeMainSupplierLayout;
    this.editActivitySupplier = editActivitySupplier;
    this.groupSessionActivitiesList = groupSessionActivitiesList;
    this.groupSessionActivitiesListLayout = groupSessionActivitiesListLayout;
    this.primaryTargetGroupSelection = primaryTargetGroupSelection;
    this.relatedConditionsActivityViewIcon = relatedConditionsActivityViewIcon;
    this.selectedDecisiveFactors = selectedDecisiveFactors;
    this.selectedDecisiveFactorsLayout = selectedDecisiveFactorsLayout;
    this.selectedPrimaryTargetGroup = selectedPrimaryTargetGroup;
    this.selectedPrimaryTargetGroupLayout = selectedPrimaryTargetGroupLayout;
    this.selectedTargetGroups = selectedTargetGroups;
    this.selectedTargetGroupsLayout = selectedTargetGroupsLayout;
    this.serviceClosingReason = serviceClosingReason;
    this.serviceClosingReasonLabelView = serviceClosingReasonLabelView;
    this.serviceDescription = serviceDescription;
    this.serviceDescriptionLabel = serviceDescriptionLabel;
    this.serviceFollowup = serviceFollowup;
    this.serviceHousehold = serviceHousehold;
    this.serviceLastAssessmentDate = serviceLastAssessmentDate;
    this.serviceName = serviceName;
    this.serviceParagraph = serviceParagraph;
    this.servicePeriodEnd = servicePeriodEnd;
    this.servicePeriodStart = servicePeriodStart;
    this.serviceReferredFrom = serviceReferredFrom;
    this.serviceReferredFromLayout = serviceReferredFromLayout;
    this.serviceResponsibleFollowupOrganization = serviceResponsibleFollowupOrganization;
    this.serviceScheduling = serviceScheduling;
    this.serviceSchedulingLayout = serviceSchedulingLayout;
    this.serviceTransportationArrangementDirections = serviceTransportationArrangementDirections;
    this.serviceTransportationArrangementDirectionsLabel = serviceTransportationArrangementDirectionsLabel;
    this.serviceTransportationComment = serviceTransportationComment;
    this.serviceTransportationCommentLabel = serviceTransportationCommentLabel;
    this.serviceTransportationInformation = serviceTransportationInformation;
    this.serviceTransportationInformationLabel = serviceTransportationInformationLabel;
    this.serviceTransportationPickup = serviceTransportationPickup;
    this.serviceTransportationPickupLabel = serviceTransportationPickupLabel;
    this.serviceTransportationProvider = serviceTransportationProvider;
    this.serviceTransportationProviderLabel = serviceTransportationProviderLabel;
    this.serviceTransportationRight = serviceTransportationRight;
    this.serviceTransportationRightEnabledLayout = serviceTransportationRightEnabledLayout;
    this.serviceTransportationRightLayout = serviceTransportationRightLayout;
    this.serviceTransportationRightLayoutLabel = serviceTransportationRightLayoutLabel;
    this.servicesSksCodesList = servicesSksCodesList;
    this.servicesSksCodesListCollapseExpand = servicesSksCodesListCollapseExpand;
    this.servicesSksCodesListLayout = servicesSksCodesListLayout;
    this.servicesSubservicesList = servicesSubservicesList;
    this.servicesSubservicesListLayout = servicesSubservicesListLayout;
    this.targetGroupsLayout = targetGroupsLayout;
    this.targetGroupsSelection = targetGroupsSelection;
    this.targetGroupsValidationError = targetGroupsValidationError;
    this.targetGroupsValidationWarning = targetGroupsValidationWarning;
  }

  /**
   * Narrows the return type of the ViewBinding interface method to NestedScrollView, so callers
   * get the concrete root class without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * For callers with no container at hand. The returned root is not attached anywhere; the caller
   * must add getRoot() to a view hierarchy before it shows.
   */
  @NonNull
  public static EditActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater gives the root no layout params taken from a parent, so
    // any layout_* attributes on the root element take effect only once the caller attaches it
    // with suitable params.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply the container that will hold the root. When attachToParent is true,
   * parent must be non-null, because it is used directly at the addView call.
   */
  @NonNull
  public static EditActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. With true,
    // LayoutInflater would return the parent rather than the layout root, and bind would then
    // search the wrong view and cast the parent to NestedScrollView. A non-null parent still
    // supplies layout params for the root here.
    View root = inflater.inflate(R.layout.edit_activity_fragment, parent, false);
    // Attaching is done as a separate step so that root is always the layout's own top view. With
    // attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required id is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. The view must be a NestedScrollView, and every id
   * listed below must occur among its descendants; otherwise it throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static EditActivityFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed, and the code after the block can name it.
    int id;
    // Each failed lookup uses break to leave this block, skipping the return at its end and
    // falling through to the exception. A complete run never leaves the block normally, because it
    // returns from inside.
    missingId: {
      // id is assigned before each lookup so that it always matches the view being searched for
      // when a null check breaks out.
      id = R.id._decisive_factors_selection;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. The generic result is cast on
      // assignment, so a view of the wrong class throws ClassCastException here rather than
      // reaching the null check.
      Button DecisiveFactorsSelection = ViewBindings.findChildViewById(rootView, id);
      // Every lookup in this block follows this same check. The first null ends the whole bind, so
      // only one missing id is ever reported per call, chosen by lookup order.
      if (DecisiveFactorsSelection == null) {
        break missingId;
      }

      // Example of the order rule: if both R.id.activity_debtor_view and R.id.competence are
      // missing, the break happens here, and the message names only activity_debtor_view, because
      // competence is looked up later.
      id = R.id.activity_debtor_view;
      DebtorView activityDebtorView = ViewBindings.findChildViewById(rootView, id);
      if (activityDebtorView == null) {
        break missingId;
      }

      id = R.id.activity_delayed_start_checkbox;
      CheckBox activityDelayedStartCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityDelayedStartCheckbox == null) {
        break missingId;
      }

      id = R.id.activity_delayed_start_enabled_layout;
      LinearLayout activityDelayedStartEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDelayedStartEnabledLayout == null) {
        break missingId;
      }

      id = R.id.activity_delayed_start_layout;
      LinearLayout activityDelayedStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDelayedStartLayout == null) {
        break missingId;
      }

      id = R.id.activity_delayed_start_reason;
      Spinner activityDelayedStartReason = ViewBindings.findChildViewById(rootView, id);
      if (activityDelayedStartReason == null) {
        break missingId;
      }

      id = R.id.activity_distribution;
      Button activityDistribution = ViewBindings.findChildViewById(rootView, id);
      if (activityDistribution == null) {
        break missingId;
      }

      id = R.id.activity_dst_reporting;
      Spinner activityDstReporting = ViewBindings.findChildViewById(rootView, id);
      if (activityDstReporting == null) {
        break missingId;
      }

      id = R.id.activity_dst_reporting_label;
      FloatingLabelView activityDstReportingLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityDstReportingLabel == null) {
        break missingId;
      }

      id = R.id.activity_earliest_start_date;
      DateAndTimePicker activityEarliestStartDate = ViewBindings.findChildViewById(rootView, id);
      if (activityEarliestStartDate == null) {
        break missingId;
      }

      // The layout must place a RateEditorView or a subclass under this id. A plain View with the
      // same id would pass the search but fail the cast on this line.
      id = R.id.activity_rate_editor;
      RateEditorView activityRateEditor = ViewBindings.findChildViewById(rootView, id);
      if (activityRateEditor == null) {
        break missingId;
      }

      id = R.id.activity_rate_level;
      Spinner activityRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (activityRateLevel == null) {
        break missingId;
      }

      id = R.id.activity_rate_level_label;
      FloatingLabelView activityRateLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityRateLevelLabel == null) {
        break missingId;
      }

      id = R.id.activity_remark;
      EditText activityRemark = ViewBindings.findChildViewById(rootView, id);
      if (activityRemark == null) {
        break missingId;
      }

      id = R.id.activity_supplier_type;
      Spinner activitySupplierType = ViewBindings.findChildViewById(rootView, id);
      if (activitySupplierType == null) {
        break missingId;
      }

      id = R.id.activity_supplier_type_label;
      FloatingLabelView activitySupplierTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (activitySupplierTypeLabel == null) {
        break missingId;
      }

      id = R.id.activity_user_created_timestamp;
      TextView activityUserCreatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (activityUserCreatedTimestamp == null) {
        break missingId;
      }

      id = R.id.activity_user_updated_timestamp;
      TextView activityUserUpdatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (activityUserUpdatedTimestamp == null) {
        break missingId;
      }

      id = R.id.competence;
      Spinner competence = ViewBindings.findChildViewById(rootView, id);
      if (competence == null) {
        break missingId;
      }

      id = R.id.competence_label;
      FloatingLabelView competenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (competenceLabel == null) {
        break missingId;
      }

      id = R.id.create_activity_amount;
      FloatingLabelView createActivityAmount = ViewBindings.findChildViewById(rootView, id);
      if (createActivityAmount == null) {
        break missingId;
      }

      // Because the declared type is FrameLayout, any FrameLayout subclass under this id, a
      // ScrollView for example, satisfies this lookup.
      id = R.id.create_activity_amount_types;
      FrameLayout createActivityAmountTypes = ViewBindings.findChildViewById(rootView, id);
      if (createActivityAmountTypes == null) {
        break missingId;
      }

      id = R.id.create_activity_observations_button;
      Button createActivityObservationsButton = ViewBindings.findChildViewById(rootView, id);
      if (createActivityObservationsButton == null) {
        break missingId;
      }

      id = R.id.create_activity_observations_list;
      LinearLayout createActivityObservationsList = ViewBindings.findChildViewById(rootView, id);
      if (createActivityObservationsList == null) {
        break missingId;
      }

      id = R.id.create_activity_observations_list_label;
      FloatingLabelView createActivityObservationsListLabel = ViewBindings.findChildViewById(rootView, id);
      if (createActivityObservationsListLabel == null) {
        break missingId;
      }

      // This is the last lookup before the root cast. A missing id up to here is reported as a
      // missing view even when the root is also of the wrong class.
      id = R.id.create_service;
      LinearLayout createService = ViewBindings.findChildViewById(rootView, id);
      if (createService == null) {
        break missingId;
      }

      // The root is taken as is rather than looked up, since findChildViewById never returns
      // rootView itself. If rootView is not a NestedScrollView, this cast throws
      // ClassCastException, but only after all earlier ids were found.
      NestedScrollView createServiceParentLayout = (NestedScrollView) rootView;

      id = R.id.decisive_factors_layout;
      LinearLayout decisiveFactorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (decisiveFactorsLayout == null) {
        break missingId;
      }

      id = R.id.delivery_instruction_activity_view_icon;
      IconicsImageView deliveryInstructionActivityViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionActivityViewIcon == null) {
        break missingId;
      }

      id = R.id.distribute_activity_distributions_layout;
      LinearLayout distributeActivityDistributionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (distributeActivityDistributionsLayout == null) {
        break missingId;
      }

      id = R.id.distribute_activity_distributions_table;
      FloatingLabelView distributeActivityDistributionsTable = ViewBindings.findChildViewById(rootView, id);
      if (distributeActivityDistributionsTable == null) {
        break missingId;
      }

      id = R.id.distribute_activity_distributions_table_list;
      LinearLayout distributeActivityDistributionsTableList = ViewBindings.findChildViewById(rootView, id);
      if (distributeActivityDistributionsTableList == null) {
        break missingId;
      }

      // Needs a CuraCheckbox specifically. A standard CheckBox under this id is found by the
      // search but rejected by the cast.
      id = R.id.distribute_activity_exclude_main_supplier;
      CuraCheckbox distributeActivityExcludeMainSupplier = ViewBindings.findChildViewById(rootView, id);
      if (distributeActivityExcludeMainSupplier == null) {
        break missingId;
      }

      id = R.id.distribute_activity_exclude_main_supplier_layout;
      FloatingLabelView distributeActivityExcludeMainSupplierLayout = ViewBindings.findChildViewById(rootView, id);
      if (distributeActivityExcludeMainSupplierLayout == null) {
        break missingId;
      }

      // If the layout gave this id to more than one view, the search returns the match inside the
      // earliest child of rootView that contains one.
      id = R.id.edit_activity_supplier;
      InfixSearchComponent editActivitySupplier = ViewBindings.findChildViewById(rootView, id);
      if (editActivitySupplier == null) {
        break missingId;
      }

      id = R.id.group_session_activities_list;
      LinearLayout groupSessionActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionActivitiesList == null) {
        break missingId;
      }

      id = R.id.group_session_activities_list_layout;
      FloatingLabelView groupSessionActivitiesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionActivitiesListLayout == null) {
        break missingId;
      }

      id = R.id.primary_target_group_selection;
      Button primaryTargetGroupSelection = ViewBindings.findChildViewById(rootView, id);
      if (primaryTargetGroupSelection == null) {
        break missingId;
      }

      id = R.id.related_conditions_activity_view_icon;
      IconicsImageView relatedConditionsActivityViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (relatedConditionsActivityViewIcon == null) {
        break missingId;
      }

      id = R.id.selected_decisive_factors;
      TextView selectedDecisiveFactors = ViewBindings.findChildViewById(rootView, id);
      if (selectedDecisiveFactors == null) {
        break missingId;
      }

      id = R.id.selected_decisive_factors_layout;
      FloatingLabelView selectedDecisiveFactorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedDecisiveFactorsLayout == null) {
        break missingId;
      }

      id = R.id.selected_primary_target_group;
      TextView selectedPrimaryTargetGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedPrimaryTargetGroup == null) {
        break missingId;
      }

      id = R.id.selected_primary_target_group_layout;
      FloatingLabelView selectedPrimaryTargetGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPrimaryTargetGroupLayout == null) {
        break missingId;
      }

      id = R.id.selected_target_groups;
      TextView selectedTargetGroups = ViewBindings.findChildViewById(rootView, id);
      if (selectedTargetGroups == null) {
        break missingId;
      }

      id = R.id.selected_target_groups_layout;
      FloatingLabelView selectedTargetGroupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedTargetGroupsLayout == null) {
        break missingId;
      }

      // The ids from here to the end follow the same pattern. Adding a new required view means
      // adding one more lookup block, a constructor parameter, a field, and an argument in the
      // return below, all in matching positions.
      id = R.id.service_closing_reason;
      Spinner serviceClosingReason = ViewBindings.findChildViewById(rootView, id);
      if (serviceClosingReason == null) {
        break missingId;
      }

      id = R.id.service_closing_reason_label_view;
      FloatingLabelView serviceClosingReasonLabelView = ViewBindings.findChildViewById(rootView, id);
      if (serviceClosingReasonLabelView == null) {
        break missingId;
      }

      id = R.id.service_description;
      TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_description_label;
      FloatingLabelView serviceDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionLabel == null) {
        break missingId;
      }

      // Fields of the same type, such as the date pickers here, can be told apart only by their
      // ids, so each id constant must stay paired with its own variable.
      id = R.id.service_followup;
      DateAndTimePicker serviceFollowup = ViewBindings.findChildViewById(rootView, id);
      if (serviceFollowup == null) {
        break missingId;
      }

      id = R.id.service_household;
      CheckBox serviceHousehold = ViewBindings.findChildViewById(rootView, id);
      if (serviceHousehold == null) {
        break missingId;
      }

      id = R.id.service_last_assessment_date;
      DateAndTimePicker serviceLastAssessmentDate = ViewBindings.findChildViewById(rootView, id);
      if (serviceLastAssessmentDate == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_paragraph;
      TextView serviceParagraph = ViewBindings.findChildViewById(rootView, id);
      if (serviceParagraph == null) {
        break missingId;
      }

      id = R.id.service_period_end;
      DateAndTimePicker servicePeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (servicePeriodEnd == null) {
        break missingId;
      }

      id = R.id.service_period_start;
      DateAndTimePicker servicePeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (servicePeriodStart == null) {
        break missingId;
      }

      id = R.id.service_referred_from;
      EditText serviceReferredFrom = ViewBindings.findChildViewById(rootView, id);
      if (serviceReferredFrom == null) {
        break missingId;
      }

      id = R.id.service_referred_from_layout;
      FloatingLabelView serviceReferredFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceReferredFromLayout == null) {
        break missingId;
      }

      // A second InfixSearchComponent lookup. It is independent of the earlier one, so a missing
      // id here is reported even though editActivitySupplier was found.
      id = R.id.service_responsible_followup_organization;
      InfixSearchComponent serviceResponsibleFollowupOrganization = ViewBindings.findChildViewById(rootView, id);
      if (serviceResponsibleFollowupOrganization == null) {
        break missingId;
      }

      id = R.id.service_scheduling;
      TextView serviceScheduling = ViewBindings.findChildViewById(rootView, id);
      if (serviceScheduling == null) {
        break missingId;
      }

      id = R.id.service_scheduling_layout;
      LinearLayout serviceSchedulingLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceSchedulingLayout == null) {
        break missingId;
      }

      id = R.id.service_transportation_arrangement_directions;
      Spinner serviceTransportationArrangementDirections = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationArrangementDirections == null) {
        break missingId;
      }

      id = R.id.service_transportation_arrangement_directions_label;
      FloatingLabelView serviceTransportationArrangementDirectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationArrangementDirectionsLabel == null) {
        break missingId;
      }

      id = R.id.service_transportation_comment;
      EditText serviceTransportationComment = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationComment == null) {
        break missingId;
      }

      id = R.id.service_transportation_comment_label;
      FloatingLabelView serviceTransportationCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationCommentLabel == null) {
        break missingId;
      }

      id = R.id.service_transportation_information;
      Spinner serviceTransportationInformation = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationInformation == null) {
        break missingId;
      }

      id = R.id.service_transportation_information_label;
      FloatingLabelView serviceTransportationInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationInformationLabel == null) {
        break missingId;
      }

      id = R.id.service_transportation_pickup;
      Spinner serviceTransportationPickup = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationPickup == null) {
        break missingId;
      }

      id = R.id.service_transportation_pickup_label;
      FloatingLabelView serviceTransportationPickupLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationPickupLabel == null) {
        break missingId;
      }

      id = R.id.service_transportation_provider;
      Spinner serviceTransportationProvider = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationProvider == null) {
        break missingId;
      }

      id = R.id.service_transportation_provider_label;
      FloatingLabelView serviceTransportationProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationProviderLabel == null) {
        break missingId;
      }

      // A plain CheckBox type, so a CuraCheckbox under this id also passes, provided that class
      // extends CheckBox.
      id = R.id.service_transportation_right;
      CheckBox serviceTransportationRight = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationRight == null) {
        break missingId;
      }

      id = R.id.service_transportation_right_enabled_layout;
      LinearLayout serviceTransportationRightEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationRightEnabledLayout == null) {
        break missingId;
      }

      id = R.id.service_transportation_right_layout;
      LinearLayout serviceTransportationRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationRightLayout == null) {
        break missingId;
      }

      id = R.id.service_transportation_right_layout_label;
      FloatingLabelView serviceTransportationRightLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceTransportationRightLayoutLabel == null) {
        break missingId;
      }

      id = R.id.services_sks_codes_list;
      LinearLayout servicesSksCodesList = ViewBindings.findChildViewById(rootView, id);
      if (servicesSksCodesList == null) {
        break missingId;
      }

      // An IconicsButton lookup. A plain Button under this id fails the cast, because the declared
      // type here is narrower than the Button fields.
      id = R.id.services_sks_codes_list_collapse_expand;
      IconicsButton servicesSksCodesListCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (servicesSksCodesListCollapseExpand == null) {
        break missingId;
      }

      id = R.id.services_sks_codes_list_layout;
      FloatingLabelView servicesSksCodesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesSksCodesListLayout == null) {
        break missingId;
      }

      id = R.id.services_subservices_list;
      LinearLayout servicesSubservicesList = ViewBindings.findChildViewById(rootView, id);
      if (servicesSubservicesList == null) {
        break missingId;
      }

      id = R.id.services_subservices_list_layout;
      FloatingLabelView servicesSubservicesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesSubservicesListLayout == null) {
        break missingId;
      }

      // Only the ids from here on remain. Reaching this point means every earlier view was present
      // and had the expected class.
      id = R.id.target_groups_layout;
      LinearLayout targetGroupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetGroupsLayout == null) {
        break missingId;
      }

      id = R.id.target_groups_selection;
      Button targetGroupsSelection = ViewBindings.findChildViewById(rootView, id);
      if (targetGroupsSelection == null) {
        break missingId;
      }

      id = R.id.target_groups_validation_error;
      TextView targetGroupsValidationError = ViewBindings.findChildViewById(rootView, id);
      if (targetGroupsValidationError == null) {
        break missingId;
      }

      // The final check. Passing it means every required view was found, and control reaches the
      // return below.
      id = R.id.target_groups_validation_warning;
      TextView targetGroupsValidationWarning = ViewBindings.findChildViewById(rootView, id);
      if (targetGroupsValidationWarning == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it already passed the cast stored in
      // createServiceParentLayout, so this cast cannot fail. The arguments must follow the
      // constructor's parameter order exactly.
      return new EditActivityFragmentBinding((NestedScrollView) rootView, DecisiveFactorsSelection,
          activityDebtorView, activityDelayedStartCheckbox, activityDelayedStartEnabledLayout,
          activityDelayedStartLayout, activityDelayedStartReason, activityDistribution,
          activityDstReporting, activityDstReportingLabel, activityEarliestStartDate,
          activityRateEditor, activityRateLevel, activityRateLevelLabel, activityRemark,
          activitySupplierType, activitySupplierTypeLabel, activityUserCreatedTimestamp,
          activityUserUpdatedTimestamp, competence, competenceLabel, createActivityAmount,
          createActivityAmountTypes, createActivityObservationsButton,
          createActivityObservationsList, createActivityObservationsListLabel, createService,
          createServiceParentLayout, decisiveFactorsLayout, deliveryInstructionActivityViewIcon,
          distributeActivityDistributionsLayout, distributeActivityDistributionsTable,
          distributeActivityDistributionsTableList, distributeActivityExcludeMainSupplier,
          distributeActivityExcludeMainSupplierLayout, editActivitySupplier,
          groupSessionActivitiesList, groupSessionActivitiesListLayout, primaryTargetGroupSelection,
          relatedConditionsActivityViewIcon, selectedDecisiveFactors,
          selectedDecisiveFactorsLayout, selectedPrimaryTargetGroup,
          selectedPrimaryTargetGroupLayout, selectedTargetGroups, selectedTargetGroupsLayout,
          serviceClosingReason, serviceClosingReasonLabelView, serviceDescription,
          serviceDescriptionLabel, serviceFollowup, serviceHousehold, serviceLastAssessmentDate,
          serviceName, serviceParagraph, servicePeriodEnd, servicePeriodStart, serviceReferredFrom,
          serviceReferredFromLayout, serviceResponsibleFollowupOrganization, serviceScheduling,
          serviceSchedulingLayout, serviceTransportationArrangementDirections,
          serviceTransportationArrangementDirectionsLabel, serviceTransportationComment,
          serviceTransportationCommentLabel, serviceTransportationInformation,
          serviceTransportationInformationLabel, serviceTransportationPickup,
          serviceTransportationPickupLabel, serviceTransportationProvider,
          serviceTransportationProviderLabel, serviceTransportationRight,
          serviceTransportationRightEnabledLayout, serviceTransportationRightLayout,
          serviceTransportationRightLayoutLabel, servicesSksCodesList,
          servicesSksCodesListCollapseExpand, servicesSksCodesListLayout, servicesSubservicesList,
          servicesSubservicesListLayout, targetGroupsLayout, targetGroupsSelection,
          targetGroupsValidationError, targetGroupsValidationWarning);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // returns the package:type/entry form, so a missing competence view yields the competence
    // entry in the id type of the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the error names the
    // layout id that is absent instead of a bare integer. No binding is returned for a partly
    // matching layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

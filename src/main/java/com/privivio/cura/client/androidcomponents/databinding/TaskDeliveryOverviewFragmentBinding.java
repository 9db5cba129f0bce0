/*
 * Gives typed access to the views of the task delivery overview layout, so callers read them from
 * fields instead of looking up IDs again and again. Instances come only from inflate or bind.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind finds
 * each required child by ID, wraps included sub-layouts in their own binding objects, and passes
 * everything to the private constructor. If any required child is absent, bind throws instead of
 * returning a partly filled object, so each field of a returned instance was assigned from a view
 * that was found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.DeliveryStatusSwitcherBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuLayoutGravityBinding;

/**
 * Implements ViewBinding, whose contract here is getRoot; callers reach all other views through
 * the public final fields below, which cannot be reassigned once the constructor has run.
 */
public final class TaskDeliveryOverviewFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as NestedScrollView because bind casts
   * the root it receives to that type, so the layout's outermost view must be a NestedScrollView
   * or binding fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like the other view fields, this is public and final: callers read it directly, and it keeps
   * pointing at the same view for the life of the binding. bind has already checked it for null
   * before the constructor stores it.
   */
  @NonNull
  public final TextView carehomeTaskUserTimestamp;

  @NonNull
  public final TextView deliveryInstructionLastModifiedTimestamp;

  @NonNull
  public final TextView deliveryOverviewDetailsDeliveryInstructionConsent;

  /**
   * Held as the binding of an included sub-layout rather than as a view. bind found the include's
   * root by its ID and wrapped it, so callers reach the sub-layout's views through this binding.
   */
  @NonNull
  public final RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer;

  /**
   * Its binding type comes from the androidcore databinding package, unlike the nested binding
   * types referenced here without an import, which resolve to this class's own package.
   */
  @NonNull
  public final DeliveryStatusSwitcherBinding taskDelivery;

  /**
   * Typed as the Iconics library's IconicsImageView, so callers can use that class's API on this
   * view without casting.
   */
  @NonNull
  public final IconicsImageView taskDeliveryOverviewActivityDeliveryStatus;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsActivity;

  @NonNull
  public final LinearLayout taskDeliveryOverviewDetailsActivityHeader;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsActivityRemark;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsActivityRemarkHeader;

  @NonNull
  public final Button taskDeliveryOverviewDetailsAddObservationsButton;

  @NonNull
  public final IconicsImageView taskDeliveryOverviewDetailsAddObservationsIcon;

  @NonNull
  public final LinearLayout taskDeliveryOverviewDetailsCompetencyLayout;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsCompetencyRequirement;

  @NonNull
  public final LinearLayout taskDeliveryOverviewDetailsCompetencyWarning;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsCompetencyWarningLabel;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsDelegatedCompetencyRequirement;

  @NonNull
  public final LinearLayout taskDeliveryOverviewDetailsDelegatedLayout;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsDeliveryInstructionHeader;

  @NonNull
  public final LinearLayout taskDeliveryOverviewDetailsDeliveryInstructionsComponents;

  /**
   * Typed as LinearLayout, so callers can add or remove child views on this container directly
   * through the ViewGroup methods it inherits.
   */
  @NonNull
  public final LinearLayout taskDeliveryOverviewDetailsObservationsList;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsRemark;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsRemarkHeader;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsSubactivities;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsSubactivitiesHeader;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsTaskDate;

  @NonNull
  public final TextView taskDeliveryOverviewDetailsTaskTimeInterval;

  @NonNull
  public final LinearLayout taskDeliveryOverviewEveryPlans;

  @NonNull
  public final LinearLayout taskDeliveryOverviewEverydayPlanLayout;

  /**
   * Declared as plain View, so callers get only the base View API for it; bind also looks it up
   * without a narrower type.
   */
  @NonNull
  public final View taskDeliveryOverviewEverydayPlanLayoutDivider;

  /**
   * One of two fields of type ThreeDotMenuLayoutGravityBinding. This one and
   * taskDeliveryOverviewThreeDotMenu are bound separately from includes found under different IDs,
   * so each wraps its own views.
   */
  @NonNull
  public final ThreeDotMenuLayoutGravityBinding taskDeliveryOverviewEverydayPlanThreeDotMenu;

  @NonNull
  public final TextView taskDeliveryOverviewExtraAcuteActivities;

  @NonNull
  public final TextView taskDeliveryOverviewExtraAcuteActivitiesTitle;

  @NonNull
  public final TextView taskDeliveryOverviewExtraAcuteComment;

  @NonNull
  public final LinearLayout taskDeliveryOverviewExtraAcuteCommentLayout;

  @NonNull
  public final TextView taskDeliveryOverviewExtraAcuteCommentTitle;

  /**
   * Plain View like the divider above. bind accepts any view class found under this ID, since no
   * narrower type is checked.
   */
  @NonNull
  public final View taskDeliveryOverviewExtraAcuteCommentTitleSpace;

  @NonNull
  public final TextView taskDeliveryOverviewExtraAcuteDuration;

  @NonNull
  public final TextView taskDeliveryOverviewExtraAcuteDurationTitle;

  @NonNull
  public final TextView taskDeliveryOverviewExtraAcuteSupplier;

  @NonNull
  public final LinearLayout taskDeliveryOverviewExtraAcuteSupplierFields;

  @NonNull
  public final TextView taskDeliveryOverviewExtraAcuteSupplierHeader;

  /**
   * The field name follows the resource ID task_delivery_overview_extra_acute_visit_fileds as it
   * stands. Renaming the field alone would not change the ID that bind looks up.
   */
  @NonNull
  public final LinearLayout taskDeliveryOverviewExtraAcuteVisitFileds;

  @NonNull
  public final TextView taskDeliveryOverviewMeetingForm;

  @NonNull
  public final LinearLayout taskDeliveryOverviewMeetingFormSection;

  @NonNull
  public final ThreeDotMenuLayoutGravityBinding taskDeliveryOverviewThreeDotMenu;

  @NonNull
  public final LinearLayout taskDeliveryVisitCitizenLayout;

  /**
   * The last of the nested bindings. Like the others, it comes from the sub-layout's bind method
   * applied to the view found under triage_indication_view.
   */
  @NonNull
  public final TriagePlanCitizenIndicationBinding triageIndicationView;

  /**
   * Private, so instances come only from bind, which null-checks each argument before calling.
   * Several adjacent parameters share a type, such as runs of TextView, so a swapped argument in
   * bind would compile and silently bind the wrong view to a field. The parameter order here must
   * stay in step with the argument list in bind.
   */
  private TaskDeliveryOverviewFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView carehomeTaskUserTimestamp,
      @NonNull TextView deliveryInstructionLastModifiedTimestamp,
      @NonNull TextView deliveryOverviewDetailsDeliveryInstructionConsent,
      @NonNull RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer,
      @NonNull DeliveryStatusSwitcherBinding taskDelivery,
      @NonNull IconicsImageView taskDeliveryOverviewActivityDeliveryStatus,
      @NonNull TextView taskDeliveryOverviewDetailsActivity,
      @NonNull LinearLayout taskDeliveryOverviewDetailsActivityHeader,
      @NonNull TextView taskDeliveryOverviewDetailsActivityRemark,
      @NonNull TextView taskDeliveryOverviewDetailsActivityRemarkHeader,
      @NonNull Button taskDeliveryOverviewDetailsAddObservationsButton,
      @NonNull IconicsImageView taskDeliveryOverviewDetailsAddObservationsIcon,
      @NonNull LinearLayout taskDeliveryOverviewDetailsCompetencyLayout,
      @NonNull TextView taskDeliveryOverviewDetailsCompetencyRequirement,
      @NonNull LinearLayout taskDeliveryOverviewDetailsCompetencyWarning,
      @NonNull TextView taskDeliveryOverviewDetailsCompetencyWarningLabel,
      @NonNull TextView taskDeliveryOverviewDetailsDelegatedCompetencyRequirement,
      @NonNull LinearLayout taskDeliveryOverviewDetailsDelegatedLayout,
      @NonNull TextView taskDeliveryOverviewDetailsDeliveryInstructionHeader,
      @NonNull LinearLayout taskDeliveryOverviewDetailsDeliveryInstructionsComponents,
      @NonNull LinearLayout taskDeliveryOverviewDetailsObservationsList,
      @NonNull TextView taskDeliveryOverviewDetailsRemark,
      @NonNull TextView taskDeliveryOverviewDetailsRemarkHeader,
      @NonNull TextView taskDeliveryOverviewDetailsSubactivities,
      @NonNull TextView taskDeliveryOverviewDetailsSubactivitiesHeader,
      @NonNull TextView taskDeliveryOverviewDetailsTaskDate,
      @NonNull TextView taskDeliveryOverviewDetailsTaskTimeInterval,
      @NonNull LinearLayout taskDeliveryOverviewEveryPlans,
      @NonNull LinearLayout taskDeliveryOverviewEverydayPlanLayout,
      @NonNull View taskDeliveryOverviewEverydayPlanLayoutDivider,
      @NonNull ThreeDotMenuLayoutGravityBinding taskDeliveryOverviewEverydayPlanThreeDotMenu,
      @NonNull TextView taskDeliveryOverviewExtraAcuteActivities,
      @NonNull TextView taskDeliveryOverviewExtraAcuteActivitiesTitle,
      @NonNull TextView taskDeliveryOverviewExtraAcuteComment,
      @NonNull LinearLayout taskDeliveryOverviewExtraAcuteCommentLayout,
      @NonNull TextView taskDeliveryOverviewExtraAcuteCommentTitle,
      @NonNull View taskDeliveryOverviewExtraAcuteCommentTitleSpace,
      @NonNull TextView taskDeliveryOverviewExtraAcuteDuration,
      @NonNull TextView taskDeliveryOverviewExtraAcuteDurationTitle,
      @NonNull TextView taskDeliveryOverviewExtraAcuteSupplier,
      @NonNull LinearLayout taskDeliveryOverviewExtraAcuteSupplierFields,
      @NonNull TextView taskDeliveryOverviewExtraAcuteSupplierHeader,
      @NonNull LinearLayout taskDeliveryOverviewExtraAcuteVisitFileds,
      @NonNull TextView taskDeliveryOverviewMeetingForm,
      @NonNull LinearLayout taskDeliveryOverviewMeetingFormSection,
      @NonNull ThreeDotMenuLayoutGravityBinding taskDeliveryOverviewThreeDotMenu,
      @NonNull LinearLayout taskDeliveryVisitCitizenLayout,
      @NonNull TriagePlanCitizenIndicationBinding triageIndicationView) {
    // The constructor only stores references and does no checks or setup of its own. Each field
    // therefore holds exactly what bind found.
    this.rootView = rootView;
    this.carehomeTaskUserTimestamp = carehomeTaskUserTimestamp;
    this.deliveryInstructionLastModifiedTimestamp = deliveryInstructionLastModifiedTimestamp;
    this.deliveryOverviewDetailsDeliveryInstructionConsent = deliveryOverviewDetailsDeliveryInstructionConsent;
    this.riskBehaviourIndicatorContainer = riskBehaviourIndicatorContainer;
    this.taskDelivery = taskDelivery;
    this.taskDeliveryOverviewActivityDeliveryStatus = taskDeliveryOverviewActivityDeliveryStatus;
    this.taskDeliveryOverviewDetailsActivity = taskDeliveryOverviewDetailsActivity;
    this.taskDeliveryOverviewDetailsActivityHeader = taskDeliveryOverviewDetailsActivityHeader;
    this.taskDeliveryOverviewDetailsActivityRemark = taskDeliveryOverviewDetailsActivityRemark;
    this.taskDeliveryOverviewDetailsActivityRemarkHeader = taskDeliveryOverviewDetailsActivityRemarkHeader;
    this.taskDeliveryOverviewDetailsAddObservationsButton = taskDeliveryOverviewDetailsAddObservationsButton;
    this.taskDeliveryOverviewDetailsAddObservationsIcon = taskDeliveryOverviewDetailsAddObservationsIcon;
    this.taskDeliveryOverviewDetailsCompetencyLayout = taskDeliveryOverviewDetailsCompetencyLayout;
    this.taskDeliveryOverviewDetailsCompetencyRequirement = taskDeliveryOverviewDetailsCompetencyRequirement;
    this.taskDeliveryOverviewDetailsCompetencyWarning = taskDeliveryOverviewDetailsCompetencyWarning;
    this.taskDeliveryOverviewDetailsCompetencyWarningLabel = taskDeliveryOverviewDetailsCompetencyWarningLabel;
    this.taskDeliveryOverviewDetailsDelegatedCompetencyRequirement = taskDeliveryOverviewDetailsDelegatedCompetencyRequirement;
    this.taskDeliveryOverviewDetailsDelegatedLayout = taskDeliveryOverviewDetailsDelegatedLayout;
    this.taskDeliveryOverviewDetailsDeliveryInstructionHeader = taskDeliveryOverviewDetailsDeliveryInstructionHeader;
    this.taskDeliveryOverviewDetailsDeliveryInstructionsComponents = taskDeliveryOverviewDetailsDeliveryInstructionsComponents;
    this.taskDeliveryOverviewDetailsObservationsList = taskDeliveryOverviewDetailsObservationsList;
    this.taskDeliveryOverviewDetailsRemark = taskDeliveryOverviewDetailsRemark;
    this.taskDeliveryOverviewDetailsRemarkHeader = taskDeliveryOverviewDetailsRemarkHeader;
    this.taskDeliveryOverviewDetailsSubactivities = taskDeliveryOverviewDetailsSubactivities;
    this.taskDeliveryOverviewDetailsSubactivitiesHeader = taskDeliveryOverviewDetailsSubactivitiesHeader;
    this.taskDeliveryOverviewDetailsTaskDate = taskDeliveryOverviewDetailsTaskDate;
    this.taskDeliveryOverviewDetailsTaskTimeInterval = taskDeliveryOverviewDetailsTaskTimeInterval;
    this.taskDeliveryOverviewEveryPlans = taskDeliveryOverviewEveryPlans;
    this.taskDeliveryOverviewEverydayPlanLayout = taskDeliveryOverviewEverydayPlanLayout;
    this.taskDeliveryOverviewEverydayPlanLayoutDivider = taskDeliveryOverviewEverydayPlanLayoutDivider;
    this.taskDeliveryOverviewEverydayPlanThreeDotMenu = taskDeliveryOverviewEverydayPlanThreeDotMenu;
    this.taskDeliveryOverviewExtraAcuteActivities = taskDeliveryOverviewExtraAcuteActivities;
    this.taskDeliveryOverviewExtraAcuteActivitiesTitle = taskDeliveryOverviewExtraAcuteActivitiesTitle;
    this.taskDeliveryOverviewExtraAcuteComment = taskDeliveryOverviewExtraAcuteComment;
    this.taskDeliveryOverviewExtraAcuteCommentLayout = taskDeliveryOverviewExtraAcuteCommentLayout;
    this.taskDeliveryOverviewExtraAcuteCommentTitle = taskDeliveryOverviewExtraAcuteCommentTitle;
    this.taskDeliveryOverviewExtraAcuteCommentTitleSpace = taskDeliveryOverviewExtraAcuteCommentTitleSpace;
    this.taskDeliveryOverviewExtraAcuteDuration = taskDeliveryOverviewExtraAcuteDuration;
    this.taskDeliveryOverviewExtraAcuteDurationTitle = taskDeliveryOverviewExtraAcuteDurationTitle;
    this.taskDeliveryOverviewExtraAcuteSupplier = taskDeliveryOverviewExtraAcuteSupplier;
    this.taskDeliveryOverviewExtraAcuteSupplierFields = taskDeliveryOverviewExtraAcuteSupplierFields;
    this.taskDeliveryOverviewExtraAcuteSupplierHeader = taskDeliveryOverviewExtraAcuteSupplierHeader;
    this.taskDeliveryOverviewExtraAcuteVisitFileds = taskDeliveryOverviewExtraAcuteVisitFileds;
    this.taskDeliveryOverviewMeetingForm = taskDeliveryOverviewMeetingForm;
    this.taskDeliveryOverviewMeetingFormSection = taskDeliveryOverviewMeetingFormSection;
    this.taskDeliveryOverviewThreeDotMenu = taskDeliveryOverviewThreeDotMenu;
    this.taskDeliveryVisitCitizenLayout = taskDeliveryVisitCitizenLayout;
    this.triageIndicationView = triageIndicationView;
  }

  /**
   * Returns the same view bind received, narrowed to NestedScrollView. Even when inflate attached
   * the layout to a parent, this is still the inflated layout root, not that parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is detached. LayoutInflater also ignores the layout
   * parameters declared on the root element when no parent is given. Use the three-argument form
   * when the root should take sizing parameters from a container.
   */
  @NonNull
  public static TaskDeliveryOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attaching branch below is never taken on this
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method then calls
   * parent.addView. When it is false, parent may be null and serves only to shape layout
   * parameters.
   */
  @NonNull
  public static TaskDeliveryOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would then search and cast the
    // wrong view. Passing parent here still lets the inflater build the root's layout parameters
    // from it.
    View root = inflater.inflate(R.layout.task_delivery_overview_fragment, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation. addView keeps the layout parameters the inflater already
      // set on the root, so the sizing declared in the layout is kept.
      parent.addView(root);
    }
    // bind runs after any attach. If a required child is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a root from any source, such as a view inflated elsewhere from the same layout. The
   * root must be a NestedScrollView, and each ID looked up below must resolve to a view of the
   * declared type somewhere under it, or the call throws.
   */
  @NonNull
  public static TaskDeliveryOverviewFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup exit with break, which skips the constructor call.
    // Control then falls to the lines after the block, where id still holds the ID being looked up
    // when the break happened.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it names the view that was not
      // found. For example, if carehome_task_user_timestamp is present but
      // delivery_instruction_last_modified_timestamp is not, id equals
      // R.id.delivery_instruction_last_modified_timestamp when control reaches the throw. If
      // several views are missing, only the first in this order is reported.
      id = R.id.carehome_task_user_timestamp;
      // findChildViewById is generic in its return type, so assigning its result to TextView adds
      // an unchecked cast. A view with this ID but of another class throws ClassCastException
      // here, not the missing-view exception below.
      TextView carehomeTaskUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this ID was found under rootView. No field may be left null, so
      // the whole bind stops here rather than going on with later lookups.
      if (carehomeTaskUserTimestamp == null) {
        break missingId;
      }

      id = R.id.delivery_instruction_last_modified_timestamp;
      TextView deliveryInstructionLastModifiedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionLastModifiedTimestamp == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_delivery_instruction_consent;
      TextView deliveryOverviewDetailsDeliveryInstructionConsent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsDeliveryInstructionConsent == null) {
        break missingId;
      }

      id = R.id.risk_behaviour_indicator_container;
      // Include roots are looked up as plain View, because the field that receives them is the
      // sub-layout's binding rather than a view class.
      View riskBehaviourIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourIndicatorContainer == null) {
        break missingId;
      }
      // The wrap happens right after the null check and before later lookups. If the nested bind
      // throws, it does so before the remaining IDs of this layout are checked.
      RiskBehaviourAssessmentIndicatorViewBinding binding_riskBehaviourIndicatorContainer = RiskBehaviourAssessmentIndicatorViewBinding.bind(riskBehaviourIndicatorContainer);

      id = R.id.task_delivery;
      View taskDelivery = ViewBindings.findChildViewById(rootView, id);
      if (taskDelivery == null) {
        break missingId;
      }
      // Only the binding_ local goes to the constructor; the plain view local is used just for the
      // null check and the wrap.
      DeliveryStatusSwitcherBinding binding_taskDelivery = DeliveryStatusSwitcherBinding.bind(taskDelivery);

      id = R.id.task_delivery_overview_activity_delivery_status;
      // The unchecked cast to IconicsImageView applies here too. The view under this ID must be
      // that class or a subclass of it.
      IconicsImageView taskDeliveryOverviewActivityDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewActivityDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_activity;
      TextView taskDeliveryOverviewDetailsActivity = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsActivity == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_activity_header;
      LinearLayout taskDeliveryOverviewDetailsActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsActivityHeader == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_activity_remark;
      TextView taskDeliveryOverviewDetailsActivityRemark = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsActivityRemark == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_activity_remark_header;
      TextView taskDeliveryOverviewDetailsActivityRemarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsActivityRemarkHeader == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_add_observations_button;
      // Assigning to Button means a view of any other class under this ID throws
      // ClassCastException, even if it looks like a button on screen.
      Button taskDeliveryOverviewDetailsAddObservationsButton = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsAddObservationsButton == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_add_observations_icon;
      IconicsImageView taskDeliveryOverviewDetailsAddObservationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsAddObservationsIcon == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_competency_layout;
      LinearLayout taskDeliveryOverviewDetailsCompetencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsCompetencyLayout == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_competency_requirement;
      TextView taskDeliveryOverviewDetailsCompetencyRequirement = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsCompetencyRequirement == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_competency_warning;
      LinearLayout taskDeliveryOverviewDetailsCompetencyWarning = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsCompetencyWarning == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_competency_warning_label;
      TextView taskDeliveryOverviewDetailsCompetencyWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsCompetencyWarningLabel == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_delegated_competency_requirement;
      TextView taskDeliveryOverviewDetailsDelegatedCompetencyRequirement = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsDelegatedCompetencyRequirement == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_delegated_layout;
      LinearLayout taskDeliveryOverviewDetailsDelegatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsDelegatedLayout == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_delivery_instruction_header;
      TextView taskDeliveryOverviewDetailsDeliveryInstructionHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsDeliveryInstructionHeader == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_delivery_instructions_components;
      LinearLayout taskDeliveryOverviewDetailsDeliveryInstructionsComponents = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsDeliveryInstructionsComponents == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_observations_list;
      LinearLayout taskDeliveryOverviewDetailsObservationsList = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsObservationsList == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_remark;
      TextView taskDeliveryOverviewDetailsRemark = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsRemark == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_remark_header;
      TextView taskDeliveryOverviewDetailsRemarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsRemarkHeader == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_subactivities;
      TextView taskDeliveryOverviewDetailsSubactivities = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsSubactivities == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_subactivities_header;
      TextView taskDeliveryOverviewDetailsSubactivitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsSubactivitiesHeader == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_task_date;
      TextView taskDeliveryOverviewDetailsTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsTaskDate == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_details_task_time_interval;
      TextView taskDeliveryOverviewDetailsTaskTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewDetailsTaskTimeInterval == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_every_plans;
      LinearLayout taskDeliveryOverviewEveryPlans = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewEveryPlans == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_everyday_plan_layout;
      LinearLayout taskDeliveryOverviewEverydayPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewEverydayPlanLayout == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_everyday_plan_layout_divider;
      // Looked up as plain View to match the field, so any view class under this ID passes. Only a
      // missing view stops the bind.
      View taskDeliveryOverviewEverydayPlanLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewEverydayPlanLayoutDivider == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_everyday_plan_three_dot_menu;
      View taskDeliveryOverviewEverydayPlanThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewEverydayPlanThreeDotMenu == null) {
        break missingId;
      }
      // This bind runs on the everyday plan menu's include root. The second menu further down is
      // wrapped by its own separate call, so the two bindings never share views.
      ThreeDotMenuLayoutGravityBinding binding_taskDeliveryOverviewEverydayPlanThreeDotMenu = ThreeDotMenuLayoutGravityBinding.bind(taskDeliveryOverviewEverydayPlanThreeDotMenu);

      id = R.id.task_delivery_overview_extra_acute_activities;
      TextView taskDeliveryOverviewExtraAcuteActivities = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteActivities == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_activities_title;
      TextView taskDeliveryOverviewExtraAcuteActivitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteActivitiesTitle == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_comment;
      TextView taskDeliveryOverviewExtraAcuteComment = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteComment == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_comment_layout;
      LinearLayout taskDeliveryOverviewExtraAcuteCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteCommentLayout == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_comment_title;
      TextView taskDeliveryOverviewExtraAcuteCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteCommentTitle == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_comment_title_space;
      View taskDeliveryOverviewExtraAcuteCommentTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteCommentTitleSpace == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_duration;
      TextView taskDeliveryOverviewExtraAcuteDuration = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteDuration == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_duration_title;
      TextView taskDeliveryOverviewExtraAcuteDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteDurationTitle == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_supplier;
      TextView taskDeliveryOverviewExtraAcuteSupplier = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteSupplier == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_supplier_fields;
      LinearLayout taskDeliveryOverviewExtraAcuteSupplierFields = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteSupplierFields == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_supplier_header;
      TextView taskDeliveryOverviewExtraAcuteSupplierHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteSupplierHeader == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_extra_acute_visit_fileds;
      // The ID spelling here must match the layout's ID exactly. If the layout spelled it
      // differently, this lookup would return null and bind would throw.
      LinearLayout taskDeliveryOverviewExtraAcuteVisitFileds = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewExtraAcuteVisitFileds == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_meeting_form;
      TextView taskDeliveryOverviewMeetingForm = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewMeetingForm == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_meeting_form_section;
      LinearLayout taskDeliveryOverviewMeetingFormSection = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewMeetingFormSection == null) {
        break missingId;
      }

      id = R.id.task_delivery_overview_three_dot_menu;
      View taskDeliveryOverviewThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryOverviewThreeDotMenu == null) {
        break missingId;
      }
      // A second ThreeDotMenuLayoutGravityBinding, separate from the everyday plan one, built from
      // the view found under task_delivery_overview_three_dot_menu.
      ThreeDotMenuLayoutGravityBinding binding_taskDeliveryOverviewThreeDotMenu = ThreeDotMenuLayoutGravityBinding.bind(taskDeliveryOverviewThreeDotMenu);

      id = R.id.task_delivery_visit_citizen_layout;
      LinearLayout taskDeliveryVisitCitizenLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDeliveryVisitCitizenLayout == null) {
        break missingId;
      }

      id = R.id.triage_indication_view;
      View triageIndicationView = ViewBindings.findChildViewById(rootView, id);
      if (triageIndicationView == null) {
        break missingId;
      }
      // This is the last lookup. Reaching the return below means each check above found its view.
      TriagePlanCitizenIndicationBinding binding_triageIndicationView = TriagePlanCitizenIndicationBinding.bind(triageIndicationView);

      // The cast to NestedScrollView happens only after all child lookups, so a root of the wrong
      // type that has all its children fails here with ClassCastException rather than with the
      // missing-view exception. Arguments follow the constructor's parameters one for one, with
      // the binding_ locals passed in place of the include roots.
      return new TaskDeliveryOverviewFragmentBinding((NestedScrollView) rootView,
          carehomeTaskUserTimestamp, deliveryInstructionLastModifiedTimestamp,
          deliveryOverviewDetailsDeliveryInstructionConsent, binding_riskBehaviourIndicatorContainer,
          binding_taskDelivery, taskDeliveryOverviewActivityDeliveryStatus,
          taskDeliveryOverviewDetailsActivity, taskDeliveryOverviewDetailsActivityHeader,
          taskDeliveryOverviewDetailsActivityRemark, taskDeliveryOverviewDetailsActivityRemarkHeader,
          taskDeliveryOverviewDetailsAddObservationsButton, taskDeliveryOverviewDetailsAddObservationsIcon,
          taskDeliveryOverviewDetailsCompetencyLayout, taskDeliveryOverviewDetailsCompetencyRequirement,
          taskDeliveryOverviewDetailsCompetencyWarning, taskDeliveryOverviewDetailsCompetencyWarningLabel,
          taskDeliveryOverviewDetailsDelegatedCompetencyRequirement, taskDeliveryOverviewDetailsDelegatedLayout,
          taskDeliveryOverviewDetailsDeliveryInstructionHeader, taskDeliveryOverviewDetailsDeliveryInstructionsComponents,
          taskDeliveryOverviewDetailsObservationsList, taskDeliveryOverviewDetailsRemark,
          taskDeliveryOverviewDetailsRemarkHeader, taskDeliveryOverviewDetailsSubactivities,
          taskDeliveryOverviewDetailsSubactivitiesHeader, taskDeliveryOverviewDetailsTaskDate,
          taskDeliveryOverviewDetailsTaskTimeInterval, taskDeliveryOverviewEveryPlans,
          taskDeliveryOverviewEverydayPlanLayout, taskDeliveryOverviewEverydayPlanLayoutDivider,
          binding_taskDeliveryOverviewEverydayPlanThreeDotMenu, taskDeliveryOverviewExtraAcuteActivities,
          taskDeliveryOverviewExtraAcuteActivitiesTitle, taskDeliveryOverviewExtraAcuteComment,
          taskDeliveryOverviewExtraAcuteCommentLayout, taskDeliveryOverviewExtraAcuteCommentTitle,
          taskDeliveryOverviewExtraAcuteCommentTitleSpace, taskDeliveryOverviewExtraAcuteDuration,
          taskDeliveryOverviewExtraAcuteDurationTitle, taskDeliveryOverviewExtraAcuteSupplier,
          taskDeliveryOverviewExtraAcuteSupplierFields, taskDeliveryOverviewExtraAcuteSupplierHeader,
          taskDeliveryOverviewExtraAcuteVisitFileds, taskDeliveryOverviewMeetingForm,
          taskDeliveryOverviewMeetingFormSection, binding_taskDeliveryOverviewThreeDotMenu,
          taskDeliveryVisitCitizenLayout, binding_triageIndicationView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the resource's full
    // name in package:type/entry form, so the message names the layout ID. For example, it ends in
    // id/task_delivery_overview_meeting_form when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. The message is the fixed prefix followed
    // by the resource name, so callers or logs can tell which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

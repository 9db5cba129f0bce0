/*
 * Holds typed references to the views of the delivery_overview_fragment layout, so callers reach
 * them without their own id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds seventeen views by id, wraps four of them in the bindings of their included
 * layouts, and constructs the instance only when every one is present. Any absent view ends bind
 * with a NullPointerException naming the first missing id, so a caller never gets a partly filled
 * binding. Beyond these final references, all pointing into the tree returned by getRoot, the
 * object keeps no state.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.DeliveryStatusSwitcherBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one tree it was found in, and a re-inflated layout needs a new binding.
 */
public final class DeliveryOverviewFragmentBinding implements ViewBinding {
  /**
   * The view bind was given, cast to NestedScrollView; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a binding of an included layout rather than a raw view; bind builds it from the view
   * found under appointment_delivery.
   */
  @NonNull
  public final DeliveryStatusSwitcherBinding appointmentDelivery;

  @NonNull
  public final IconicsImageView collapseExpandEverydayPlanIcon;

  @NonNull
  public final LinearLayout deliveryOverviewActivities;

  @NonNull
  public final TextView deliveryOverviewComment;

  @NonNull
  public final FloatingLabelView deliveryOverviewCommentHeader;

  @NonNull
  public final LinearLayout deliveryOverviewEveryPlanHeader;

  @NonNull
  public final LinearLayout deliveryOverviewEveryPlans;

  /**
   * Like appointmentDelivery, this field and the last two fields hold bindings of included
   * layouts, each built in bind from the plain view found under its id.
   */
  @NonNull
  public final ThreeDotMenuBinding deliveryOverviewEverydayPlanThreeDotMenu;

  @NonNull
  public final ViewSwitcher deliveryOverviewEverydayPlanViewswitcher;

  @NonNull
  public final TextView deliveryOverviewMeetingForm;

  @NonNull
  public final LinearLayout deliveryOverviewMeetingFormSection;

  @NonNull
  public final LinearLayout deliveryOverviewSingleVisitServices;

  @NonNull
  public final Button deliveryOverviewStartVideoMeetingButton;

  @NonNull
  public final IconicsImageView deliveryOverviewStartVideoMeetingIcon;

  @NonNull
  public final LinearLayout deliveryOverviewStartVideoMeetingSection;

  @NonNull
  public final RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer;

  @NonNull
  public final TriagePlanCitizenIndicationBinding triageIndicationView;

  /**
   * Private, so instances come only from bind, which reaches this call only after all seventeen
   * lookups succeed; the arguments are stored as given, in the order of the field list, which is
   * sorted by id name.
   */
  private DeliveryOverviewFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull DeliveryStatusSwitcherBinding appointmentDelivery,
      @NonNull IconicsImageView collapseExpandEverydayPlanIcon,
      @NonNull LinearLayout deliveryOverviewActivities, @NonNull TextView deliveryOverviewComment,
      @NonNull FloatingLabelView deliveryOverviewCommentHeader,
      @NonNull LinearLayout deliveryOverviewEveryPlanHeader,
      @NonNull LinearLayout deliveryOverviewEveryPlans,
      @NonNull ThreeDotMenuBinding deliveryOverviewEverydayPlanThreeDotMenu,
      @NonNull ViewSwitcher deliveryOverviewEverydayPlanViewswitcher,
      @NonNull TextView deliveryOverviewMeetingForm,
      @NonNull LinearLayout deliveryOverviewMeetingFormSection,
      @NonNull LinearLayout deliveryOverviewSingleVisitServices,
      @NonNull Button deliveryOverviewStartVideoMeetingButton,
      @NonNull IconicsImageView deliveryOverviewStartVideoMeetingIcon,
      @NonNull LinearLayout deliveryOverviewStartVideoMeetingSection,
      @NonNull RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer,
      @NonNull TriagePlanCitizenIndicationBinding triageIndicationView) {
    this.rootView = rootView;
    this.appointmentDelivery = appointmentDelivery;
    this.collapseExpandEverydayPlanIcon = collapseExpandEverydayPlanIcon;
    this.deliveryOverviewActivities = deliveryOverviewActivities;
    this.deliveryOverviewComment = deliveryOverviewComment;
    this.deliveryOverviewCommentHeader = deliveryOverviewCommentHeader;
    this.deliveryOverviewEveryPlanHeader = deliveryOverviewEveryPlanHeader;
    this.deliveryOverviewEveryPlans = deliveryOverviewEveryPlans;
    this.deliveryOverviewEverydayPlanThreeDotMenu = deliveryOverviewEverydayPlanThreeDotMenu;
    this.deliveryOverviewEverydayPlanViewswitcher = deliveryOverviewEverydayPlanViewswitcher;
    this.deliveryOverviewMeetingForm = deliveryOverviewMeetingForm;
    this.deliveryOverviewMeetingFormSection = deliveryOverviewMeetingFormSection;
    this.deliveryOverviewSingleVisitServices = deliveryOverviewSingleVisitServices;
    this.deliveryOverviewStartVideoMeetingButton = deliveryOverviewStartVideoMeetingButton;
    this.deliveryOverviewStartVideoMeetingIcon = deliveryOverviewStartVideoMeetingIcon;
    this.deliveryOverviewStartVideoMeetingSection = deliveryOverviewStartVideoMeetingSection;
    this.riskBehaviourIndicatorContainer = riskBehaviourIndicatorContainer;
    this.triageIndicationView = triageIndicationView;
  }

  /**
   * Returns the root passed to bind; after inflate this is the freshly inflated view, attached to
   * parent or not as the caller asked.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent and the returned
   * root is attached to nothing.
   */
  @NonNull
  public static DeliveryOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static DeliveryOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent while still returning the inflated root; with attach set to true it would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.delivery_overview_fragment, parent, false);
    // Attaching by hand keeps root as the layout's own top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, sorted by id name, and reports only the first one missing:
   * if both delivery_overview_comment and triage_indication_view are absent, the exception names
   * delivery_overview_comment, since it is looked up four steps earlier. rootView must be a
   * NestedScrollView, or the cast at the end throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static DeliveryOverviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error below.
    int id;
    // A break leaves this block, skipping the return and reaching the exception after it; a full
    // pass returns from inside, so code after the block runs only for a missing view.
    missingId: {
      id = R.id.appointment_delivery;
      // findChildViewById searches the views below rootView and yields null when none has this id.
      View appointmentDelivery = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDelivery == null) {
        break missingId;
      }
      DeliveryStatusSwitcherBinding binding_appointmentDelivery = DeliveryStatusSwitcherBinding.bind(appointmentDelivery);

      id = R.id.collapse_expand_everyday_plan_icon;
      IconicsImageView collapseExpandEverydayPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandEverydayPlanIcon == null) {
        break missingId;
      }

      id = R.id.delivery_overview_activities;
      LinearLayout deliveryOverviewActivities = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewActivities == null) {
        break missingId;
      }

      id = R.id.delivery_overview_comment;
      TextView deliveryOverviewComment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewComment == null) {
        break missingId;
      }

      id = R.id.delivery_overview_comment_header;
      FloatingLabelView deliveryOverviewCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewCommentHeader == null) {
        break missingId;
      }

      id = R.id.delivery_overview_every_plan_header;
      LinearLayout deliveryOverviewEveryPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewEveryPlanHeader == null) {
        break missingId;
      }

      id = R.id.delivery_overview_every_plans;
      LinearLayout deliveryOverviewEveryPlans = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewEveryPlans == null) {
        break missingId;
      }

      // Found as a plain View because the field holds a binding; the view is handed to
      // ThreeDotMenuBinding.bind only after the null check.
      id = R.id.delivery_overview_everyday_plan_three_dot_menu;
      View deliveryOverviewEverydayPlanThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewEverydayPlanThreeDotMenu == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_deliveryOverviewEverydayPlanThreeDotMenu = ThreeDotMenuBinding.bind(deliveryOverviewEverydayPlanThreeDotMenu);

      id = R.id.delivery_overview_everyday_plan_viewswitcher;
      ViewSwitcher deliveryOverviewEverydayPlanViewswitcher = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewEverydayPlanViewswitcher == null) {
        break missingId;
      }

      id = R.id.delivery_overview_meeting_form;
      TextView deliveryOverviewMeetingForm = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewMeetingForm == null) {
        break missingId;
      }

      id = R.id.delivery_overview_meeting_form_section;
      LinearLayout deliveryOverviewMeetingFormSection = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewMeetingFormSection == null) {
        break missingId;
      }

      id = R.id.delivery_overview_single_visit_services;
      LinearLayout deliveryOverviewSingleVisitServices = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewSingleVisitServices == null) {
        break missingId;
      }

      id = R.id.delivery_overview_start_video_meeting_button;
      Button deliveryOverviewStartVideoMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewStartVideoMeetingButton == null) {
        break missingId;
      }

      id = R.id.delivery_overview_start_video_meeting_icon;
      IconicsImageView deliveryOverviewStartVideoMeetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewStartVideoMeetingIcon == null) {
        break missingId;
      }

      id = R.id.delivery_overview_start_video_meeting_section;
      LinearLayout deliveryOverviewStartVideoMeetingSection = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewStartVideoMeetingSection == null) {
        break missingId;
      }

      id = R.id.risk_behaviour_indicator_container;
      View riskBehaviourIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourIndicatorContainer == null) {
        break missingId;
      }
      RiskBehaviourAssessmentIndicatorViewBinding binding_riskBehaviourIndicatorContainer = RiskBehaviourAssessmentIndicatorViewBinding.bind(riskBehaviourIndicatorContainer);

      id = R.id.triage_indication_view;
      View triageIndicationView = ViewBindings.findChildViewById(rootView, id);
      if (triageIndicationView == null) {
        break missingId;
      }
      TriagePlanCitizenIndicationBinding binding_triageIndicationView = TriagePlanCitizenIndicationBinding.bind(triageIndicationView);

      // The cast assumes the layout's top view is a NestedScrollView; nested bindings are passed
      // in place of their views.
      return new DeliveryOverviewFragmentBinding((NestedScrollView) rootView,
          binding_appointmentDelivery, collapseExpandEverydayPlanIcon, deliveryOverviewActivities,
          deliveryOverviewComment, deliveryOverviewCommentHeader, deliveryOverviewEveryPlanHeader,
          deliveryOverviewEveryPlans, binding_deliveryOverviewEverydayPlanThreeDotMenu,
          deliveryOverviewEverydayPlanViewswitcher, deliveryOverviewMeetingForm,
          deliveryOverviewMeetingFormSection, deliveryOverviewSingleVisitServices,
          deliveryOverviewStartVideoMeetingButton, deliveryOverviewStartVideoMeetingIcon,
          deliveryOverviewStartVideoMeetingSection, binding_riskBehaviourIndicatorContainer,
          binding_triageIndicationView);
    }
    // Reached only through a break, so id is the resource that was not found; getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it signals a layout lacking a view
    // this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_planning_edit_carehome_activity_plan_fragment layout to typed
 * public fields, so callers can reach them without their own id lookups. A caller can inflate the
 * layout with either inflate overload, both of which end in bind, or can pass an already inflated
 * root view straight to bind. bind looks up sixteen views by id in a fixed order. It stops at the
 * first one that is absent and throws with that id's resource name; otherwise it hands every view
 * to the private constructor. An instance only holds these references and keeps no other state.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerView;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;
import com.privivio.cura.client.core.uihelpers.widget.WeekDayPicker;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot. Each instance belongs to one inflated view tree, and all its fields point into that
 * tree.
 */
public final class ActivityPlanningEditCarehomeActivityPlanFragmentBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed NestedScrollView because bind casts the passed root to
   * that class. It is private and reached only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind looks this view up first, so when several views are missing the error names this id
   * before any other.
   */
  @NonNull
  public final InfixSearchComponent activityPlanningEditActivityPlanPerformer;

  @NonNull
  public final TextView activityPlanningEditCarehomeActivityPlanActivityName;

  @NonNull
  public final TextView activityPlanningEditCarehomeActivityPlanAmount;

  /**
   * The only field typed EditText; every other text field here is a TextView.
   */
  @NonNull
  public final EditText activityPlanningEditCarehomeActivityPlanCommentText;

  @NonNull
  public final TextView activityPlanningEditCarehomeActivityPlanDistributedAmount;

  @NonNull
  public final FloatingLabelView activityPlanningEditCarehomeActivityPlanDistributedAmountLabel;

  @NonNull
  public final TextView activityPlanningEditCarehomeActivityPlanDistributedRemark;

  @NonNull
  public final FloatingLabelView activityPlanningEditCarehomeActivityPlanDistributedRemarkLabel;

  @NonNull
  public final HealthcareRelatedPickerView activityPlanningEditCarehomeActivityPlanHealthcareRelatedPicker;

  /**
   * This field and the start date picker below share the DateAndTimePicker type, so only their
   * layout ids tell them apart.
   */
  @NonNull
  public final DateAndTimePicker activityPlanningEditCarehomeActivityPlanSpecificTimePicker;

  @NonNull
  public final DateAndTimePicker activityPlanningEditCarehomeActivityPlanStartdatePicker;

  @NonNull
  public final TextView activityPlanningEditCarehomeActivityPlanSubactivities;

  @NonNull
  public final TextView activityPlanningEditCarehomeActivityPlanSummaryText;

  @NonNull
  public final FloatingLabelView activityPlanningEditCarehomeActivityPlanSummaryTextLabel;

  @NonNull
  public final TextView activityPlanningEditCarehomeActivityPlanSupplier;

  @NonNull
  public final WeekDayPicker activityPlanningEditCarehomeActivityPlanWeekDayPicker;

  /**
   * Private, so instances come only from bind, which creates one only after every argument was
   * found. The constructor just stores the references, in the same order bind passes them.
   */
  private ActivityPlanningEditCarehomeActivityPlanFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull InfixSearchComponent activityPlanningEditActivityPlanPerformer,
      @NonNull TextView activityPlanningEditCarehomeActivityPlanActivityName,
      @NonNull TextView activityPlanningEditCarehomeActivityPlanAmount,
      @NonNull EditText activityPlanningEditCarehomeActivityPlanCommentText,
      @NonNull TextView activityPlanningEditCarehomeActivityPlanDistributedAmount,
      @NonNull FloatingLabelView activityPlanningEditCarehomeActivityPlanDistributedAmountLabel,
      @NonNull TextView activityPlanningEditCarehomeActivityPlanDistributedRemark,
      @NonNull FloatingLabelView activityPlanningEditCarehomeActivityPlanDistributedRemarkLabel,
      @NonNull HealthcareRelatedPickerView activityPlanningEditCarehomeActivityPlanHealthcareRelatedPicker,
      @NonNull DateAndTimePicker activityPlanningEditCarehomeActivityPlanSpecificTimePicker,
      @NonNull DateAndTimePicker activityPlanningEditCarehomeActivityPlanStartdatePicker,
      @NonNull TextView activityPlanningEditCarehomeActivityPlanSubactivities,
      @NonNull TextView activityPlanningEditCarehomeActivityPlanSummaryText,
      @NonNull FloatingLabelView activityPlanningEditCarehomeActivityPlanSummaryTextLabel,
      @NonNull TextView activityPlanningEditCarehomeActivityPlanSupplier,
      @NonNull WeekDayPicker activityPlanningEditCarehomeActivityPlanWeekDayPicker) {
    this.rootView = rootView;
    this.activityPlanningEditActivityPlanPerformer = activityPlanningEditActivityPlanPerformer;
    this.activityPlanningEditCarehomeActivityPlanActivityName = activityPlanningEditCarehomeActivityPlanActivityName;
    this.activityPlanningEditCarehomeActivityPlanAmount = activityPlanningEditCarehomeActivityPlanAmount;
    this.activityPlanningEditCarehomeActivityPlanCommentText = activityPlanningEditCarehomeActivityPlanCommentText;
    this.activityPlanningEditCarehomeActivityPlanDistributedAmount = activityPlanningEditCarehomeActivityPlanDistributedAmount;
    this.activityPlanningEditCarehomeActivityPlanDistributedAmountLabel = activityPlanningEditCarehomeActivityPlanDistributedAmountLabel;
    this.activityPlanningEditCarehomeActivityPlanDistributedRemark = activityPlanningEditCarehomeActivityPlanDistributedRemark;
    this.activityPlanningEditCarehomeActivityPlanDistributedRemarkLabel = activityPlanningEditCarehomeActivityPlanDistributedRemarkLabel;
    this.activityPlanningEditCarehomeActivityPlanHealthcareRelatedPicker = activityPlanningEditCarehomeActivityPlanHealthcareRelatedPicker;
    this.activityPlanningEditCarehomeActivityPlanSpecificTimePicker = activityPlanningEditCarehomeActivityPlanSpecificTimePicker;
    this.activityPlanningEditCarehomeActivityPlanStartdatePicker = activityPlanningEditCarehomeActivityPlanStartdatePicker;
    this.activityPlanningEditCarehomeActivityPlanSubactivities = activityPlanningEditCarehomeActivityPlanSubactivities;
    this.activityPlanningEditCarehomeActivityPlanSummaryText = activityPlanningEditCarehomeActivityPlanSummaryText;
    this.activityPlanningEditCarehomeActivityPlanSummaryTextLabel = activityPlanningEditCarehomeActivityPlanSummaryTextLabel;
    this.activityPlanningEditCarehomeActivityPlanSupplier = activityPlanningEditCarehomeActivityPlanSupplier;
    this.activityPlanningEditCarehomeActivityPlanWeekDayPicker = activityPlanningEditCarehomeActivityPlanWeekDayPicker;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityPlanningEditCarehomeActivityPlanFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityPlanningEditCarehomeActivityPlanFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater turn the root's layout_ attributes into LayoutParams that
    // suit that parent. Attachment is always false here, so the call returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_planning_edit_carehome_activity_plan_fragment, parent, false);
    // Attaching after inflation keeps root pointing at the layout's root view. Passing true to
    // LayoutInflater instead would have returned the parent, and bind would then search the wrong
    // tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // while the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, for example one inflated elsewhere. The root
   * must be a NestedScrollView, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityPlanningEditCarehomeActivityPlanFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each step below sets id before its lookup and breaks out of this block on the first null, so
    // the later lookups are skipped. For example, if the amount view is absent, id ends as
    // activity_planning_edit_carehome_activity_plan_amount and the remaining thirteen views are
    // never searched.
    missingId: {
      id = R.id.activity_planning_edit_activity_plan_performer;
      // findChildViewById looks under rootView and returns a generically typed result. A view
      // found with the wrong class therefore fails at this assignment with ClassCastException, not
      // with a null.
      InfixSearchComponent activityPlanningEditActivityPlanPerformer = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanPerformer == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_activity_name;
      TextView activityPlanningEditCarehomeActivityPlanActivityName = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanActivityName == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_amount;
      TextView activityPlanningEditCarehomeActivityPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanAmount == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_comment_text;
      EditText activityPlanningEditCarehomeActivityPlanCommentText = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanCommentText == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_distributed_amount;
      TextView activityPlanningEditCarehomeActivityPlanDistributedAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanDistributedAmount == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_distributed_amount_label;
      FloatingLabelView activityPlanningEditCarehomeActivityPlanDistributedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanDistributedAmountLabel == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_distributed_remark;
      TextView activityPlanningEditCarehomeActivityPlanDistributedRemark = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanDistributedRemark == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_distributed_remark_label;
      FloatingLabelView activityPlanningEditCarehomeActivityPlanDistributedRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanDistributedRemarkLabel == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_healthcare_related_picker;
      HealthcareRelatedPickerView activityPlanningEditCarehomeActivityPlanHealthcareRelatedPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanHealthcareRelatedPicker == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_specific_time_picker;
      DateAndTimePicker activityPlanningEditCarehomeActivityPlanSpecificTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanSpecificTimePicker == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_startdate_picker;
      DateAndTimePicker activityPlanningEditCarehomeActivityPlanStartdatePicker = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanStartdatePicker == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_subactivities;
      TextView activityPlanningEditCarehomeActivityPlanSubactivities = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanSubactivities == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_summary_text;
      TextView activityPlanningEditCarehomeActivityPlanSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanSummaryText == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_carehome_activity_plan_summary_text_label;
      FloatingLabelView activityPlanningEditCarehomeActivityPlanSummaryTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanSummaryTextLabel == null) {
        break missingId;
      }

      // The order of these steps decides which id the error reports when more than one view is
      // missing.
      id = R.id.activity_planning_edit_carehome_activity_plan_supplier;
      TextView activityPlanningEditCarehomeActivityPlanSupplier = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanSupplier == null) {
        break missingId;
      }

      // The last lookup; if it fails, the fifteen views found before it are dropped along with the
      // thrown exception.
      id = R.id.activity_planning_edit_carehome_activity_plan_week_day_picker;
      WeekDayPicker activityPlanningEditCarehomeActivityPlanWeekDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditCarehomeActivityPlanWeekDayPicker == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which is why every public field
      // can be marked NonNull.
      return new ActivityPlanningEditCarehomeActivityPlanFragmentBinding((NestedScrollView) rootView,
          activityPlanningEditActivityPlanPerformer, activityPlanningEditCarehomeActivityPlanActivityName,
          activityPlanningEditCarehomeActivityPlanAmount,
          activityPlanningEditCarehomeActivityPlanCommentText,
          activityPlanningEditCarehomeActivityPlanDistributedAmount,
          activityPlanningEditCarehomeActivityPlanDistributedAmountLabel,
          activityPlanningEditCarehomeActivityPlanDistributedRemark,
          activityPlanningEditCarehomeActivityPlanDistributedRemarkLabel,
          activityPlanningEditCarehomeActivityPlanHealthcareRelatedPicker,
          activityPlanningEditCarehomeActivityPlanSpecificTimePicker,
          activityPlanningEditCarehomeActivityPlanStartdatePicker,
          activityPlanningEditCarehomeActivityPlanSubactivities,
          activityPlanningEditCarehomeActivityPlanSummaryText,
          activityPlanningEditCarehomeActivityPlanSummaryTextLabel,
          activityPlanningEditCarehomeActivityPlanSupplier,
          activityPlanningEditCarehomeActivityPlanWeekDayPicker);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never created partially. For example, if only the week day picker is missing,
    // every other lookup succeeds and the message ends with that picker's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

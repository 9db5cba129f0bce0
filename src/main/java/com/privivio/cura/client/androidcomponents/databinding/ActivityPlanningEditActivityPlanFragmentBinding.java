/*
 * Binds the activity_planning_edit_activity_plan_fragment layout, a NestedScrollView holding
 * thirteen required child views: seven TextViews, an EditText, three FloatingLabelViews, a
 * HealthcareRelatedPickerView and a WeekDayPicker. inflate builds the tree and passes its root to
 * bind. bind looks the views up one by one in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException naming its ID. When all are found, the private
 * constructor stores them in final fields, so a binding either holds every view or is never
 * created.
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
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.WeekDayPicker;

public final class ActivityPlanningEditActivityPlanFragmentBinding implements ViewBinding {
  /**
   * The scrolling container returned by getRoot. It is not one of the thirteen looked-up views but
   * the inflated root itself, cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activityPlanningEditActivityPlanActivityName;

  @NonNull
  public final TextView activityPlanningEditActivityPlanAmount;

  /**
   * The only field typed EditText. The other text fields are declared as plain TextView, so
   * callers get no EditText methods on them.
   */
  @NonNull
  public final EditText activityPlanningEditActivityPlanCommentText;

  @NonNull
  public final TextView activityPlanningEditActivityPlanDistributedAmount;

  /**
   * Each of the three FloatingLabelView fields is a separate view with its own ID, found
   * independently of the TextView it is named after. Both must exist for bind to succeed.
   */
  @NonNull
  public final FloatingLabelView activityPlanningEditActivityPlanDistributedAmountLabel;

  @NonNull
  public final TextView activityPlanningEditActivityPlanDistributedRemark;

  @NonNull
  public final FloatingLabelView activityPlanningEditActivityPlanDistributedRemarkLabel;

  @NonNull
  public final HealthcareRelatedPickerView activityPlanningEditActivityPlanHealthcareRelatedPicker;

  @NonNull
  public final TextView activityPlanningEditActivityPlanSubactivities;

  @NonNull
  public final TextView activityPlanningEditActivityPlanSummaryText;

  @NonNull
  public final FloatingLabelView activityPlanningEditActivityPlanSummaryTextLabel;

  @NonNull
  public final TextView activityPlanningEditActivityPlanSupplier;

  @NonNull
  public final WeekDayPicker activityPlanningEditActivityPlanWeekDayPicker;

  /**
   * Called only from bind, after every argument has passed its null check, which is what lets each
   * field be marked NonNull.
   */
  private ActivityPlanningEditActivityPlanFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView activityPlanningEditActivityPlanActivityName,
      @NonNull TextView activityPlanningEditActivityPlanAmount,
      @NonNull EditText activityPlanningEditActivityPlanCommentText,
      @NonNull TextView activityPlanningEditActivityPlanDistributedAmount,
      @NonNull FloatingLabelView activityPlanningEditActivityPlanDistributedAmountLabel,
      @NonNull TextView activityPlanningEditActivityPlanDistributedRemark,
      @NonNull FloatingLabelView activityPlanningEditActivityPlanDistributedRemarkLabel,
      @NonNull HealthcareRelatedPickerView activityPlanningEditActivityPlanHealthcareRelatedPicker,
      @NonNull TextView activityPlanningEditActivityPlanSubactivities,
      @NonNull TextView activityPlanningEditActivityPlanSummaryText,
      @NonNull FloatingLabelView activityPlanningEditActivityPlanSummaryTextLabel,
      @NonNull TextView activityPlanningEditActivityPlanSupplier,
      @NonNull WeekDayPicker activityPlanningEditActivityPlanWeekDayPicker) {
    this.rootView = rootView;
    this.activityPlanningEditActivityPlanActivityName = activityPlanningEditActivityPlanActivityName;
    this.activityPlanningEditActivityPlanAmount = activityPlanningEditActivityPlanAmount;
    this.activityPlanningEditActivityPlanCommentText = activityPlanningEditActivityPlanCommentText;
    this.activityPlanningEditActivityPlanDistributedAmount = activityPlanningEditActivityPlanDistributedAmount;
    this.activityPlanningEditActivityPlanDistributedAmountLabel = activityPlanningEditActivityPlanDistributedAmountLabel;
    this.activityPlanningEditActivityPlanDistributedRemark = activityPlanningEditActivityPlanDistributedRemark;
    this.activityPlanningEditActivityPlanDistributedRemarkLabel = activityPlanningEditActivityPlanDistributedRemarkLabel;
    this.activityPlanningEditActivityPlanHealthcareRelatedPicker = activityPlanningEditActivityPlanHealthcareRelatedPicker;
    this.activityPlanningEditActivityPlanSubactivities = activityPlanningEditActivityPlanSubactivities;
    this.activityPlanningEditActivityPlanSummaryText = activityPlanningEditActivityPlanSummaryText;
    this.activityPlanningEditActivityPlanSummaryTextLabel = activityPlanningEditActivityPlanSummaryTextLabel;
    this.activityPlanningEditActivityPlanSupplier = activityPlanningEditActivityPlanSupplier;
    this.activityPlanningEditActivityPlanWeekDayPicker = activityPlanningEditActivityPlanWeekDayPicker;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningEditActivityPlanFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container. A caller that later
    // adds it to a parent therefore gets that parent's default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningEditActivityPlanFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching because, with true, inflate returns the parent
    // instead of the NestedScrollView that bind must cast. addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_planning_edit_activity_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningEditActivityPlanFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that failed. For
    // example, if the comment text were missing, the name and amount lookups would already have
    // passed and the message would end in activity_planning_edit_activity_plan_comment_text.
    missingId: {
      id = R.id.activity_planning_edit_activity_plan_activity_name;
      // findChildViewById searches below the root and returns the found view cast to the declared
      // type. A view with this ID but an unrelated class would therefore throw ClassCastException
      // here rather than the missing-view error.
      TextView activityPlanningEditActivityPlanActivityName = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanActivityName == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_amount;
      TextView activityPlanningEditActivityPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanAmount == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_comment_text;
      // The view with this ID must be an EditText or a subclass, since the result is assigned to
      // an EditText variable.
      EditText activityPlanningEditActivityPlanCommentText = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanCommentText == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_distributed_amount;
      TextView activityPlanningEditActivityPlanDistributedAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanDistributedAmount == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_distributed_amount_label;
      FloatingLabelView activityPlanningEditActivityPlanDistributedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanDistributedAmountLabel == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_distributed_remark;
      TextView activityPlanningEditActivityPlanDistributedRemark = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanDistributedRemark == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_distributed_remark_label;
      FloatingLabelView activityPlanningEditActivityPlanDistributedRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanDistributedRemarkLabel == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_healthcare_related_picker;
      // Project-specific view types such as this picker are found the same way as platform views;
      // only the assigned type differs.
      HealthcareRelatedPickerView activityPlanningEditActivityPlanHealthcareRelatedPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanHealthcareRelatedPicker == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_subactivities;
      TextView activityPlanningEditActivityPlanSubactivities = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanSubactivities == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_summary_text;
      TextView activityPlanningEditActivityPlanSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanSummaryText == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_summary_text_label;
      FloatingLabelView activityPlanningEditActivityPlanSummaryTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanSummaryTextLabel == null) {
        break missingId;
      }

      id = R.id.activity_planning_edit_activity_plan_supplier;
      TextView activityPlanningEditActivityPlanSupplier = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanSupplier == null) {
        break missingId;
      }

      // The last of the thirteen lookups; passing it means every field argument below is non-null.
      id = R.id.activity_planning_edit_activity_plan_week_day_picker;
      WeekDayPicker activityPlanningEditActivityPlanWeekDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningEditActivityPlanWeekDayPicker == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong class fails with
      // ClassCastException even when every child is present.
      return new ActivityPlanningEditActivityPlanFragmentBinding((NestedScrollView) rootView,
          activityPlanningEditActivityPlanActivityName, activityPlanningEditActivityPlanAmount,
          activityPlanningEditActivityPlanCommentText,
          activityPlanningEditActivityPlanDistributedAmount,
          activityPlanningEditActivityPlanDistributedAmountLabel,
          activityPlanningEditActivityPlanDistributedRemark,
          activityPlanningEditActivityPlanDistributedRemarkLabel,
          activityPlanningEditActivityPlanHealthcareRelatedPicker,
          activityPlanningEditActivityPlanSubactivities, activityPlanningEditActivityPlanSummaryText,
          activityPlanningEditActivityPlanSummaryTextLabel,
          activityPlanningEditActivityPlanSupplier,
          activityPlanningEditActivityPlanWeekDayPicker);
    }
    // getResourceName gives the package:id/name form of the failed ID. The exception is thrown
    // instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the eight views of the activity_planning_existing_activity_selector layout to public
 * fields under a LinearLayout root. Either inflate overload inflates the layout and passes its
 * root to bind, or a caller hands bind a root directly. bind checks the views in a fixed order and
 * throws, naming the first missing id, before any binding exists.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * Each instance refers to one inflated copy of the layout, so every copy used on screen needs its
 * own binding.
 */
public final class ActivityPlanningExistingActivitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox activityCheckbox;

  @NonNull
  public final TextView activityName;

  /**
   * Kept as a plain View, so bind only checks that a view with this id exists and not which class
   * it has.
   */
  @NonNull
  public final View activityNewActivityDivider;

  @NonNull
  public final TextView activityOverallAmount;

  @NonNull
  public final TextView activityPerformer;

  @NonNull
  public final TextView activityPerformerLabel;

  @NonNull
  public final TextView activityPeriod;

  @NonNull
  public final TextView activitySupplier;

  /**
   * Only bind calls this, after checking that every one of the eight views exists.
   */
  private ActivityPlanningExistingActivitySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox activityCheckbox, @NonNull TextView activityName,
      @NonNull View activityNewActivityDivider, @NonNull TextView activityOverallAmount,
      @NonNull TextView activityPerformer, @NonNull TextView activityPerformerLabel,
      @NonNull TextView activityPeriod, @NonNull TextView activitySupplier) {
    this.rootView = rootView;
    this.activityCheckbox = activityCheckbox;
    this.activityName = activityName;
    this.activityNewActivityDivider = activityNewActivityDivider;
    this.activityOverallAmount = activityOverallAmount;
    this.activityPerformer = activityPerformer;
    this.activityPerformerLabel = activityPerformerLabel;
    this.activityPeriod = activityPeriod;
    this.activitySupplier = activitySupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningExistingActivitySelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningExistingActivitySelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching, if requested, happens on the
    // next line, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_planning_existing_activity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningExistingActivitySelectorBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the first id whose lookup returned null, because each step assigns
    // it before searching.
    missingId: {
      id = R.id.activity_checkbox;
      // A view found with this id but of another class fails at this assignment with
      // ClassCastException.
      CheckBox activityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckbox == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_newActivityDivider;
      View activityNewActivityDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityNewActivityDivider == null) {
        break missingId;
      }

      id = R.id.activity_overall_amount;
      TextView activityOverallAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityOverallAmount == null) {
        break missingId;
      }

      id = R.id.activity_performer;
      TextView activityPerformer = ViewBindings.findChildViewById(rootView, id);
      if (activityPerformer == null) {
        break missingId;
      }

      id = R.id.activity_performer_label;
      TextView activityPerformerLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPerformerLabel == null) {
        break missingId;
      }

      id = R.id.activity_period;
      TextView activityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriod == null) {
        break missingId;
      }

      id = R.id.activity_supplier;
      TextView activitySupplier = ViewBindings.findChildViewById(rootView, id);
      if (activitySupplier == null) {
        break missingId;
      }

      // Reached only once all eight views are found. The root itself must be a LinearLayout for
      // this cast to succeed.
      return new ActivityPlanningExistingActivitySelectorBinding((LinearLayout) rootView,
          activityCheckbox, activityName, activityNewActivityDivider, activityOverallAmount,
          activityPerformer, activityPerformerLabel, activityPeriod, activitySupplier);
    }
    // getResourceName gives the full resource name of the missing id, so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eleven children of the activity_planning_activity_selector layout,
 * which are found by id. The root is a LinearLayout row with a checkbox, name, period, supplier
 * and amount texts with their labels, a divider view, an add-task button and an alternative-names
 * container. inflate produces the tree and hands it to bind. bind finds each child in a fixed
 * order and builds the instance only when every one exists; otherwise it throws with the first
 * missing id's name. The fields are final and set once, so a binding stays tied to the tree it was
 * made from.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityPlanningActivitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox activityCheckbox;

  @NonNull
  public final TextView activityDistributedAmount;

  @NonNull
  public final TextView activityName;

  /**
   * Typed as a plain View, so bind accepts any view class under this id, and callers get only View
   * methods such as visibility.
   */
  @NonNull
  public final View activityNewActivityDivider;

  @NonNull
  public final TextView activityOverallAmount;

  @NonNull
  public final TextView activityPeriod;

  @NonNull
  public final TextView activitySupplier;

  @NonNull
  public final Button addTaskButton;

  @NonNull
  public final LinearLayout alternativeNames;

  @NonNull
  public final TextView labelActivityOverallAmount;

  @NonNull
  public final TextView labelActivitySupplierAmount;

  /**
   * Private; bind is the only caller, so each field is a non-null view found under its id.
   */
  private ActivityPlanningActivitySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox activityCheckbox, @NonNull TextView activityDistributedAmount,
      @NonNull TextView activityName, @NonNull View activityNewActivityDivider,
      @NonNull TextView activityOverallAmount, @NonNull TextView activityPeriod,
      @NonNull TextView activitySupplier, @NonNull Button addTaskButton,
      @NonNull LinearLayout alternativeNames, @NonNull TextView labelActivityOverallAmount,
      @NonNull TextView labelActivitySupplierAmount) {
    this.rootView = rootView;
    this.activityCheckbox = activityCheckbox;
    this.activityDistributedAmount = activityDistributedAmount;
    this.activityName = activityName;
    this.activityNewActivityDivider = activityNewActivityDivider;
    this.activityOverallAmount = activityOverallAmount;
    this.activityPeriod = activityPeriod;
    this.activitySupplier = activitySupplier;
    this.addTaskButton = addTaskButton;
    this.alternativeNames = alternativeNames;
    this.labelActivityOverallAmount = labelActivityOverallAmount;
    this.labelActivitySupplierAmount = labelActivitySupplierAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the row gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningActivitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the view is added afterwards, so bind
    // always receives the row itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_planning_activity_selector, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningActivitySelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null leaves the block with id naming that view, so at
    // most one id is ever reported.
    missingId: {
      id = R.id.activity_checkbox;
      // findChildViewById returns the descendant cast to the declared type, or null when no
      // descendant carries the id.
      CheckBox activityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckbox == null) {
        break missingId;
      }

      id = R.id.activity_distributed_amount;
      TextView activityDistributedAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityDistributedAmount == null) {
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

      id = R.id.add_task_button;
      // The add_task_button id is also looked up by
      // ActivityPlanningAlternativeNameFragmentBinding; each binding searches only within its own
      // root, so the two never clash.
      Button addTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (addTaskButton == null) {
        break missingId;
      }

      id = R.id.alternativeNames;
      LinearLayout alternativeNames = ViewBindings.findChildViewById(rootView, id);
      if (alternativeNames == null) {
        break missingId;
      }

      id = R.id.label_activity_overall_amount;
      TextView labelActivityOverallAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelActivityOverallAmount == null) {
        break missingId;
      }

      id = R.id.label_activity_supplier_amount;
      TextView labelActivitySupplierAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelActivitySupplierAmount == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a non-LinearLayout root passes all
      // eleven lookups and then fails with a ClassCastException.
      return new ActivityPlanningActivitySelectorBinding((LinearLayout) rootView, activityCheckbox,
          activityDistributedAmount, activityName, activityNewActivityDivider, activityOverallAmount,
          activityPeriod, activitySupplier, addTaskButton, alternativeNames,
          labelActivityOverallAmount, labelActivitySupplierAmount);
    }
    // Converts the failing id to its package:type/entry resource name; for example, a layout
    // without add_task_button yields a message ending in id/add_task_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

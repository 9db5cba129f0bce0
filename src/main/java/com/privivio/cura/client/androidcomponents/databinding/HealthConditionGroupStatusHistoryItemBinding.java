/*
 * Binds a history item made of a LinearLayout root that holds an inner LinearLayout and a label
 * TextView. Both inflate methods build the tree and call bind. bind looks up both children by ID
 * and passes them with the root to the private constructor. The fields are set once and getRoot
 * returns the outer layout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class HealthConditionGroupStatusHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemHealthConditionGroupStatus;

  @NonNull
  public final TextView itemHealthConditionGroupStatusHistoryLabel;

  private HealthConditionGroupStatusHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemHealthConditionGroupStatus,
      @NonNull TextView itemHealthConditionGroupStatusHistoryLabel) {
    this.rootView = rootView;
    this.itemHealthConditionGroupStatus = itemHealthConditionGroupStatus;
    this.itemHealthConditionGroupStatusHistoryLabel = itemHealthConditionGroupStatusHistoryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthConditionGroupStatusHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthConditionGroupStatusHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is attached only when attachToParent is
    // true, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.health_condition_group_status_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthConditionGroupStatusHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order of the lookups decides which ID is reported. If both children are absent, the
    // status layout is named, because it is tried first and the break happens before the label is
    // searched.
    missingId: {
      id = R.id.item_health_condition_group_status;
      LinearLayout itemHealthConditionGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthConditionGroupStatus == null) {
        break missingId;
      }

      id = R.id.item_health_condition_group_status_history_label;
      TextView itemHealthConditionGroupStatusHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthConditionGroupStatusHistoryLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HealthConditionGroupStatusHistoryItemBinding((LinearLayout) rootView,
          itemHealthConditionGroupStatus, itemHealthConditionGroupStatusHistoryLabel);
    }
    // id still holds the ID of the lookup that failed, so getResourceName turns it into a readable
    // name such as package:id/item_health_condition_group_status_history_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

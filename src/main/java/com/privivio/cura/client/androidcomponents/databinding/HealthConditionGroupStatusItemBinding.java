/*
 * Binds a single status entry: a ConstraintLayout root holding text views for reason and
 * timestamp, plus an IconicsImageView for relevancy. Both inflate methods build the view tree and
 * hand its root to bind. bind looks up the three children in a fixed order and passes them to the
 * private constructor. The fields never change afterwards, and getRoot gives back the
 * ConstraintLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class HealthConditionGroupStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHealthConditionGroupStatusReason;

  /**
   * An icon view from the Iconics library rather than a plain ImageView, so it is looked up and
   * stored as that exact type.
   */
  @NonNull
  public final IconicsImageView itemHealthConditionGroupStatusRelevancy;

  @NonNull
  public final TextView itemHealthConditionGroupStatusTimestamp;

  private HealthConditionGroupStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHealthConditionGroupStatusReason,
      @NonNull IconicsImageView itemHealthConditionGroupStatusRelevancy,
      @NonNull TextView itemHealthConditionGroupStatusTimestamp) {
    this.rootView = rootView;
    this.itemHealthConditionGroupStatusReason = itemHealthConditionGroupStatusReason;
    this.itemHealthConditionGroupStatusRelevancy = itemHealthConditionGroupStatusRelevancy;
    this.itemHealthConditionGroupStatusTimestamp = itemHealthConditionGroupStatusTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthConditionGroupStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no layout params come from a container and
    // the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthConditionGroupStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params and added only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.health_condition_group_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthConditionGroupStatusItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order reason, relevancy, timestamp, and the first one that returns
    // null ends the block.
    missingId: {
      id = R.id.item_health_condition_group_status_reason;
      TextView itemHealthConditionGroupStatusReason = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthConditionGroupStatusReason == null) {
        break missingId;
      }

      id = R.id.item_health_condition_group_status_relevancy;
      IconicsImageView itemHealthConditionGroupStatusRelevancy = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthConditionGroupStatusRelevancy == null) {
        break missingId;
      }

      id = R.id.item_health_condition_group_status_timestamp;
      TextView itemHealthConditionGroupStatusTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthConditionGroupStatusTimestamp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HealthConditionGroupStatusItemBinding((ConstraintLayout) rootView,
          itemHealthConditionGroupStatusReason, itemHealthConditionGroupStatusRelevancy,
          itemHealthConditionGroupStatusTimestamp);
    }
    // Example: if reason and timestamp are present but the icon is missing, the break comes after
    // the second lookup with id set to R.id.item_health_condition_group_status_relevancy. The
    // message then names that resource rather than the timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

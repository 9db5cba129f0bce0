/*
 * Holds typed references into one see_followups_output_item row: a RelativeLayout root with
 * heading and reason TextViews and an included timestamp layout wrapped in its own
 * TimestampLayoutBinding. Both inflate overloads funnel into bind, which resolves every child once
 * so callers can set text without further lookups. A layout lacking any required id makes bind
 * throw instead of returning a partial binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;

public final class SeeFollowupsOutputItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView seeFollowupsOutputItemHeading;

  /**
   * Same object as rootView, kept under the layout's own name so callers can address the row
   * container directly.
   */
  @NonNull
  public final RelativeLayout seeFollowupsOutputItemLayout;

  @NonNull
  public final TextView seeFollowupsOutputItemReason;

  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private SeeFollowupsOutputItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView seeFollowupsOutputItemHeading,
      @NonNull RelativeLayout seeFollowupsOutputItemLayout,
      @NonNull TextView seeFollowupsOutputItemReason,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.seeFollowupsOutputItemHeading = seeFollowupsOutputItemHeading;
    this.seeFollowupsOutputItemLayout = seeFollowupsOutputItemLayout;
    this.seeFollowupsOutputItemReason = seeFollowupsOutputItemReason;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeFollowupsOutputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeFollowupsOutputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.see_followups_output_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeFollowupsOutputItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this block with id still set to the id just tried, so the code
    // after the block can name it; for example, if the reason TextView is absent, id equals
    // R.id.see_followups_output_item_reason when control reaches the throw.
    missingId: {
      id = R.id.see_followups_output_item_heading;
      TextView seeFollowupsOutputItemHeading = ViewBindings.findChildViewById(rootView, id);
      if (seeFollowupsOutputItemHeading == null) {
        break missingId;
      }

      // This field is the root itself, so it is cast rather than searched for; it and getRoot()
      // return the same object.
      RelativeLayout seeFollowupsOutputItemLayout = (RelativeLayout) rootView;

      id = R.id.see_followups_output_item_reason;
      TextView seeFollowupsOutputItemReason = ViewBindings.findChildViewById(rootView, id);
      if (seeFollowupsOutputItemReason == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // The included layout's inner children are resolved by its own binding class, not here.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      return new SeeFollowupsOutputItemBinding((RelativeLayout) rootView,
          seeFollowupsOutputItemHeading, seeFollowupsOutputItemLayout, seeFollowupsOutputItemReason,
          binding_timestampLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the kmd_nexus_aid_overview_item layout, a RelativeLayout root with seven TextViews, to
 * typed fields so callers can reach each view without their own id lookups. There are two ways in:
 * inflate builds the view tree and hands it to bind, or a caller runs bind on a tree it already
 * holds. Both paths end in the private constructor, which stores the root and each view in final
 * fields. bind fails fast: the first required id with no matching view stops construction with a
 * NullPointerException, so a partly filled binding is never returned.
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

public final class KmdNexusAidOverviewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a tree whose top view is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor assigns each of the seven TextView fields once, using a view that bind has
   * already null-checked, so callers can use them without a null test.
   */
  @NonNull
  public final TextView kmdNexusAidOverviewDelivered;

  @NonNull
  public final TextView kmdNexusAidOverviewDeliveredLabel;

  @NonNull
  public final TextView kmdNexusAidOverviewHmiInfo;

  @NonNull
  public final TextView kmdNexusAidOverviewOrdered;

  @NonNull
  public final TextView kmdNexusAidOverviewOrderedLabel;

  @NonNull
  public final TextView kmdNexusAidOverviewStatus;

  @NonNull
  public final TextView kmdNexusAidOverviewStatusLabel;

  /**
   * Private, so instances only come from bind, which passes the constructor only non-null views.
   */
  private KmdNexusAidOverviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView kmdNexusAidOverviewDelivered,
      @NonNull TextView kmdNexusAidOverviewDeliveredLabel,
      @NonNull TextView kmdNexusAidOverviewHmiInfo,
      @NonNull TextView kmdNexusAidOverviewOrdered,
      @NonNull TextView kmdNexusAidOverviewOrderedLabel,
      @NonNull TextView kmdNexusAidOverviewStatus,
      @NonNull TextView kmdNexusAidOverviewStatusLabel) {
    this.rootView = rootView;
    this.kmdNexusAidOverviewDelivered = kmdNexusAidOverviewDelivered;
    this.kmdNexusAidOverviewDeliveredLabel = kmdNexusAidOverviewDeliveredLabel;
    this.kmdNexusAidOverviewHmiInfo = kmdNexusAidOverviewHmiInfo;
    this.kmdNexusAidOverviewOrdered = kmdNexusAidOverviewOrdered;
    this.kmdNexusAidOverviewOrderedLabel = kmdNexusAidOverviewOrderedLabel;
    this.kmdNexusAidOverviewStatus = kmdNexusAidOverviewStatus;
    this.kmdNexusAidOverviewStatusLabel = kmdNexusAidOverviewStatusLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmdNexusAidOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmdNexusAidOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // attaching it; attaching happens through addView below. If attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.kmd_nexus_aid_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attaching, the returned fields refer to views
    // already placed in parent.
    return bind(root);
  }

  @NonNull
  public static KmdNexusAidOverviewItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block runs the seven lookups in a fixed order. Any null breaks out to the throw
    // after the block, and only the path where all seven are found reaches the return. Example: if
    // delivered and delivered_label are found but hmi_info is not, id still holds
    // R.id.kmd_nexus_aid_overview_hmi_info at the break, and the last four ids are never looked
    // up.
    missingId: {
      id = R.id.kmd_nexus_aid_overview_delivered;
      TextView kmdNexusAidOverviewDelivered = ViewBindings.findChildViewById(rootView, id);
      if (kmdNexusAidOverviewDelivered == null) {
        break missingId;
      }

      id = R.id.kmd_nexus_aid_overview_delivered_label;
      TextView kmdNexusAidOverviewDeliveredLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmdNexusAidOverviewDeliveredLabel == null) {
        break missingId;
      }

      id = R.id.kmd_nexus_aid_overview_hmi_info;
      TextView kmdNexusAidOverviewHmiInfo = ViewBindings.findChildViewById(rootView, id);
      if (kmdNexusAidOverviewHmiInfo == null) {
        break missingId;
      }

      id = R.id.kmd_nexus_aid_overview_ordered;
      TextView kmdNexusAidOverviewOrdered = ViewBindings.findChildViewById(rootView, id);
      if (kmdNexusAidOverviewOrdered == null) {
        break missingId;
      }

      id = R.id.kmd_nexus_aid_overview_ordered_label;
      TextView kmdNexusAidOverviewOrderedLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmdNexusAidOverviewOrderedLabel == null) {
        break missingId;
      }

      id = R.id.kmd_nexus_aid_overview_status;
      TextView kmdNexusAidOverviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (kmdNexusAidOverviewStatus == null) {
        break missingId;
      }

      id = R.id.kmd_nexus_aid_overview_status_label;
      TextView kmdNexusAidOverviewStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmdNexusAidOverviewStatusLabel == null) {
        break missingId;
      }

      // Every local here is non-null because each null case has already broken out of the block.
      return new KmdNexusAidOverviewItemBinding((RelativeLayout) rootView,
          kmdNexusAidOverviewDelivered, kmdNexusAidOverviewDeliveredLabel,
          kmdNexusAidOverviewHmiInfo, kmdNexusAidOverviewOrdered,
          kmdNexusAidOverviewOrderedLabel, kmdNexusAidOverviewStatus,
          kmdNexusAidOverviewStatusLabel);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message ends in a form like id/kmd_nexus_aid_overview_hmi_info rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the followup_overview_group_item layout, exposing its icon, header text and item-count
 * text as typed fields beside the root LinearLayout. inflate builds the layout and delegates to
 * bind, which looks up each child by id and throws if one is missing, so any binding it returns
 * has all of its fields set.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class FollowupOverviewGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView followupGroupIcon;

  @NonNull
  public final TextView followupOverviewGroupHeader;

  /**
   * The same object as the root: bind fills this field from the cast rootView, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout followupOverviewGroupItemLayout;

  @NonNull
  public final TextView overviewCardItemCount;

  private FollowupOverviewGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView followupGroupIcon, @NonNull TextView followupOverviewGroupHeader,
      @NonNull LinearLayout followupOverviewGroupItemLayout,
      @NonNull TextView overviewCardItemCount) {
    this.rootView = rootView;
    this.followupGroupIcon = followupGroupIcon;
    this.followupOverviewGroupHeader = followupOverviewGroupHeader;
    this.followupOverviewGroupItemLayout = followupOverviewGroupItemLayout;
    this.overviewCardItemCount = overviewCardItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowupOverviewGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowupOverviewGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned; the parent, which must be
    // non-null when attachToParent is true, only supplies layout params here before addView is
    // called.
    View root = inflater.inflate(R.layout.followup_overview_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowupOverviewGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.followup_group_icon;
      IconicsImageView followupGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (followupGroupIcon == null) {
        break missingId;
      }

      id = R.id.followup_overview_group_header;
      TextView followupOverviewGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (followupOverviewGroupHeader == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only if the icon and header were both found; if either is missing, the
      // missing-view exception is raised first.
      LinearLayout followupOverviewGroupItemLayout = (LinearLayout) rootView;

      id = R.id.overview_card_item_count;
      TextView overviewCardItemCount = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardItemCount == null) {
        break missingId;
      }

      return new FollowupOverviewGroupItemBinding((LinearLayout) rootView, followupGroupIcon,
          followupOverviewGroupHeader, followupOverviewGroupItemLayout, overviewCardItemCount);
    }
    // The message names the first missing id in lookup order, which is the icon, then the header,
    // then the item count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

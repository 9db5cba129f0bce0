/*
 * Binds the item_citizen_followup_list layout: a RelativeLayout root with three TextViews and an
 * IconicsImageView from the Iconics library. bind looks up the four children in a fixed order and
 * stops at the first one missing. It then exposes the root twice, as rootView through getRoot and
 * as the public overviewItemLayout. inflate creates the tree and always routes through bind.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemCitizenFollowupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView followupDisplayName;

  @NonNull
  public final TextView followupElementContent;

  @NonNull
  public final IconicsImageView followupIcon;

  @NonNull
  public final TextView followupOrganizationName;

  /**
   * Same object as rootView, since both come from the one cast in bind.
   */
  @NonNull
  public final RelativeLayout overviewItemLayout;

  private ItemCitizenFollowupListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView followupDisplayName, @NonNull TextView followupElementContent,
      @NonNull IconicsImageView followupIcon, @NonNull TextView followupOrganizationName,
      @NonNull RelativeLayout overviewItemLayout) {
    this.rootView = rootView;
    this.followupDisplayName = followupDisplayName;
    this.followupElementContent = followupElementContent;
    this.followupIcon = followupIcon;
    this.followupOrganizationName = followupOrganizationName;
    this.overviewItemLayout = overviewItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitizenFollowupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitizenFollowupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is this layout's root and not
    // the parent; addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_citizen_followup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitizenFollowupListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      // Lookup order is display name, element content, icon, organization name; when several are
      // missing, only the first in this order appears in the exception.
      id = R.id.followup_display_name;
      TextView followupDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (followupDisplayName == null) {
        break missingId;
      }

      id = R.id.followup_element_content;
      TextView followupElementContent = ViewBindings.findChildViewById(rootView, id);
      if (followupElementContent == null) {
        break missingId;
      }

      id = R.id.followup_icon;
      IconicsImageView followupIcon = ViewBindings.findChildViewById(rootView, id);
      if (followupIcon == null) {
        break missingId;
      }

      id = R.id.followup_organization_name;
      TextView followupOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (followupOrganizationName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong type still
      // fails, but with ClassCastException rather than the missing-view message.
      RelativeLayout overviewItemLayout = (RelativeLayout) rootView;

      return new ItemCitizenFollowupListBinding((RelativeLayout) rootView, followupDisplayName,
          followupElementContent, followupIcon, followupOrganizationName, overviewItemLayout);
    }
    // For example, a layout without the icon breaks out with id equal to R.id.followup_icon, and
    // the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activities_browser_list_view layout so callers reach its headline text,
 * headline group, headline icon, item name and root row through typed fields instead of repeated
 * id lookups. Both inflate overloads end in bind. bind resolves each child once, fails fast with
 * the missing view's resource name, and hands the views to the private constructor. After that the
 * final fields stay fixed for the life of the binding.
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

public final class ActivitiesBrowserListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activitiesBrowserListHeadline;

  @NonNull
  public final LinearLayout activitiesBrowserListHeadlineGroup;

  @NonNull
  public final IconicsImageView activitiesBrowserListHeadlineIcon;

  /**
   * Holds the same LinearLayout object as rootView, so changes made through this field and through
   * getRoot() act on one view.
   */
  @NonNull
  public final LinearLayout activitiesBrowserListItem;

  @NonNull
  public final TextView activitiesBrowserListItemName;

  private ActivitiesBrowserListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activitiesBrowserListHeadline,
      @NonNull LinearLayout activitiesBrowserListHeadlineGroup,
      @NonNull IconicsImageView activitiesBrowserListHeadlineIcon,
      @NonNull LinearLayout activitiesBrowserListItem,
      @NonNull TextView activitiesBrowserListItemName) {
    this.rootView = rootView;
    this.activitiesBrowserListHeadline = activitiesBrowserListHeadline;
    this.activitiesBrowserListHeadlineGroup = activitiesBrowserListHeadlineGroup;
    this.activitiesBrowserListHeadlineIcon = activitiesBrowserListHeadlineIcon;
    this.activitiesBrowserListItem = activitiesBrowserListItem;
    this.activitiesBrowserListItemName = activitiesBrowserListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesBrowserListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesBrowserListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from the parent but still return the root itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activities_browser_list_view, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes a null parent
    // with false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesBrowserListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order: headline, headline group, headline icon, item name. The first
    // null stops the search, so if both the icon and the name are missing, the error names only
    // the icon's id.
    missingId: {
      id = R.id.activities_browser_list_headline;
      TextView activitiesBrowserListHeadline = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserListHeadline == null) {
        break missingId;
      }

      id = R.id.activities_browser_list_headline_group;
      LinearLayout activitiesBrowserListHeadlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserListHeadlineGroup == null) {
        break missingId;
      }

      id = R.id.activities_browser_list_headline_icon;
      IconicsImageView activitiesBrowserListHeadlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserListHeadlineIcon == null) {
        break missingId;
      }

      // The item row is the root view itself, so it is cast rather than searched for. A root that
      // is not a LinearLayout throws ClassCastException here, before the item name is looked up.
      LinearLayout activitiesBrowserListItem = (LinearLayout) rootView;

      id = R.id.activities_browser_list_item_name;
      TextView activitiesBrowserListItemName = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserListItemName == null) {
        break missingId;
      }

      return new ActivitiesBrowserListViewBinding((LinearLayout) rootView,
          activitiesBrowserListHeadline, activitiesBrowserListHeadlineGroup,
          activitiesBrowserListHeadlineIcon, activitiesBrowserListItem,
          activitiesBrowserListItemName);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

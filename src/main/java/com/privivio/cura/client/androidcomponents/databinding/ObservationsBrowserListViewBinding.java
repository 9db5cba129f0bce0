/*
 * Ties a list-row layout to typed references for its root and six fields. inflate loads the layout
 * resource and hands the tree to bind. bind walks the tree once and resolves each required child
 * by id, and the private constructor stores the results in final fields. Lookups run in a fixed
 * order, so the first absent view stops the walk and is the one named in the thrown exception. The
 * root must be a LinearLayout, and observationsBrowserListItem refers to that same root object
 * rather than to a child.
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

public final class ObservationsBrowserListViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView observationsBrowserListHeadline;

  @NonNull
  public final LinearLayout observationsBrowserListHeadlineGroup;

  @NonNull
  public final IconicsImageView observationsBrowserListHeadlineIcon;

  /**
   * Same object as rootView; bind assigns it from the root itself instead of from a child lookup.
   */
  @NonNull
  public final LinearLayout observationsBrowserListItem;

  @NonNull
  public final TextView observationsBrowserListItemName;

  @NonNull
  public final IconicsImageView preliminaryIcon;

  private ObservationsBrowserListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView observationsBrowserListHeadline,
      @NonNull LinearLayout observationsBrowserListHeadlineGroup,
      @NonNull IconicsImageView observationsBrowserListHeadlineIcon,
      @NonNull LinearLayout observationsBrowserListItem,
      @NonNull TextView observationsBrowserListItemName,
      @NonNull IconicsImageView preliminaryIcon) {
    this.rootView = rootView;
    this.observationsBrowserListHeadline = observationsBrowserListHeadline;
    this.observationsBrowserListHeadlineGroup = observationsBrowserListHeadlineGroup;
    this.observationsBrowserListHeadlineIcon = observationsBrowserListHeadlineIcon;
    this.observationsBrowserListItem = observationsBrowserListItem;
    this.observationsBrowserListItemName = observationsBrowserListItemName;
    this.preliminaryIcon = preliminaryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ObservationsBrowserListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false and the view is then added by hand, so
   * the inflated root is what reaches bind in both modes. The parent, when given, still supplies
   * layout params. A true attachToParent needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static ObservationsBrowserListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.observations_browser_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails the cast with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public static ObservationsBrowserListViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.observations_browser_list_headline;
      TextView observationsBrowserListHeadline = ViewBindings.findChildViewById(rootView, id);
      if (observationsBrowserListHeadline == null) {
        break missingId;
      }

      id = R.id.observations_browser_list_headline_group;
      LinearLayout observationsBrowserListHeadlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (observationsBrowserListHeadlineGroup == null) {
        break missingId;
      }

      id = R.id.observations_browser_list_headline_icon;
      IconicsImageView observationsBrowserListHeadlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (observationsBrowserListHeadlineIcon == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the headline icon id. That does not matter,
      // because no break comes before id is reassigned.
      LinearLayout observationsBrowserListItem = (LinearLayout) rootView;

      id = R.id.observations_browser_list_item_name;
      TextView observationsBrowserListItemName = ViewBindings.findChildViewById(rootView, id);
      if (observationsBrowserListItemName == null) {
        break missingId;
      }

      id = R.id.preliminary_icon;
      IconicsImageView preliminaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryIcon == null) {
        break missingId;
      }

      return new ObservationsBrowserListViewBinding((LinearLayout) rootView,
          observationsBrowserListHeadline, observationsBrowserListHeadlineGroup,
          observationsBrowserListHeadlineIcon, observationsBrowserListItem,
          observationsBrowserListItemName, preliminaryIcon);
    }
    // getResourceName returns the full package:type/entry form, so a missing preliminary_icon is
    // reported as id/preliminary_icon after the app package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

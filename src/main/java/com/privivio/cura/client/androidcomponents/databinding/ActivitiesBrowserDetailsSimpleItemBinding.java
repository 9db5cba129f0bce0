/*
 * Binds the activities_browser_details_simple_item layout: a LinearLayout root holding one
 * TextView found by ID. inflate creates the views and calls bind. bind returns a holder only once
 * that TextView is located, and otherwise throws with the resource name of the missing ID.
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

public final class ActivitiesBrowserDetailsSimpleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activitiesBrowserDetailsSimpleListItem;

  private ActivitiesBrowserDetailsSimpleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activitiesBrowserDetailsSimpleListItem) {
    this.rootView = rootView;
    this.activitiesBrowserDetailsSimpleListItem = activitiesBrowserDetailsSimpleListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesBrowserDetailsSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesBrowserDetailsSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only shapes layout params, and
    // attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.activities_browser_details_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesBrowserDetailsSimpleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the labeled block can only break with this ID, so any failure
      // message names activities_browser_details_simple_list_item.
      id = R.id.activities_browser_details_simple_list_item;
      TextView activitiesBrowserDetailsSimpleListItem = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsSimpleListItem == null) {
        break missingId;
      }

      // The root cast is made after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once the TextView has been found.
      return new ActivitiesBrowserDetailsSimpleItemBinding((LinearLayout) rootView,
          activitiesBrowserDetailsSimpleListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

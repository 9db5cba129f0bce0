/*
 * Binds the activities_expanded_list_view layout, whose root LinearLayout is also exposed as
 * servicesList. bind does no child lookups, so it only needs a non-null root of the right type.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivitiesExpandedListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so rows a caller adds here go directly under the root.
   */
  @NonNull
  public final LinearLayout servicesList;

  private ActivitiesExpandedListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout servicesList) {
    this.rootView = rootView;
    this.servicesList = servicesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesExpandedListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesExpandedListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_expanded_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesExpandedListViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // servicesList is the root cast again rather than a child found by id, so getRoot() and
    // servicesList return one view.
    LinearLayout servicesList = (LinearLayout) rootView;

    return new ActivitiesExpandedListViewBinding((LinearLayout) rootView, servicesList);
  }
}

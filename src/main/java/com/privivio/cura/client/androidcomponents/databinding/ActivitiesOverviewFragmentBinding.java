/*
 * Binds the activities_overview_fragment layout, whose root is a NestedScrollView holding a
 * required activities_list LinearLayout. The root is exposed twice, through getRoot() and through
 * grantServicesRootview. bind fills both from the same rootView, so they always refer to one view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivitiesOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout activitiesList;

  /**
   * Refers to the same NestedScrollView as rootView, not to a separate child.
   */
  @NonNull
  public final NestedScrollView grantServicesRootview;

  private ActivitiesOverviewFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activitiesList, @NonNull NestedScrollView grantServicesRootview) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.grantServicesRootview = grantServicesRootview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesOverviewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // activities_list is the only id looked up, so it is the only name the error below can
      // report.
      id = R.id.activities_list;
      LinearLayout activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      // Cast from the root rather than found by id. A root that is not a NestedScrollView throws
      // ClassCastException here, after activities_list has been found.
      NestedScrollView grantServicesRootview = (NestedScrollView) rootView;

      return new ActivitiesOverviewFragmentBinding((NestedScrollView) rootView, activitiesList,
          grantServicesRootview);
    }
    // id still holds R.id.activities_list here, since the break above is the only way to reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

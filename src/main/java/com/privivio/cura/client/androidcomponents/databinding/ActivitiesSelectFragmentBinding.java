/*
 * Binds the activities_select_fragment layout: a LinearLayout root and a required LinearLayout
 * with id activities_list. bind finds that view once. It either returns a binding holding both
 * views or throws NullPointerException naming the missing id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivitiesSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id beneath the root, unlike the root-aliased fields in some other bindings here.
   */
  @NonNull
  public final LinearLayout activitiesList;

  private ActivitiesSelectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitiesList) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesSelectFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activities_list;
      LinearLayout activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      // The root cast comes last, after the lookup has succeeded.
      return new ActivitiesSelectFragmentBinding((LinearLayout) rootView, activitiesList);
    }
    // The message ends with the full resource name, of the form <package>:id/activities_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activities_browser_list_fragment layout, whose root is itself the RecyclerView exposed
 * as activitiesBrowserActivitiesList. bind therefore performs no lookups and only checks and casts
 * the root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivitiesBrowserListFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView activitiesBrowserActivitiesList;

  private ActivitiesBrowserListFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView activitiesBrowserActivitiesList) {
    this.rootView = rootView;
    this.activitiesBrowserActivitiesList = activitiesBrowserActivitiesList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesBrowserListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesBrowserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only if attachToParent is set, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activities_browser_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesBrowserListFragmentBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with the message rootView, since there is no lookup that
    // would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; the root and the field end up as
    // one object.
    RecyclerView activitiesBrowserActivitiesList = (RecyclerView) rootView;

    return new ActivitiesBrowserListFragmentBinding((RecyclerView) rootView,
        activitiesBrowserActivitiesList);
  }
}

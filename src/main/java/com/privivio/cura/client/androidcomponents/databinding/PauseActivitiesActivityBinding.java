/*
 * Wraps the pause_activities_activity layout, whose root is a CitizenContextHeaderLayout with no
 * child views looked up by id. bind checks for null and casts the same root for both fields, so
 * getRoot() and pauseActivitiesLayout return one object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class PauseActivitiesActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  @NonNull
  public final CitizenContextHeaderLayout pauseActivitiesLayout;

  private PauseActivitiesActivityBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull CitizenContextHeaderLayout pauseActivitiesLayout) {
    this.rootView = rootView;
    this.pauseActivitiesLayout = pauseActivitiesLayout;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pause_activities_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseActivitiesActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the binding would hold a null root and
    // fail later, far from the cause.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    CitizenContextHeaderLayout pauseActivitiesLayout = (CitizenContextHeaderLayout) rootView;

    return new PauseActivitiesActivityBinding((CitizenContextHeaderLayout) rootView,
        pauseActivitiesLayout);
  }
}

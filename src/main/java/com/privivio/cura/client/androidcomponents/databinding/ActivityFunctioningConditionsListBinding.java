/*
 * Inflates activity_functioning_conditions_list and binds its root, which must be a
 * CitizenContextHeaderLayout; no child lookups take place, so the binding carries only the root
 * returned by getRoot.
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

public final class ActivityFunctioningConditionsListBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityFunctioningConditionsListBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctioningConditionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctioningConditionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back, not parent, since attachToRoot is false; parent only lends layout
    // params, and the addView below requires it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_functioning_conditions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctioningConditionsListBinding bind(@NonNull View rootView) {
    // Rejected explicitly so no binding is built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ActivityFunctioningConditionsListBinding((CitizenContextHeaderLayout) rootView);
  }
}

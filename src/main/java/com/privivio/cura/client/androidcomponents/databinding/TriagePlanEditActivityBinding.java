/*
 * Wraps the triage_plan_edit_activity layout, whose root is a CitizenContextHeaderLayout and which
 * has no child fields. inflate either leaves the root detached or adds it to parent, then relies
 * on bind, which only null-checks and casts the root.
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

public final class TriagePlanEditActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private TriagePlanEditActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so whether it is added depends only on attachToParent;
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.triage_plan_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanEditActivityBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is reported explicitly instead of
    // surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CitizenContextHeaderLayout throws ClassCastException here.
    return new TriagePlanEditActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

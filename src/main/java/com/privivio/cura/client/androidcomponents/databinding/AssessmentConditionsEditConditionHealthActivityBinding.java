/*
 * Wraps the CitizenContextHeaderLayout root of the
 * assessment_conditions_edit_condition_health_activity layout and exposes no child views. Both
 * inflate overloads pass the inflated root to bind, which checks it for null and casts it.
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

public final class AssessmentConditionsEditConditionHealthActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsEditConditionHealthActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditConditionHealthActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation; the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditConditionHealthActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_health_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditConditionHealthActivityBinding bind(
      @NonNull View rootView) {
    // The only check bind makes, since this layout has no child views to look up; the message
    // names the null parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CitizenContextHeaderLayout throws ClassCastException here.
    return new AssessmentConditionsEditConditionHealthActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

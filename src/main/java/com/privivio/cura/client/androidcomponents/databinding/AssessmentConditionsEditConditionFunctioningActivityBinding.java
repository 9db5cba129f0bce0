/*
 * Wraps the root of the assessment_conditions_edit_condition_functioning_activity layout, a
 * CitizenContextHeaderLayout, and exposes no child views. bind checks only that a view was given,
 * then casts it to that type.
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

public final class AssessmentConditionsEditConditionFunctioningActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsEditConditionFunctioningActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditConditionFunctioningActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFunctioningActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_functioning_activity, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFunctioningActivityBinding bind(
      @NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation; it names the
    // parameter in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CitizenContextHeaderLayout fails here with a ClassCastException.
    return new AssessmentConditionsEditConditionFunctioningActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

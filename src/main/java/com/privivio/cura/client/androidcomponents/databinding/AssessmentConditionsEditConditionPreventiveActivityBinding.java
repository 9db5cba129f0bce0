/*
 * Wraps the CitizenContextHeaderLayout root of the
 * assessment_conditions_edit_condition_preventive_activity layout, with no child view fields. The
 * inflate overloads hand the inflated root to bind, which only rejects null and casts it.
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

public final class AssessmentConditionsEditConditionPreventiveActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsEditConditionPreventiveActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditConditionPreventiveActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditConditionPreventiveActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_preventive_activity, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditConditionPreventiveActivityBinding bind(
      @NonNull View rootView) {
    // With no child lookups in this layout, rejecting a null root is the only validation; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CitizenContextHeaderLayout fails here with a ClassCastException.
    return new AssessmentConditionsEditConditionPreventiveActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

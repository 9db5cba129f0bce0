/*
 * Wraps the assessment conditions overview training layout, whose root is a NestedScrollView, and
 * binds no child views. Both inflate overloads end in bind, so every path checks the root and
 * casts it the same way.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class AssessmentConditionsOverviewTrainingFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private AssessmentConditionsOverviewTrainingFragmentBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params, while
    // inflate still returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.assessment_conditions_overview_training_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingFragmentBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new AssessmentConditionsOverviewTrainingFragmentBinding((NestedScrollView) rootView);
  }
}

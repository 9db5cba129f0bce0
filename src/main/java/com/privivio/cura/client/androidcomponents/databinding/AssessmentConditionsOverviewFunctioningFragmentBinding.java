/*
 * Binds the assessment_conditions_overview_functioning_fragment layout, whose root is a
 * NestedScrollView and which exposes no child views as fields. Both inflate overloads end in bind,
 * which checks the root for null, casts it and wraps it. Callers reach the scroll view through
 * getRoot().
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

public final class AssessmentConditionsOverviewFunctioningFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private AssessmentConditionsOverviewFunctioningFragmentBinding(@NonNull NestedScrollView rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewFunctioningFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewFunctioningFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here; attaching is manual, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_conditions_overview_functioning_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewFunctioningFragmentBinding bind(
      @NonNull View rootView) {
    // Because casting null always succeeds, this check is the only thing that keeps a binding from
    // being created around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a NestedScrollView.
    return new AssessmentConditionsOverviewFunctioningFragmentBinding((NestedScrollView) rootView);
  }
}

/*
 * Wraps the root of layout assessment_conditions_overview_health_fragment, a NestedScrollView, in
 * a binding with no child fields. Callers reach the content only through getRoot.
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

public final class AssessmentConditionsOverviewHealthFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private AssessmentConditionsOverviewHealthFragmentBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewHealthFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewHealthFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root; attaching, when asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.assessment_conditions_overview_health_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewHealthFragmentBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming rootView, before the
    // NestedScrollView cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AssessmentConditionsOverviewHealthFragmentBinding((NestedScrollView) rootView);
  }
}

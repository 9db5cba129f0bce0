/*
 * Gives typed access to the assessment_conditions_overview layout, whose root view is itself a
 * RecyclerView. Both inflate overloads inflate the layout and pass the new view to bind, which
 * checks the root for null, casts it and builds the binding. Callers can also call bind directly
 * on a view that was inflated elsewhere.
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

public final class AssessmentConditionsOverviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, because the root is the list itself; it is exposed a second time
   * under the layout's own name for the view.
   */
  @NonNull
  public final RecyclerView assessmentConditionsOverviewRecyclerView;

  private AssessmentConditionsOverviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView assessmentConditionsOverviewRecyclerView) {
    this.rootView = rootView;
    this.assessmentConditionsOverviewRecyclerView = assessmentConditionsOverviewRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters. Attaching happens by hand on the next lines, so parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_conditions_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView assessmentConditionsOverviewRecyclerView = (RecyclerView) rootView;

    return new AssessmentConditionsOverviewBinding((RecyclerView) rootView,
        assessmentConditionsOverviewRecyclerView);
  }
}

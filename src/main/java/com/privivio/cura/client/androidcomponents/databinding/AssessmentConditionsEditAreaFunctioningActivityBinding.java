/*
 * Binds the assessment_conditions_edit_area_functioning_activity layout, whose root is a
 * CitizenContextHeaderLayout. No child views are looked up, so the binding holds only that root.
 * inflate builds the tree and passes it to bind, which checks for null and casts.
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

public final class AssessmentConditionsEditAreaFunctioningActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsEditAreaFunctioningActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditAreaFunctioningActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditAreaFunctioningActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can shape the root's layout params.
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.assessment_conditions_edit_area_functioning_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditAreaFunctioningActivityBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. Any non-null root that is not a
    // CitizenContextHeaderLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AssessmentConditionsEditAreaFunctioningActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

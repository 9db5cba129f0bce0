/*
 * Wraps the root of the training-area activity layout, a CitizenContextHeaderLayout, in a binding
 * with no child fields. Each inflate overload ends in bind, which only checks for null and casts,
 * so bind never looks at the root's children.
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

public final class AssessmentConditionsEditAreaTrainingActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsEditAreaTrainingActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditAreaTrainingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from the parent, but attaching happens manually afterwards, so parent
   * must be non-null if attachToParent is true.
   */
  @NonNull
  public static AssessmentConditionsEditAreaTrainingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_area_training_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditAreaTrainingActivityBinding bind(@NonNull View rootView) {
    // The @NonNull annotation has no run-time effect, so a null root is refused here with the
    // parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root of another type fails this cast with a ClassCastException.
    return new AssessmentConditionsEditAreaTrainingActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

/*
 * Wraps the area edit activity layout, whose root is a CitizenContextHeaderLayout; no child views
 * are looked up, so the binding carries only that root.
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

public final class AssessmentConditionsFfbEditAreaActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsFfbEditAreaActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsFfbEditAreaActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsFfbEditAreaActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the root rather than parent comes back; addView then attaches it and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.assessment_conditions_ffb_edit_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsFfbEditAreaActivityBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check throws with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails this cast.
    return new AssessmentConditionsFfbEditAreaActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

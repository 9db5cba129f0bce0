/*
 * Wraps the root of the preventive-area activity layout, a CitizenContextHeaderLayout, in a
 * binding that exposes no child views. Both inflate overloads end in bind, which only rejects null
 * and casts, so bind never looks at the root's children.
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

public final class AssessmentConditionsEditAreaPreventiveActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsEditAreaPreventiveActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditAreaPreventiveActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters, but attaching is done by hand afterwards, so parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static AssessmentConditionsEditAreaPreventiveActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_area_preventive_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditAreaPreventiveActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new AssessmentConditionsEditAreaPreventiveActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

/*
 * Wraps the root of the condition-editing activity layout, a CitizenContextHeaderLayout, in a
 * binding with no child fields. Both inflate overloads end in bind, which only checks for null and
 * casts, so bind never inspects the root's children.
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

public final class AssessmentConditionsEditConditionFfbActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsEditConditionFfbActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditConditionFfbActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching is done by hand
   * afterwards, so parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static AssessmentConditionsEditConditionFfbActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_ffb_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFfbActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new AssessmentConditionsEditConditionFfbActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

/*
 * Binds the activity_result_of_evaluation layout and exposes its CitizenContextHeaderLayout root
 * twice: once through getRoot and once through a public field. inflate builds the tree and passes
 * it to bind. bind rejects null, casts the root, and passes the same object as both constructor
 * arguments.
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

public final class ActivityResultOfEvaluationBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final CitizenContextHeaderLayout resultOfEvaluationLayout;

  private ActivityResultOfEvaluationBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull CitizenContextHeaderLayout resultOfEvaluationLayout) {
    this.rootView = rootView;
    this.resultOfEvaluationLayout = resultOfEvaluationLayout;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultOfEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultOfEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens through the explicit addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result_of_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultOfEvaluationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a CitizenContextHeaderLayout, so no
    // binding is returned in that case.
    CitizenContextHeaderLayout resultOfEvaluationLayout = (CitizenContextHeaderLayout) rootView;

    return new ActivityResultOfEvaluationBinding((CitizenContextHeaderLayout) rootView,
        resultOfEvaluationLayout);
  }
}

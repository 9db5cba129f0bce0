/*
 * Binds the read-only diagnosis reasons list layout, whose root is a LinearLayout exposed both
 * through getRoot and as requestDiagnosisTableReadList. inflate loads the layout and passes its
 * root to bind, which checks for null and casts the root because there are no children to look up.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ComponentDiagnosisReasonsReadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout requestDiagnosisTableReadList;

  private ComponentDiagnosisReasonsReadListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout requestDiagnosisTableReadList) {
    this.rootView = rootView;
    this.requestDiagnosisTableReadList = requestDiagnosisTableReadList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDiagnosisReasonsReadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDiagnosisReasonsReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached manually, so bind gets the layout root
    // instead of the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.component_diagnosis_reasons_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDiagnosisReasonsReadListBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check stops a binding from being built around a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinearLayout requestDiagnosisTableReadList = (LinearLayout) rootView;

    return new ComponentDiagnosisReasonsReadListBinding((LinearLayout) rootView,
        requestDiagnosisTableReadList);
  }
}

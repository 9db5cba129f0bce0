/*
 * Binds the diagnosis reasons list layout: a label, an add button and an inner list, inside a
 * LinearLayout root. bind looks up the three children in order and fails on the first one missing.
 * It then reuses the root itself as requestDiagnosisTableListComponent, so that field and getRoot
 * return the same object. The inflate overloads only load the layout and delegate to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ComponentDiagnosisReasonsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView activityRequestDiagnoses;

  @NonNull
  public final Button addDiagnosis;

  @NonNull
  public final LinearLayout requestDiagnosisTableList;

  /**
   * This is not a child view; it is the root LinearLayout under a second name.
   */
  @NonNull
  public final LinearLayout requestDiagnosisTableListComponent;

  private ComponentDiagnosisReasonsListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView activityRequestDiagnoses, @NonNull Button addDiagnosis,
      @NonNull LinearLayout requestDiagnosisTableList,
      @NonNull LinearLayout requestDiagnosisTableListComponent) {
    this.rootView = rootView;
    this.activityRequestDiagnoses = activityRequestDiagnoses;
    this.addDiagnosis = addDiagnosis;
    this.requestDiagnosisTableList = requestDiagnosisTableList;
    this.requestDiagnosisTableListComponent = requestDiagnosisTableListComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDiagnosisReasonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDiagnosisReasonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached manually, so bind sees the layout root rather
    // than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_diagnosis_reasons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDiagnosisReasonsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The checks run in the order label, button, list, so the first missing one decides the
      // exception message.
      id = R.id.activity_request_diagnoses;
      FloatingLabelView activityRequestDiagnoses = ViewBindings.findChildViewById(rootView, id);
      if (activityRequestDiagnoses == null) {
        break missingId;
      }

      id = R.id.add_diagnosis;
      Button addDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (addDiagnosis == null) {
        break missingId;
      }

      id = R.id.request_diagnosis_table_list;
      LinearLayout requestDiagnosisTableList = ViewBindings.findChildViewById(rootView, id);
      if (requestDiagnosisTableList == null) {
        break missingId;
      }

      // No lookup is done because the root fills this role. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      LinearLayout requestDiagnosisTableListComponent = (LinearLayout) rootView;

      return new ComponentDiagnosisReasonsListBinding((LinearLayout) rootView,
          activityRequestDiagnoses, addDiagnosis, requestDiagnosisTableList,
          requestDiagnosisTableListComponent);
    }
    // This line is reached only after a break. It converts the last id tried into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

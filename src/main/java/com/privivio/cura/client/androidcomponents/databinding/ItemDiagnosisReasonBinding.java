/*
 * Holds typed references to the four TextViews of the diagnosis reason row, name and responsible
 * values each with a label, under a ConstraintLayout root. inflate builds
 * R.layout.item_diagnosis_reason and hands it to bind, which checks the four ids in order and
 * either returns a complete binding or throws naming the first absent view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemDiagnosisReasonBinding implements ViewBinding {
  /**
   * Private; callers get the row only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diagnosisItemName;

  @NonNull
  public final TextView diagnosisItemNameLabel;

  @NonNull
  public final TextView diagnosisItemResponsible;

  @NonNull
  public final TextView diagnosisItemResponsibleLabel;

  private ItemDiagnosisReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diagnosisItemName, @NonNull TextView diagnosisItemNameLabel,
      @NonNull TextView diagnosisItemResponsible, @NonNull TextView diagnosisItemResponsibleLabel) {
    this.rootView = rootView;
    this.diagnosisItemName = diagnosisItemName;
    this.diagnosisItemNameLabel = diagnosisItemNameLabel;
    this.diagnosisItemResponsible = diagnosisItemResponsible;
    this.diagnosisItemResponsibleLabel = diagnosisItemResponsibleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnosisReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosisReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here; attaching in the same call would return
    // the parent instead of the row, so addView does it afterwards.
    View root = inflater.inflate(R.layout.item_diagnosis_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnosisReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.diagnosis_item_name;
      TextView diagnosisItemName = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisItemName == null) {
        break missingId;
      }

      id = R.id.diagnosis_item_name_label;
      TextView diagnosisItemNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisItemNameLabel == null) {
        break missingId;
      }

      id = R.id.diagnosis_item_responsible;
      TextView diagnosisItemResponsible = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisItemResponsible == null) {
        break missingId;
      }

      id = R.id.diagnosis_item_responsible_label;
      TextView diagnosisItemResponsibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisItemResponsibleLabel == null) {
        break missingId;
      }

      // Only reached when all four lookups found a view; the ConstraintLayout cast comes after
      // them, so a root of another type throws ClassCastException, not the missing-view error.
      return new ItemDiagnosisReasonBinding((ConstraintLayout) rootView, diagnosisItemName,
          diagnosisItemNameLabel, diagnosisItemResponsible, diagnosisItemResponsibleLabel);
    }
    // id names the failed lookup; if both label views are absent, the error names
    // diagnosis_item_name_label, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the referenced_conditions_training_condition_details layout, a LinearLayout root holding
 * three TextViews. The ids are the same ones the preventive details binding uses, but they are
 * resolved inside this layout's own tree. inflate creates the views and passes the root to bind.
 * bind checks followup_date, then last_assessed_date, then notes, and fails on the first absent
 * id, so an instance has no null fields.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ReferencedConditionsTrainingConditionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followupDate;

  @NonNull
  public final TextView lastAssessedDate;

  @NonNull
  public final TextView notes;

  /**
   * Only bind calls this. Its three TextView arguments share one type, so the argument order must
   * match the parameter order, or the fields would point at the wrong views.
   */
  private ReferencedConditionsTrainingConditionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView followupDate, @NonNull TextView lastAssessedDate, @NonNull TextView notes) {
    this.rootView = rootView;
    this.followupDate = followupDate;
    this.lastAssessedDate = lastAssessedDate;
    this.notes = notes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsTrainingConditionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsTrainingConditionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the layout root. With
    // attachToParent true the root is appended to parent, which must then not be null.
    View root = inflater.inflate(R.layout.referenced_conditions_training_condition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsTrainingConditionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup returns null when the id is absent from the root's descendants. The exception
    // message then gives the id's resource name, for example package:id/followup_date.
    TextView followupDate = ViewBindings.findChildViewById(rootView, R.id.followup_date);
    if (followupDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.followup_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView lastAssessedDate = ViewBindings.findChildViewById(rootView, R.id.last_assessed_date);
    if (lastAssessedDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.last_assessed_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView notes = ViewBindings.findChildViewById(rootView, R.id.notes);
    if (notes == null) {
      String missingId = rootView.getResources().getResourceName(R.id.notes);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects a LinearLayout root and throws ClassCastException for any other type.
    return new ReferencedConditionsTrainingConditionDetailsBinding((LinearLayout) rootView,
        followupDate, lastAssessedDate, notes);
  }
}

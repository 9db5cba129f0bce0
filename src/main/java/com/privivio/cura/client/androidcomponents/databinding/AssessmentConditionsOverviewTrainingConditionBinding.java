/*
 * Binds the row layout assessment_conditions_overview_training_condition, a LinearLayout holding
 * follow-up, last-assessed and notes texts, to three public fields. The inflate overloads create
 * the view and pass it to bind. bind looks up the children in that order and stops with an
 * exception at the first one missing.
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

public final class AssessmentConditionsOverviewTrainingConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the child with ID condition_followUp, spelled with a capital U.
   */
  @NonNull
  public final TextView conditionFollowUp;

  @NonNull
  public final TextView conditionLastAssessed;

  @NonNull
  public final TextView conditionNotes;

  private AssessmentConditionsOverviewTrainingConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionFollowUp, @NonNull TextView conditionLastAssessed,
      @NonNull TextView conditionNotes) {
    this.rootView = rootView;
    this.conditionFollowUp = conditionFollowUp;
    this.conditionLastAssessed = conditionLastAssessed;
    this.conditionNotes = conditionNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_overview_training_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingConditionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it set to the child
    // that could not be found.
    missingId: {
      // The ID is condition_followUp with a capital U, so the layout must declare exactly that
      // name for this lookup to succeed.
      id = R.id.condition_followUp;
      TextView conditionFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (conditionFollowUp == null) {
        break missingId;
      }

      id = R.id.condition_last_assessed;
      TextView conditionLastAssessed = ViewBindings.findChildViewById(rootView, id);
      if (conditionLastAssessed == null) {
        break missingId;
      }

      id = R.id.condition_notes;
      TextView conditionNotes = ViewBindings.findChildViewById(rootView, id);
      if (conditionNotes == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all three children are found; a root of another class
      // throws ClassCastException here.
      return new AssessmentConditionsOverviewTrainingConditionBinding((LinearLayout) rootView,
          conditionFollowUp, conditionLastAssessed, conditionNotes);
    }
    // Example: if condition_last_assessed and condition_notes exist but condition_followUp does
    // not, the search stops at the first lookup. The message then ends with condition_followUp's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row layout assessment_conditions_overview_health_condition, a LinearLayout holding
 * follow-up, last-assessed and notes texts, to three public fields. The inflate overloads create
 * the view and hand it to bind. bind looks the children up by ID in that order and stops at the
 * first one that is missing.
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

public final class AssessmentConditionsOverviewHealthConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionFollowup;

  @NonNull
  public final TextView conditionLastAssessed;

  @NonNull
  public final TextView conditionNotes;

  private AssessmentConditionsOverviewHealthConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionFollowup, @NonNull TextView conditionLastAssessed,
      @NonNull TextView conditionNotes) {
    this.rootView = rootView;
    this.conditionFollowup = conditionFollowup;
    this.conditionLastAssessed = conditionLastAssessed;
    this.conditionNotes = conditionNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewHealthConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewHealthConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_overview_health_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewHealthConditionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks from this labelled block with id still naming the child just
    // searched for, so the code after the block can report it.
    missingId: {
      id = R.id.condition_followup;
      TextView conditionFollowup = ViewBindings.findChildViewById(rootView, id);
      if (conditionFollowup == null) {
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

      // The root is cast only after all three children are found. A root that has them but is not
      // a LinearLayout throws ClassCastException here.
      return new AssessmentConditionsOverviewHealthConditionBinding((LinearLayout) rootView,
          conditionFollowup, conditionLastAssessed, conditionNotes);
    }
    // Example: if condition_followup is found but condition_last_assessed is not, the search stops
    // there and condition_notes is never looked up. The message then names
    // condition_last_assessed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

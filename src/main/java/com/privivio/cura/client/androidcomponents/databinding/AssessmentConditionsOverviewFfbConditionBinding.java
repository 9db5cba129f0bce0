/*
 * Binds the ffb condition layout: a last-assessed text, three note texts and a LinearLayout found
 * under condition_subthemes, all inside a root LinearLayout. Both inflate overloads end in bind.
 * bind searches for the five children in field order and builds the binding only when all of them
 * are found. Otherwise it throws with the resource name of the first missing ID. Nothing is taken
 * from the root itself and no included layout is wrapped, so every field except the root comes
 * from a search.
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

public final class AssessmentConditionsOverviewFfbConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionLastAssessed;

  @NonNull
  public final TextView conditionNoteFromCitizen;

  @NonNull
  public final TextView conditionNoteFromOthers;

  @NonNull
  public final TextView conditionNoteFromProfessional;

  /**
   * A container found by ID; this class never adds children to it, so any filling is done by the
   * caller.
   */
  @NonNull
  public final LinearLayout conditionSubthemes;

  private AssessmentConditionsOverviewFfbConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionLastAssessed, @NonNull TextView conditionNoteFromCitizen,
      @NonNull TextView conditionNoteFromOthers, @NonNull TextView conditionNoteFromProfessional,
      @NonNull LinearLayout conditionSubthemes) {
    this.rootView = rootView;
    this.conditionLastAssessed = conditionLastAssessed;
    this.conditionNoteFromCitizen = conditionNoteFromCitizen;
    this.conditionNoteFromOthers = conditionNoteFromOthers;
    this.conditionNoteFromProfessional = conditionNoteFromProfessional;
    this.conditionSubthemes = conditionSubthemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewFfbConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewFfbConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout parameters; the manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_conditions_overview_ffb_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewFfbConditionBinding bind(@NonNull View rootView) {
    // Holds the ID of the current search; after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order: last assessed, note from citizen, note from others, note from
      // professional, subthemes. For example, if both the citizen and the professional notes are
      // missing, the error names condition_note_from_citizen.
      id = R.id.condition_last_assessed;
      TextView conditionLastAssessed = ViewBindings.findChildViewById(rootView, id);
      if (conditionLastAssessed == null) {
        break missingId;
      }

      id = R.id.condition_note_from_citizen;
      TextView conditionNoteFromCitizen = ViewBindings.findChildViewById(rootView, id);
      if (conditionNoteFromCitizen == null) {
        break missingId;
      }

      id = R.id.condition_note_from_others;
      TextView conditionNoteFromOthers = ViewBindings.findChildViewById(rootView, id);
      if (conditionNoteFromOthers == null) {
        break missingId;
      }

      id = R.id.condition_note_from_professional;
      TextView conditionNoteFromProfessional = ViewBindings.findChildViewById(rootView, id);
      if (conditionNoteFromProfessional == null) {
        break missingId;
      }

      id = R.id.condition_subthemes;
      LinearLayout conditionSubthemes = ViewBindings.findChildViewById(rootView, id);
      if (conditionSubthemes == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root that is not a
      // LinearLayout still has its children searched first and then fails with ClassCastException.
      return new AssessmentConditionsOverviewFfbConditionBinding((LinearLayout) rootView,
          conditionLastAssessed, conditionNoteFromCitizen, conditionNoteFromOthers,
          conditionNoteFromProfessional, conditionSubthemes);
    }
    // getResourceName turns the stored numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

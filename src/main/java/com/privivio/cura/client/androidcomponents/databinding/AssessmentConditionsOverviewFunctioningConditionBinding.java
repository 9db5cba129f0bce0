/*
 * Binds the functioning condition layout: three TextViews for follow-up, last assessed and notes
 * inside a root LinearLayout. inflate passes the new tree to bind. bind searches for the three
 * texts in that order and builds the binding only when all three are found. Otherwise it throws
 * with the resource name of the first missing ID.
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

public final class AssessmentConditionsOverviewFunctioningConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionFollowup;

  @NonNull
  public final TextView conditionLastAssessed;

  /**
   * The last of the three searches in bind; it is reported as missing only when the follow-up and
   * last-assessed texts were both found.
   */
  @NonNull
  public final TextView conditionNotes;

  private AssessmentConditionsOverviewFunctioningConditionBinding(@NonNull LinearLayout rootView,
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
  public static AssessmentConditionsOverviewFunctioningConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewFunctioningConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only gives layout parameters; the manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_conditions_overview_functioning_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewFunctioningConditionBinding bind(
      @NonNull View rootView) {
    // Holds the ID being searched, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The search order decides which ID the error reports. For example, if condition_followup
      // and condition_notes are both missing, the message names condition_followup.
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

      // The root is cast only after all three texts are found. A root that is not a LinearLayout
      // still has its children searched and then fails here with ClassCastException.
      return new AssessmentConditionsOverviewFunctioningConditionBinding((LinearLayout) rootView,
          conditionFollowup, conditionLastAssessed, conditionNotes);
    }
    // getResourceName converts the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

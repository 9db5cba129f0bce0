/*
 * Binds the assessment_conditions_card_training_condition layout, whose LinearLayout root must
 * contain an ExpandableTextView with id notes. Every inflate path ends in bind, which locates
 * notes and wraps root and child in an immutable holder exposed through getRoot and the notes
 * field.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;

public final class AssessmentConditionsCardTrainingConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView notes;

  private AssessmentConditionsCardTrainingConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView notes) {
    this.rootView = rootView;
    this.notes = notes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsCardTrainingConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardTrainingConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent without
    // adding it. attachToParent then adds it explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.assessment_conditions_card_training_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardTrainingConditionBinding bind(@NonNull View rootView) {
    // When notes is missing below the root, no binding is made. bind throws NullPointerException
    // whose message holds the resource name of R.id.notes.
    ExpandableTextView notes = ViewBindings.findChildViewById(rootView, R.id.notes);
    if (notes != null) {
      return new AssessmentConditionsCardTrainingConditionBinding((LinearLayout) rootView,
          notes);
    }
    String missingId = rootView.getResources().getResourceName(R.id.notes);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the assessment_conditions_card_functioning_condition layout, whose root LinearLayout holds
 * one required ExpandableTextView with id notes. inflate builds the view tree and always finishes
 * through bind, which looks up notes and wraps root and child in an immutable holder. Callers
 * reach them through getRoot and the notes field.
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

public final class AssessmentConditionsCardFunctioningConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView notes;

  private AssessmentConditionsCardFunctioningConditionBinding(@NonNull LinearLayout rootView,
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
  public static AssessmentConditionsCardFunctioningConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and has
    // no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardFunctioningConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_card_functioning_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardFunctioningConditionBinding bind(@NonNull View rootView) {
    // Searches beneath rootView for notes. If it is absent, bind throws NullPointerException with
    // the resource name of R.id.notes.
    ExpandableTextView notes = ViewBindings.findChildViewById(rootView, R.id.notes);
    if (notes != null) {
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new AssessmentConditionsCardFunctioningConditionBinding((LinearLayout) rootView,
          notes);
    }
    String missingId = rootView.getResources().getResourceName(R.id.notes);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

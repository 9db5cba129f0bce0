/*
 * Binds the assessment_conditions_card_health_condition layout, a LinearLayout root with one
 * required ExpandableTextView, notes. Both inflate overloads pass the new tree to bind, which
 * looks up notes and keeps root and child in final fields read through getRoot and the notes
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

public final class AssessmentConditionsCardHealthConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView notes;

  private AssessmentConditionsCardHealthConditionBinding(@NonNull LinearLayout rootView,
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
  public static AssessmentConditionsCardHealthConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardHealthConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.assessment_conditions_card_health_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardHealthConditionBinding bind(@NonNull View rootView) {
    // findChildViewById yields null when no notes view sits below the root, which sends bind to
    // the exception path.
    ExpandableTextView notes = ViewBindings.findChildViewById(rootView, R.id.notes);
    if (notes != null) {
      return new AssessmentConditionsCardHealthConditionBinding((LinearLayout) rootView,
          notes);
    }
    // Builds the error from the resource name of R.id.notes so the failure points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(R.id.notes);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

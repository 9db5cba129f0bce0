/*
 * Binds the assessment_conditions_card_preventive_condition layout. inflate turns the resource
 * into a LinearLayout tree and hands it to bind, which requires a notes ExpandableTextView beneath
 * it and stores both views in final fields. getRoot returns the root for placing in a container.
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

public final class AssessmentConditionsCardPreventiveConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView notes;

  private AssessmentConditionsCardPreventiveConditionBinding(@NonNull LinearLayout rootView,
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
  public static AssessmentConditionsCardPreventiveConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, without any parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardPreventiveConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The optional addView below does that, and throws if parent
    // is null.
    View root = inflater.inflate(R.layout.assessment_conditions_card_preventive_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardPreventiveConditionBinding bind(@NonNull View rootView) {
    // Only a found notes view yields a binding. Otherwise bind throws NullPointerException
    // carrying the resource name of R.id.notes, and the cast needs the root to be a LinearLayout.
    ExpandableTextView notes = ViewBindings.findChildViewById(rootView, R.id.notes);
    if (notes != null) {
      return new AssessmentConditionsCardPreventiveConditionBinding((LinearLayout) rootView,
          notes);
    }
    String missingId = rootView.getResources().getResourceName(R.id.notes);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

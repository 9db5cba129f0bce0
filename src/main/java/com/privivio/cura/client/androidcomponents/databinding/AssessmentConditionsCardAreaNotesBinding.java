/*
 * Wraps the assessment_conditions_card_area_notes layout, a LinearLayout root that contains one
 * ExpandableTextView for notes. inflate builds the layout and passes it to bind. bind finds the
 * notes view and either returns the binding or throws a NullPointerException naming the missing
 * ID.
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

public final class AssessmentConditionsCardAreaNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView notes;

  private AssessmentConditionsCardAreaNotesBinding(@NonNull LinearLayout rootView,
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
  public static AssessmentConditionsCardAreaNotesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardAreaNotesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned view is the layout root, attached below
    // when requested.
    View root = inflater.inflate(R.layout.assessment_conditions_card_area_notes, parent, false);
    // A null parent cannot be combined with attachToParent true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardAreaNotesBinding bind(@NonNull View rootView) {
    // With only one required view, a direct null check replaces the labeled block used in the
    // multi-view bindings.
    int id = R.id.notes;
    ExpandableTextView notes = ViewBindings.findChildViewById(rootView, id);
    if (notes == null) {
      // The resource name gives the package:id/entry text of the notes ID for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // Throws ClassCastException if the root is not a LinearLayout.
    return new AssessmentConditionsCardAreaNotesBinding((LinearLayout) rootView, notes);
  }
}

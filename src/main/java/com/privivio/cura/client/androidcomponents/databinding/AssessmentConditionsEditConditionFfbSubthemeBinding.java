/*
 * Gives typed access to the two children of the assessment_conditions_edit_condition_ffb_subtheme
 * layout: a CuraCheckbox and a TextView name, under a RelativeLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up both views and builds the binding
 * only when both exist; otherwise it throws with the id of the missing one.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;

public final class AssessmentConditionsEditConditionFfbSubthemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CuraCheckbox subthemeCheckbox;

  @NonNull
  public final TextView subthemeName;

  private AssessmentConditionsEditConditionFfbSubthemeBinding(@NonNull RelativeLayout rootView,
      @NonNull CuraCheckbox subthemeCheckbox, @NonNull TextView subthemeName) {
    this.rootView = rootView;
    this.subthemeCheckbox = subthemeCheckbox;
    this.subthemeName = subthemeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditConditionFfbSubthemeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent, so it is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFfbSubthemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout itself rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_ffb_subtheme, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFfbSubthemeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view
    int id;
    // If subtheme_checkbox is missing, the break leaves id at R.id.subtheme_checkbox and the name
    // lookup never runs, so the error always reports the first absent view.
    missingId: {
      id = R.id.subtheme_checkbox;
      CuraCheckbox subthemeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subthemeCheckbox == null) {
        break missingId;
      }

      id = R.id.subtheme_name;
      TextView subthemeName = ViewBindings.findChildViewById(rootView, id);
      if (subthemeName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AssessmentConditionsEditConditionFfbSubthemeBinding((RelativeLayout) rootView,
          subthemeCheckbox, subthemeName);
    }
    // Converts the failed numeric id into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

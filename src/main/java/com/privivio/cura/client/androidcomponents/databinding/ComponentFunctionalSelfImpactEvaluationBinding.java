/*
 * Holds typed references to the views of the component_functional_self_impact_evaluation layout,
 * so callers can reach them without their own lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by id and creates the binding through the
 * private constructor. bind can also be called directly on a tree that was inflated elsewhere.
 * Every field is final and set once, so a binding stays tied to the tree it was made from.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ComponentFunctionalSelfImpactEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconicsImageView selfAssessmentIcon;

  @NonNull
  public final TextView selfEvaluationText;

  @NonNull
  public final IconicsImageView selfImpactIcon;

  @NonNull
  public final TextView selfImpactText;

  @NonNull
  public final IconicsImageView selfMuchHelpIcon;

  @NonNull
  public final IconicsImageView selfNoHelpIcon;

  @NonNull
  public final IconicsImageView selfNoImpactIcon;

  @NonNull
  public final IconicsImageView selfNotApplicableIcon;

  /**
   * This LinearLayout is a descendant found by the self_row id, so it is a different object from
   * the one getRoot returns.
   */
  @NonNull
  public final LinearLayout selfRow;

  @NonNull
  public final IconicsImageView selfSomeHelpIcon;

  private ComponentFunctionalSelfImpactEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView selfAssessmentIcon, @NonNull TextView selfEvaluationText,
      @NonNull IconicsImageView selfImpactIcon, @NonNull TextView selfImpactText,
      @NonNull IconicsImageView selfMuchHelpIcon, @NonNull IconicsImageView selfNoHelpIcon,
      @NonNull IconicsImageView selfNoImpactIcon, @NonNull IconicsImageView selfNotApplicableIcon,
      @NonNull LinearLayout selfRow, @NonNull IconicsImageView selfSomeHelpIcon) {
    this.rootView = rootView;
    this.selfAssessmentIcon = selfAssessmentIcon;
    this.selfEvaluationText = selfEvaluationText;
    this.selfImpactIcon = selfImpactIcon;
    this.selfImpactText = selfImpactText;
    this.selfMuchHelpIcon = selfMuchHelpIcon;
    this.selfNoHelpIcon = selfNoHelpIcon;
    this.selfNoImpactIcon = selfNoImpactIcon;
    this.selfNotApplicableIcon = selfNotApplicableIcon;
    this.selfRow = selfRow;
    this.selfSomeHelpIcon = selfSomeHelpIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFunctionalSelfImpactEvaluationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFunctionalSelfImpactEvaluationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attach is
    // always false so that attaching happens only through the explicit addView below. When
    // attachToParent is true the parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.component_functional_self_impact_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFunctionalSelfImpactEvaluationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a lookup returns null and the block is left,
      // it still holds the id that failed. The checks run in the listed order, so only the first
      // missing view is reported and later ones are never checked.
      id = R.id.self_assessment_icon;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // when no view matches.
      IconicsImageView selfAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfAssessmentIcon == null) {
        break missingId;
      }

      id = R.id.self_evaluation_text;
      TextView selfEvaluationText = ViewBindings.findChildViewById(rootView, id);
      if (selfEvaluationText == null) {
        break missingId;
      }

      id = R.id.self_impact_icon;
      IconicsImageView selfImpactIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfImpactIcon == null) {
        break missingId;
      }

      id = R.id.self_impact_text;
      TextView selfImpactText = ViewBindings.findChildViewById(rootView, id);
      if (selfImpactText == null) {
        break missingId;
      }

      id = R.id.self_much_help_icon;
      IconicsImageView selfMuchHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfMuchHelpIcon == null) {
        break missingId;
      }

      id = R.id.self_no_help_icon;
      IconicsImageView selfNoHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfNoHelpIcon == null) {
        break missingId;
      }

      id = R.id.self_no_impact_icon;
      IconicsImageView selfNoImpactIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfNoImpactIcon == null) {
        break missingId;
      }

      id = R.id.self_not_applicable_icon;
      IconicsImageView selfNotApplicableIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfNotApplicableIcon == null) {
        break missingId;
      }

      id = R.id.self_row;
      LinearLayout selfRow = ViewBindings.findChildViewById(rootView, id);
      if (selfRow == null) {
        break missingId;
      }

      id = R.id.self_some_help_icon;
      IconicsImageView selfSomeHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfSomeHelpIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-id error.
      return new ComponentFunctionalSelfImpactEvaluationBinding((ConstraintLayout) rootView,
          selfAssessmentIcon, selfEvaluationText, selfImpactIcon, selfImpactText,
          selfMuchHelpIcon, selfNoHelpIcon, selfNoImpactIcon, selfNotApplicableIcon, selfRow,
          selfSomeHelpIcon);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, so a
    // missing self_row, for example, is reported by that name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

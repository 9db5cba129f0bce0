/*
 * Binds a self impact evaluation layout with a ConstraintLayout root holding ten required
 * children: two texts, one row container and seven icons named for assessment, impact, much help,
 * some help, no help, no impact and not applicable. The inflate overloads load the layout and pass
 * its root to bind. bind fetches the children one by one in a fixed order and breaks out at the
 * first missing one, turning its id into a resource name for a NullPointerException message. Only
 * when all ten are present does it pass them to the private constructor, which stores each
 * reference once in a final field.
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

public final class ComponentEditFunctionalSelfImpactEvaluationsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root is another type throws
   * ClassCastException, but only after all ten children are found.
   */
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
   * This container is a required lookup like the icons, so it must be present even though it holds
   * other views.
   */
  @NonNull
  public final LinearLayout selfRow;

  @NonNull
  public final IconicsImageView selfSomeHelpIcon;

  private ComponentEditFunctionalSelfImpactEvaluationsBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentEditFunctionalSelfImpactEvaluationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditFunctionalSelfImpactEvaluationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and then attached by hand. Passing true would make
    // LayoutInflater return the parent, and bind would then search the wrong view tree.
    View root = inflater.inflate(R.layout.component_edit_functional_self_impact_evaluations, parent, false);
    // addView is called on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditFunctionalSelfImpactEvaluationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. If the layout lacks, say, both this icon
      // and selfRow, only this icon's name appears in the exception.
      id = R.id.self_assessment_icon;
      IconicsImageView selfAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfAssessmentIcon == null) {
        break missingId;
      }

      // The two TextView lookups share a type, so swapping their ids compiles but binds each field
      // to the other view.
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

      // Looked up as a LinearLayout, so the view with this id must be a LinearLayout or a subclass
      // of it.
      id = R.id.self_row;
      LinearLayout selfRow = ViewBindings.findChildViewById(rootView, id);
      if (selfRow == null) {
        break missingId;
      }

      // This is the last check; passing it means all ten locals are non-null when the constructor
      // runs.
      id = R.id.self_some_help_icon;
      IconicsImageView selfSomeHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfSomeHelpIcon == null) {
        break missingId;
      }

      // Seven arguments share the IconicsImageView type, so a reordering here compiles and
      // silently binds icons to the wrong fields. Keep this order matched to the constructor.
      return new ComponentEditFunctionalSelfImpactEvaluationsBinding((ConstraintLayout) rootView,
          selfAssessmentIcon, selfEvaluationText, selfImpactIcon, selfImpactText, selfMuchHelpIcon,
          selfNoHelpIcon, selfNoImpactIcon, selfNotApplicableIcon, selfRow, selfSomeHelpIcon);
    }
    // This line is reached only through a break, so id holds the first missing view's id, which
    // becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

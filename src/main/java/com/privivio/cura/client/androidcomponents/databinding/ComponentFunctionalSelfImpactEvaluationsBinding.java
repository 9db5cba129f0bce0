/*
 * Binds the views of the component_functional_self_impact_evaluations layout, whose LinearLayout
 * root also serves as the self_row view. The inflate overloads build the tree and pass it to bind.
 * bind looks up the seven icon children by id, reuses the root for selfRow, and creates the
 * binding through the private constructor. A binding can also be made by calling bind on a tree
 * inflated elsewhere, as long as its root is a LinearLayout.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ComponentFunctionalSelfImpactEvaluationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView selfAssessmentIcon;

  @NonNull
  public final IconicsImageView selfImpactIcon;

  @NonNull
  public final IconicsImageView selfMuchHelpIcon;

  @NonNull
  public final IconicsImageView selfNoHelpIcon;

  @NonNull
  public final IconicsImageView selfNoImpactIcon;

  @NonNull
  public final IconicsImageView selfNotApplicableIcon;

  /**
   * Same object as the root that getRoot returns; see bind.
   */
  @NonNull
  public final LinearLayout selfRow;

  @NonNull
  public final IconicsImageView selfSomeHelpIcon;

  private ComponentFunctionalSelfImpactEvaluationsBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView selfAssessmentIcon, @NonNull IconicsImageView selfImpactIcon,
      @NonNull IconicsImageView selfMuchHelpIcon, @NonNull IconicsImageView selfNoHelpIcon,
      @NonNull IconicsImageView selfNoImpactIcon, @NonNull IconicsImageView selfNotApplicableIcon,
      @NonNull LinearLayout selfRow, @NonNull IconicsImageView selfSomeHelpIcon) {
    this.rootView = rootView;
    this.selfAssessmentIcon = selfAssessmentIcon;
    this.selfImpactIcon = selfImpactIcon;
    this.selfMuchHelpIcon = selfMuchHelpIcon;
    this.selfNoHelpIcon = selfNoHelpIcon;
    this.selfNoImpactIcon = selfNoImpactIcon;
    this.selfNotApplicableIcon = selfNotApplicableIcon;
    this.selfRow = selfRow;
    this.selfSomeHelpIcon = selfSomeHelpIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFunctionalSelfImpactEvaluationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFunctionalSelfImpactEvaluationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by addView below.
    // attachToParent true therefore needs a non-null parent, since addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.component_functional_self_impact_evaluations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFunctionalSelfImpactEvaluationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id, so a failed lookup leaves the id of the first missing
      // view for the error path. Once one view is missing, the views after it in this order are
      // not checked.
      id = R.id.self_assessment_icon;
      IconicsImageView selfAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfAssessmentIcon == null) {
        break missingId;
      }

      id = R.id.self_impact_icon;
      IconicsImageView selfImpactIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfImpactIcon == null) {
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

      // self_row is the root itself, which findChildViewById would not find because it searches
      // only below the root. The root is therefore cast instead of looked up, which makes selfRow
      // and getRoot() one object. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout selfRow = (LinearLayout) rootView;

      id = R.id.self_some_help_icon;
      IconicsImageView selfSomeHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfSomeHelpIcon == null) {
        break missingId;
      }

      return new ComponentFunctionalSelfImpactEvaluationsBinding((LinearLayout) rootView,
          selfAssessmentIcon, selfImpactIcon, selfMuchHelpIcon, selfNoHelpIcon, selfNoImpactIcon,
          selfNotApplicableIcon, selfRow, selfSomeHelpIcon);
    }
    // Reached only through a break, where id is the failed lookup; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

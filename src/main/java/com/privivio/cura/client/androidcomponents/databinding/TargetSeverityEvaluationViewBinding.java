/*
 * Holds typed references to the severity-evaluation layout: five numbered severity icons, an
 * assessment icon, an error text and a main text under a LinearLayout root. inflate inflates the
 * layout without attaching it, optionally adds it to the parent, then delegates to bind. bind
 * checks each child id in a fixed order and constructs the binding only when all eight are found.
 * Otherwise it throws with the resource name of the first missing id.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class TargetSeverityEvaluationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icons 0 to 4 are five separate fields, not an array, so code that picks an icon by severity
   * number must map each number to its field itself.
   */
  @NonNull
  public final IconicsImageView targetSeverity0Icon;

  @NonNull
  public final IconicsImageView targetSeverity1Icon;

  @NonNull
  public final IconicsImageView targetSeverity2Icon;

  @NonNull
  public final IconicsImageView targetSeverity3Icon;

  @NonNull
  public final IconicsImageView targetSeverity4Icon;

  @NonNull
  public final IconicsImageView targetSeverityAssessmentIcon;

  @NonNull
  public final TextView targetSeverityError;

  @NonNull
  public final TextView targetSeverityText;

  private TargetSeverityEvaluationViewBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView targetSeverity0Icon, @NonNull IconicsImageView targetSeverity1Icon,
      @NonNull IconicsImageView targetSeverity2Icon, @NonNull IconicsImageView targetSeverity3Icon,
      @NonNull IconicsImageView targetSeverity4Icon,
      @NonNull IconicsImageView targetSeverityAssessmentIcon, @NonNull TextView targetSeverityError,
      @NonNull TextView targetSeverityText) {
    this.rootView = rootView;
    this.targetSeverity0Icon = targetSeverity0Icon;
    this.targetSeverity1Icon = targetSeverity1Icon;
    this.targetSeverity2Icon = targetSeverity2Icon;
    this.targetSeverity3Icon = targetSeverity3Icon;
    this.targetSeverity4Icon = targetSeverity4Icon;
    this.targetSeverityAssessmentIcon = targetSeverityAssessmentIcon;
    this.targetSeverityError = targetSeverityError;
    this.targetSeverityText = targetSeverityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetSeverityEvaluationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetSeverityEvaluationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent only supplies layout parameters.
    // The add happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.target_severity_evaluation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetSeverityEvaluationViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order below, so when several ids are absent the error names the earliest
    // one. For example, with icons 2 and 4 both missing it reports target_severity_2_icon.
    missingId: {
      id = R.id.target_severity_0_icon;
      // findChildViewById searches the root's children, so a root that is not a ViewGroup yields
      // null here and target_severity_0_icon is reported as missing.
      IconicsImageView targetSeverity0Icon = ViewBindings.findChildViewById(rootView, id);
      if (targetSeverity0Icon == null) {
        break missingId;
      }

      id = R.id.target_severity_1_icon;
      IconicsImageView targetSeverity1Icon = ViewBindings.findChildViewById(rootView, id);
      if (targetSeverity1Icon == null) {
        break missingId;
      }

      id = R.id.target_severity_2_icon;
      IconicsImageView targetSeverity2Icon = ViewBindings.findChildViewById(rootView, id);
      if (targetSeverity2Icon == null) {
        break missingId;
      }

      id = R.id.target_severity_3_icon;
      IconicsImageView targetSeverity3Icon = ViewBindings.findChildViewById(rootView, id);
      if (targetSeverity3Icon == null) {
        break missingId;
      }

      id = R.id.target_severity_4_icon;
      IconicsImageView targetSeverity4Icon = ViewBindings.findChildViewById(rootView, id);
      if (targetSeverity4Icon == null) {
        break missingId;
      }

      id = R.id.target_severity_assessment_icon;
      IconicsImageView targetSeverityAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetSeverityAssessmentIcon == null) {
        break missingId;
      }

      id = R.id.target_severity_error;
      TextView targetSeverityError = ViewBindings.findChildViewById(rootView, id);
      if (targetSeverityError == null) {
        break missingId;
      }

      id = R.id.target_severity_text;
      TextView targetSeverityText = ViewBindings.findChildViewById(rootView, id);
      if (targetSeverityText == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup succeeded. A ViewGroup root of another type
      // that has all eight children therefore fails with ClassCastException instead of the
      // missing-id error.
      return new TargetSeverityEvaluationViewBinding((LinearLayout) rootView, targetSeverity0Icon,
          targetSeverity1Icon, targetSeverity2Icon, targetSeverity3Icon, targetSeverity4Icon,
          targetSeverityAssessmentIcon, targetSeverityError, targetSeverityText);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName turns that int into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

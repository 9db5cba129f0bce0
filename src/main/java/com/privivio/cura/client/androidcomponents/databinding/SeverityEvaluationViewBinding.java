/*
 * Binds the severity_evaluation_view layout: a LinearLayout root holding five numbered severity
 * icons, a separate assessment icon, a text view and an error view. Callers get the binding
 * through either inflate overload or bind, and every path ends in bind. bind resolves each child
 * by id in one fixed pass, so the fields are set once and never change afterward. If any child is
 * absent, bind throws instead of returning a partial binding.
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

public final class SeverityEvaluationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five numbered icons are separate fields rather than an array, so code that walks them as a
   * series must list all five itself.
   */
  @NonNull
  public final IconicsImageView severity0Icon;

  @NonNull
  public final IconicsImageView severity1Icon;

  @NonNull
  public final IconicsImageView severity2Icon;

  @NonNull
  public final IconicsImageView severity3Icon;

  @NonNull
  public final IconicsImageView severity4Icon;

  @NonNull
  public final IconicsImageView severityAssessmentIcon;

  @NonNull
  public final TextView severityError;

  /**
   * Same object as rootView; it is taken from the root, not looked up as a child.
   */
  @NonNull
  public final LinearLayout severityEvaluationViewLayout;

  @NonNull
  public final TextView severityText;

  private SeverityEvaluationViewBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView severity0Icon, @NonNull IconicsImageView severity1Icon,
      @NonNull IconicsImageView severity2Icon, @NonNull IconicsImageView severity3Icon,
      @NonNull IconicsImageView severity4Icon,
      @NonNull IconicsImageView severityAssessmentIcon, @NonNull TextView severityError,
      @NonNull LinearLayout severityEvaluationViewLayout, @NonNull TextView severityText) {
    this.rootView = rootView;
    this.severity0Icon = severity0Icon;
    this.severity1Icon = severity1Icon;
    this.severity2Icon = severity2Icon;
    this.severity3Icon = severity3Icon;
    this.severity4Icon = severity4Icon;
    this.severityAssessmentIcon = severityAssessmentIcon;
    this.severityError = severityError;
    this.severityEvaluationViewLayout = severityEvaluationViewLayout;
    this.severityText = severityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeverityEvaluationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeverityEvaluationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only sets layout params; the explicit addView follows,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.severity_evaluation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeverityEvaluationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are checked in this order: the five numbered icons, the assessment icon, the error
    // text, then the severity text. The block is left at the first miss, with id holding that
    // view's id; for example, if severity_2_icon and severity_text are both absent, only
    // severity_2_icon is reported.
    missingId: {
      id = R.id.severity_0_icon;
      IconicsImageView severity0Icon = ViewBindings.findChildViewById(rootView, id);
      if (severity0Icon == null) {
        break missingId;
      }

      id = R.id.severity_1_icon;
      IconicsImageView severity1Icon = ViewBindings.findChildViewById(rootView, id);
      if (severity1Icon == null) {
        break missingId;
      }

      id = R.id.severity_2_icon;
      IconicsImageView severity2Icon = ViewBindings.findChildViewById(rootView, id);
      if (severity2Icon == null) {
        break missingId;
      }

      id = R.id.severity_3_icon;
      IconicsImageView severity3Icon = ViewBindings.findChildViewById(rootView, id);
      if (severity3Icon == null) {
        break missingId;
      }

      id = R.id.severity_4_icon;
      IconicsImageView severity4Icon = ViewBindings.findChildViewById(rootView, id);
      if (severity4Icon == null) {
        break missingId;
      }

      id = R.id.severity_assessment_icon;
      IconicsImageView severityAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (severityAssessmentIcon == null) {
        break missingId;
      }

      id = R.id.severity_error;
      TextView severityError = ViewBindings.findChildViewById(rootView, id);
      if (severityError == null) {
        break missingId;
      }

      // The root serves as this field, so it is cast instead of searched; a non-LinearLayout root
      // fails with ClassCastException here.
      LinearLayout severityEvaluationViewLayout = (LinearLayout) rootView;

      id = R.id.severity_text;
      TextView severityText = ViewBindings.findChildViewById(rootView, id);
      if (severityText == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as severityEvaluationViewLayout, so both refer to
      // one view.
      return new SeverityEvaluationViewBinding((LinearLayout) rootView, severity0Icon, severity1Icon,
          severity2Icon, severity3Icon, severity4Icon, severityAssessmentIcon, severityError,
          severityEvaluationViewLayout, severityText);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

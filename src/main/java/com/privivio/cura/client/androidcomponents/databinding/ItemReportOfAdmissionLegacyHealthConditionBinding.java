/*
 * Wraps a view inflated from item_report_of_admission_legacy_health_condition and exposes its
 * title, severity and professional assessment text views together with the root layout. Either
 * inflate overload produces the tree and passes it to bind, which resolves each child by id and
 * refuses to build the holder when any child is absent. A built holder keeps the same views for
 * its lifetime.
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

import com.privivio.cura.client.androidcomponents.R;

public final class ItemReportOfAdmissionLegacyHealthConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, cast in bind, so it is interchangeable with getRoot.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionHealthConditionLayout;

  @NonNull
  public final TextView reportOfAdmissionHealthConditionProfessionalAssessment;

  @NonNull
  public final TextView reportOfAdmissionHealthConditionSeverity;

  @NonNull
  public final TextView reportOfAdmissionHealthConditionTitle;

  private ItemReportOfAdmissionLegacyHealthConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportOfAdmissionHealthConditionLayout,
      @NonNull TextView reportOfAdmissionHealthConditionProfessionalAssessment,
      @NonNull TextView reportOfAdmissionHealthConditionSeverity,
      @NonNull TextView reportOfAdmissionHealthConditionTitle) {
    this.rootView = rootView;
    this.reportOfAdmissionHealthConditionLayout = reportOfAdmissionHealthConditionLayout;
    this.reportOfAdmissionHealthConditionProfessionalAssessment = reportOfAdmissionHealthConditionProfessionalAssessment;
    this.reportOfAdmissionHealthConditionSeverity = reportOfAdmissionHealthConditionSeverity;
    this.reportOfAdmissionHealthConditionTitle = reportOfAdmissionHealthConditionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyHealthConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the new root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyHealthConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so this call returns the root. When attachToParent is true, the
    // root is added below, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_report_of_admission_legacy_health_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyHealthConditionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout reportOfAdmissionHealthConditionLayout = (LinearLayout) rootView;

      // Lookups go in the order assessment, severity, title; each succeeds only if a descendant of
      // the root has that id.
      id = R.id.report_of_admission_health_condition_professional_assessment;
      TextView reportOfAdmissionHealthConditionProfessionalAssessment = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHealthConditionProfessionalAssessment == null) {
        break missingId;
      }

      id = R.id.report_of_admission_health_condition_severity;
      TextView reportOfAdmissionHealthConditionSeverity = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHealthConditionSeverity == null) {
        break missingId;
      }

      // Reached only when assessment and severity were both found. A null title breaks out with id
      // set to the title entry.
      id = R.id.report_of_admission_health_condition_title;
      TextView reportOfAdmissionHealthConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHealthConditionTitle == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionLegacyHealthConditionBinding((LinearLayout) rootView,
          reportOfAdmissionHealthConditionLayout, reportOfAdmissionHealthConditionProfessionalAssessment,
          reportOfAdmissionHealthConditionSeverity, reportOfAdmissionHealthConditionTitle);
    }
    // The message names whichever entry was in id at the break, for example the severity entry
    // when severity was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

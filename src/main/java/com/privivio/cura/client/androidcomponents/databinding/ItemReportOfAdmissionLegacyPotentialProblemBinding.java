/*
 * Wraps a view inflated from item_report_of_admission_legacy_potential_problem and exposes its
 * area and description text views plus the root layout. inflate builds the tree, and bind checks
 * that both children exist, throwing with the first missing id when one does not.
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

public final class ItemReportOfAdmissionLegacyPotentialProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from a cast of the root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionHealthConditionLayout;

  @NonNull
  public final TextView reportOfAdmissionPotentialProblemsArea;

  @NonNull
  public final TextView reportOfAdmissionPotentialProblemsDescription;

  private ItemReportOfAdmissionLegacyPotentialProblemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportOfAdmissionHealthConditionLayout,
      @NonNull TextView reportOfAdmissionPotentialProblemsArea,
      @NonNull TextView reportOfAdmissionPotentialProblemsDescription) {
    this.rootView = rootView;
    this.reportOfAdmissionHealthConditionLayout = reportOfAdmissionHealthConditionLayout;
    this.reportOfAdmissionPotentialProblemsArea = reportOfAdmissionPotentialProblemsArea;
    this.reportOfAdmissionPotentialProblemsDescription = reportOfAdmissionPotentialProblemsDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyPotentialProblemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyPotentialProblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call yields the inflated root. parent only guides its layout parameters, and
    // it must be non-null if attachToParent is true below.
    View root = inflater.inflate(R.layout.item_report_of_admission_legacy_potential_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyPotentialProblemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is set.
      LinearLayout reportOfAdmissionHealthConditionLayout = (LinearLayout) rootView;

      id = R.id.report_of_admission_potential_problems_area;
      // Searches the root's descendants only. A null result breaks out with id set to the area
      // entry.
      TextView reportOfAdmissionPotentialProblemsArea = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionPotentialProblemsArea == null) {
        break missingId;
      }

      id = R.id.report_of_admission_potential_problems_description;
      // Only checked once area has been found. A null description breaks out naming the
      // description entry.
      TextView reportOfAdmissionPotentialProblemsDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionPotentialProblemsDescription == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionLegacyPotentialProblemBinding((LinearLayout) rootView,
          reportOfAdmissionHealthConditionLayout, reportOfAdmissionPotentialProblemsArea,
          reportOfAdmissionPotentialProblemsDescription);
    }
    // Control arrives here only through a break. The message is the fixed prefix followed by the
    // resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

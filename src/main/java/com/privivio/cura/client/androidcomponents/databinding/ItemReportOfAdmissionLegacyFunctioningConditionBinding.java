/*
 * Wraps a view inflated from item_report_of_admission_legacy_functioning_condition and exposes its
 * function, notes and severity text views alongside the root layout. The inflate overloads build
 * the tree and hand it to bind, which fetches the three children in order and fails fast on the
 * first one that is absent. Fields are final, so a holder always points at the views it was bound
 * to.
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

public final class ItemReportOfAdmissionLegacyFunctioningConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportOfAdmissionFunctioningConditionFunction;

  /**
   * The root under another name: bind assigns it from a cast, so no child lookup backs it.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionFunctioningConditionLayout;

  @NonNull
  public final TextView reportOfAdmissionFunctioningConditionNotes;

  @NonNull
  public final TextView reportOfAdmissionFunctioningConditionSeverity;

  private ItemReportOfAdmissionLegacyFunctioningConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportOfAdmissionFunctioningConditionFunction,
      @NonNull LinearLayout reportOfAdmissionFunctioningConditionLayout,
      @NonNull TextView reportOfAdmissionFunctioningConditionNotes,
      @NonNull TextView reportOfAdmissionFunctioningConditionSeverity) {
    this.rootView = rootView;
    this.reportOfAdmissionFunctioningConditionFunction = reportOfAdmissionFunctioningConditionFunction;
    this.reportOfAdmissionFunctioningConditionLayout = reportOfAdmissionFunctioningConditionLayout;
    this.reportOfAdmissionFunctioningConditionNotes = reportOfAdmissionFunctioningConditionNotes;
    this.reportOfAdmissionFunctioningConditionSeverity = reportOfAdmissionFunctioningConditionSeverity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyFunctioningConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyFunctioningConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root. A true attachToParent is handled by addView
    // just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_report_of_admission_legacy_functioning_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionLegacyFunctioningConditionBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run in the order function, notes, severity. If notes and severity are both absent,
      // the exception names notes, the first null met.
      id = R.id.report_of_admission_functioning_condition_function;
      TextView reportOfAdmissionFunctioningConditionFunction = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionFunctioningConditionFunction == null) {
        break missingId;
      }

      // The cast of the root comes between lookups and leaves id untouched. A root that is not a
      // LinearLayout throws ClassCastException here instead of the NullPointerException below.
      LinearLayout reportOfAdmissionFunctioningConditionLayout = (LinearLayout) rootView;

      id = R.id.report_of_admission_functioning_condition_notes;
      TextView reportOfAdmissionFunctioningConditionNotes = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionFunctioningConditionNotes == null) {
        break missingId;
      }

      // Only reached when function and notes were both found.
      id = R.id.report_of_admission_functioning_condition_severity;
      TextView reportOfAdmissionFunctioningConditionSeverity = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionFunctioningConditionSeverity == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionLegacyFunctioningConditionBinding((LinearLayout) rootView,
          reportOfAdmissionFunctioningConditionFunction, reportOfAdmissionFunctioningConditionLayout,
          reportOfAdmissionFunctioningConditionNotes, reportOfAdmissionFunctioningConditionSeverity);
    }
    // id holds the entry whose lookup returned null, which is turned into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a functioning-condition row whose LinearLayout root shows a code and notes. bind requires
 * the code and notes TextViews, takes the layout field from the root itself, and throws naming the
 * first missing id. Both inflate overloads end in bind.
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

public final class ItemReportOfAdmissionFunctioningConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportOfAdmissionFunctioningConditionCode;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionFunctioningConditionLayout;

  @NonNull
  public final TextView reportOfAdmissionFunctioningConditionNotes;

  private ItemReportOfAdmissionFunctioningConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportOfAdmissionFunctioningConditionCode,
      @NonNull LinearLayout reportOfAdmissionFunctioningConditionLayout,
      @NonNull TextView reportOfAdmissionFunctioningConditionNotes) {
    this.rootView = rootView;
    this.reportOfAdmissionFunctioningConditionCode = reportOfAdmissionFunctioningConditionCode;
    this.reportOfAdmissionFunctioningConditionLayout = reportOfAdmissionFunctioningConditionLayout;
    this.reportOfAdmissionFunctioningConditionNotes = reportOfAdmissionFunctioningConditionNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionFunctioningConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionFunctioningConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_report_of_admission_functioning_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionFunctioningConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.report_of_admission_functioning_condition_code;
      TextView reportOfAdmissionFunctioningConditionCode = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionFunctioningConditionCode == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing code view is reported first, and a
      // non-LinearLayout root passes the code check before it throws ClassCastException.
      LinearLayout reportOfAdmissionFunctioningConditionLayout = (LinearLayout) rootView;

      // If notes is missing, id was just reassigned from the code id to this one, so the message
      // names report_of_admission_functioning_condition_notes and not the code view.
      id = R.id.report_of_admission_functioning_condition_notes;
      TextView reportOfAdmissionFunctioningConditionNotes = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionFunctioningConditionNotes == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionFunctioningConditionBinding((LinearLayout) rootView,
          reportOfAdmissionFunctioningConditionCode, reportOfAdmissionFunctioningConditionLayout,
          reportOfAdmissionFunctioningConditionNotes);
    }
    // getResourceName supplies the package:type/entry name that the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

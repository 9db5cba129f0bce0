/*
 * Wraps a view inflated from item_report_of_admission_granted_procedure_request and exposes its
 * title and subtitle list as typed fields. Both inflate overloads end in bind, which checks that
 * each required child exists before building the holder, so a returned instance never has a null
 * field. All fields are final and set once in the private constructor.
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

public final class ItemReportOfAdmissionGrantedProcedureRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child view: bind fills it by casting the root, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout healthConditionLayout;

  @NonNull
  public final LinearLayout reportOfAdmissionGrantedProcedureRequestSubtitleList;

  @NonNull
  public final TextView reportOfAdmissionGrantedProcedureRequestTitle;

  private ItemReportOfAdmissionGrantedProcedureRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout healthConditionLayout,
      @NonNull LinearLayout reportOfAdmissionGrantedProcedureRequestSubtitleList,
      @NonNull TextView reportOfAdmissionGrantedProcedureRequestTitle) {
    this.rootView = rootView;
    this.healthConditionLayout = healthConditionLayout;
    this.reportOfAdmissionGrantedProcedureRequestSubtitleList = reportOfAdmissionGrantedProcedureRequestSubtitleList;
    this.reportOfAdmissionGrantedProcedureRequestTitle = reportOfAdmissionGrantedProcedureRequestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionGrantedProcedureRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the inflater has no parent to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionGrantedProcedureRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the inflated root rather than the parent. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_of_admission_granted_procedure_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionGrantedProcedureRequestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      LinearLayout healthConditionLayout = (LinearLayout) rootView;

      id = R.id.report_of_admission_granted_procedure_request_subtitle_list;
      // Searches only the root's descendants. A null result leaves the block with id still naming
      // this entry.
      LinearLayout reportOfAdmissionGrantedProcedureRequestSubtitleList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGrantedProcedureRequestSubtitleList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_granted_procedure_request_title;
      TextView reportOfAdmissionGrantedProcedureRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGrantedProcedureRequestTitle == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionGrantedProcedureRequestBinding((LinearLayout) rootView,
          healthConditionLayout, reportOfAdmissionGrantedProcedureRequestSubtitleList,
          reportOfAdmissionGrantedProcedureRequestTitle);
    }
    // Reached only by a break, so id holds the first lookup that failed. For a missing title, the
    // message ends in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

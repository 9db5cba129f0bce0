/*
 * Wraps a view inflated from item_report_of_admission_granted_procedure_request_subtitle and
 * exposes its amount, subtitle and text views as typed fields. inflate creates the view tree and
 * hands it to bind, which looks up each child by id in a fixed order and stops at the first one
 * that is absent. A returned holder therefore has all fields non-null, and nothing in it changes
 * after construction.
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

public final class ItemReportOfAdmissionGrantedProcedureRequestSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, obtained by a cast in bind, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionGrantedProcedureRequestLayout;

  @NonNull
  public final TextView reportOfAdmissionGrantedProcedureRequestSubtitleAmount;

  @NonNull
  public final TextView reportOfAdmissionGrantedProcedureRequestSubtitleSubtitle;

  @NonNull
  public final TextView reportOfAdmissionGrantedProcedureRequestSubtitleText;

  private ItemReportOfAdmissionGrantedProcedureRequestSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportOfAdmissionGrantedProcedureRequestLayout,
      @NonNull TextView reportOfAdmissionGrantedProcedureRequestSubtitleAmount,
      @NonNull TextView reportOfAdmissionGrantedProcedureRequestSubtitleSubtitle,
      @NonNull TextView reportOfAdmissionGrantedProcedureRequestSubtitleText) {
    this.rootView = rootView;
    this.reportOfAdmissionGrantedProcedureRequestLayout = reportOfAdmissionGrantedProcedureRequestLayout;
    this.reportOfAdmissionGrantedProcedureRequestSubtitleAmount = reportOfAdmissionGrantedProcedureRequestSubtitleAmount;
    this.reportOfAdmissionGrantedProcedureRequestSubtitleSubtitle = reportOfAdmissionGrantedProcedureRequestSubtitleSubtitle;
    this.reportOfAdmissionGrantedProcedureRequestSubtitleText = reportOfAdmissionGrantedProcedureRequestSubtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionGrantedProcedureRequestSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionGrantedProcedureRequestSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the check below, so this call returns the root and not the parent.
    View root = inflater.inflate(R.layout.item_report_of_admission_granted_procedure_request_subtitle, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionGrantedProcedureRequestSubtitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout; the same object
      // fills both rootView and this field.
      LinearLayout reportOfAdmissionGrantedProcedureRequestLayout = (LinearLayout) rootView;

      // Lookups run in the order amount, subtitle, text. If amount and text are both absent, only
      // amount is reported, because the first null breaks out.
      id = R.id.report_of_admission_granted_procedure_request_subtitle_amount;
      TextView reportOfAdmissionGrantedProcedureRequestSubtitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGrantedProcedureRequestSubtitleAmount == null) {
        break missingId;
      }

      id = R.id.report_of_admission_granted_procedure_request_subtitle_subtitle;
      TextView reportOfAdmissionGrantedProcedureRequestSubtitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGrantedProcedureRequestSubtitleSubtitle == null) {
        break missingId;
      }

      id = R.id.report_of_admission_granted_procedure_request_subtitle_text;
      TextView reportOfAdmissionGrantedProcedureRequestSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGrantedProcedureRequestSubtitleText == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionGrantedProcedureRequestSubtitleBinding((LinearLayout) rootView,
          reportOfAdmissionGrantedProcedureRequestLayout,
          reportOfAdmissionGrantedProcedureRequestSubtitleAmount,
          reportOfAdmissionGrantedProcedureRequestSubtitleSubtitle,
          reportOfAdmissionGrantedProcedureRequestSubtitleText);
    }
    // id is always assigned before any break, so it names the failed lookup. getResourceName gives
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

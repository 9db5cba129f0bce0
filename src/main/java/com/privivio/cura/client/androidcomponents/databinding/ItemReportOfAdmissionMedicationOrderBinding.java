/*
 * Gives typed access to the medication order item: its root layout plus start date, end date, end
 * date label, name and reason views. inflate builds the layout and passes the root to bind, which
 * can also be called on an existing view with this layout. The root is exposed twice, privately as
 * rootView for getRoot and publicly as reportOfAdmissionMedicationLayout, both referring to the
 * same LinearLayout. bind fetches the five children by id and throws, naming the first missing
 * one.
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
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ItemReportOfAdmissionMedicationOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root once more when constructing, so both references
   * always match.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionMedicationLayout;

  @NonNull
  public final TextView reportOfAdmissionMedicationOrderEndDate;

  /**
   * Typed as FloatingLabelView and bound under its own id, separate from the end date TextView.
   */
  @NonNull
  public final FloatingLabelView reportOfAdmissionMedicationOrderEndDateLabel;

  @NonNull
  public final TextView reportOfAdmissionMedicationOrderName;

  @NonNull
  public final TextView reportOfAdmissionMedicationOrderReason;

  @NonNull
  public final TextView reportOfAdmissionMedicationOrderStartDate;

  private ItemReportOfAdmissionMedicationOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportOfAdmissionMedicationLayout,
      @NonNull TextView reportOfAdmissionMedicationOrderEndDate,
      @NonNull FloatingLabelView reportOfAdmissionMedicationOrderEndDateLabel,
      @NonNull TextView reportOfAdmissionMedicationOrderName,
      @NonNull TextView reportOfAdmissionMedicationOrderReason,
      @NonNull TextView reportOfAdmissionMedicationOrderStartDate) {
    this.rootView = rootView;
    this.reportOfAdmissionMedicationLayout = reportOfAdmissionMedicationLayout;
    this.reportOfAdmissionMedicationOrderEndDate = reportOfAdmissionMedicationOrderEndDate;
    this.reportOfAdmissionMedicationOrderEndDateLabel = reportOfAdmissionMedicationOrderEndDateLabel;
    this.reportOfAdmissionMedicationOrderName = reportOfAdmissionMedicationOrderName;
    this.reportOfAdmissionMedicationOrderReason = reportOfAdmissionMedicationOrderReason;
    this.reportOfAdmissionMedicationOrderStartDate = reportOfAdmissionMedicationOrderStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionMedicationOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionMedicationOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root. When attachToParent is true, the root
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_report_of_admission_medication_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionMedicationOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, before any id is checked.
      LinearLayout reportOfAdmissionMedicationLayout = (LinearLayout) rootView;

      // End date is looked up first, so if it and the start date are both absent, the message
      // names the end date.
      id = R.id.report_of_admission_medication_order_end_date;
      TextView reportOfAdmissionMedicationOrderEndDate = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderEndDate == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_order_end_date_label;
      // Assigned to FloatingLabelView, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      FloatingLabelView reportOfAdmissionMedicationOrderEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderEndDateLabel == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_order_name;
      TextView reportOfAdmissionMedicationOrderName = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderName == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_order_reason;
      TextView reportOfAdmissionMedicationOrderReason = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderReason == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_order_start_date;
      TextView reportOfAdmissionMedicationOrderStartDate = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderStartDate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. rootView is cast again here, yielding the same
      // object as reportOfAdmissionMedicationLayout.
      return new ItemReportOfAdmissionMedicationOrderBinding((LinearLayout) rootView,
          reportOfAdmissionMedicationLayout, reportOfAdmissionMedicationOrderEndDate,
          reportOfAdmissionMedicationOrderEndDateLabel, reportOfAdmissionMedicationOrderName,
          reportOfAdmissionMedicationOrderReason, reportOfAdmissionMedicationOrderStartDate);
    }
    // Only a break reaches this line, with id set to the lookup that returned null. That id is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a contact row whose LinearLayout root shows a name, office hours and a phone number, plus
 * a FloatingLabelView held as reportOfAdmissionMedicationOrderEndDateLabel. Both inflate methods
 * reach bind, which casts the root first and then requires the four children in order.
 * reportOfAdmissionContactLayout is the root itself, so it and getRoot share one object.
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

public final class ItemReportOfAdmissionContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than by lookup.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionContactLayout;

  @NonNull
  public final TextView reportOfAdmissionContactName;

  @NonNull
  public final TextView reportOfAdmissionContactOfficeHours;

  @NonNull
  public final TextView reportOfAdmissionContactPhone;

  /**
   * The lookup's result is cast to FloatingLabelView on assignment, so a layout that declares
   * another view type under this id throws ClassCastException in bind.
   */
  @NonNull
  public final FloatingLabelView reportOfAdmissionMedicationOrderEndDateLabel;

  private ItemReportOfAdmissionContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportOfAdmissionContactLayout,
      @NonNull TextView reportOfAdmissionContactName,
      @NonNull TextView reportOfAdmissionContactOfficeHours,
      @NonNull TextView reportOfAdmissionContactPhone,
      @NonNull FloatingLabelView reportOfAdmissionMedicationOrderEndDateLabel) {
    this.rootView = rootView;
    this.reportOfAdmissionContactLayout = reportOfAdmissionContactLayout;
    this.reportOfAdmissionContactName = reportOfAdmissionContactName;
    this.reportOfAdmissionContactOfficeHours = reportOfAdmissionContactOfficeHours;
    this.reportOfAdmissionContactPhone = reportOfAdmissionContactPhone;
    this.reportOfAdmissionMedicationOrderEndDateLabel = reportOfAdmissionMedicationOrderEndDateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the inflater never attaches and addView
    // does.
    View root = inflater.inflate(R.layout.item_report_of_admission_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Unlike in the sibling bindings, this cast runs first, so a root that is not a LinearLayout
      // throws ClassCastException before any child is checked, and the missing-view path is never
      // reached in that case.
      LinearLayout reportOfAdmissionContactLayout = (LinearLayout) rootView;

      id = R.id.report_of_admission_contact_name;
      TextView reportOfAdmissionContactName = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionContactName == null) {
        break missingId;
      }

      id = R.id.report_of_admission_contact_office_hours;
      TextView reportOfAdmissionContactOfficeHours = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionContactOfficeHours == null) {
        break missingId;
      }

      id = R.id.report_of_admission_contact_phone;
      TextView reportOfAdmissionContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionContactPhone == null) {
        break missingId;
      }

      // Last lookup: if only this view is absent, the three TextViews are found and then dropped,
      // and the message names report_of_admission_medication_order_end_date_label.
      id = R.id.report_of_admission_medication_order_end_date_label;
      FloatingLabelView reportOfAdmissionMedicationOrderEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderEndDateLabel == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionContactBinding((LinearLayout) rootView,
          reportOfAdmissionContactLayout, reportOfAdmissionContactName,
          reportOfAdmissionContactOfficeHours, reportOfAdmissionContactPhone,
          reportOfAdmissionMedicationOrderEndDateLabel);
    }
    // The id becomes its full package:type/entry name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

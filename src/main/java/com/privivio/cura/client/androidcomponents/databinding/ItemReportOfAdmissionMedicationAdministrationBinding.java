/*
 * Gives typed, direct access to the views of the medication administration item layout: a date and
 * time picker, a delete icon and four text inputs. Callers get an instance from inflate, which
 * builds the layout and passes its root to bind, or they call bind on a view that already contains
 * the layout. bind looks the six children up by id in a fixed order. It either builds the instance
 * or throws, naming the first id it could not find. All fields are final and set once by the
 * private constructor.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

/**
 * Every public field is non-null because bind never constructs an instance while any required
 * child is missing.
 */
public final class ItemReportOfAdmissionMedicationAdministrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateAndTimePicker reportOfAdmissionMedicationAdministrationDatePicker;

  @NonNull
  public final IconicsImageView reportOfAdmissionMedicationAdministrationDeleteIcon;

  @NonNull
  public final EditText reportOfAdmissionMedicationAdministrationDrugDosageunit;

  @NonNull
  public final EditText reportOfAdmissionMedicationAdministrationDrugName;

  @NonNull
  public final EditText reportOfAdmissionMedicationAdministrationDrugQuantity;

  @NonNull
  public final EditText reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration;

  /**
   * Private, so instances come only from bind after each argument has passed its null check.
   */
  private ItemReportOfAdmissionMedicationAdministrationBinding(@NonNull LinearLayout rootView,
      @NonNull DateAndTimePicker reportOfAdmissionMedicationAdministrationDatePicker,
      @NonNull IconicsImageView reportOfAdmissionMedicationAdministrationDeleteIcon,
      @NonNull EditText reportOfAdmissionMedicationAdministrationDrugDosageunit,
      @NonNull EditText reportOfAdmissionMedicationAdministrationDrugName,
      @NonNull EditText reportOfAdmissionMedicationAdministrationDrugQuantity,
      @NonNull EditText reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration) {
    this.rootView = rootView;
    this.reportOfAdmissionMedicationAdministrationDatePicker = reportOfAdmissionMedicationAdministrationDatePicker;
    this.reportOfAdmissionMedicationAdministrationDeleteIcon = reportOfAdmissionMedicationAdministrationDeleteIcon;
    this.reportOfAdmissionMedicationAdministrationDrugDosageunit = reportOfAdmissionMedicationAdministrationDrugDosageunit;
    this.reportOfAdmissionMedicationAdministrationDrugName = reportOfAdmissionMedicationAdministrationDrugName;
    this.reportOfAdmissionMedicationAdministrationDrugQuantity = reportOfAdmissionMedicationAdministrationDrugQuantity;
    this.reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration = reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionMedicationAdministrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionMedicationAdministrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent, while a
    // non-null parent still supplies the root's layout params. The root is then added by hand when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.item_report_of_admission_medication_administration, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionMedicationAdministrationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both the picker and a drug field are missing, the message
      // names the picker.
      id = R.id.report_of_admission_medication_administration_date_picker;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with ClassCastException, not the missing-view message.
      DateAndTimePicker reportOfAdmissionMedicationAdministrationDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDatePicker == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_delete_icon;
      IconicsImageView reportOfAdmissionMedicationAdministrationDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDeleteIcon == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_drug_dosageunit;
      EditText reportOfAdmissionMedicationAdministrationDrugDosageunit = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugDosageunit == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_drug_name;
      EditText reportOfAdmissionMedicationAdministrationDrugName = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugName == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_drug_quantity;
      EditText reportOfAdmissionMedicationAdministrationDrugQuantity = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugQuantity == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_drug_route_of_administration;
      EditText reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root itself is cast last, so a root that
      // is not a LinearLayout throws ClassCastException here.
      return new ItemReportOfAdmissionMedicationAdministrationBinding((LinearLayout) rootView,
          reportOfAdmissionMedicationAdministrationDatePicker,
          reportOfAdmissionMedicationAdministrationDeleteIcon,
          reportOfAdmissionMedicationAdministrationDrugDosageunit,
          reportOfAdmissionMedicationAdministrationDrugName,
          reportOfAdmissionMedicationAdministrationDrugQuantity,
          reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

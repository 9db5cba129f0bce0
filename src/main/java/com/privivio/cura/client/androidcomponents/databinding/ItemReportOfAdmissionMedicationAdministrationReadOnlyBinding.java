/*
 * Gives typed access to the six text views of the read-only medication administration item: date
 * and time, drug name, strength, quantity, dosage unit and route of administration. Unlike the
 * binding above, which uses EditText inputs and a picker, every child here is a plain TextView, so
 * the holder only displays values. inflate builds the layout and hands its root to bind, and bind
 * can also be called on an existing view holding this layout. bind fetches each child by id and
 * throws on the first one absent, so a returned instance always has all six set.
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

/**
 * Instances exist only through bind, so code holding one may use any field without a null check.
 */
public final class ItemReportOfAdmissionMedicationAdministrationReadOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationDateTime;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationDrugDosageunit;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationDrugName;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationDrugQuantity;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationDrugStrength;

  /**
   * Stores the views bind found. Nothing is validated here because bind has already checked each
   * one.
   */
  private ItemReportOfAdmissionMedicationAdministrationReadOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportOfAdmissionMedicationAdministrationDateTime,
      @NonNull TextView reportOfAdmissionMedicationAdministrationDrugDosageunit,
      @NonNull TextView reportOfAdmissionMedicationAdministrationDrugName,
      @NonNull TextView reportOfAdmissionMedicationAdministrationDrugQuantity,
      @NonNull TextView reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration,
      @NonNull TextView reportOfAdmissionMedicationAdministrationDrugStrength) {
    this.rootView = rootView;
    this.reportOfAdmissionMedicationAdministrationDateTime = reportOfAdmissionMedicationAdministrationDateTime;
    this.reportOfAdmissionMedicationAdministrationDrugDosageunit = reportOfAdmissionMedicationAdministrationDrugDosageunit;
    this.reportOfAdmissionMedicationAdministrationDrugName = reportOfAdmissionMedicationAdministrationDrugName;
    this.reportOfAdmissionMedicationAdministrationDrugQuantity = reportOfAdmissionMedicationAdministrationDrugQuantity;
    this.reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration = reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration;
    this.reportOfAdmissionMedicationAdministrationDrugStrength = reportOfAdmissionMedicationAdministrationDrugStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the item root's layout_ attributes from the XML have no container to
   * resolve against and are dropped. Prefer the three-argument form when the target parent is
   * known.
   */
  @NonNull
  public static ItemReportOfAdmissionMedicationAdministrationReadOnlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionMedicationAdministrationReadOnlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, which is what
    // bind expects. The parent is used only for layout params until the explicit addView.
    View root = inflater.inflate(R.layout.item_report_of_admission_medication_administration_read_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their descendants, returning
   * null when no view has the id, which drives each break below.
   */
  @NonNull
  public static ItemReportOfAdmissionMedicationAdministrationReadOnlyBinding bind(
      @NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The date_time view is checked first, so if it and the strength view are both absent, the
      // message names date_time.
      id = R.id.report_of_admission_medication_administration_date_time;
      TextView reportOfAdmissionMedicationAdministrationDateTime = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDateTime == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_drug_dosageunit;
      TextView reportOfAdmissionMedicationAdministrationDrugDosageunit = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugDosageunit == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_drug_name;
      TextView reportOfAdmissionMedicationAdministrationDrugName = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugName == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_drug_quantity;
      TextView reportOfAdmissionMedicationAdministrationDrugQuantity = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugQuantity == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_drug_route_of_administration;
      TextView reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration == null) {
        break missingId;
      }

      // Strength is the last lookup and has no counterpart field in the editable binding above.
      id = R.id.report_of_admission_medication_administration_drug_strength;
      TextView reportOfAdmissionMedicationAdministrationDrugStrength = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationDrugStrength == null) {
        break missingId;
      }

      // The cast to LinearLayout is applied only after all six lookups pass, so a wrong root type
      // surfaces as ClassCastException instead of the missing-view message.
      return new ItemReportOfAdmissionMedicationAdministrationReadOnlyBinding((LinearLayout) rootView,
          reportOfAdmissionMedicationAdministrationDateTime,
          reportOfAdmissionMedicationAdministrationDrugDosageunit,
          reportOfAdmissionMedicationAdministrationDrugName,
          reportOfAdmissionMedicationAdministrationDrugQuantity,
          reportOfAdmissionMedicationAdministrationDrugRouteOfAdministration,
          reportOfAdmissionMedicationAdministrationDrugStrength);
    }
    // id still holds the value set just before the failing lookup, giving the resource name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

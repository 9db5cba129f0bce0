/*
 * Holds typed references to the views of the item_hospital_homecare_admission_list layout, so
 * callers read fields instead of looking views up by id. Control runs one way: inflate builds the
 * view tree from the layout resource and hands its root to bind. bind finds each required child by
 * id, wraps the menu child in its own binding, and passes everything to the private constructor.
 * All fields are final and set once. A missing child stops bind with an exception that names that
 * child's resource.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuTopPaddedBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the layout defined in R.layout.item_hospital_homecare_admission_list.xml.
 *
 * This class provides direct access to the views present in this layout, allowing you to easily reference any view by accessing a public member of this class.
 *
 */
public final class ItemHospitalHomecareAdmissionListBinding implements ViewBinding {
  /**
   * A binding for the included menu layout rather than a raw view, so the menu's own views are
   * reached through this object.
   */
  @NotNull
  public final ThreeDotMenuTopPaddedBinding actionMenu;

  @NotNull
  public final TextView admissionAdmittedDate;

  @NotNull
  public final TextView admissionAdmittedTo;

  @NotNull
  public final TextView admissionDescription;

  @NotNull
  public final TextView admissionDischargeDate;

  @NotNull
  public final TextView admissionHeader;

  @NotNull
  public final TextView admissionPatientStatus;

  @NotNull
  public final TextView admissionReportOfAdmissionState;

  @NotNull
  public final TextView admissionTreatmentEndDate;

  /**
   * Found by id beneath the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NotNull
  public final LinearLayout hospitalHomecareAdmissionList;

  /**
   * Kept private and exposed only through getRoot, which narrows the interface's return type to
   * LinearLayout.
   */
  @NotNull
  private final LinearLayout rootView;

  private ItemHospitalHomecareAdmissionListBinding(@NotNull LinearLayout rootView,
      @NotNull ThreeDotMenuTopPaddedBinding actionMenu,
      @NotNull TextView admissionAdmittedDate, @NotNull TextView admissionAdmittedTo,
      @NotNull TextView admissionDescription, @NotNull TextView admissionDischargeDate,
      @NotNull TextView admissionHeader, @NotNull TextView admissionPatientStatus,
      @NotNull TextView admissionReportOfAdmissionState,
      @NotNull TextView admissionTreatmentEndDate,
      @NotNull LinearLayout hospitalHomecareAdmissionList) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.admissionAdmittedDate = admissionAdmittedDate;
    this.admissionAdmittedTo = admissionAdmittedTo;
    this.admissionDescription = admissionDescription;
    this.admissionDischargeDate = admissionDischargeDate;
    this.admissionHeader = admissionHeader;
    this.admissionPatientStatus = admissionPatientStatus;
    this.admissionReportOfAdmissionState = admissionReportOfAdmissionState;
    this.admissionTreatmentEndDate = admissionTreatmentEndDate;
    this.hospitalHomecareAdmissionList = hospitalHomecareAdmissionList;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for the root, and the root
   * stays detached.
   */
  @NotNull
  public static ItemHospitalHomecareAdmissionListBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemHospitalHomecareAdmissionListBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attachment
    // stays false here and is done by addView below, so that bind always receives the layout's own
    // root; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_hospital_homecare_admission_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. That root must be a LinearLayout that contains every
   * id checked below, otherwise a ClassCastException or the missing-view exception follows.
   */
  @NotNull
  public static ItemHospitalHomecareAdmissionListBinding bind(@NotNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still holding
    // the id that failed. Views are checked in this fixed order, so if admission_description and
    // admission_header are both absent, admission_description is the one reported.
    missingId: {
      // Assigned before the lookup so that, if the view is missing, the error path below reports
      // this id.
      id = R.id.action_menu;
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }
      // Runs only after the null check above, so the included binding is never handed null.
      ThreeDotMenuTopPaddedBinding actionMenu_ = ThreeDotMenuTopPaddedBinding.bind(actionMenu);

      id = R.id.admission_admitted_date;
      TextView admissionAdmittedDate = ViewBindings.findChildViewById(rootView, id);
      if (admissionAdmittedDate == null) {
        break missingId;
      }

      id = R.id.admission_admitted_to;
      TextView admissionAdmittedTo = ViewBindings.findChildViewById(rootView, id);
      if (admissionAdmittedTo == null) {
        break missingId;
      }

      id = R.id.admission_description;
      TextView admissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (admissionDescription == null) {
        break missingId;
      }

      id = R.id.admission_discharge_date;
      TextView admissionDischargeDate = ViewBindings.findChildViewById(rootView, id);
      if (admissionDischargeDate == null) {
        break missingId;
      }

      id = R.id.admission_header;
      TextView admissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (admissionHeader == null) {
        break missingId;
      }

      id = R.id.admission_patient_status;
      TextView admissionPatientStatus = ViewBindings.findChildViewById(rootView, id);
      if (admissionPatientStatus == null) {
        break missingId;
      }

      id = R.id.admission_report_of_admission_state;
      TextView admissionReportOfAdmissionState = ViewBindings.findChildViewById(rootView, id);
      if (admissionReportOfAdmissionState == null) {
        break missingId;
      }

      id = R.id.admission_treatment_end_date;
      TextView admissionTreatmentEndDate = ViewBindings.findChildViewById(rootView, id);
      if (admissionTreatmentEndDate == null) {
        break missingId;
      }

      id = R.id.hospital_homecare_admission_list;
      LinearLayout hospitalHomecareAdmissionList = ViewBindings.findChildViewById(rootView, id);
      if (hospitalHomecareAdmissionList == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast assumes the layout's root element is a
      // LinearLayout.
      return new ItemHospitalHomecareAdmissionListBinding((LinearLayout) rootView, actionMenu_,
          admissionAdmittedDate, admissionAdmittedTo, admissionDescription, admissionDischargeDate,
          admissionHeader, admissionPatientStatus, admissionReportOfAdmissionState,
          admissionTreatmentEndDate, hospitalHomecareAdmissionList);
    }
    // Converts the numeric id left by the failing step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the medication trust-editing layout: a LinearLayout root with start and end date-and-time
 * pickers and an infix search component for adding an authorization. bind looks up the end date,
 * then the start date, then the search component; the first missing one is reported by name
 * through a NullPointerException, and the root is cast only after all three are found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class MedicationEditTrustFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom picker widgets are resolved like any other view; this class only holds references and
   * does not touch their state.
   */
  @NonNull
  public final DateAndTimePicker authorizationEndDate;

  @NonNull
  public final DateAndTimePicker authorizationStartDate;

  @NonNull
  public final InfixSearchComponent medicationAddAuthorizationInfix;

  private MedicationEditTrustFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DateAndTimePicker authorizationEndDate,
      @NonNull DateAndTimePicker authorizationStartDate,
      @NonNull InfixSearchComponent medicationAddAuthorizationInfix) {
    this.rootView = rootView;
    this.authorizationEndDate = authorizationEndDate;
    this.authorizationStartDate = authorizationStartDate;
    this.medicationAddAuthorizationInfix = medicationAddAuthorizationInfix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationEditTrustFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationEditTrustFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.medication_edit_trust_fragment, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationEditTrustFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The end date is looked up before the start date, so if both pickers are missing the end
      // date id is the one named.
      id = R.id.authorization_end_date;
      DateAndTimePicker authorizationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEndDate == null) {
        break missingId;
      }

      id = R.id.authorization_start_date;
      DateAndTimePicker authorizationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (authorizationStartDate == null) {
        break missingId;
      }

      id = R.id.medication_add_authorization_infix;
      InfixSearchComponent medicationAddAuthorizationInfix = ViewBindings.findChildViewById(rootView, id);
      if (medicationAddAuthorizationInfix == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root of another type throws
      // ClassCastException at this cast.
      return new MedicationEditTrustFragmentBinding((LinearLayout) rootView, authorizationEndDate,
          authorizationStartDate, medicationAddAuthorizationInfix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

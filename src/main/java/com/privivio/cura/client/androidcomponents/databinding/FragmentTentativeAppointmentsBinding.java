/*
 * Holds typed references to the tentative-appointments layout's root NestedScrollView and three of
 * its child views: two DateAndTimePicker widgets and a LinearLayout. The inflate overloads inflate
 * the layout without attaching it, add it to a parent only when asked, and pass the root to bind.
 * bind looks up each child by id and builds the binding only when all three are present. Otherwise
 * it throws a NullPointerException that names the first absent view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class FragmentTentativeAppointmentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DateAndTimePicker tentativeAppointmentsEndDate;

  @NonNull
  public final LinearLayout tentativeAppointmentsSelectionLayout;

  /**
   * Declared after the end date because the fields follow alphabetical order; nothing here relates
   * the two pickers or checks that the start comes before the end.
   */
  @NonNull
  public final DateAndTimePicker tentativeAppointmentsStartDate;

  private FragmentTentativeAppointmentsBinding(@NonNull NestedScrollView rootView,
      @NonNull DateAndTimePicker tentativeAppointmentsEndDate,
      @NonNull LinearLayout tentativeAppointmentsSelectionLayout,
      @NonNull DateAndTimePicker tentativeAppointmentsStartDate) {
    this.rootView = rootView;
    this.tentativeAppointmentsEndDate = tentativeAppointmentsEndDate;
    this.tentativeAppointmentsSelectionLayout = tentativeAppointmentsSelectionLayout;
    this.tentativeAppointmentsStartDate = tentativeAppointmentsStartDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTentativeAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTentativeAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView, and bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_tentative_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTentativeAppointmentsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The end date is looked up before the start date, so if both are missing, the message names
      // tentative_appointments_end_date.
      id = R.id.tentative_appointments_end_date;
      DateAndTimePicker tentativeAppointmentsEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tentativeAppointmentsEndDate == null) {
        break missingId;
      }

      id = R.id.tentative_appointments_selection_layout;
      LinearLayout tentativeAppointmentsSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tentativeAppointmentsSelectionLayout == null) {
        break missingId;
      }

      id = R.id.tentative_appointments_start_date;
      DateAndTimePicker tentativeAppointmentsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tentativeAppointmentsStartDate == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentTentativeAppointmentsBinding((NestedScrollView) rootView,
          tentativeAppointmentsEndDate, tentativeAppointmentsSelectionLayout,
          tentativeAppointmentsStartDate);
    }
    // id holds whichever of the three lookups returned null, and getResourceName converts it to
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

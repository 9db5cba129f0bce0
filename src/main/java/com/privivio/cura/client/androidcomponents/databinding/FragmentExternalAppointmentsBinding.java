/*
 * Binds the fragment_external_appointments layout: a start DateAndTimePicker, an end
 * DateAndTimePicker and a selection LinearLayout, all under a NestedScrollView root. The inflate
 * overloads create the tree and defer to bind. bind looks up the three children by id in a fixed
 * order, then either builds the binding through the private constructor or throws an exception
 * naming the first id it did not find. Callers read the views from the public final fields.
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

/**
 * View binding for the fragment_external_appointments layout.
 */
public final class FragmentExternalAppointmentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DateAndTimePicker externalAppointmentsEndDate;

  @NonNull
  public final LinearLayout externalAppointmentsSelectionLayout;

  @NonNull
  public final DateAndTimePicker externalAppointmentsStartDate;

  /**
   * Private, because bind is its only caller and passes views it has already null-checked.
   */
  private FragmentExternalAppointmentsBinding(@NonNull NestedScrollView rootView,
      @NonNull DateAndTimePicker externalAppointmentsEndDate,
      @NonNull LinearLayout externalAppointmentsSelectionLayout,
      @NonNull DateAndTimePicker externalAppointmentsStartDate) {
    this.rootView = rootView;
    this.externalAppointmentsEndDate = externalAppointmentsEndDate;
    this.externalAppointmentsSelectionLayout = externalAppointmentsSelectionLayout;
    this.externalAppointmentsStartDate = externalAppointmentsStartDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; when
   * attachToParent is false, parent only supplies layout params during inflation.
   */
  @NonNull
  public static FragmentExternalAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_external_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalAppointmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break from any check leaves the block with id pointing at the view that was not found, and
    // the lines after the block turn that id into the exception.
    missingId: {
      id = R.id.external_appointments_end_date;
      DateAndTimePicker externalAppointmentsEndDate = ViewBindings.findChildViewById(rootView, id);
      if (externalAppointmentsEndDate == null) {
        break missingId;
      }

      id = R.id.external_appointments_selection_layout;
      LinearLayout externalAppointmentsSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (externalAppointmentsSelectionLayout == null) {
        break missingId;
      }

      id = R.id.external_appointments_start_date;
      DateAndTimePicker externalAppointmentsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (externalAppointmentsStartDate == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a NestedScrollView; otherwise a
      // ClassCastException is thrown here even though all three children were found.
      return new FragmentExternalAppointmentsBinding((NestedScrollView) rootView,
          externalAppointmentsEndDate, externalAppointmentsSelectionLayout,
          externalAppointmentsStartDate);
    }
    // For example, a layout without external_appointments_start_date passes the first two checks
    // and breaks on the third, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

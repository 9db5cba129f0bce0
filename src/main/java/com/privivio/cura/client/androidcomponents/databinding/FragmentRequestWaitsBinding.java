/*
 * Binds the wait-entry layout: two DateAndTimePicker views and a Spinner under a NestedScrollView
 * root. Both inflate methods end in bind, which finds the views in the order end date, reason,
 * start date and throws on the first one that is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class FragmentRequestWaitsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DateAndTimePicker waitEndDate;

  @NonNull
  public final Spinner waitReason;

  @NonNull
  public final DateAndTimePicker waitStartDate;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private FragmentRequestWaitsBinding(@NonNull NestedScrollView rootView,
      @NonNull DateAndTimePicker waitEndDate, @NonNull Spinner waitReason,
      @NonNull DateAndTimePicker waitStartDate) {
    this.rootView = rootView;
    this.waitEndDate = waitEndDate;
    this.waitReason = waitReason;
    this.waitStartDate = waitStartDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestWaitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestWaitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the layout root, not the parent, comes back for binding; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_request_waits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestWaitsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // id is set before each lookup, so a missing wait_reason leaves id at R.id.wait_reason when
    // the break jumps to the throw, and wait_start_date is never searched.
    missingId: {
      id = R.id.wait_end_date;
      DateAndTimePicker waitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (waitEndDate == null) {
        break missingId;
      }

      id = R.id.wait_reason;
      Spinner waitReason = ViewBindings.findChildViewById(rootView, id);
      if (waitReason == null) {
        break missingId;
      }

      id = R.id.wait_start_date;
      DateAndTimePicker waitStartDate = ViewBindings.findChildViewById(rootView, id);
      if (waitStartDate == null) {
        break missingId;
      }

      // The root is cast only after all three children were found; a root of another class throws
      // ClassCastException here.
      return new FragmentRequestWaitsBinding((NestedScrollView) rootView, waitEndDate, waitReason,
          waitStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

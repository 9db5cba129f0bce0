/*
 * Binds one booking item from the activity_booking_activity_item layout: five TextViews looked up
 * by id under a LinearLayout root. bind resolves the text views in a fixed order, stopping at the
 * first absent one with a NullPointerException that names its resource. Only after all five are
 * found does it cast the root, storing it both as the private root behind getRoot and as the
 * public bookingActivityItemLayout field. inflate creates the view, optionally adds it to a
 * parent, and then calls bind.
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

@SuppressWarnings("all")
public final class ActivityBookingActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityAmountBookedOfTotal;

  @NonNull
  public final TextView activityBookingName;

  @NonNull
  public final TextView activityBookingPauseDateAndReason;

  @NonNull
  public final TextView activityBookingProviderLabel;

  @NonNull
  public final TextView activityBookingSupplier;

  /**
   * The same object as rootView, not a child: bind casts the root and passes it for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout bookingActivityItemLayout;

  private ActivityBookingActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityAmountBookedOfTotal, @NonNull TextView activityBookingName,
      @NonNull TextView activityBookingPauseDateAndReason,
      @NonNull TextView activityBookingProviderLabel, @NonNull TextView activityBookingSupplier,
      @NonNull LinearLayout bookingActivityItemLayout) {
    this.rootView = rootView;
    this.activityAmountBookedOfTotal = activityAmountBookedOfTotal;
    this.activityBookingName = activityBookingName;
    this.activityBookingPauseDateAndReason = activityBookingPauseDateAndReason;
    this.activityBookingProviderLabel = activityBookingProviderLabel;
    this.activityBookingSupplier = activityBookingSupplier;
    this.bookingActivityItemLayout = bookingActivityItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root comes back detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because with true the inflater would return the parent, and bind would
    // then search the wrong view. The parent still shapes the root's layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_booking_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingActivityItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failure it holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // error path below.
    missingId: {
      // The lookup order here decides which id is reported when several views are absent.
      id = R.id.activity_amount_booked_of_total;
      TextView activityAmountBookedOfTotal = ViewBindings.findChildViewById(rootView, id);
      if (activityAmountBookedOfTotal == null) {
        break missingId;
      }

      id = R.id.activity_booking_name;
      TextView activityBookingName = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingName == null) {
        break missingId;
      }

      id = R.id.activity_booking_pause_date_and_reason;
      TextView activityBookingPauseDateAndReason = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingPauseDateAndReason == null) {
        break missingId;
      }

      id = R.id.activity_booking_provider_label;
      TextView activityBookingProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingProviderLabel == null) {
        break missingId;
      }

      id = R.id.activity_booking_supplier;
      TextView activityBookingSupplier = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingSupplier == null) {
        break missingId;
      }

      // Not looked up, because it is the root itself. A root that is not a LinearLayout throws
      // ClassCastException here, after the five lookups succeed.
      LinearLayout bookingActivityItemLayout = (LinearLayout) rootView;

      return new ActivityBookingActivityItemBinding((LinearLayout) rootView,
          activityAmountBookedOfTotal, activityBookingName, activityBookingPauseDateAndReason,
          activityBookingProviderLabel, activityBookingSupplier, bookingActivityItemLayout);
    }
    // getResourceName maps the failed id to its resource name. For example, with
    // activity_booking_name and activity_booking_supplier both absent, the amount lookup succeeds
    // and the name lookup fails first, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_booking_location_item_view layout and exposes its text view, its remove
 * icon and the LinearLayout root. The root appears both as getRoot and as
 * activityBookingLocationItemView. inflate always ends in bind, which checks the two child ids in
 * order and throws with the resource name of the first one absent; otherwise it hands all views to
 * the private constructor.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ActivityBookingLocationItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityBookingLocationItemText;

  @NonNull
  public final LinearLayout activityBookingLocationItemView;

  @NonNull
  public final IconicsImageView activityBookingRemoveLocationItem;

  private ActivityBookingLocationItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityBookingLocationItemText,
      @NonNull LinearLayout activityBookingLocationItemView,
      @NonNull IconicsImageView activityBookingRemoveLocationItem) {
    this.rootView = rootView;
    this.activityBookingLocationItemText = activityBookingLocationItemText;
    this.activityBookingLocationItemView = activityBookingLocationItemView;
    this.activityBookingRemoveLocationItem = activityBookingRemoveLocationItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingLocationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingLocationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens in the addView step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_booking_location_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingLocationItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run text first, then remove icon, and that order decides which id is reported when
    // both are absent.
    missingId: {
      TextView activityBookingLocationItemText = ViewBindings.findChildViewById(rootView, id = R.id.activity_booking_location_item_text);
      if (activityBookingLocationItemText == null) {
        break missingId;
      }

      // The root doubles as this field, so it needs no lookup and cannot be missing; id still
      // holds the text view's id until the next assignment.
      LinearLayout activityBookingLocationItemView = (LinearLayout) rootView;

      IconicsImageView activityBookingRemoveLocationItem = ViewBindings.findChildViewById(rootView, id = R.id.activity_booking_remove_location_item);
      if (activityBookingRemoveLocationItem == null) {
        break missingId;
      }

      return new ActivityBookingLocationItemViewBinding((LinearLayout) rootView,
          activityBookingLocationItemText, activityBookingLocationItemView,
          activityBookingRemoveLocationItem);
    }
    // Reached only by a break, so id holds the id of the view that was null, for example the
    // remove icon's id if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

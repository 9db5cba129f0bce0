/*
 * Inflates the activity_booking_pathway_item layout and binds a name TextView and a nested
 * LinearLayout for activities. The LinearLayout root is exposed both as getRoot and as
 * bookingActivityItemLayout. bind resolves the two child ids in order and builds the holder, or
 * throws naming the first id it could not find.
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

public final class ActivityBookingPathwayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookingActivityItemLayout;

  @NonNull
  public final LinearLayout bookingPathwayActivitiesList;

  @NonNull
  public final TextView pathwayBookingName;

  private ActivityBookingPathwayItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookingActivityItemLayout,
      @NonNull LinearLayout bookingPathwayActivitiesList, @NonNull TextView pathwayBookingName) {
    this.rootView = rootView;
    this.bookingActivityItemLayout = bookingActivityItemLayout;
    this.bookingPathwayActivitiesList = bookingPathwayActivitiesList;
    this.pathwayBookingName = pathwayBookingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingPathwayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingPathwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then optionally added, so bind always sees the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_booking_pathway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingPathwayItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself fills this field, with no lookup and no id assignment, so nothing here can
      // trigger the missing-view path.
      LinearLayout bookingActivityItemLayout = (LinearLayout) rootView;

      // Assigning id inside the call keeps it current, so a null here breaks out with id equal to
      // booking_pathway_activities_list.
      LinearLayout bookingPathwayActivitiesList = ViewBindings.findChildViewById(rootView, id = R.id.booking_pathway_activities_list);
      if (bookingPathwayActivitiesList == null) {
        break missingId;
      }

      TextView pathwayBookingName = ViewBindings.findChildViewById(rootView, id = R.id.pathway_booking_name);
      if (pathwayBookingName == null) {
        break missingId;
      }

      // Both rootView and bookingActivityItemLayout receive the same object; the cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBookingPathwayItemBinding((LinearLayout) rootView,
          bookingActivityItemLayout, bookingPathwayActivitiesList, pathwayBookingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_booking_list_fragment layout and keeps typed references to its
 * LinearLayout root, a separator View and a RecyclerView. Both inflate overloads funnel into bind,
 * which resolves each child by id and either builds the holder or throws, naming the first id it
 * could not find. The references are final and set once in the private constructor, so callers get
 * instances only through inflate or bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityBookingListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View activityBookingListSeparator;

  @NonNull
  public final RecyclerView bookActivityList;

  private ActivityBookingListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View activityBookingListSeparator, @NonNull RecyclerView bookActivityList) {
    this.rootView = rootView;
    this.activityBookingListSeparator = activityBookingListSeparator;
    this.bookActivityList = bookActivityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params, while adding
    // the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_booking_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingListFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before its null test, so breaking out leaves id set to the first
    // missing view. The separator is checked first, then the list.
    missingId: {
      View activityBookingListSeparator = ViewBindings.findChildViewById(rootView, id = R.id.activity_booking_list_separator);
      if (activityBookingListSeparator == null) {
        break missingId;
      }

      RecyclerView bookActivityList = ViewBindings.findChildViewById(rootView, id = R.id.book_activity_list);
      if (bookActivityList == null) {
        break missingId;
      }

      return new ActivityBookingListFragmentBinding((LinearLayout) rootView,
          activityBookingListSeparator, bookActivityList);
    }
    // getResourceName yields the full package:type/entry name, so a missing list reports a name
    // ending in id/book_activity_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

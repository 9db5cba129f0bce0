/*
 * Gives typed, non-null access to the views of the close-service layout, whose root is a
 * NestedScrollView. The layout holds a reason spinner, a FloatingLabelView around it, a period-end
 * DateAndTimePicker, a create-service container and an open-aid remark text. Both inflate methods
 * hand their inflated root to bind, and callers may also call bind directly on a root they already
 * have. bind looks up each required child by ID and returns a binding only when every child is
 * found; otherwise it throws.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentCloseServiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Spinner activityCloseServiceReason;

  @NonNull
  public final FloatingLabelView activityCloseServiceReasonLayout;

  @NonNull
  public final DateAndTimePicker activityPeriodEnd;

  @NonNull
  public final LinearLayout createService;

  /**
   * Holds the same object as rootView, because this field's view is the layout root.
   */
  @NonNull
  public final NestedScrollView createServiceParentLayout;

  @NonNull
  public final TextView openAidRemark;

  private FragmentCloseServiceBinding(@NonNull NestedScrollView rootView,
      @NonNull Spinner activityCloseServiceReason,
      @NonNull FloatingLabelView activityCloseServiceReasonLayout,
      @NonNull DateAndTimePicker activityPeriodEnd, @NonNull LinearLayout createService,
      @NonNull NestedScrollView createServiceParentLayout, @NonNull TextView openAidRemark) {
    this.rootView = rootView;
    this.activityCloseServiceReason = activityCloseServiceReason;
    this.activityCloseServiceReasonLayout = activityCloseServiceReasonLayout;
    this.activityPeriodEnd = activityPeriodEnd;
    this.createService = createService;
    this.createServiceParentLayout = createServiceParentLayout;
    this.openAidRemark = openAidRemark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach, so the root gets no
    // parent-based layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent, not
    // the layout root that bind expects; attaching is done separately below when asked.
    View root = inflater.inflate(R.layout.fragment_close_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first missing ID in lookup order;
    // for example, if the spinner and its label layout are found but activity_period_end is not,
    // the exception names activity_period_end.
    missingId: {
      id = R.id.activity_close_service_reason;
      Spinner activityCloseServiceReason = ViewBindings.findChildViewById(rootView, id);
      if (activityCloseServiceReason == null) {
        break missingId;
      }

      id = R.id.activity_close_service_reason_layout;
      FloatingLabelView activityCloseServiceReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCloseServiceReasonLayout == null) {
        break missingId;
      }

      id = R.id.activity_period_end;
      DateAndTimePicker activityPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodEnd == null) {
        break missingId;
      }

      id = R.id.create_service;
      LinearLayout createService = ViewBindings.findChildViewById(rootView, id);
      if (createService == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, since findChildViewById searches only below the given
      // view and never returns the root itself; a root of another type throws ClassCastException
      // here.
      NestedScrollView createServiceParentLayout = (NestedScrollView) rootView;

      id = R.id.open_aid_remark;
      TextView openAidRemark = ViewBindings.findChildViewById(rootView, id);
      if (openAidRemark == null) {
        break missingId;
      }

      return new FragmentCloseServiceBinding((NestedScrollView) rootView,
          activityCloseServiceReason, activityCloseServiceReasonLayout, activityPeriodEnd,
          createService, createServiceParentLayout, openAidRemark);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

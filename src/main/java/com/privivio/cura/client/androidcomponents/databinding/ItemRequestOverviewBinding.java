/*
 * Binds the item_request_overview layout to typed references for a case-list container and four
 * TextViews under a RelativeLayout root. That root is also exposed as overviewItemLayout. inflate
 * builds the tree from that layout and passes it to bind. bind casts the root first, then looks up
 * the other five children in order and throws, naming the first one absent. Callers fill and read
 * the widgets through the public final fields.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemRequestOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind assigns the cast root here instead of looking up a child, so
   * getRoot and this field return one view.
   */
  @NonNull
  public final RelativeLayout overviewItemLayout;

  /**
   * Container for case entries. This binding only holds the reference; what goes into it is left
   * to the caller.
   */
  @NonNull
  public final LinearLayout requestCaseList;

  @NonNull
  public final TextView requestCause;

  @NonNull
  public final TextView requestOverviewOwner;

  @NonNull
  public final TextView requestReceivedDate;

  @NonNull
  public final TextView requestReferredFrom;

  /**
   * Private, so instances come only from bind, which passes the root both as rootView and as
   * overviewItemLayout.
   */
  private ItemRequestOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout overviewItemLayout, @NonNull LinearLayout requestCaseList,
      @NonNull TextView requestCause, @NonNull TextView requestOverviewOwner,
      @NonNull TextView requestReceivedDate, @NonNull TextView requestReferredFrom) {
    this.rootView = rootView;
    this.overviewItemLayout = overviewItemLayout;
    this.requestCaseList = requestCaseList;
    this.requestCause = requestCause;
    this.requestOverviewOwner = requestOverviewOwner;
    this.requestReceivedDate = requestReceivedDate;
    this.requestReferredFrom = requestReferredFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_request_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // overviewItemLayout needs no id because it is not looked up. The cast cannot break out of the
    // block, so id is always assigned before any break.
    missingId: {
      // A root that is not a RelativeLayout throws a ClassCastException here, before any child
      // lookup runs.
      RelativeLayout overviewItemLayout = (RelativeLayout) rootView;

      // From here the order of lookups decides which id is reported: with request_cause and
      // request_received_date both missing, request_cause is named.
      id = R.id.request_case_list;
      LinearLayout requestCaseList = ViewBindings.findChildViewById(rootView, id);
      if (requestCaseList == null) {
        break missingId;
      }

      id = R.id.request_cause;
      TextView requestCause = ViewBindings.findChildViewById(rootView, id);
      if (requestCause == null) {
        break missingId;
      }

      id = R.id.request_overview_owner;
      TextView requestOverviewOwner = ViewBindings.findChildViewById(rootView, id);
      if (requestOverviewOwner == null) {
        break missingId;
      }

      id = R.id.request_received_date;
      TextView requestReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (requestReceivedDate == null) {
        break missingId;
      }

      id = R.id.request_referred_from;
      TextView requestReferredFrom = ViewBindings.findChildViewById(rootView, id);
      if (requestReferredFrom == null) {
        break missingId;
      }

      // The root is passed twice, once for rootView and once for overviewItemLayout, which keeps
      // the two fields identical.
      return new ItemRequestOverviewBinding((RelativeLayout) rootView, overviewItemLayout,
          requestCaseList, requestCause, requestOverviewOwner, requestReceivedDate,
          requestReferredFrom);
    }
    // Only reached through a break, with id set to the child lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

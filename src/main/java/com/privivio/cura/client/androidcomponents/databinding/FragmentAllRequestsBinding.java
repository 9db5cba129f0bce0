/*
 * Binds the fragment_all_requests layout, whose NestedScrollView root is exposed twice: as the
 * root and as allRequestsOverviewScroll. bind looks up only the LinearLayout all_requests and
 * throws an exception naming that ID if it is missing.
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

public final class FragmentAllRequestsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout allRequests;

  /**
   * Same object as rootView, since the scroll view is the layout's top view rather than a child.
   */
  @NonNull
  public final NestedScrollView allRequestsOverviewScroll;

  private FragmentAllRequestsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout allRequests, @NonNull NestedScrollView allRequestsOverviewScroll) {
    this.rootView = rootView;
    this.allRequests = allRequests;
    this.allRequestsOverviewScroll = allRequestsOverviewScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true; the root is added to it after
   * inflation and before binding.
   */
  @NonNull
  public static FragmentAllRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the scroll view, not the parent.
    View root = inflater.inflate(R.layout.fragment_all_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllRequestsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
      id = R.id.all_requests;
      LinearLayout allRequests = ViewBindings.findChildViewById(rootView, id);
      if (allRequests == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root of another class fails here with
      // ClassCastException.
      NestedScrollView allRequestsOverviewScroll = (NestedScrollView) rootView;

      return new FragmentAllRequestsBinding((NestedScrollView) rootView, allRequests,
          allRequestsOverviewScroll);
    }
    // Reached only when all_requests was not found, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the request_activity_item_view layout: a LinearLayout root holding an InfixSearchComponent
 * and an IconicsImageView. The inflate overloads inflate the layout and hand its root to bind.
 * bind checks the two child ids in order and throws a NullPointerException naming the first one it
 * cannot find. requestActivityItemView is not looked up; bind takes it from the root view itself.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class RequestActivityItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfixSearchComponent requestActivityInfix;

  /**
   * Same object as rootView. bind fills it by casting the root, so it can never be the missing
   * view.
   */
  @NonNull
  public final LinearLayout requestActivityItemView;

  @NonNull
  public final IconicsImageView requestActivityRemoveCoding;

  private RequestActivityItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull InfixSearchComponent requestActivityInfix,
      @NonNull LinearLayout requestActivityItemView,
      @NonNull IconicsImageView requestActivityRemoveCoding) {
    this.rootView = rootView;
    this.requestActivityInfix = requestActivityInfix;
    this.requestActivityItemView = requestActivityItemView;
    this.requestActivityRemoveCoding = requestActivityRemoveCoding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the item root for bind, and the caller's flag
    // decides whether addView attaches it. A null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.request_activity_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestActivityItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The infix is checked first, so if both child views are missing, the message names
    // request_activity_infix.
    missingId: {
      id = R.id.request_activity_infix;
      InfixSearchComponent requestActivityInfix = ViewBindings.findChildViewById(rootView, id);
      if (requestActivityInfix == null) {
        break missingId;
      }

      // The root stands in for this view, so no id is set and nothing can be missing here. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout requestActivityItemView = (LinearLayout) rootView;

      id = R.id.request_activity_remove_coding;
      IconicsImageView requestActivityRemoveCoding = ViewBindings.findChildViewById(rootView, id);
      if (requestActivityRemoveCoding == null) {
        break missingId;
      }

      return new RequestActivityItemViewBinding((LinearLayout) rootView, requestActivityInfix,
          requestActivityItemView, requestActivityRemoveCoding);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

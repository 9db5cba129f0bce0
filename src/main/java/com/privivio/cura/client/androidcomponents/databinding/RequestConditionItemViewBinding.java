/*
 * Binds the request_condition_item_view layout: a LinearLayout root with an InfixSearchComponent
 * and an IconicsImageView. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks the two child ids in order and fails with a NullPointerException naming the first
 * missing one. requestConditionItemView is filled from the root view without a lookup.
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

public final class RequestConditionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfixSearchComponent requestCodingInfix;

  /**
   * The same object as rootView. It is assigned by casting the root, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout requestConditionItemView;

  @NonNull
  public final IconicsImageView requestRemoveCoding;

  private RequestConditionItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull InfixSearchComponent requestCodingInfix,
      @NonNull LinearLayout requestConditionItemView,
      @NonNull IconicsImageView requestRemoveCoding) {
    this.rootView = rootView;
    this.requestCodingInfix = requestCodingInfix;
    this.requestConditionItemView = requestConditionItemView;
    this.requestRemoveCoding = requestRemoveCoding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestConditionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestConditionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. The root is added to the
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.request_condition_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestConditionItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for the message: request_coding_infix is checked before request_remove_coding,
    // so the first one absent is the one reported.
    missingId: {
      id = R.id.request_coding_infix;
      InfixSearchComponent requestCodingInfix = ViewBindings.findChildViewById(rootView, id);
      if (requestCodingInfix == null) {
        break missingId;
      }

      // The root itself serves as this view, and id is left untouched because no lookup happens.
      LinearLayout requestConditionItemView = (LinearLayout) rootView;

      id = R.id.request_remove_coding;
      IconicsImageView requestRemoveCoding = ViewBindings.findChildViewById(rootView, id);
      if (requestRemoveCoding == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException, not the missing-view error.
      return new RequestConditionItemViewBinding((LinearLayout) rootView, requestCodingInfix,
          requestConditionItemView, requestRemoveCoding);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

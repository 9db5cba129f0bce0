/*
 * Binds the request_reason_read_item layout: a LinearLayout root and one TextView. The inflate
 * overloads inflate the layout and pass its root to bind. bind uses the root as
 * requestReasonItemReadView and looks up only the text view. If the text view is absent, bind
 * throws a NullPointerException naming it.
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

public final class RequestReasonReadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind without a lookup.
   */
  @NonNull
  public final LinearLayout requestReasonItemReadView;

  @NonNull
  public final TextView requestReasonItemText;

  private RequestReasonReadItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout requestReasonItemReadView, @NonNull TextView requestReasonItemText) {
    this.rootView = rootView;
    this.requestReasonItemReadView = requestReasonItemReadView;
    this.requestReasonItemText = requestReasonItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestReasonReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestReasonReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the returned view is the item root, then attaches
    // it to the parent only when asked.
    View root = inflater.inflate(R.layout.request_reason_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestReasonReadItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // No id is set for this step because nothing is looked up. A root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout requestReasonItemReadView = (LinearLayout) rootView;

      id = R.id.request_reason_item_text;
      // This is the only lookup that can fail, so the error path here always reports
      // request_reason_item_text.
      TextView requestReasonItemText = ViewBindings.findChildViewById(rootView, id);
      if (requestReasonItemText == null) {
        break missingId;
      }

      return new RequestReasonReadItemBinding((LinearLayout) rootView, requestReasonItemReadView,
          requestReasonItemText);
    }
    // Reached only when the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

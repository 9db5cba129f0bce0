/*
 * Inflates activity_forward_communication_as_html and binds only its root, which must be a
 * CitizenContextHeaderLayout; the inflate overloads produce the view and bind checks and casts it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class ActivityForwardCommunicationAsHtmlBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityForwardCommunicationAsHtmlBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardCommunicationAsHtmlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardCommunicationAsHtmlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the layout root for bind; parent, if given,
    // supplies layout params and is attached to below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forward_communication_as_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardCommunicationAsHtmlBinding bind(@NonNull View rootView) {
    // An explicit null check, since the cast below would let null through and leave the binding
    // without a root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityForwardCommunicationAsHtmlBinding((CitizenContextHeaderLayout) rootView);
  }
}

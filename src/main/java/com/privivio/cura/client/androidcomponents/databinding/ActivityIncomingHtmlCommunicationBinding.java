/*
 * Wraps the activity_incoming_html_communication layout, rooted in a CitizenContextHeaderLayout,
 * as a ViewBinding that exposes only that root. Both inflate overloads lead into bind, which
 * checks for null and casts.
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

public final class ActivityIncomingHtmlCommunicationBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityIncomingHtmlCommunicationBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingHtmlCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingHtmlCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still sizes the view against parent. Adding afterwards keeps
    // root as the inflated view rather than parent. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_incoming_html_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingHtmlCommunicationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root of any other type makes the cast throw ClassCastException.
    return new ActivityIncomingHtmlCommunicationBinding((CitizenContextHeaderLayout) rootView);
  }
}

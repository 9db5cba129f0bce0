/*
 * Inflates activity_fs3_data_exchange_set_letter_as_html and wraps its CitizenContextHeaderLayout
 * root in a binding with no child fields, so bind cannot fail on a missing view, only on a null or
 * mistyped root.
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

public final class ActivityFs3DataExchangeSetLetterAsHtmlBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityFs3DataExchangeSetLetterAsHtmlBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFs3DataExchangeSetLetterAsHtmlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFs3DataExchangeSetLetterAsHtmlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the root itself; attachToParent then adds it, requiring parent to be non-null.
    View root = inflater.inflate(R.layout.activity_fs3_data_exchange_set_letter_as_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFs3DataExchangeSetLetterAsHtmlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Other root types throw ClassCastException at this cast.
    return new ActivityFs3DataExchangeSetLetterAsHtmlBinding((CitizenContextHeaderLayout) rootView);
  }
}

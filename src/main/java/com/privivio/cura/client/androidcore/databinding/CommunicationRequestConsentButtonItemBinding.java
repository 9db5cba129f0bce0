/*
 * Binds a layout made of a single RadioButton, which is both the root and the only exposed view.
 * inflate creates it and passes it to bind. bind rejects null and casts the view without any id
 * lookup.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

public final class CommunicationRequestConsentButtonItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton communicationRequestConsentRadioButtonItem;

  private CommunicationRequestConsentButtonItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton communicationRequestConsentRadioButtonItem) {
    this.rootView = rootView;
    this.communicationRequestConsentRadioButtonItem = communicationRequestConsentRadioButtonItem;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationRequestConsentButtonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationRequestConsentButtonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while attach stays false.
    // addView below attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.communication_request_consent_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationRequestConsentButtonItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Refers to the same RadioButton as rootView; a root of any other type throws
    // ClassCastException here.
    RadioButton communicationRequestConsentRadioButtonItem = (RadioButton) rootView;

    return new CommunicationRequestConsentButtonItemBinding((RadioButton) rootView,
        communicationRequestConsentRadioButtonItem);
  }
}

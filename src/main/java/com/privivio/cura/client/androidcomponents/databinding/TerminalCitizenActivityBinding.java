/*
 * Binding for the terminal citizen layout, whose root is a CitizenContextHeaderLayout and which
 * exposes no child fields. inflate inflates the layout detached, optionally adds it to the parent,
 * and calls bind.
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

public final class TerminalCitizenActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private TerminalCitizenActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalCitizenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalCitizenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true with a null parent makes
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.terminal_citizen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalCitizenActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored; with it the call fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CitizenContextHeaderLayout throws ClassCastException here.
    return new TerminalCitizenActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

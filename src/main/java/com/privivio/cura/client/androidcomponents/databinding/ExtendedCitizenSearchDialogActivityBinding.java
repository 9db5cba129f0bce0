/*
 * Wraps the extended_citizen_search_dialog_activity layout, whose root is itself the
 * ProtectionLayout it exposes: inflate builds the view and bind casts it, so getRoot and
 * protectionLayout return the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ExtendedCitizenSearchDialogActivityBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ExtendedCitizenSearchDialogActivityBinding(@NonNull ProtectionLayout rootView,
      @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedCitizenSearchDialogActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedCitizenSearchDialogActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new view rather than parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.extended_citizen_search_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedCitizenSearchDialogActivityBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException even though the parameter is marked
    // @NonNull, because that annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here; a root that is not a ProtectionLayout fails with
    // ClassCastException.
    ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

    return new ExtendedCitizenSearchDialogActivityBinding((ProtectionLayout) rootView,
        protectionLayout);
  }
}

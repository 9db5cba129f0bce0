/*
 * Wraps the root of the activity_prescriptions layout, which must be a CitizenContextHeaderLayout,
 * in a binding that exposes only that root. No child views are looked up, so bind fails only on a
 * null root or on a root of the wrong class.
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

/**
 * Holds no fields besides the root, so getRoot is its only view access.
 */
public final class ActivityPrescriptionsBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityPrescriptionsBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only afterwards, when attachToParent is true, so that inflate returns
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_prescriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionsBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time. Without this check, a null would pass
    // the cast silently and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new ActivityPrescriptionsBinding((CitizenContextHeaderLayout) rootView);
  }
}

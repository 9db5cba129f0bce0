/*
 * Inflates the activity_fmk_dose_dispense_card layout and binds it; its root must be a
 * ProtectionLayout, exposed both through getRoot and as the protectionLayout field, and no child
 * views are looked up.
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

public final class ActivityFmkDoseDispenseCardBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityFmkDoseDispenseCardBinding(@NonNull ProtectionLayout rootView,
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
  public static ActivityFmkDoseDispenseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmkDoseDispenseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not parent, because attachToRoot is false; parent only
    // supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fmk_dose_dispense_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmkDoseDispenseCardBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a Java caller from passing null, and casting null
    // succeeds, so null is rejected here instead of yielding a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

    return new ActivityFmkDoseDispenseCardBinding((ProtectionLayout) rootView, protectionLayout);
  }
}

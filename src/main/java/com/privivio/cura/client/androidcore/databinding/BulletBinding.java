/*
 * Binds the bullet layout, whose only view is an IconicsImageView that is both the root and the
 * named icon field. inflate inflates the layout unattached and optionally adds it to a parent
 * before calling bind. bind looks up no views, so its only failures are a null root or a root of
 * another type.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

public final class BulletBinding implements ViewBinding {
  @NonNull
  private final IconicsImageView rootView;

  /**
   * The same object as rootView, exposed under the layout's id name.
   */
  @NonNull
  public final IconicsImageView deliveryInstructionSubactivityItemIcon;

  private BulletBinding(@NonNull IconicsImageView rootView,
      @NonNull IconicsImageView deliveryInstructionSubactivityItemIcon) {
    this.rootView = rootView;
    this.deliveryInstructionSubactivityItemIcon = deliveryInstructionSubactivityItemIcon;
  }

  @Override
  @NonNull
  public IconicsImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check gives a NullPointerException labelled
    // "rootView" for a null argument, even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an IconicsImageView throws a ClassCastException here.
    IconicsImageView deliveryInstructionSubactivityItemIcon = (IconicsImageView) rootView;

    return new BulletBinding((IconicsImageView) rootView, deliveryInstructionSubactivityItemIcon);
  }
}

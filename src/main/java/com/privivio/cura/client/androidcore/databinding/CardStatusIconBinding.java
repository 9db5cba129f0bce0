/*
 * Binds the card_status_icon layout, whose root is a single IconicsImageView with no named
 * children, so the binding exposes only getRoot. inflate inflates the layout without attaching it,
 * adds it to the parent when asked, and calls bind. bind only checks the root for null and casts
 * it.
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

public final class CardStatusIconBinding implements ViewBinding {
  @NonNull
  private final IconicsImageView rootView;

  /**
   * Stores only the root, because the layout declares no child views to look up.
   */
  private CardStatusIconBinding(@NonNull IconicsImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IconicsImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatusIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatusIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_status_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatusIconBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException labelled "rootView" here, before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than IconicsImageView throws a ClassCastException.
    return new CardStatusIconBinding((IconicsImageView) rootView);
  }
}

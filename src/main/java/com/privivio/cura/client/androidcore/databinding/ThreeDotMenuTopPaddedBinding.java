/*
 * Wraps the three_dot_menu_top_padded layout, whose root IconicsButton is the only view held.
 * Inflation ends in bind, which rejects a null view and casts the rest.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcore.R;

public final class ThreeDotMenuTopPaddedBinding implements ViewBinding {
  @NonNull
  private final IconicsButton rootView;

  private ThreeDotMenuTopPaddedBinding(@NonNull IconicsButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public IconicsButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDotMenuTopPaddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDotMenuTopPaddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated button rather than parent because attachToRoot is false. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.three_dot_menu_top_padded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDotMenuTopPaddedBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThreeDotMenuTopPaddedBinding((IconicsButton) rootView);
  }
}

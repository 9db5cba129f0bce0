/*
 * Wraps the three_dot_menu layout, whose root is an IconicsButton and the only view held.
 * Inflation runs through bind, which null-checks and casts the root.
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

public final class ThreeDotMenuBinding implements ViewBinding {
  @NonNull
  private final IconicsButton rootView;

  private ThreeDotMenuBinding(@NonNull IconicsButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public IconicsButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDotMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDotMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the button itself and never parent. parent receives it
    // through addView only if attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.three_dot_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDotMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not an IconicsButton.
    return new ThreeDotMenuBinding((IconicsButton) rootView);
  }
}

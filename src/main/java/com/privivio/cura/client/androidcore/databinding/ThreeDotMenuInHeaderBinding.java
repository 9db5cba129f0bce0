/*
 * Wraps the three_dot_menu_in_header layout, whose only bound view is its IconicsButton root. The
 * single-argument inflate passes a null parent and no attaching to the three-argument form, which
 * inflates and calls bind.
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

public final class ThreeDotMenuInHeaderBinding implements ViewBinding {
  @NonNull
  private final IconicsButton rootView;

  private ThreeDotMenuInHeaderBinding(@NonNull IconicsButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public IconicsButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDotMenuInHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDotMenuInHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the button. The caller must supply a non-null parent when
    // asking to attach.
    View root = inflater.inflate(R.layout.three_dot_menu_in_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDotMenuInHeaderBinding bind(@NonNull View rootView) {
    // The explicit null check throws with the message rootView, since the annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThreeDotMenuInHeaderBinding((IconicsButton) rootView);
  }
}

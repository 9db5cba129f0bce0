/*
 * Wraps the three_dot_menu_layout_gravity layout, holding only its IconicsButton root. Both
 * inflate overloads reach bind, which verifies the view is non-null and casts it to IconicsButton.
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

public final class ThreeDotMenuLayoutGravityBinding implements ViewBinding {
  @NonNull
  private final IconicsButton rootView;

  private ThreeDotMenuLayoutGravityBinding(@NonNull IconicsButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public IconicsButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDotMenuLayoutGravityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDotMenuLayoutGravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the button layout params from parent without
    // attaching it, so the later addView is the only attach step.
    View root = inflater.inflate(R.layout.three_dot_menu_layout_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDotMenuLayoutGravityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null rootView was rejected above; a view of another type fails this cast.
    return new ThreeDotMenuLayoutGravityBinding((IconicsButton) rootView);
  }
}

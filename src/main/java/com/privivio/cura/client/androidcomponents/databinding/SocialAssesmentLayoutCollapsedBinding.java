/*
 * Wraps the social_assesment_layout_collapsed layout and exposes only its root LinearLayout. bind
 * does no child lookups, so it succeeds for any non-null LinearLayout root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class SocialAssesmentLayoutCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SocialAssesmentLayoutCollapsedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAssesmentLayoutCollapsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialAssesmentLayoutCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true then adds the view to it, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.social_assesment_layout_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAssesmentLayoutCollapsedBinding bind(@NonNull View rootView) {
    // A null root is rejected here by name; a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SocialAssesmentLayoutCollapsedBinding((LinearLayout) rootView);
  }
}

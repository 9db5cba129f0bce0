/*
 * Wraps the legacy_health_conditions_as_html_activity layout, whose top view is a
 * CitizenContextHeaderLayout, without binding any child views. inflate creates the tree and hands
 * it to bind, which only null-checks and casts the root. Any inner views have to be found through
 * getRoot.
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

public final class LegacyHealthConditionsAsHtmlActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private LegacyHealthConditionsAsHtmlActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyHealthConditionsAsHtmlActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyHealthConditionsAsHtmlActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. With attachToParent true, parent must be non-null, since
    // addView runs on it.
    View root = inflater.inflate(R.layout.legacy_health_conditions_as_html_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyHealthConditionsAsHtmlActivityBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so this check throws a NullPointerException
    // labelled rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a CitizenContextHeaderLayout.
    return new LegacyHealthConditionsAsHtmlActivityBinding(
        (CitizenContextHeaderLayout) rootView);
  }
}

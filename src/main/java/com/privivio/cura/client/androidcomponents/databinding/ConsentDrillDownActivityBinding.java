/*
 * Wraps the root of the consent drill-down activity layout, a UserContextHeaderLayout with no
 * child views bound by id. bind is the only place an instance is created, and both inflate methods
 * reach it after inflating. bind checks only that the root is non-null and has the expected type.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.UserContextHeaderLayout;

public final class ConsentDrillDownActivityBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private ConsentDrillDownActivityBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDrillDownActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDrillDownActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consent_drill_down_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDrillDownActivityBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the @NonNull annotation. Without this check, the cast below would
    // accept null and return a binding whose getRoot() is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConsentDrillDownActivityBinding((UserContextHeaderLayout) rootView);
  }
}

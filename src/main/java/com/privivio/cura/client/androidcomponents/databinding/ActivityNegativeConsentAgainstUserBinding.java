/*
 * Holds the UserContextHeaderLayout root of activity_negative_consent_against_user with no child
 * bindings. The one-argument inflate yields an unattached view; the three-argument form may add it
 * to parent, and both return what bind builds from the root.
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

public final class ActivityNegativeConsentAgainstUserBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private ActivityNegativeConsentAgainstUserBinding(
      @NonNull final UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNegativeConsentAgainstUserBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNegativeConsentAgainstUserBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated without attaching so attachment is controlled below; attachToParent true requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.activity_negative_consent_against_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNegativeConsentAgainstUserBinding bind(@NonNull final View rootView) {
    // Null check kept in spite of @NonNull; the exception message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a UserContextHeaderLayout, or this cast throws ClassCastException.
    return new ActivityNegativeConsentAgainstUserBinding((UserContextHeaderLayout) rootView);
  }
}

/*
 * Wraps the root of activity_move_task, a UserContextHeaderLayout. Both inflate overloads reach
 * bind, which checks for null and casts; no children are bound.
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

public final class ActivityMoveTaskBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private ActivityMoveTaskBinding(@NonNull final UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveTaskBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveTaskBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used for layout params only; addView below requires it to be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_move_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveTaskBinding bind(@NonNull final View rootView) {
    // Explicit null check in spite of the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a UserContextHeaderLayout.
    return new ActivityMoveTaskBinding((UserContextHeaderLayout) rootView);
  }
}

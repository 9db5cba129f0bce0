/*
 * Wraps the root of activity_organizational_task, a CitizenContextHeaderLayout, and exposes it
 * through getRoot. Inflation creates the tree detached, adds it to parent if requested and hands
 * it to bind, which checks for null and casts.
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

public final class ActivityOrganizationalTaskBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityOrganizationalTaskBinding(@NonNull final CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationalTaskBinding inflate(@NonNull final LayoutInflater inflater) {
    // The result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationalTaskBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent, when given, supplies layout params; it must be non-null if attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_organizational_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationalTaskBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root not of type CitizenContextHeaderLayout makes this cast throw ClassCastException.
    return new ActivityOrganizationalTaskBinding((CitizenContextHeaderLayout) rootView);
  }
}

/*
 * Wraps the CitizenContextHeaderLayout root of activity_observation_drill_down, with getRoot as
 * its only accessor. The three-argument inflate creates the tree detached, attaches it to parent
 * on request and then calls bind to check and cast the root.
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

public final class ActivityObservationDrillDownBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityObservationDrillDownBinding(@NonNull final CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObservationDrillDownBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObservationDrillDownBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent gives layout params only; attachToParent true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.activity_observation_drill_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObservationDrillDownBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      // Explicit null check despite the annotation; the exception message is rootView.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CitizenContextHeaderLayout.
    return new ActivityObservationDrillDownBinding((CitizenContextHeaderLayout) rootView);
  }
}

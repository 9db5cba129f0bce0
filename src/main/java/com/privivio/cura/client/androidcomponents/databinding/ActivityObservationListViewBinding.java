/*
 * Binds activity_observation_list_view by its CitizenContextHeaderLayout root alone, with no child
 * fields. inflate(inflater) delegates with a null parent and false, so the result is unattached;
 * bind performs the null check and cast shared by both paths.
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

public final class ActivityObservationListViewBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityObservationListViewBinding(@NonNull final CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObservationListViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObservationListViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here so attachment happens once, below; with attachToParent true a null
    // parent fails at addView.
    final View root = inflater.inflate(R.layout.activity_observation_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObservationListViewBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root has another type.
    return new ActivityObservationListViewBinding((CitizenContextHeaderLayout) rootView);
  }
}

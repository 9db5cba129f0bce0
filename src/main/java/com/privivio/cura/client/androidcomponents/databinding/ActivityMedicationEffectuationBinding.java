/*
 * Holds the CitizenContextHeaderLayout root inflated from activity_medication_effectuation; no
 * child views are bound. inflate(inflater) delegates with a null parent and no attach, and the
 * three-argument inflate hands its result to bind.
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

public final class ActivityMedicationEffectuationBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityMedicationEffectuationBinding(
      @NonNull final CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationEffectuationBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationEffectuationBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params. Attaching is done
    // explicitly below, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_medication_effectuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationEffectuationBinding bind(@NonNull final View rootView) {
    // Runs despite the @NonNull annotation, so a null root fails with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMedicationEffectuationBinding((CitizenContextHeaderLayout) rootView);
  }
}

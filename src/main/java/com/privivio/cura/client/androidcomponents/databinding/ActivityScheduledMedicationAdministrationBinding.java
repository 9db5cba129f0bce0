/*
 * Exposes the CitizenContextHeaderLayout root of the activity_scheduled_medication_administration
 * layout and has no child fields. inflate builds the tree, with an optional parent that supplies
 * layout params, and always calls bind. bind throws NullPointerException on a null root and
 * otherwise casts the root and stores it through the private constructor.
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

public final class ActivityScheduledMedicationAdministrationBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityScheduledMedicationAdministrationBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduledMedicationAdministrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduledMedicationAdministrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView call below is the only thing that attaches
    // the view. That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scheduled_medication_administration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduledMedicationAdministrationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is any other view type, this cast throws ClassCastException.
    return new ActivityScheduledMedicationAdministrationBinding((CitizenContextHeaderLayout) rootView);
  }
}

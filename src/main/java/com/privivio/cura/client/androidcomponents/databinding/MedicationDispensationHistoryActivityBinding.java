/*
 * Holds the inflated layout of a dispensation history screen whose root is a
 * CitizenContextHeaderLayout. No child views are exposed, so bind only checks the root for null
 * and casts it, and both inflate overloads end in that bind.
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

public final class MedicationDispensationHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  /**
   * The constructor is private, so only bind creates instances, after its null check and cast.
   */
  private MedicationDispensationHistoryActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationDispensationHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationDispensationHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters; the view is attached by addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.medication_dispensation_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationDispensationHistoryActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, and getRoot would return
    // null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException when the root is not a CitizenContextHeaderLayout.
    return new MedicationDispensationHistoryActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}

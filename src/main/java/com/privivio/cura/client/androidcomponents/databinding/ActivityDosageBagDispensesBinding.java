/*
 * Wraps the activity_dosage_bag_dispenses layout, whose root must be a CitizenContextHeaderLayout;
 * inflate inflates it and bind checks and casts the root, with no child lookups.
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

public final class ActivityDosageBagDispensesBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityDosageBagDispensesBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDosageBagDispensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDosageBagDispensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, provides layout params only; attachToRoot is false so the inflater
    // returns the layout root.
    View root = inflater.inflate(R.layout.activity_dosage_bag_dispenses, parent, false);
    if (attachToParent) {
      // Manual attach on request; needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDosageBagDispensesBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView, since the annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Other root types throw ClassCastException.
    return new ActivityDosageBagDispensesBinding((CitizenContextHeaderLayout) rootView);
  }
}

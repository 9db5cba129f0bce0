/*
 * Wraps the root of the activity_private_appointment layout, which must be a
 * CitizenContextHeaderLayout, in a binding that offers nothing but that root. inflate creates the
 * view and bind wraps it. bind looks up no children, so it rejects only a null root or a root of
 * another class.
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

/**
 * The root is its only field, so holding a binding is the same as holding that one view.
 */
public final class ActivityPrivateAppointmentBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityPrivateAppointmentBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent separately, so this call always returns the layout's
    // own root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_private_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateAppointmentBinding bind(@NonNull View rootView) {
    // An explicit null check, since the NonNull annotation does not stop a null argument at run
    // time and the cast below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view came from a layout whose root has a different
    // class.
    return new ActivityPrivateAppointmentBinding((CitizenContextHeaderLayout) rootView);
  }
}

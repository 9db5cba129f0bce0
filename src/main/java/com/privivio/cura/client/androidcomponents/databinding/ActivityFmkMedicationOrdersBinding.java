/*
 * Inflates activity_fmk_medication_orders and wraps the root, which must be a
 * CitizenContextHeaderLayout, in a binding that exposes only getRoot; either inflate overload
 * funnels into bind.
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

public final class ActivityFmkMedicationOrdersBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityFmkMedicationOrdersBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmkMedicationOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmkMedicationOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than parent depends on attachToRoot being false; parent is kept
    // for layout params, and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fmk_medication_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmkMedicationOrdersBinding bind(@NonNull View rootView) {
    // Null is refused explicitly so no binding ends up with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting here rejects any other root type with ClassCastException.
    return new ActivityFmkMedicationOrdersBinding((CitizenContextHeaderLayout) rootView);
  }
}

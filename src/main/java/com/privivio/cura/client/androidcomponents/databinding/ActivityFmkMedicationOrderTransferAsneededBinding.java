/*
 * Inflates the activity_fmk_medication_order_transfer_asneeded layout, whose root must be a
 * LinearLayout, and wraps it in a binding; the medicationIntegrationTransferPnDosage field is that
 * same root, so the binding never searches for children and cannot fail on a missing one.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityFmkMedicationOrderTransferAsneededBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout medicationIntegrationTransferPnDosage;

  private ActivityFmkMedicationOrderTransferAsneededBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout medicationIntegrationTransferPnDosage) {
    this.rootView = rootView;
    this.medicationIntegrationTransferPnDosage = medicationIntegrationTransferPnDosage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferAsneededBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferAsneededBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind needs;
    // the parent, if any, only shapes layout params until addView below attaches to it.
    View root = inflater.inflate(R.layout.activity_fmk_medication_order_transfer_asneeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferAsneededBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    LinearLayout medicationIntegrationTransferPnDosage = (LinearLayout) rootView;

    return new ActivityFmkMedicationOrderTransferAsneededBinding((LinearLayout) rootView, medicationIntegrationTransferPnDosage);
  }
}

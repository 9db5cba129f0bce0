/*
 * Inflates the activity_fmk_medication_order_transfer_scheduled layout and binds its LinearLayout
 * root, which doubles as the medicationIntegrationTransferStructuredDosage field; bind does no
 * child lookups, so its only failures are a null view or a root of another type.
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

public final class ActivityFmkMedicationOrderTransferScheduledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout medicationIntegrationTransferStructuredDosage;

  private ActivityFmkMedicationOrderTransferScheduledBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout medicationIntegrationTransferStructuredDosage) {
    this.rootView = rootView;
    this.medicationIntegrationTransferStructuredDosage = medicationIntegrationTransferStructuredDosage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferScheduledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferScheduledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the optional parent shapes layout params
    // and is attached to explicitly next, which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fmk_medication_order_transfer_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmkMedicationOrderTransferScheduledBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This field and the root reference are the same view, cast separately; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout medicationIntegrationTransferStructuredDosage = (LinearLayout) rootView;

    return new ActivityFmkMedicationOrderTransferScheduledBinding((LinearLayout) rootView, medicationIntegrationTransferStructuredDosage);
  }
}

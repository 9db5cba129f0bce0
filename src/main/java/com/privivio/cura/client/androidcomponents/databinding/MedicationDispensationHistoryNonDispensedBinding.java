/*
 * Binds the non-dispensed form of a dispensation history entry: a LinearLayout root holding a drug
 * table container and an included timestamp layout. bind finds the table first, then the timestamp
 * include, and hands the include's inner views to TimestampLayoutBinding, so a fault inside the
 * include surfaces as that binding's own exception rather than through the missingId path here.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;

public final class MedicationDispensationHistoryNonDispensedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dispensationHistoryMedicineDrugTable;

  /**
   * Nested binding; the timestamp views are reached through it rather than through fields of this
   * class.
   */
  @NonNull
  public final TimestampLayoutBinding dispensationTimestampLayout;

  private MedicationDispensationHistoryNonDispensedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dispensationHistoryMedicineDrugTable,
      @NonNull TimestampLayoutBinding dispensationTimestampLayout) {
    this.rootView = rootView;
    this.dispensationHistoryMedicineDrugTable = dispensationHistoryMedicineDrugTable;
    this.dispensationTimestampLayout = dispensationTimestampLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationDispensationHistoryNonDispensedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationDispensationHistoryNonDispensedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medication_dispensation_history_non_dispensed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationDispensationHistoryNonDispensedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dispensation_history_medicine_drug_table;
      LinearLayout dispensationHistoryMedicineDrugTable = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryMedicineDrugTable == null) {
        break missingId;
      }

      // The details and pill-box bindings use the same id name; ids are resolved below each
      // binding's own rootView, so each binding finds its own copy.
      id = R.id.dispensation_timestamp_layout;
      View dispensationTimestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispensationTimestampLayout == null) {
        break missingId;
      }
      // Built only after the include's root is confirmed present; an exception from inside it
      // propagates unchanged.
      TimestampLayoutBinding binding_dispensationTimestampLayout = TimestampLayoutBinding.bind(dispensationTimestampLayout);

      // The root is cast to LinearLayout only here, after both lookups succeed.
      return new MedicationDispensationHistoryNonDispensedBinding((LinearLayout) rootView,
          dispensationHistoryMedicineDrugTable, binding_dispensationTimestampLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

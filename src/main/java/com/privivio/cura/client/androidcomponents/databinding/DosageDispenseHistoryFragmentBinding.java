/*
 * Wraps the dosage dispense history fragment layout, whose root is a NestedScrollView, and holds
 * typed references to five required child views. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order. bind either returns a fully populated instance or
 * throws naming the first absent id. The constructor is private, so every instance comes out of
 * bind and each public field is set once and is never null.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class DosageDispenseHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout doseDispensationHistoryDispensationView;

  @NonNull
  public final TextView doseDispensationHistoryNoDispenses;

  @NonNull
  public final TextView doseDispensationHistoryNoPrescriptions;

  @NonNull
  public final TextView doseDispensationHistoryOrderInfo;

  @NonNull
  public final LinearLayout doseDispensationHistoryPrescriptionInfo;

  /**
   * Private so that instances are built only by bind, after every lookup has succeeded.
   */
  private DosageDispenseHistoryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout doseDispensationHistoryDispensationView,
      @NonNull TextView doseDispensationHistoryNoDispenses,
      @NonNull TextView doseDispensationHistoryNoPrescriptions,
      @NonNull TextView doseDispensationHistoryOrderInfo,
      @NonNull LinearLayout doseDispensationHistoryPrescriptionInfo) {
    this.rootView = rootView;
    this.doseDispensationHistoryDispensationView = doseDispensationHistoryDispensationView;
    this.doseDispensationHistoryNoDispenses = doseDispensationHistoryNoDispenses;
    this.doseDispensationHistoryNoPrescriptions = doseDispensationHistoryNoPrescriptions;
    this.doseDispensationHistoryOrderInfo = doseDispensationHistoryOrderInfo;
    this.doseDispensationHistoryPrescriptionInfo = doseDispensationHistoryPrescriptionInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DosageDispenseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DosageDispenseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters for the root.
    // Attaching happens separately below so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dosage_dispense_history_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers that attach must pass a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DosageDispenseHistoryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves it holding
    // the id that was not found. Lookups run in declaration order and the first miss wins: if both
    // the no-dispenses and order-info views are absent, the message names only
    // dose_dispensation_history_no_dispenses.
    missingId: {
      id = R.id.dose_dispensation_history_dispensation_view;
      LinearLayout doseDispensationHistoryDispensationView = ViewBindings.findChildViewById(rootView, id);
      if (doseDispensationHistoryDispensationView == null) {
        break missingId;
      }

      id = R.id.dose_dispensation_history_no_dispenses;
      TextView doseDispensationHistoryNoDispenses = ViewBindings.findChildViewById(rootView, id);
      if (doseDispensationHistoryNoDispenses == null) {
        break missingId;
      }

      id = R.id.dose_dispensation_history_no_prescriptions;
      TextView doseDispensationHistoryNoPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (doseDispensationHistoryNoPrescriptions == null) {
        break missingId;
      }

      id = R.id.dose_dispensation_history_order_info;
      TextView doseDispensationHistoryOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (doseDispensationHistoryOrderInfo == null) {
        break missingId;
      }

      id = R.id.dose_dispensation_history_prescription_info;
      LinearLayout doseDispensationHistoryPrescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (doseDispensationHistoryPrescriptionInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a NestedScrollView.
      return new DosageDispenseHistoryFragmentBinding((NestedScrollView) rootView,
          doseDispensationHistoryDispensationView, doseDispensationHistoryNoDispenses,
          doseDispensationHistoryNoPrescriptions, doseDispensationHistoryOrderInfo,
          doseDispensationHistoryPrescriptionInfo);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

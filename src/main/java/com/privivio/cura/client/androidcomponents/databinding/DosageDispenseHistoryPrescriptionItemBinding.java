/*
 * Binds a dispense history prescription row: a LinearLayout root holding an included timestamp
 * layout and one text view. bind finds the included layout as a plain View and hands it to
 * TimestampLayoutBinding.bind, so the field exposes the nested binding rather than the view. Both
 * inflate overloads delegate to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;

public final class DosageDispenseHistoryPrescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimestampLayoutBinding dispensationTimestampLayout;

  @NonNull
  public final TextView dosageDispenseHistoryPrescriptionItem;

  private DosageDispenseHistoryPrescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TimestampLayoutBinding dispensationTimestampLayout,
      @NonNull TextView dosageDispenseHistoryPrescriptionItem) {
    this.rootView = rootView;
    this.dispensationTimestampLayout = dispensationTimestampLayout;
    this.dosageDispenseHistoryPrescriptionItem = dosageDispenseHistoryPrescriptionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DosageDispenseHistoryPrescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DosageDispenseHistoryPrescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets this layout's own root. The parent, if given,
    // only supplies layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dosage_dispense_history_prescription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DosageDispenseHistoryPrescriptionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    missingId: {
      id = R.id.dispensation_timestamp_layout;
      View dispensationTimestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispensationTimestampLayout == null) {
        break missingId;
      }
      // The nested binding is built before the text view lookup, so whatever
      // TimestampLayoutBinding.bind does with the included layout happens even when the next
      // lookup then fails.
      TimestampLayoutBinding binding_dispensationTimestampLayout = TimestampLayoutBinding.bind(dispensationTimestampLayout);

      id = R.id.dosage_dispense_history_prescription_item;
      TextView dosageDispenseHistoryPrescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (dosageDispenseHistoryPrescriptionItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new DosageDispenseHistoryPrescriptionItemBinding((LinearLayout) rootView,
          binding_dispensationTimestampLayout, dosageDispenseHistoryPrescriptionItem);
    }
    // Only reached via break; the message carries the resource name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates one row of the dosage dispense history list and binds its LinearLayout root, an
 * included timestamp layout and four text views for effectuation, period, status and version.
 * inflate creates the view and passes it to bind. bind looks up the children in a fixed order and
 * throws with the resource name of the first missing id. The timestamp part is wrapped in its own
 * TimestampLayoutBinding as soon as it is found, so callers reach its inner views through that
 * nested binding, while the four texts are exposed as plain TextView fields.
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

public final class DosageDispenseHistoryDispenseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the row layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included timestamp layout. Its inner views are resolved by
   * TimestampLayoutBinding.bind, not by this class's lookups.
   */
  @NonNull
  public final TimestampLayoutBinding dispensationTimestampLayout;

  @NonNull
  public final TextView dosageDispenseHistoryDispensationEffectuation;

  @NonNull
  public final TextView dosageDispenseHistoryDispensationPeriod;

  @NonNull
  public final TextView dosageDispenseHistoryDispensationStatus;

  @NonNull
  public final TextView dosageDispenseHistoryDispensationVersion;

  private DosageDispenseHistoryDispenseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TimestampLayoutBinding dispensationTimestampLayout,
      @NonNull TextView dosageDispenseHistoryDispensationEffectuation,
      @NonNull TextView dosageDispenseHistoryDispensationPeriod,
      @NonNull TextView dosageDispenseHistoryDispensationStatus,
      @NonNull TextView dosageDispenseHistoryDispensationVersion) {
    this.rootView = rootView;
    this.dispensationTimestampLayout = dispensationTimestampLayout;
    this.dosageDispenseHistoryDispensationEffectuation = dosageDispenseHistoryDispensationEffectuation;
    this.dosageDispenseHistoryDispensationPeriod = dosageDispenseHistoryDispensationPeriod;
    this.dosageDispenseHistoryDispensationStatus = dosageDispenseHistoryDispensationStatus;
    this.dosageDispenseHistoryDispensationVersion = dosageDispenseHistoryDispensationVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DosageDispenseHistoryDispenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the row is returned detached; list adapters normally
    // call the three-argument form with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DosageDispenseHistoryDispenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the row gets correct layout params. Attaching is left to addView
    // below so that bind receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.dosage_dispense_history_dispense_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DosageDispenseHistoryDispenseItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run timestamp, effectuation, period, status, version. A null result breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.dispensation_timestamp_layout;
      // Looked up as a plain View because only the included layout's root is needed before it is
      // wrapped.
      View dispensationTimestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispensationTimestampLayout == null) {
        break missingId;
      }
      // Built right after the timestamp root is found and before the four text lookups. If a later
      // text view is missing, this nested binding has already been created and is then discarded
      // when the method throws.
      TimestampLayoutBinding binding_dispensationTimestampLayout = TimestampLayoutBinding.bind(dispensationTimestampLayout);

      id = R.id.dosage_dispense_history_dispensation_effectuation;
      TextView dosageDispenseHistoryDispensationEffectuation = ViewBindings.findChildViewById(rootView, id);
      if (dosageDispenseHistoryDispensationEffectuation == null) {
        break missingId;
      }

      id = R.id.dosage_dispense_history_dispensation_period;
      TextView dosageDispenseHistoryDispensationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dosageDispenseHistoryDispensationPeriod == null) {
        break missingId;
      }

      id = R.id.dosage_dispense_history_dispensation_status;
      TextView dosageDispenseHistoryDispensationStatus = ViewBindings.findChildViewById(rootView, id);
      if (dosageDispenseHistoryDispensationStatus == null) {
        break missingId;
      }

      id = R.id.dosage_dispense_history_dispensation_version;
      TextView dosageDispenseHistoryDispensationVersion = ViewBindings.findChildViewById(rootView, id);
      if (dosageDispenseHistoryDispensationVersion == null) {
        break missingId;
      }

      // At this point all five references are non-null, matching the @NonNull fields.
      return new DosageDispenseHistoryDispenseItemBinding((LinearLayout) rootView,
          binding_dispensationTimestampLayout, dosageDispenseHistoryDispensationEffectuation,
          dosageDispenseHistoryDispensationPeriod, dosageDispenseHistoryDispensationStatus,
          dosageDispenseHistoryDispensationVersion);
    }
    // Reports the missing view by resource name. That is the last id assigned before the break, so
    // it names the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

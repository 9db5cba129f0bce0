/*
 * Binds the pill-box dispensed form of a history entry: a LinearLayout root with a drug table,
 * three pill-box count containers, a count header text and an included timestamp layout. bind
 * resolves the six ids in a fixed order and binds the timestamp include as soon as its root is
 * found, which is before the header lookup. The first missing id ends bind with a
 * NullPointerException naming it, and the root is cast to LinearLayout only once every lookup has
 * succeeded.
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

public final class MedicationDispensationHistoryPillBoxDispensedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dispensationHistoryMedicineDrugTable;

  @NonNull
  public final LinearLayout dispensationHistoryMedicinePillBoxCount;

  @NonNull
  public final LinearLayout dispensationHistoryMedicinePillBoxCountDates;

  @NonNull
  public final LinearLayout dispensationHistoryMedicinePillBoxCountOuter;

  /**
   * Nested binding for the included timestamp layout; its views are reached through this object.
   */
  @NonNull
  public final TimestampLayoutBinding dispensationTimestampLayout;

  @NonNull
  public final TextView dispenseHistoryDetailsPillCountHeader;

  private MedicationDispensationHistoryPillBoxDispensedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dispensationHistoryMedicineDrugTable,
      @NonNull LinearLayout dispensationHistoryMedicinePillBoxCount,
      @NonNull LinearLayout dispensationHistoryMedicinePillBoxCountDates,
      @NonNull LinearLayout dispensationHistoryMedicinePillBoxCountOuter,
      @NonNull TimestampLayoutBinding dispensationTimestampLayout,
      @NonNull TextView dispenseHistoryDetailsPillCountHeader) {
    this.rootView = rootView;
    this.dispensationHistoryMedicineDrugTable = dispensationHistoryMedicineDrugTable;
    this.dispensationHistoryMedicinePillBoxCount = dispensationHistoryMedicinePillBoxCount;
    this.dispensationHistoryMedicinePillBoxCountDates = dispensationHistoryMedicinePillBoxCountDates;
    this.dispensationHistoryMedicinePillBoxCountOuter = dispensationHistoryMedicinePillBoxCountOuter;
    this.dispensationTimestampLayout = dispensationTimestampLayout;
    this.dispenseHistoryDetailsPillCountHeader = dispenseHistoryDetailsPillCountHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationDispensationHistoryPillBoxDispensedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationDispensationHistoryPillBoxDispensedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the root is not attached by the
    // inflater.
    View root = inflater.inflate(R.layout.medication_dispensation_history_pill_box_dispensed, parent, false);
    // Attaching manually keeps the value passed to bind the inflated root, whether or not a parent
    // is used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationDispensationHistoryPillBoxDispensedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: if the timestamp include is present but lacks one of its own views,
    // TimestampLayoutBinding.bind throws from inside the nested bind, and the header lookup after
    // it never runs.
    missingId: {
      id = R.id.dispensation_history_medicine_drug_table;
      LinearLayout dispensationHistoryMedicineDrugTable = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryMedicineDrugTable == null) {
        break missingId;
      }

      id = R.id.dispensation_history_medicine_pill_box_count;
      LinearLayout dispensationHistoryMedicinePillBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryMedicinePillBoxCount == null) {
        break missingId;
      }

      // Each count container is searched anywhere below rootView, so how the three are nested in
      // the layout does not change the order of checks, only the order of these statements does.
      id = R.id.dispensation_history_medicine_pill_box_count_dates;
      LinearLayout dispensationHistoryMedicinePillBoxCountDates = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryMedicinePillBoxCountDates == null) {
        break missingId;
      }

      id = R.id.dispensation_history_medicine_pill_box_count_outer;
      LinearLayout dispensationHistoryMedicinePillBoxCountOuter = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryMedicinePillBoxCountOuter == null) {
        break missingId;
      }

      id = R.id.dispensation_timestamp_layout;
      View dispensationTimestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispensationTimestampLayout == null) {
        break missingId;
      }
      // A failure here propagates out unchanged; the missingId path below covers only ids looked
      // up directly in this method.
      TimestampLayoutBinding binding_dispensationTimestampLayout = TimestampLayoutBinding.bind(dispensationTimestampLayout);

      // Checked last, so when both the timestamp include and this header are absent, the include's
      // id is the one reported.
      id = R.id.dispense_history_details_pill_count_header;
      TextView dispenseHistoryDetailsPillCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (dispenseHistoryDetailsPillCountHeader == null) {
        break missingId;
      }

      return new MedicationDispensationHistoryPillBoxDispensedBinding((LinearLayout) rootView,
          dispensationHistoryMedicineDrugTable, dispensationHistoryMedicinePillBoxCount,
          dispensationHistoryMedicinePillBoxCountDates, dispensationHistoryMedicinePillBoxCountOuter,
          binding_dispensationTimestampLayout, dispenseHistoryDetailsPillCountHeader);
    }
    // Turns the integer id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

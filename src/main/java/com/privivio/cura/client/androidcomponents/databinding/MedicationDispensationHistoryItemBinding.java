/*
 * Binds one row of the dispensation history list: a LinearLayoutCompat root with period and status
 * text views. The root serves both as the binding root and as the exposed dispensationHistoryItem
 * field, so only the two text views are looked up, and a missing one ends bind with a
 * NullPointerException naming its id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class MedicationDispensationHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, taken by a cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat dispensationHistoryItem;

  @NonNull
  public final TextView dispensationHistoryPeriod;

  @NonNull
  public final TextView dispensationHistoryStatus;

  private MedicationDispensationHistoryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat dispensationHistoryItem,
      @NonNull TextView dispensationHistoryPeriod, @NonNull TextView dispensationHistoryStatus) {
    this.rootView = rootView;
    this.dispensationHistoryItem = dispensationHistoryItem;
    this.dispensationHistoryPeriod = dispensationHistoryPeriod;
    this.dispensationHistoryStatus = dispensationHistoryStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationDispensationHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationDispensationHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medication_dispensation_history_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the row is inflated detached
      // first so bind always receives the row root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayoutCompat runs before any lookup, so a root of another type
   * fails with ClassCastException even when both text views exist.
   */
  @NonNull
  public static MedicationDispensationHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    LinearLayoutCompat dispensationHistoryItem = (LinearLayoutCompat) rootView;
    int id;
    missingId: {
      // Period is checked before status, so when both are missing the period id is the one named.
      id = R.id.dispensation_history_period;
      TextView dispensationHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.dispensation_history_status;
      TextView dispensationHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryStatus == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts refer to the same view, so the first two
      // constructor arguments are identical.
      return new MedicationDispensationHistoryItemBinding((LinearLayoutCompat) rootView,
          dispensationHistoryItem, dispensationHistoryPeriod, dispensationHistoryStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

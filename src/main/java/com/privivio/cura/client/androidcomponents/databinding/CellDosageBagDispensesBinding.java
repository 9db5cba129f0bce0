/*
 * Binds the cell_dosage_bag_dispenses layout, exposing its add-period Button and a LinearLayout
 * named as the dispense list alongside the root. inflate builds the tree and calls bind, which
 * finds the button first and the list second, throwing with the resource name of the first one
 * missing.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CellDosageBagDispensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button medicationDosageBagAddPeriodButton;

  /**
   * Only looked up here; no children are added to it by this class.
   */
  @NonNull
  public final LinearLayout medicationDosageBagDispenseList;

  private CellDosageBagDispensesBinding(@NonNull LinearLayout rootView,
      @NonNull Button medicationDosageBagAddPeriodButton,
      @NonNull LinearLayout medicationDosageBagDispenseList) {
    this.rootView = rootView;
    this.medicationDosageBagAddPeriodButton = medicationDosageBagAddPeriodButton;
    this.medicationDosageBagDispenseList = medicationDosageBagDispenseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDosageBagDispensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDosageBagDispensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. The optional attach follows, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cell_dosage_bag_dispenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDosageBagDispensesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one not found.
    int id;
    // Example: if the button is present but the list is absent, the second break leaves id as
    // R.id.medication_dosage_bag_dispense_list, and the message names that id.
    missingId: {
      id = R.id.medication_dosage_bag_add_period_button;
      Button medicationDosageBagAddPeriodButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagAddPeriodButton == null) {
        break missingId;
      }

      id = R.id.medication_dosage_bag_dispense_list;
      LinearLayout medicationDosageBagDispenseList = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagDispenseList == null) {
        break missingId;
      }

      // Both children were found; the root is cast, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new CellDosageBagDispensesBinding((LinearLayout) rootView,
          medicationDosageBagAddPeriodButton, medicationDosageBagDispenseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

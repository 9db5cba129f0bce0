/*
 * Binds R.layout.fragment_medication_dosage_bag_dispenses, whose only required child is the dosage
 * bag dispense order table. inflate builds the tree and passes its root to bind, which looks the
 * table up by id and throws a NullPointerException naming that id if it is absent. Otherwise it
 * stores the root and the table in an immutable holder and returns it.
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

public final class FragmentMedicationDosageBagDispensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout medicationDosageBagDispenseOrderTable;

  private FragmentMedicationDosageBagDispensesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout medicationDosageBagDispenseOrderTable) {
    this.rootView = rootView;
    this.medicationDosageBagDispenseOrderTable = medicationDosageBagDispenseOrderTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationDosageBagDispensesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationDosageBagDispensesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to give the root layout params; attaching happens on the next line,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medication_dosage_bag_dispenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationDosageBagDispensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup the block has one exit to the error path, so whenever the throw is
    // reached id holds R.id.medication_dosage_bag_dispense_order_table.
    missingId: {
      id = R.id.medication_dosage_bag_dispense_order_table;
      LinearLayout medicationDosageBagDispenseOrderTable = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagDispenseOrderTable == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMedicationDosageBagDispensesBinding((LinearLayout) rootView,
          medicationDosageBagDispenseOrderTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card_citizen_medication_orders layout, a LinearLayout root that must contain a
 * LinearLayout with id medication_order_citizen_card_table. The inflate overloads pass the
 * inflated root to bind, which returns the binding or throws a NullPointerException naming the
 * absent id.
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

public final class CardCitizenMedicationOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout medicationOrderCitizenCardTable;

  private CardCitizenMedicationOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout medicationOrderCitizenCardTable) {
    this.rootView = rootView;
    this.medicationOrderCitizenCardTable = medicationOrderCitizenCardTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCitizenMedicationOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenMedicationOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its root, not parent, comes back for bind.
    // Attaching is done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.card_citizen_medication_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCitizenMedicationOrdersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.medication_order_citizen_card_table;
      // A null result means no view with this id exists under the root, which sends control out of
      // the labelled block to the error path.
      LinearLayout medicationOrderCitizenCardTable = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderCitizenCardTable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after the child lookup has succeeded.
      return new CardCitizenMedicationOrdersBinding((LinearLayout) rootView,
          medicationOrderCitizenCardTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

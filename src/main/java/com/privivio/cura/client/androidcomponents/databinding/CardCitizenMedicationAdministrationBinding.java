/*
 * Binds the views of the card_citizen_medication_administration layout, whose root must be a
 * CardView holding a LinearLayout with id medication_administration_medication_list. Both inflate
 * overloads end in bind. bind looks up that child and either returns a binding that holds it or
 * throws a NullPointerException naming the missing id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CardCitizenMedicationAdministrationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final CardView curaCard;

  @NonNull
  public final LinearLayout medicationAdministrationMedicationList;

  private CardCitizenMedicationAdministrationBinding(@NonNull CardView rootView,
      @NonNull CardView curaCard,
      @NonNull LinearLayout medicationAdministrationMedicationList) {
    this.rootView = rootView;
    this.curaCard = curaCard;
    this.medicationAdministrationMedicationList = medicationAdministrationMedicationList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCitizenMedicationAdministrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenMedicationAdministrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root, which bind needs,
    // rather than parent. The parent still supplies layout params, and any attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.card_citizen_medication_administration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCitizenMedicationAdministrationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a CardView fails here with a ClassCastException, before any child
      // lookup runs.
      CardView curaCard = (CardView) rootView;

      id = R.id.medication_administration_medication_list;
      LinearLayout medicationAdministrationMedicationList = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationMedicationList == null) {
        break missingId;
      }

      return new CardCitizenMedicationAdministrationBinding((CardView) rootView, curaCard,
          medicationAdministrationMedicationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

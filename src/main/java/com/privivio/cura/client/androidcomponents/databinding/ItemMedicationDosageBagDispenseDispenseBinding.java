/*
 * Binds the item_medication_dosage_bag_dispense_dispense layout to typed fields. Its LinearLayout
 * root holds a delete icon, start and end DateAndTimePicker widgets, create and change buttons,
 * and a nested LinearLayout with a TextView. Both inflate overloads end in bind. bind looks up
 * seven child views by resource ID and either builds an instance holding all of them or throws
 * with the name of the first view it cannot find. All fields are final and set once by the private
 * constructor, and callers reach the whole layout through getRoot.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class ItemMedicationDosageBagDispenseDispenseBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout. getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final IconicsImageView dosageBagDispenseDeleteIcon;

  @Nullable
  public final DateAndTimePicker dosageBagDispenseEnd;

  @Nullable
  public final DateAndTimePicker dosageBagDispenseStart;

  @Nullable
  public final Button medicationDosageBagChangeEffectuationButton;

  @Nullable
  public final Button medicationDosageBagCreateEffectuationButton;

  @Nullable
  public final LinearLayout medicationDosageBagDispenseEffectuation;

  @Nullable
  public final TextView medicationDosageBagDispenseEffectuationString;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ItemMedicationDosageBagDispenseDispenseBinding(@NonNull LinearLayout rootView,
      @Nullable IconicsImageView dosageBagDispenseDeleteIcon,
      @Nullable DateAndTimePicker dosageBagDispenseEnd,
      @Nullable DateAndTimePicker dosageBagDispenseStart,
      @Nullable Button medicationDosageBagChangeEffectuationButton,
      @Nullable Button medicationDosageBagCreateEffectuationButton,
      @Nullable LinearLayout medicationDosageBagDispenseEffectuation,
      @Nullable TextView medicationDosageBagDispenseEffectuationString) {
    this.rootView = rootView;
    this.dosageBagDispenseDeleteIcon = dosageBagDispenseDeleteIcon;
    this.dosageBagDispenseEnd = dosageBagDispenseEnd;
    this.dosageBagDispenseStart = dosageBagDispenseStart;
    this.medicationDosageBagChangeEffectuationButton = medicationDosageBagChangeEffectuationButton;
    this.medicationDosageBagCreateEffectuationButton = medicationDosageBagCreateEffectuationButton;
    this.medicationDosageBagDispenseEffectuation = medicationDosageBagDispenseEffectuation;
    this.medicationDosageBagDispenseEffectuationString = medicationDosageBagDispenseEffectuationString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationDosageBagDispenseDispenseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no LayoutParams from a parent, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationDosageBagDispenseDispenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that parent
    // type. Attaching is always false here, so inflate returns the inflated root itself rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_medication_dosage_bag_dispense_dispense, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationDosageBagDispenseDispenseBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // ID of the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first miss, so when several views are absent only the earliest one in
      // this order is reported.
      id = R.id.dosage_bag_dispense_delete_icon;
      IconicsImageView dosageBagDispenseDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (dosageBagDispenseDeleteIcon == null) {
        break missingId;
      }

      id = R.id.dosage_bag_dispense_end;
      DateAndTimePicker dosageBagDispenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (dosageBagDispenseEnd == null) {
        break missingId;
      }

      id = R.id.dosage_bag_dispense_start;
      DateAndTimePicker dosageBagDispenseStart = ViewBindings.findChildViewById(rootView, id);
      if (dosageBagDispenseStart == null) {
        break missingId;
      }

      id = R.id.medication_dosage_bag_change_effectuation_button;
      Button medicationDosageBagChangeEffectuationButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagChangeEffectuationButton == null) {
        break missingId;
      }

      id = R.id.medication_dosage_bag_create_effectuation_button;
      Button medicationDosageBagCreateEffectuationButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagCreateEffectuationButton == null) {
        break missingId;
      }

      id = R.id.medication_dosage_bag_dispense_effectuation;
      LinearLayout medicationDosageBagDispenseEffectuation = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagDispenseEffectuation == null) {
        break missingId;
      }

      id = R.id.medication_dosage_bag_dispense_effectuation_string;
      TextView medicationDosageBagDispenseEffectuationString = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagDispenseEffectuationString == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMedicationDosageBagDispenseDispenseBinding((LinearLayout) rootView,
          dosageBagDispenseDeleteIcon, dosageBagDispenseEnd, dosageBagDispenseStart,
          medicationDosageBagChangeEffectuationButton, medicationDosageBagCreateEffectuationButton,
          medicationDosageBagDispenseEffectuation, medicationDosageBagDispenseEffectuationString);
    }
    // Only reached through a break. getResourceName turns the numeric ID into package:id/name
    // form, so a missing end picker gives a message ending in id/dosage_bag_dispense_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

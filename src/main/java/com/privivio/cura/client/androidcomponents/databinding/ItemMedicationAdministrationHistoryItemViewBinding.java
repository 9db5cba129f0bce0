/*
 * Gives typed access to the four TextViews of the item_medication_administration_history_item_view
 * layout: effect, date, dosage and remark. inflate creates the tree and passes its root to bind.
 * bind finds each view by id in a fixed order and builds the immutable instance through the
 * private constructor. If a view is missing, bind throws with that view's resource name.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the layout defined in R.layout.item_medication_administration_history_item_view.xml.
 *
 * This class provides direct access to the views present in this layout, allowing you to easily reference any view by accessing a public member of this class.
 *
 */
public final class ItemMedicationAdministrationHistoryItemViewBinding implements ViewBinding {
  @NotNull
  public final TextView medicationAdministrationEffect;

  @NotNull
  public final TextView medicationAdministrationHistoryDate;

  @NotNull
  public final TextView medicationAdministrationHistoryDosage;

  @NotNull
  public final TextView medicationAdministrationRemark;

  /**
   * Returned by getRoot, which is declared as LinearLayout so callers need no cast.
   */
  @NotNull
  private final LinearLayout rootView;

  private ItemMedicationAdministrationHistoryItemViewBinding(@NotNull LinearLayout rootView,
      @NotNull TextView medicationAdministrationEffect,
      @NotNull TextView medicationAdministrationHistoryDate,
      @NotNull TextView medicationAdministrationHistoryDosage,
      @NotNull TextView medicationAdministrationRemark) {
    this.rootView = rootView;
    this.medicationAdministrationEffect = medicationAdministrationEffect;
    this.medicationAdministrationHistoryDate = medicationAdministrationHistoryDate;
    this.medicationAdministrationHistoryDosage = medicationAdministrationHistoryDosage;
    this.medicationAdministrationRemark = medicationAdministrationRemark;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemMedicationAdministrationHistoryItemViewBinding inflate(
      @NotNull LayoutInflater inflater) {
    // Without a parent, no container layout params are generated and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemMedicationAdministrationHistoryItemViewBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets this layout's root; attaching is done by addView below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_medication_administration_history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemMedicationAdministrationHistoryItemViewBinding bind(@NotNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // A failed lookup jumps from this labeled block to the error path, with id still naming the
    // failed view. With the order below, if the dosage and remark views are both missing,
    // medication_administration_history_dosage is reported.
    missingId: {
      // Each id is assigned before its lookup so the error path names the view that was being
      // searched for.
      id = R.id.medication_administration_effect;
      TextView medicationAdministrationEffect = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationEffect == null) {
        break missingId;
      }

      id = R.id.medication_administration_history_date;
      TextView medicationAdministrationHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationHistoryDate == null) {
        break missingId;
      }

      id = R.id.medication_administration_history_dosage;
      TextView medicationAdministrationHistoryDosage = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationHistoryDosage == null) {
        break missingId;
      }

      id = R.id.medication_administration_remark;
      TextView medicationAdministrationRemark = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationRemark == null) {
        break missingId;
      }

      // All four views were found; the cast requires the layout's root element to be a
      // LinearLayout.
      return new ItemMedicationAdministrationHistoryItemViewBinding((LinearLayout) rootView,
          medicationAdministrationEffect, medicationAdministrationHistoryDate,
          medicationAdministrationHistoryDosage, medicationAdministrationRemark);
    }
    // Resolves the failing id to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

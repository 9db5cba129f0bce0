/*
 * Gives typed access to the views of the item_medication_administration_fragment_history layout:
 * effect, date, dosage, planned date, remark and a three-dot menu. inflate creates the tree and
 * hands its root to bind. bind finds the six required children by id in order, wraps the menu
 * child in its own binding, and passes everything to the private constructor. Fields are final, so
 * the instance is fixed once built. A missing child aborts bind with an exception that carries
 * that child's resource name.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the layout defined in R.layout.item_medication_administration_fragment_history.xml.
 *
 * This class provides direct access to the views present in this layout, allowing you to easily reference any view by accessing a public member of this class.
 *
 */
public final class ItemMedicationAdministrationFragmentHistoryBinding implements ViewBinding {
  /**
   * A nested binding made from the found view, so the menu's inner views are reached through it
   * rather than through a raw View.
   */
  @NotNull
  public final ThreeDotMenuBinding administrationHistoryThreeDotMenu;

  @NotNull
  public final TextView medicationAdministrationEffect;

  @NotNull
  public final TextView medicationAdministrationHistoryDate;

  @NotNull
  public final TextView medicationAdministrationHistoryDosage;

  @NotNull
  public final TextView medicationAdministrationHistoryPlannedDate;

  @NotNull
  public final TextView medicationAdministrationRemark;

  /**
   * Private and returned by getRoot, which narrows the return type to LinearLayout.
   */
  @NotNull
  private final LinearLayout rootView;

  private ItemMedicationAdministrationFragmentHistoryBinding(@NotNull LinearLayout rootView,
      @NotNull ThreeDotMenuBinding administrationHistoryThreeDotMenu,
      @NotNull TextView medicationAdministrationEffect,
      @NotNull TextView medicationAdministrationHistoryDate,
      @NotNull TextView medicationAdministrationHistoryDosage,
      @NotNull TextView medicationAdministrationHistoryPlannedDate,
      @NotNull TextView medicationAdministrationRemark) {
    this.rootView = rootView;
    this.administrationHistoryThreeDotMenu = administrationHistoryThreeDotMenu;
    this.medicationAdministrationEffect = medicationAdministrationEffect;
    this.medicationAdministrationHistoryDate = medicationAdministrationHistoryDate;
    this.medicationAdministrationHistoryDosage = medicationAdministrationHistoryDosage;
    this.medicationAdministrationHistoryPlannedDate = medicationAdministrationHistoryPlannedDate;
    this.medicationAdministrationRemark = medicationAdministrationRemark;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemMedicationAdministrationFragmentHistoryBinding inflate(
      @NotNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemMedicationAdministrationFragmentHistoryBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params; attach is false so bind receives
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_medication_administration_fragment_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemMedicationAdministrationFragmentHistoryBinding bind(@NotNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id naming the view that failed. The
    // check order decides which id is reported: if both the effect and the remark views are
    // missing, medication_administration_effect is reported.
    missingId: {
      // Assigned before the lookup so the error path can name this view if it is absent.
      id = R.id.administration_history_three_dot_menu;
      View administrationHistoryThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (administrationHistoryThreeDotMenu == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      ThreeDotMenuBinding administrationHistoryThreeDotMenu_ = ThreeDotMenuBinding.bind(administrationHistoryThreeDotMenu);

      // Ids are looked up only beneath this binding's root, so layouts that reuse the same id
      // names do not interfere.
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

      id = R.id.medication_administration_history_planned_date;
      TextView medicationAdministrationHistoryPlannedDate = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationHistoryPlannedDate == null) {
        break missingId;
      }

      id = R.id.medication_administration_remark;
      TextView medicationAdministrationRemark = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationRemark == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ItemMedicationAdministrationFragmentHistoryBinding((LinearLayout) rootView,
          administrationHistoryThreeDotMenu_, medicationAdministrationEffect,
          medicationAdministrationHistoryDate, medicationAdministrationHistoryDosage,
          medicationAdministrationHistoryPlannedDate, medicationAdministrationRemark);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

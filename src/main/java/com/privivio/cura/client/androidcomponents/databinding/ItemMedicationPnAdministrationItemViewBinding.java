/*
 * Binds the item_medication_pn_administration_item_view layout, whose root is a ConstraintLayout,
 * to typed fields. The root holds two LinearLayout containers, two IconicsImageView icons and four
 * TextView labels. inflate creates the view tree and passes its root to bind. bind finds eight
 * child views in a fixed order and returns an instance only when all are present; otherwise it
 * throws a NullPointerException naming the first missing ID. The instance keeps the root for
 * getRoot, and none of its fields can be reassigned after construction.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemMedicationPnAdministrationItemViewBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, narrowed to ConstraintLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final LinearLayout iconsList;

  @Nullable
  public final IconicsImageView medicationAdministrationAdministerIcon;

  @Nullable
  public final LinearLayout medicationAdministrationCardHistoryList;

  @Nullable
  public final TextView medicationAdministrationDosageInstruction;

  @Nullable
  public final TextView medicationAdministrationLastAdministeredHeader;

  @Nullable
  public final TextView medicationAdministrationName;

  @Nullable
  public final IconicsImageView medicationAdministrationRiskSituationDrug;

  @Nullable
  public final TextView medicationAdministrationRole;

  /**
   * Private constructor that only stores its arguments; bind is the single caller.
   */
  private ItemMedicationPnAdministrationItemViewBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout iconsList,
      @Nullable IconicsImageView medicationAdministrationAdministerIcon,
      @Nullable LinearLayout medicationAdministrationCardHistoryList,
      @Nullable TextView medicationAdministrationDosageInstruction,
      @Nullable TextView medicationAdministrationLastAdministeredHeader,
      @Nullable TextView medicationAdministrationName,
      @Nullable IconicsImageView medicationAdministrationRiskSituationDrug,
      @Nullable TextView medicationAdministrationRole) {
    this.rootView = rootView;
    this.iconsList = iconsList;
    this.medicationAdministrationAdministerIcon = medicationAdministrationAdministerIcon;
    this.medicationAdministrationCardHistoryList = medicationAdministrationCardHistoryList;
    this.medicationAdministrationDosageInstruction = medicationAdministrationDosageInstruction;
    this.medicationAdministrationLastAdministeredHeader = medicationAdministrationLastAdministeredHeader;
    this.medicationAdministrationName = medicationAdministrationName;
    this.medicationAdministrationRiskSituationDrug = medicationAdministrationRiskSituationDrug;
    this.medicationAdministrationRole = medicationAdministrationRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationPnAdministrationItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add the
    // returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationPnAdministrationItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is hard-coded to false so that inflate returns the layout root, not the parent. The
    // parent still supplies the LayoutParams type for the root's layout attributes.
    View root = inflater.inflate(R.layout.item_medication_pn_administration_item_view, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, and a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationPnAdministrationItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the failure path can name the missing view.
    int id;
    missingId: {
      // Each step assigns id before searching. If several views are missing, only the first one in
      // this sequence, starting with icons_list, appears in the exception.
      id = R.id.icons_list;
      LinearLayout iconsList = ViewBindings.findChildViewById(rootView, id);
      if (iconsList == null) {
        break missingId;
      }

      id = R.id.medication_administration_administer_icon;
      IconicsImageView medicationAdministrationAdministerIcon = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationAdministerIcon == null) {
        break missingId;
      }

      id = R.id.medication_administration_card_history_list;
      LinearLayout medicationAdministrationCardHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationCardHistoryList == null) {
        break missingId;
      }

      id = R.id.medication_administration_dosage_instruction;
      TextView medicationAdministrationDosageInstruction = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationDosageInstruction == null) {
        break missingId;
      }

      id = R.id.medication_administration_last_administered_header;
      TextView medicationAdministrationLastAdministeredHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationLastAdministeredHeader == null) {
        break missingId;
      }

      id = R.id.medication_administration_name;
      TextView medicationAdministrationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationName == null) {
        break missingId;
      }

      id = R.id.medication_administration_risk_situation_drug;
      IconicsImageView medicationAdministrationRiskSituationDrug = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationRiskSituationDrug == null) {
        break missingId;
      }

      id = R.id.medication_administration_role;
      TextView medicationAdministrationRole = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationRole == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemMedicationPnAdministrationItemViewBinding((ConstraintLayout) rootView,
          iconsList, medicationAdministrationAdministerIcon,
          medicationAdministrationCardHistoryList, medicationAdministrationDosageInstruction,
          medicationAdministrationLastAdministeredHeader, medicationAdministrationName,
          medicationAdministrationRiskSituationDrug, medicationAdministrationRole);
    }
    // The break leaves id at the failing lookup. For example, a missing role label gives a message
    // that ends with the resource name id/medication_administration_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

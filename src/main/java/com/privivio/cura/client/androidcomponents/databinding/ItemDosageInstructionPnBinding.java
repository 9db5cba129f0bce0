/*
 * Holds typed references to the fourteen child views of the item_dosage_instruction_pn row under
 * its LinearLayout root: three icons, start and end DateAndTimePickers, five EditTexts and four
 * FloatingLabelViews bound alongside four of those EditTexts. Both inflate methods build the row
 * and end in bind, while bind alone wraps a row already inflated. bind checks the fourteen ids in
 * a fixed order and throws on the first absent one, so callers never get a binding with a null
 * field.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ItemDosageInstructionPnBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView dosageInstructionDeleteIcon;

  /**
   * bind checks this end picker before the start picker, so a row lacking both reports
   * medication_order_dosage_end.
   */
  @NonNull
  public final DateAndTimePicker medicationOrderDosageEnd;

  @NonNull
  public final DateAndTimePicker medicationOrderDosageStart;

  @NonNull
  public final EditText medicationOrderDose;

  /**
   * Bound as its own field next to medicationOrderDose; bind requires both ids to resolve, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final FloatingLabelView medicationOrderDoseRoot;

  @NonNull
  public final EditText medicationOrderFmkInstruction;

  @NonNull
  public final FloatingLabelView medicationOrderFmkInstructionLayout;

  @NonNull
  public final EditText medicationOrderPnMaxday;

  @NonNull
  public final FloatingLabelView medicationOrderPnMaxdayRoot;

  @NonNull
  public final EditText medicationOrderPnMin;

  @NonNull
  public final FloatingLabelView medicationOrderPnMinRoot;

  @NonNull
  public final EditText medicationOrderText;

  @NonNull
  public final IconicsImageView showLongDosageTextIcon;

  @NonNull
  public final IconicsImageView transferDosageToLocal;

  private ItemDosageInstructionPnBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView dosageInstructionDeleteIcon,
      @NonNull DateAndTimePicker medicationOrderDosageEnd,
      @NonNull DateAndTimePicker medicationOrderDosageStart, @NonNull EditText medicationOrderDose,
      @NonNull FloatingLabelView medicationOrderDoseRoot,
      @NonNull EditText medicationOrderFmkInstruction,
      @NonNull FloatingLabelView medicationOrderFmkInstructionLayout,
      @NonNull EditText medicationOrderPnMaxday,
      @NonNull FloatingLabelView medicationOrderPnMaxdayRoot,
      @NonNull EditText medicationOrderPnMin,
      @NonNull FloatingLabelView medicationOrderPnMinRoot, @NonNull EditText medicationOrderText,
      @NonNull IconicsImageView showLongDosageTextIcon,
      @NonNull IconicsImageView transferDosageToLocal) {
    this.rootView = rootView;
    this.dosageInstructionDeleteIcon = dosageInstructionDeleteIcon;
    this.medicationOrderDosageEnd = medicationOrderDosageEnd;
    this.medicationOrderDosageStart = medicationOrderDosageStart;
    this.medicationOrderDose = medicationOrderDose;
    this.medicationOrderDoseRoot = medicationOrderDoseRoot;
    this.medicationOrderFmkInstruction = medicationOrderFmkInstruction;
    this.medicationOrderFmkInstructionLayout = medicationOrderFmkInstructionLayout;
    this.medicationOrderPnMaxday = medicationOrderPnMaxday;
    this.medicationOrderPnMaxdayRoot = medicationOrderPnMaxdayRoot;
    this.medicationOrderPnMin = medicationOrderPnMin;
    this.medicationOrderPnMinRoot = medicationOrderPnMinRoot;
    this.medicationOrderText = medicationOrderText;
    this.showLongDosageTextIcon = showLongDosageTextIcon;
    this.transferDosageToLocal = transferDosageToLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDosageInstructionPnBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no container to become params and are
    // not applied; the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDosageInstructionPnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself, which bind needs; with true
    // it would return the parent. The parent still supplies layout params, and addView attaches
    // afterwards.
    View root = inflater.inflate(R.layout.item_dosage_instruction_pn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDosageInstructionPnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's arguments, and the first null leaves
      // the block, so later views are not searched once one is absent.
      id = R.id.dosage_instruction_delete_icon;
      IconicsImageView dosageInstructionDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (dosageInstructionDeleteIcon == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_end;
      DateAndTimePicker medicationOrderDosageEnd = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageEnd == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_start;
      DateAndTimePicker medicationOrderDosageStart = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageStart == null) {
        break missingId;
      }

      id = R.id.medication_order_dose;
      EditText medicationOrderDose = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDose == null) {
        break missingId;
      }

      // Checked after medication_order_dose, so if the field and its FloatingLabelView are both
      // absent the error names the field.
      id = R.id.medication_order_dose_root;
      FloatingLabelView medicationOrderDoseRoot = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDoseRoot == null) {
        break missingId;
      }

      id = R.id.medication_order_fmk_instruction;
      EditText medicationOrderFmkInstruction = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderFmkInstruction == null) {
        break missingId;
      }

      // Same order as the dose pair: the EditText is checked before its FloatingLabelView, and the
      // pn_maxday and pn_min pairs below follow it.
      id = R.id.medication_order_fmk_instruction_layout;
      FloatingLabelView medicationOrderFmkInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderFmkInstructionLayout == null) {
        break missingId;
      }

      id = R.id.medication_order_pn_maxday;
      EditText medicationOrderPnMaxday = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPnMaxday == null) {
        break missingId;
      }

      id = R.id.medication_order_pn_maxday_root;
      FloatingLabelView medicationOrderPnMaxdayRoot = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPnMaxdayRoot == null) {
        break missingId;
      }

      id = R.id.medication_order_pn_min;
      EditText medicationOrderPnMin = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPnMin == null) {
        break missingId;
      }

      id = R.id.medication_order_pn_min_root;
      FloatingLabelView medicationOrderPnMinRoot = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPnMinRoot == null) {
        break missingId;
      }

      // medicationOrderText has no FloatingLabelView bound with it, unlike the four EditTexts
      // before it.
      id = R.id.medication_order_text;
      EditText medicationOrderText = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderText == null) {
        break missingId;
      }

      // The two remaining icons are the last checks; an absent transfer_dosage_to_local is
      // reported only when all thirteen earlier views were found.
      id = R.id.show_long_dosage_text_icon;
      IconicsImageView showLongDosageTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (showLongDosageTextIcon == null) {
        break missingId;
      }

      id = R.id.transfer_dosage_to_local;
      IconicsImageView transferDosageToLocal = ViewBindings.findChildViewById(rootView, id);
      if (transferDosageToLocal == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all fourteen lookups succeed; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemDosageInstructionPnBinding((LinearLayout) rootView,
          dosageInstructionDeleteIcon, medicationOrderDosageEnd, medicationOrderDosageStart,
          medicationOrderDose, medicationOrderDoseRoot, medicationOrderFmkInstruction,
          medicationOrderFmkInstructionLayout, medicationOrderPnMaxday, medicationOrderPnMaxdayRoot,
          medicationOrderPnMin, medicationOrderPnMinRoot, medicationOrderText,
          showLongDosageTextIcon, transferDosageToLocal);
    }
    // id still holds the failed id because each step assigns it before looking up; getResourceName
    // turns it into a package:id/entry name, ending in id/medication_order_pn_min when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

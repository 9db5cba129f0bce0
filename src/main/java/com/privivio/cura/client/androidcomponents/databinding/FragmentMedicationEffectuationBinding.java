/*
 * Holds typed references to the views of the medication effectuation layout: plain text fields,
 * auto-complete unit fields with FloatingLabelView wrappers, a handover DateAndTimePicker, an icon
 * view and a nested timestamp binding. inflate builds the tree from
 * R.layout.fragment_medication_effectuation and passes the root to bind. bind resolves the nested
 * timestamp binding first, then each remaining view by id, and throws on the first one that is
 * absent. On success the nineteen references and the root are fixed in final fields and returned
 * as one object, whose getRoot gives the LinearLayout root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentMedicationEffectuationBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields this is a binding, not a view; the timestamp's child views are reached
   * through it.
   */
  @NonNull
  public final TimestampLayoutBinding effectuationTimestampLayout;

  /**
   * The atc, drug, ingredient and package size EditTexts are stored as found; this class sets no
   * text, listeners or input types on any of them.
   */
  @NonNull
  public final EditText medicationEffectuationAtc;

  @NonNull
  public final EditText medicationEffectuationDrug;

  @NonNull
  public final EditText medicationEffectuationIngredient;

  /**
   * Typed only as TextView, so EditText-specific methods are not available through this field
   * without a cast.
   */
  @NonNull
  public final TextView medicationEffectuationLocalOrExternal;

  /**
   * The manual factor group is four views: this edit field, its LinearLayout and the TextViews
   * before and after it. Each is looked up by its own id, so each needs one in the layout.
   */
  @NonNull
  public final EditText medicationEffectuationManualFactorEdit;

  @NonNull
  public final LinearLayout medicationEffectuationManualFactorLayout;

  @NonNull
  public final TextView medicationEffectuationManualFactorPostEditText;

  @NonNull
  public final TextView medicationEffectuationManualFactorPreEditText;

  @NonNull
  public final EditText medicationEffectuationPackageSize;

  /**
   * The strength group pairs the strength EditText with a FloatingLabelView, and the strength unit
   * ClearableAutoCompleteTextView with a second FloatingLabelView. Field and wrapper are separate
   * references with separate ids.
   */
  @NonNull
  public final EditText medicationEffectuationStrength;

  @NonNull
  public final FloatingLabelView medicationEffectuationStrengthLayout;

  @NonNull
  public final ClearableAutoCompleteTextView medicationEffectuationStrengthUnit;

  @NonNull
  public final FloatingLabelView medicationEffectuationStrengthUnitLayout;

  /**
   * Text strength field and its own FloatingLabelView, bound separately from the strength pair
   * above.
   */
  @NonNull
  public final EditText medicationEffectuationTextStrength;

  @NonNull
  public final FloatingLabelView medicationEffectuationTextStrengthLayout;

  /**
   * A second ClearableAutoCompleteTextView, distinct from the strength unit field, looked up under
   * R.id.medication_effectuation_unit.
   */
  @NonNull
  public final ClearableAutoCompleteTextView medicationEffectuationUnit;

  @NonNull
  public final DateAndTimePicker medicationEffectuationWhenHandedOver;

  /**
   * IconicsImageView bound under R.id.medication_order_freetext_strength; it is the last view bind
   * looks up.
   */
  @NonNull
  public final IconicsImageView medicationOrderFreetextStrength;

  /**
   * Private, so every instance comes from bind with all nineteen references already checked for
   * null; the body only stores them.
   */
  private FragmentMedicationEffectuationBinding(@NonNull LinearLayout rootView,
      @NonNull TimestampLayoutBinding effectuationTimestampLayout,
      @NonNull EditText medicationEffectuationAtc, @NonNull EditText medicationEffectuationDrug,
      @NonNull EditText medicationEffectuationIngredient,
      @NonNull TextView medicationEffectuationLocalOrExternal,
      @NonNull EditText medicationEffectuationManualFactorEdit,
      @NonNull LinearLayout medicationEffectuationManualFactorLayout,
      @NonNull TextView medicationEffectuationManualFactorPostEditText,
      @NonNull TextView medicationEffectuationManualFactorPreEditText,
      @NonNull EditText medicationEffectuationPackageSize,
      @NonNull EditText medicationEffectuationStrength,
      @NonNull FloatingLabelView medicationEffectuationStrengthLayout,
      @NonNull ClearableAutoCompleteTextView medicationEffectuationStrengthUnit,
      @NonNull FloatingLabelView medicationEffectuationStrengthUnitLayout,
      @NonNull EditText medicationEffectuationTextStrength,
      @NonNull FloatingLabelView medicationEffectuationTextStrengthLayout,
      @NonNull ClearableAutoCompleteTextView medicationEffectuationUnit,
      @NonNull DateAndTimePicker medicationEffectuationWhenHandedOver,
      @NonNull IconicsImageView medicationOrderFreetextStrength) {
    this.rootView = rootView;
    this.effectuationTimestampLayout = effectuationTimestampLayout;
    this.medicationEffectuationAtc = medicationEffectuationAtc;
    this.medicationEffectuationDrug = medicationEffectuationDrug;
    this.medicationEffectuationIngredient = medicationEffectuationIngredient;
    this.medicationEffectuationLocalOrExternal = medicationEffectuationLocalOrExternal;
    this.medicationEffectuationManualFactorEdit = medicationEffectuationManualFactorEdit;
    this.medicationEffectuationManualFactorLayout = medicationEffectuationManualFactorLayout;
    this.medicationEffectuationManualFactorPostEditText = medicationEffectuationManualFactorPostEditText;
    this.medicationEffectuationManualFactorPreEditText = medicationEffectuationManualFactorPreEditText;
    this.medicationEffectuationPackageSize = medicationEffectuationPackageSize;
    this.medicationEffectuationStrength = medicationEffectuationStrength;
    this.medicationEffectuationStrengthLayout = medicationEffectuationStrengthLayout;
    this.medicationEffectuationStrengthUnit = medicationEffectuationStrengthUnit;
    this.medicationEffectuationStrengthUnitLayout = medicationEffectuationStrengthUnitLayout;
    this.medicationEffectuationTextStrength = medicationEffectuationTextStrength;
    this.medicationEffectuationTextStrengthLayout = medicationEffectuationTextStrengthLayout;
    this.medicationEffectuationUnit = medicationEffectuationUnit;
    this.medicationEffectuationWhenHandedOver = medicationEffectuationWhenHandedOver;
    this.medicationOrderFreetextStrength = medicationOrderFreetextStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentMedicationEffectuationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationEffectuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_medication_effectuation, parent, false);
    // With attachToParent true the root is added to parent before bind runs, so the returned
    // binding's root is already in parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nested timestamp view first, then the remaining eighteen views in constructor
   * order, each through ViewBindings.findChildViewById under rootView. The first lookup that
   * yields null ends the search and leads to a NullPointerException naming its id; the lookups
   * after it never run. rootView must be a LinearLayout, or the cast before the constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentMedicationEffectuationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the strength unit view is absent, the twelve lookups before it succeed, id is
    // left as R.id.medication_effectuation_strength_unit, and the message ends with a name of the
    // form package:id/medication_effectuation_strength_unit.
    missingId: {
      id = R.id.effectuation_timestamp_layout;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View effectuationTimestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectuationTimestampLayout == null) {
        break missingId;
      }
      // The nested binding is built before the other lookups; if a later view turns out to be
      // missing, it is dropped when the exception is thrown.
      TimestampLayoutBinding binding_effectuationTimestampLayout = TimestampLayoutBinding.bind(effectuationTimestampLayout);

      id = R.id.medication_effectuation_atc;
      EditText medicationEffectuationAtc = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationAtc == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_drug;
      EditText medicationEffectuationDrug = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationDrug == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_ingredient;
      EditText medicationEffectuationIngredient = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationIngredient == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_local_or_external;
      TextView medicationEffectuationLocalOrExternal = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationLocalOrExternal == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_manual_factor_edit;
      EditText medicationEffectuationManualFactorEdit = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationManualFactorEdit == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_manual_factor_layout;
      LinearLayout medicationEffectuationManualFactorLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationManualFactorLayout == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_manual_factor_post_edit_text;
      TextView medicationEffectuationManualFactorPostEditText = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationManualFactorPostEditText == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_manual_factor_pre_edit_text;
      TextView medicationEffectuationManualFactorPreEditText = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationManualFactorPreEditText == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_package_size;
      EditText medicationEffectuationPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationPackageSize == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_strength;
      EditText medicationEffectuationStrength = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationStrength == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_strength_layout;
      FloatingLabelView medicationEffectuationStrengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationStrengthLayout == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_strength_unit;
      ClearableAutoCompleteTextView medicationEffectuationStrengthUnit = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationStrengthUnit == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_strength_unit_layout;
      FloatingLabelView medicationEffectuationStrengthUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationStrengthUnitLayout == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_text_strength;
      EditText medicationEffectuationTextStrength = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationTextStrength == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_text_strength_layout;
      FloatingLabelView medicationEffectuationTextStrengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationTextStrengthLayout == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_unit;
      ClearableAutoCompleteTextView medicationEffectuationUnit = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationUnit == null) {
        break missingId;
      }

      id = R.id.medication_effectuation_when_handed_over;
      DateAndTimePicker medicationEffectuationWhenHandedOver = ViewBindings.findChildViewById(rootView, id);
      if (medicationEffectuationWhenHandedOver == null) {
        break missingId;
      }

      id = R.id.medication_order_freetext_strength;
      IconicsImageView medicationOrderFreetextStrength = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderFreetextStrength == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the arguments must match the constructor's parameter
      // order exactly, because several share a type (EditTexts, TextViews, FloatingLabelViews, two
      // unit fields) and a swap would still compile.
      return new FragmentMedicationEffectuationBinding((LinearLayout) rootView,
          binding_effectuationTimestampLayout, medicationEffectuationAtc, medicationEffectuationDrug,
          medicationEffectuationIngredient, medicationEffectuationLocalOrExternal,
          medicationEffectuationManualFactorEdit, medicationEffectuationManualFactorLayout,
          medicationEffectuationManualFactorPostEditText,
          medicationEffectuationManualFactorPreEditText, medicationEffectuationPackageSize,
          medicationEffectuationStrength, medicationEffectuationStrengthLayout,
          medicationEffectuationStrengthUnit, medicationEffectuationStrengthUnitLayout,
          medicationEffectuationTextStrength, medicationEffectuationTextStrengthLayout,
          medicationEffectuationUnit, medicationEffectuationWhenHandedOver,
          medicationOrderFreetextStrength);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the full resource name marks which required view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

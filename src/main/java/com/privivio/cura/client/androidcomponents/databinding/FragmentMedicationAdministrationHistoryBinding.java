/*
 * Binds the views of one layout resource to typed, final fields so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree from the layout and hand its root
 * to bind. bind finds each required child by id in a fixed order, then either builds the holder or
 * throws an exception naming the first id it could not find. The constructor is private and only
 * bind calls it, so every public field of a returned instance is a view found in the tree under
 * getRoot. The included date-controls section is exposed as its own binding object rather than as
 * a view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ControlDatesLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Implements ViewBinding so generic code can call getRoot on it, and every field is final, so an
 * instance cannot change after bind returns it.
 */
public final class FragmentMedicationAdministrationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView controlDatesLabel;

  /**
   * Holds the binding that bind built from the included view found under control_dates_layout, so
   * callers reach the included layout through this object instead of through a raw View.
   */
  @NonNull
  public final ControlDatesLayoutBinding controlDatesLayout;

  @NonNull
  public final EditText medicationAdministrationCount;

  @NonNull
  public final TextView medicationAdministrationCountFieldPostfix;

  @NonNull
  public final LinearLayout medicationAdministrationCountLayout;

  @NonNull
  public final DateAndTimePicker medicationAdministrationDatePicker;

  @NonNull
  public final TextView medicationAdministrationDosageInstruction;

  @NonNull
  public final FloatingLabelView medicationAdministrationDosageInstructionLayout;

  @NonNull
  public final TextView medicationAdministrationDosageText;

  @NonNull
  public final FloatingLabelView medicationAdministrationDosisInstructionsHeader;

  @NonNull
  public final EditText medicationAdministrationEffectField;

  @NonNull
  public final FloatingLabelView medicationAdministrationEffectFieldLayout;

  @NonNull
  public final IconicsImageView medicationAdministrationEffectuationDetails;

  @NonNull
  public final FloatingLabelView medicationAdministrationEffectuationTitleLabel;

  @NonNull
  public final TextView medicationAdministrationEffectuationValueLabel;

  @NonNull
  public final IconicsImageView medicationAdministrationGoToOrder;

  @NonNull
  public final LinearLayout medicationAdministrationHistoryList;

  @NonNull
  public final TextView medicationAdministrationHistoryRange;

  @NonNull
  public final TextView medicationAdministrationPauses;

  @NonNull
  public final FloatingLabelView medicationAdministrationPausesHeader;

  @NonNull
  public final EditText medicationAdministrationRemarkField;

  @NonNull
  public final FloatingLabelView medicationAdministrationRemarkFieldLayout;

  @NonNull
  public final Button medicationAdministrationShowMe;

  /**
   * This constructor is private, so instances come only from bind, which passes a non-null view
   * for every parameter; the arguments are stored as given, with no checks here.
   */
  private FragmentMedicationAdministrationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView controlDatesLabel,
      @NonNull ControlDatesLayoutBinding controlDatesLayout,
      @NonNull EditText medicationAdministrationCount,
      @NonNull TextView medicationAdministrationCountFieldPostfix,
      @NonNull LinearLayout medicationAdministrationCountLayout,
      @NonNull DateAndTimePicker medicationAdministrationDatePicker,
      @NonNull TextView medicationAdministrationDosageInstruction,
      @NonNull FloatingLabelView medicationAdministrationDosageInstructionLayout,
      @NonNull TextView medicationAdministrationDosageText,
      @NonNull FloatingLabelView medicationAdministrationDosisInstructionsHeader,
      @NonNull EditText medicationAdministrationEffectField,
      @NonNull FloatingLabelView medicationAdministrationEffectFieldLayout,
      @NonNull IconicsImageView medicationAdministrationEffectuationDetails,
      @NonNull FloatingLabelView medicationAdministrationEffectuationTitleLabel,
      @NonNull TextView medicationAdministrationEffectuationValueLabel,
      @NonNull IconicsImageView medicationAdministrationGoToOrder,
      @NonNull LinearLayout medicationAdministrationHistoryList,
      @NonNull TextView medicationAdministrationHistoryRange,
      @NonNull TextView medicationAdministrationPauses,
      @NonNull FloatingLabelView medicationAdministrationPausesHeader,
      @NonNull EditText medicationAdministrationRemarkField,
      @NonNull FloatingLabelView medicationAdministrationRemarkFieldLayout,
      @NonNull Button medicationAdministrationShowMe) {
    this.rootView = rootView;
    this.controlDatesLabel = controlDatesLabel;
    this.controlDatesLayout = controlDatesLayout;
    this.medicationAdministrationCount = medicationAdministrationCount;
    this.medicationAdministrationCountFieldPostfix = medicationAdministrationCountFieldPostfix;
    this.medicationAdministrationCountLayout = medicationAdministrationCountLayout;
    this.medicationAdministrationDatePicker = medicationAdministrationDatePicker;
    this.medicationAdministrationDosageInstruction = medicationAdministrationDosageInstruction;
    this.medicationAdministrationDosageInstructionLayout = medicationAdministrationDosageInstructionLayout;
    this.medicationAdministrationDosageText = medicationAdministrationDosageText;
    this.medicationAdministrationDosisInstructionsHeader = medicationAdministrationDosisInstructionsHeader;
    this.medicationAdministrationEffectField = medicationAdministrationEffectField;
    this.medicationAdministrationEffectFieldLayout = medicationAdministrationEffectFieldLayout;
    this.medicationAdministrationEffectuationDetails = medicationAdministrationEffectuationDetails;
    this.medicationAdministrationEffectuationTitleLabel = medicationAdministrationEffectuationTitleLabel;
    this.medicationAdministrationEffectuationValueLabel = medicationAdministrationEffectuationValueLabel;
    this.medicationAdministrationGoToOrder = medicationAdministrationGoToOrder;
    this.medicationAdministrationHistoryList = medicationAdministrationHistoryList;
    this.medicationAdministrationHistoryRange = medicationAdministrationHistoryRange;
    this.medicationAdministrationPauses = medicationAdministrationPauses;
    this.medicationAdministrationPausesHeader = medicationAdministrationPausesHeader;
    this.medicationAdministrationRemarkField = medicationAdministrationRemarkField;
    this.medicationAdministrationRemarkFieldLayout = medicationAdministrationRemarkFieldLayout;
    this.medicationAdministrationShowMe = medicationAdministrationShowMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationAdministrationHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so a
    // caller who adds it to a view group later must supply params itself.
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the newly inflated view, not parent, in both attach modes.
   */
  @NonNull
  public static FragmentMedicationAdministrationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. parent is still
    // passed so that the root's layout params are built for that container. Attachment is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_medication_administration_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the root stays inside
    // parent while the exception propagates.
    return bind(root);
  }

  /**
   * Each required child is looked up with ViewBindings.findChildViewById, which searches below
   * rootView but not rootView itself. The lookups run in the order written, so only the first
   * missing id is reported even when several are absent.
   */
  @NonNull
  public static FragmentMedicationAdministrationHistoryBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.control_dates_label;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view that has the right id but a different class throws ClassCastException here
      // instead of being treated as missing.
      FloatingLabelView controlDatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (controlDatesLabel == null) {
        break missingId;
      }

      id = R.id.control_dates_layout;
      // The included layout is fetched as a plain View and checked for null. Only after that is it
      // handed to ControlDatesLayoutBinding.bind, which maps the views inside it.
      View controlDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlDatesLayout == null) {
        break missingId;
      }
      // This wrapping happens before the remaining lookups, so it is done even when a later id
      // turns out to be missing and the whole call fails.
      ControlDatesLayoutBinding binding_controlDatesLayout = ControlDatesLayoutBinding.bind(controlDatesLayout);

      id = R.id.medication_administration_count;
      EditText medicationAdministrationCount = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationCount == null) {
        break missingId;
      }

      id = R.id.medication_administration_count_field_postfix;
      TextView medicationAdministrationCountFieldPostfix = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationCountFieldPostfix == null) {
        break missingId;
      }

      id = R.id.medication_administration_count_layout;
      LinearLayout medicationAdministrationCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationCountLayout == null) {
        break missingId;
      }

      id = R.id.medication_administration_date_picker;
      DateAndTimePicker medicationAdministrationDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationDatePicker == null) {
        break missingId;
      }

      id = R.id.medication_administration_dosage_instruction;
      TextView medicationAdministrationDosageInstruction = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationDosageInstruction == null) {
        break missingId;
      }

      id = R.id.medication_administration_dosage_instruction_layout;
      FloatingLabelView medicationAdministrationDosageInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationDosageInstructionLayout == null) {
        break missingId;
      }

      id = R.id.medication_administration_dosage_text;
      TextView medicationAdministrationDosageText = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationDosageText == null) {
        break missingId;
      }

      id = R.id.medication_administration_dosis_instructions_header;
      FloatingLabelView medicationAdministrationDosisInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationDosisInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.medication_administration_effect_field;
      EditText medicationAdministrationEffectField = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationEffectField == null) {
        break missingId;
      }

      id = R.id.medication_administration_effect_field_layout;
      FloatingLabelView medicationAdministrationEffectFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationEffectFieldLayout == null) {
        break missingId;
      }

      id = R.id.medication_administration_effectuation_details;
      IconicsImageView medicationAdministrationEffectuationDetails = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationEffectuationDetails == null) {
        break missingId;
      }

      id = R.id.medication_administration_effectuation_title_label;
      FloatingLabelView medicationAdministrationEffectuationTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationEffectuationTitleLabel == null) {
        break missingId;
      }

      id = R.id.medication_administration_effectuation_value_label;
      TextView medicationAdministrationEffectuationValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationEffectuationValueLabel == null) {
        break missingId;
      }

      id = R.id.medication_administration_go_to_order;
      IconicsImageView medicationAdministrationGoToOrder = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationGoToOrder == null) {
        break missingId;
      }

      id = R.id.medication_administration_history_list;
      LinearLayout medicationAdministrationHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationHistoryList == null) {
        break missingId;
      }

      id = R.id.medication_administration_history_range;
      TextView medicationAdministrationHistoryRange = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationHistoryRange == null) {
        break missingId;
      }

      id = R.id.medication_administration_pauses;
      TextView medicationAdministrationPauses = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationPauses == null) {
        break missingId;
      }

      id = R.id.medication_administration_pauses_header;
      FloatingLabelView medicationAdministrationPausesHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationPausesHeader == null) {
        break missingId;
      }

      id = R.id.medication_administration_remark_field;
      EditText medicationAdministrationRemarkField = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationRemarkField == null) {
        break missingId;
      }

      id = R.id.medication_administration_remark_field_layout;
      FloatingLabelView medicationAdministrationRemarkFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationRemarkFieldLayout == null) {
        break missingId;
      }

      id = R.id.medication_administration_show_me;
      Button medicationAdministrationShowMe = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationShowMe == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type fails here with
      // ClassCastException, and only after every child lookup has succeeded.
      return new FragmentMedicationAdministrationHistoryBinding((LinearLayout) rootView,
          controlDatesLabel, binding_controlDatesLayout, medicationAdministrationCount,
          medicationAdministrationCountFieldPostfix, medicationAdministrationCountLayout,
          medicationAdministrationDatePicker, medicationAdministrationDosageInstruction,
          medicationAdministrationDosageInstructionLayout, medicationAdministrationDosageText,
          medicationAdministrationDosisInstructionsHeader, medicationAdministrationEffectField,
          medicationAdministrationEffectFieldLayout, medicationAdministrationEffectuationDetails,
          medicationAdministrationEffectuationTitleLabel, medicationAdministrationEffectuationValueLabel,
          medicationAdministrationGoToOrder, medicationAdministrationHistoryList,
          medicationAdministrationHistoryRange, medicationAdministrationPauses,
          medicationAdministrationPausesHeader, medicationAdministrationRemarkField,
          medicationAdministrationRemarkFieldLayout, medicationAdministrationShowMe);
    }
    // Example: if every view is present except medication_administration_pauses, the break leaves
    // id at R.id.medication_administration_pauses. getResourceName then turns it into the full
    // package:type/entry resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull promise, so callers see a
    // missing view when binding rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

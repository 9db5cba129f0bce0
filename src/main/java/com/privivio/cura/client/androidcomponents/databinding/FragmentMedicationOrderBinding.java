/*
 * Builds a typed holder for the required child views of the fragment_medication_order layout. Each
 * inflate method turns the layout resource into a view tree and passes its root to bind. bind
 * looks up each required id in a fixed order, wraps the two included sub-layouts in their own
 * binding classes, and hands everything to the private constructor. If any lookup comes back
 * empty, bind stops at once and throws with the resource name of that id, so a returned binding
 * always has every field set. After construction nothing changes; callers reach the tree through
 * getRoot.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsButton;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ControlDatesLayoutBinding;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * end in bind. Each public field is final and set once. A field keeps pointing at its original
 * view object even if the tree is later changed.
 */
public final class FragmentMedicationOrderBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout. It is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is marked NonNull because bind returns a binding only after
   * each lookup has found its view. Nothing in this class assigns null.
   */
  @NonNull
  public final Button addPauseButton;

  @NonNull
  public final Button addPnDosageButton;

  @NonNull
  public final Button addScheduledDosageButton;

  @NonNull
  public final LinearLayout controlDatesDatePickers;

  @NonNull
  public final FloatingLabelView controlDatesLabel;

  /**
   * Holds a binding object rather than a view. It is built by that class's own bind on the subview
   * found under control_dates_layout.
   */
  @NonNull
  public final ControlDatesLayoutBinding controlDatesLayout;

  @NonNull
  public final DateAndTimePicker controlDatesPerformedDate;

  @NonNull
  public final DateAndTimePicker controlDatesPlannedDate;

  @NonNull
  public final TextView dosageWarning;

  @NonNull
  public final CuraSpinner fmkMedicationOrderAdministratedBy;

  @NonNull
  public final EditText medicationOrderAtc;

  @NonNull
  public final CheckBox medicationOrderComplexDosages;

  @NonNull
  public final FloatingLabelView medicationOrderDosageInstructionListErrorView;

  @NonNull
  public final LinearLayout medicationOrderDosageInstructionListLayout;

  @NonNull
  public final ClearableAutoCompleteTextView medicationOrderDosageUnit;

  @NonNull
  public final IconicsButton medicationOrderDosageUnitConvert;

  @NonNull
  public final CheckBox medicationOrderDosageUnitHard;

  @NonNull
  public final FloatingLabelView medicationOrderDosageUnitLabel;

  @NonNull
  public final EditText medicationOrderDrug;

  @NonNull
  public final DateAndTimePicker medicationOrderEnd;

  @NonNull
  public final ClearableAutoCompleteTextView medicationOrderForm;

  @NonNull
  public final IconicsImageView medicationOrderFreetextStrength;

  @NonNull
  public final EditText medicationOrderIngredient;

  @NonNull
  public final TextView medicationOrderLocalOrExternal;

  @NonNull
  public final TextView medicationOrderNoPauses;

  @NonNull
  public final EditText medicationOrderNote;

  @NonNull
  public final LinearLayout medicationOrderPauseList;

  @NonNull
  public final FloatingLabelView medicationOrderPauseListErrorView;

  @NonNull
  public final LinearLayout medicationOrderPauseListLayout;

  @NonNull
  public final ViewSwitcher medicationOrderPauseSwitcher;

  @NonNull
  public final RadioButton medicationOrderPn;

  @NonNull
  public final LinearLayout medicationOrderPnList;

  @NonNull
  public final EditText medicationOrderPrescribingDoctor;

  @NonNull
  public final EditText medicationOrderReason;

  @NonNull
  public final ClearableAutoCompleteTextView medicationOrderRoute;

  @NonNull
  public final FloatingLabelView medicationOrderRouteLabel;

  @NonNull
  public final RadioButton medicationOrderScheduled;

  @NonNull
  public final LinearLayout medicationOrderScheduledList;

  @NonNull
  public final DateAndTimePicker medicationOrderStart;

  @NonNull
  public final EditText medicationOrderStrength;

  @NonNull
  public final ClearableAutoCompleteTextView medicationOrderStrengthUnit;

  @NonNull
  public final FloatingLabelView medicationOrderStrengthUnitLayout;

  @NonNull
  public final Button seeHistoricPeriods;

  @NonNull
  public final CheckBox showDosageInstructionsWithoutVkaFormatting;

  /**
   * Same pattern as controlDatesLayout: a binding for the subview with id timestamp_layout,
   * created during bind after every other lookup.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Stores each argument in the field of the same name; only bind calls it. Arguments are matched
   * by position, and many neighbours share a type. For example, medicationOrderPrescribingDoctor
   * and medicationOrderReason are both EditText, so swapping them in the call would still compile
   * but would leave each field pointing at the other view.
   */
  private FragmentMedicationOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button addPauseButton, @NonNull Button addPnDosageButton,
      @NonNull Button addScheduledDosageButton, @NonNull LinearLayout controlDatesDatePickers,
      @NonNull FloatingLabelView controlDatesLabel, @NonNull ControlDatesLayoutBinding controlDatesLayout,
      @NonNull DateAndTimePicker controlDatesPerformedDate,
      @NonNull DateAndTimePicker controlDatesPlannedDate, @NonNull TextView dosageWarning,
      @NonNull CuraSpinner fmkMedicationOrderAdministratedBy, @NonNull EditText medicationOrderAtc,
      @NonNull CheckBox medicationOrderComplexDosages,
      @NonNull FloatingLabelView medicationOrderDosageInstructionListErrorView,
      @NonNull LinearLayout medicationOrderDosageInstructionListLayout,
      @NonNull ClearableAutoCompleteTextView medicationOrderDosageUnit,
      @NonNull IconicsButton medicationOrderDosageUnitConvert,
      @NonNull CheckBox medicationOrderDosageUnitHard,
      @NonNull FloatingLabelView medicationOrderDosageUnitLabel, @NonNull EditText medicationOrderDrug,
      @NonNull DateAndTimePicker medicationOrderEnd,
      @NonNull ClearableAutoCompleteTextView medicationOrderForm,
      @NonNull IconicsImageView medicationOrderFreetextStrength,
      @NonNull EditText medicationOrderIngredient, @NonNull TextView medicationOrderLocalOrExternal,
      @NonNull TextView medicationOrderNoPauses, @NonNull EditText medicationOrderNote,
      @NonNull LinearLayout medicationOrderPauseList,
      @NonNull FloatingLabelView medicationOrderPauseListErrorView,
      @NonNull LinearLayout medicationOrderPauseListLayout,
      @NonNull ViewSwitcher medicationOrderPauseSwitcher, @NonNull RadioButton medicationOrderPn,
      @NonNull LinearLayout medicationOrderPnList,
      @NonNull EditText medicationOrderPrescribingDoctor, @NonNull EditText medicationOrderReason,
      @NonNull ClearableAutoCompleteTextView medicationOrderRoute,
      @NonNull FloatingLabelView medicationOrderRouteLabel, @NonNull RadioButton medicationOrderScheduled,
      @NonNull LinearLayout medicationOrderScheduledList,
      @NonNull DateAndTimePicker medicationOrderStart, @NonNull EditText medicationOrderStrength,
      @NonNull ClearableAutoCompleteTextView medicationOrderStrengthUnit,
      @NonNull FloatingLabelView medicationOrderStrengthUnitLayout, @NonNull Button seeHistoricPeriods,
      @NonNull CheckBox showDosageInstructionsWithoutVkaFormatting,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.addPauseButton = addPauseButton;
    this.addPnDosageButton = addPnDosageButton;
    this.addScheduledDosageButton = addScheduledDosageButton;
    this.controlDatesDatePickers = controlDatesDatePickers;
    this.controlDatesLabel = controlDatesLabel;
    this.controlDatesLayout = controlDatesLayout;
    this.controlDatesPerformedDate = controlDatesPerformedDate;
    this.controlDatesPlannedDate = controlDatesPlannedDate;
    this.dosageWarning = dosageWarning;
    this.fmkMedicationOrderAdministratedBy = fmkMedicationOrderAdministratedBy;
    this.medicationOrderAtc = medicationOrderAtc;
    this.medicationOrderComplexDosages = medicationOrderComplexDosages;
    this.medicationOrderDosageInstructionListErrorView = medicationOrderDosageInstructionListErrorView;
    this.medicationOrderDosageInstructionListLayout = medicationOrderDosageInstructionListLayout;
    this.medicationOrderDosageUnit = medicationOrderDosageUnit;
    this.medicationOrderDosageUnitConvert = medicationOrderDosageUnitConvert;
    this.medicationOrderDosageUnitHard = medicationOrderDosageUnitHard;
    this.medicationOrderDosageUnitLabel = medicationOrderDosageUnitLabel;
    this.medicationOrderDrug = medicationOrderDrug;
    this.medicationOrderEnd = medicationOrderEnd;
    this.medicationOrderForm = medicationOrderForm;
    this.medicationOrderFreetextStrength = medicationOrderFreetextStrength;
    this.medicationOrderIngredient = medicationOrderIngredient;
    this.medicationOrderLocalOrExternal = medicationOrderLocalOrExternal;
    this.medicationOrderNoPauses = medicationOrderNoPauses;
    this.medicationOrderNote = medicationOrderNote;
    this.medicationOrderPauseList = medicationOrderPauseList;
    this.medicationOrderPauseListErrorView = medicationOrderPauseListErrorView;
    this.medicationOrderPauseListLayout = medicationOrderPauseListLayout;
    this.medicationOrderPauseSwitcher = medicationOrderPauseSwitcher;
    this.medicationOrderPn = medicationOrderPn;
    this.medicationOrderPnList = medicationOrderPnList;
    this.medicationOrderPrescribingDoctor = medicationOrderPrescribingDoctor;
    this.medicationOrderReason = medicationOrderReason;
    this.medicationOrderRoute = medicationOrderRoute;
    this.medicationOrderRouteLabel = medicationOrderRouteLabel;
    this.medicationOrderScheduled = medicationOrderScheduled;
    this.medicationOrderScheduledList = medicationOrderScheduledList;
    this.medicationOrderStart = medicationOrderStart;
    this.medicationOrderStrength = medicationOrderStrength;
    this.medicationOrderStrengthUnit = medicationOrderStrengthUnit;
    this.medicationOrderStrengthUnitLayout = medicationOrderStrengthUnitLayout;
    this.seeHistoricPeriods = seeHistoricPeriods;
    this.showDosageInstructionsWithoutVkaFormatting = showDosageInstructionsWithoutVkaFormatting;
    this.timestampLayout = timestampLayout;
  }

  /**
   * Returns the top of the bound tree, the view that was inflated or passed to bind. The
   * LinearLayout return type narrows the one declared by ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no LayoutParams from a
   * container and the root is attached nowhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentMedicationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added to parent after inflation. When parent
   * is given, it is still used during inflation either way.
   */
  @NonNull
  public static FragmentMedicationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. With true it would return
    // parent instead, and bind would then search and cast the wrong view. Supplying parent still
    // lets the root's layout attributes become LayoutParams for that container.
    View root = inflater.inflate(R.layout.fragment_medication_order, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. Otherwise addView is
    // called on null and throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. So if a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks that rootView contains each required child with its declared type, then builds the
   * binding. It accepts any tree carrying these ids, not only one inflated here. rootView must be
   * a LinearLayout; any other type fails at the cast in the constructor call with
   * ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  public static FragmentMedicationOrderBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Every failed check leaves this labelled block with break, and success returns from inside
    // it. The two lines after the block therefore run only when a view is missing.
    missingId: {
      // Lookups run in alphabetical order of id name and stop at the first miss. When several
      // views are missing, only the earliest in that order is reported, and a view is checked only
      // once all views before it were found.
      id = R.id.add_pause_button;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries this id. The result is cast to the declared type at this assignment.
      Button addPauseButton = ViewBindings.findChildViewById(rootView, id);
      // Breaking here leaves id set to add_pause_button, and that value is what the error message
      // reports.
      if (addPauseButton == null) {
        break missingId;
      }

      id = R.id.add_pn_dosage_button;
      Button addPnDosageButton = ViewBindings.findChildViewById(rootView, id);
      if (addPnDosageButton == null) {
        break missingId;
      }

      id = R.id.add_scheduled_dosage_button;
      Button addScheduledDosageButton = ViewBindings.findChildViewById(rootView, id);
      if (addScheduledDosageButton == null) {
        break missingId;
      }

      id = R.id.control_dates_date_pickers;
      LinearLayout controlDatesDatePickers = ViewBindings.findChildViewById(rootView, id);
      if (controlDatesDatePickers == null) {
        break missingId;
      }

      id = R.id.control_dates_label;
      FloatingLabelView controlDatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (controlDatesLabel == null) {
        break missingId;
      }

      id = R.id.control_dates_layout;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding created next.
      View controlDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlDatesLayout == null) {
        break missingId;
      }
      // The nested bind runs on the included subview at once, before later lookups. Any failure it
      // raises therefore surfaces before the remaining ids, starting with
      // control_dates_performed_date, are checked.
      ControlDatesLayoutBinding binding_controlDatesLayout = ControlDatesLayoutBinding.bind(controlDatesLayout);

      id = R.id.control_dates_performed_date;
      DateAndTimePicker controlDatesPerformedDate = ViewBindings.findChildViewById(rootView, id);
      if (controlDatesPerformedDate == null) {
        break missingId;
      }

      id = R.id.control_dates_planned_date;
      DateAndTimePicker controlDatesPlannedDate = ViewBindings.findChildViewById(rootView, id);
      if (controlDatesPlannedDate == null) {
        break missingId;
      }

      id = R.id.dosage_warning;
      TextView dosageWarning = ViewBindings.findChildViewById(rootView, id);
      if (dosageWarning == null) {
        break missingId;
      }

      id = R.id.fmk_medication_order_administrated_by;
      // The assignment casts to CuraSpinner. If the layout puts a different class under this id, a
      // ClassCastException is thrown here instead of the missing-view error, and id is never
      // reported.
      CuraSpinner fmkMedicationOrderAdministratedBy = ViewBindings.findChildViewById(rootView, id);
      if (fmkMedicationOrderAdministratedBy == null) {
        break missingId;
      }

      id = R.id.medication_order_atc;
      EditText medicationOrderAtc = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderAtc == null) {
        break missingId;
      }

      id = R.id.medication_order_complex_dosages;
      CheckBox medicationOrderComplexDosages = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderComplexDosages == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_instruction_list_error_view;
      FloatingLabelView medicationOrderDosageInstructionListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageInstructionListErrorView == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_instruction_list_layout;
      LinearLayout medicationOrderDosageInstructionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageInstructionListLayout == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_unit;
      ClearableAutoCompleteTextView medicationOrderDosageUnit = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageUnit == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_unit_convert;
      IconicsButton medicationOrderDosageUnitConvert = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageUnitConvert == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_unit_hard;
      CheckBox medicationOrderDosageUnitHard = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageUnitHard == null) {
        break missingId;
      }

      id = R.id.medication_order_dosage_unit_label;
      FloatingLabelView medicationOrderDosageUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDosageUnitLabel == null) {
        break missingId;
      }

      id = R.id.medication_order_drug;
      EditText medicationOrderDrug = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderDrug == null) {
        break missingId;
      }

      id = R.id.medication_order_end;
      DateAndTimePicker medicationOrderEnd = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderEnd == null) {
        break missingId;
      }

      id = R.id.medication_order_form;
      ClearableAutoCompleteTextView medicationOrderForm = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderForm == null) {
        break missingId;
      }

      id = R.id.medication_order_freetext_strength;
      IconicsImageView medicationOrderFreetextStrength = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderFreetextStrength == null) {
        break missingId;
      }

      id = R.id.medication_order_ingredient;
      EditText medicationOrderIngredient = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderIngredient == null) {
        break missingId;
      }

      id = R.id.medication_order_local_or_external;
      TextView medicationOrderLocalOrExternal = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderLocalOrExternal == null) {
        break missingId;
      }

      id = R.id.medication_order_no_pauses;
      TextView medicationOrderNoPauses = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderNoPauses == null) {
        break missingId;
      }

      id = R.id.medication_order_note;
      EditText medicationOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderNote == null) {
        break missingId;
      }

      id = R.id.medication_order_pause_list;
      LinearLayout medicationOrderPauseList = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPauseList == null) {
        break missingId;
      }

      id = R.id.medication_order_pause_list_error_view;
      FloatingLabelView medicationOrderPauseListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPauseListErrorView == null) {
        break missingId;
      }

      id = R.id.medication_order_pause_list_layout;
      LinearLayout medicationOrderPauseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPauseListLayout == null) {
        break missingId;
      }

      // Checked only for presence and type; bind leaves whichever child the switcher shows exactly
      // as inflated.
      id = R.id.medication_order_pause_switcher;
      ViewSwitcher medicationOrderPauseSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPauseSwitcher == null) {
        break missingId;
      }

      id = R.id.medication_order_pn;
      RadioButton medicationOrderPn = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPn == null) {
        break missingId;
      }

      id = R.id.medication_order_pn_list;
      LinearLayout medicationOrderPnList = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPnList == null) {
        break missingId;
      }

      id = R.id.medication_order_prescribing_doctor;
      EditText medicationOrderPrescribingDoctor = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderPrescribingDoctor == null) {
        break missingId;
      }

      id = R.id.medication_order_reason;
      EditText medicationOrderReason = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderReason == null) {
        break missingId;
      }

      id = R.id.medication_order_route;
      ClearableAutoCompleteTextView medicationOrderRoute = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderRoute == null) {
        break missingId;
      }

      id = R.id.medication_order_route_label;
      FloatingLabelView medicationOrderRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderRouteLabel == null) {
        break missingId;
      }

      id = R.id.medication_order_scheduled;
      RadioButton medicationOrderScheduled = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderScheduled == null) {
        break missingId;
      }

      id = R.id.medication_order_scheduled_list;
      LinearLayout medicationOrderScheduledList = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderScheduledList == null) {
        break missingId;
      }

      id = R.id.medication_order_start;
      DateAndTimePicker medicationOrderStart = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderStart == null) {
        break missingId;
      }

      id = R.id.medication_order_strength;
      EditText medicationOrderStrength = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderStrength == null) {
        break missingId;
      }

      id = R.id.medication_order_strength_unit;
      ClearableAutoCompleteTextView medicationOrderStrengthUnit = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderStrengthUnit == null) {
        break missingId;
      }

      id = R.id.medication_order_strength_unit_layout;
      FloatingLabelView medicationOrderStrengthUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationOrderStrengthUnitLayout == null) {
        break missingId;
      }

      // Ids outside the medication_order prefix are searched from the same rootView. Matching is
      // by id alone, wherever in the tree the view sits.
      id = R.id.see_historic_periods;
      Button seeHistoricPeriods = ViewBindings.findChildViewById(rootView, id);
      if (seeHistoricPeriods == null) {
        break missingId;
      }

      id = R.id.show_dosage_instructions_without_vka_formatting;
      CheckBox showDosageInstructionsWithoutVkaFormatting = ViewBindings.findChildViewById(rootView, id);
      if (showDosageInstructionsWithoutVkaFormatting == null) {
        break missingId;
      }

      // Last required id. Its nested binding is built only once every direct lookup above has
      // succeeded.
      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when every lookup succeeded. The LinearLayout cast is the single place where
      // the root's type is checked.
      return new FragmentMedicationOrderBinding((LinearLayout) rootView, addPauseButton,
          addPnDosageButton, addScheduledDosageButton, controlDatesDatePickers, controlDatesLabel,
          binding_controlDatesLayout, controlDatesPerformedDate, controlDatesPlannedDate,
          dosageWarning, fmkMedicationOrderAdministratedBy, medicationOrderAtc,
          medicationOrderComplexDosages, medicationOrderDosageInstructionListErrorView,
          medicationOrderDosageInstructionListLayout, medicationOrderDosageUnit,
          medicationOrderDosageUnitConvert, medicationOrderDosageUnitHard,
          medicationOrderDosageUnitLabel, medicationOrderDrug, medicationOrderEnd,
          medicationOrderForm, medicationOrderFreetextStrength, medicationOrderIngredient,
          medicationOrderLocalOrExternal, medicationOrderNoPauses, medicationOrderNote,
          medicationOrderPauseList, medicationOrderPauseListErrorView, medicationOrderPauseListLayout,
          medicationOrderPauseSwitcher, medicationOrderPn, medicationOrderPnList,
          medicationOrderPrescribingDoctor, medicationOrderReason, medicationOrderRoute,
          medicationOrderRouteLabel, medicationOrderScheduled, medicationOrderScheduledList,
          medicationOrderStart, medicationOrderStrength, medicationOrderStrengthUnit,
          medicationOrderStrengthUnitLayout, seeHistoricPeriods, showDosageInstructionsWithoutVkaFormatting,
          binding_timestampLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // yields the full package:type/entry form, so a missing medication_order_note would be
    // reported as something like yourpackage:id/medication_order_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps bind's NonNull promise. Callers see a layout
    // lacking a required view as NullPointerException carrying the name computed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the medication dispense orders layout, so callers reach
 * them without repeated id lookups. The inflate overloads build the view tree from
 * R.layout.fragment_medication_dispense_orders and pass its root to bind. bind finds every
 * required child by id, stops at the first one that is absent and throws, and otherwise hands all
 * of them to the private constructor. The result is immutable: every field is final and set once,
 * getRoot returns the LinearLayout at the top of the tree, and the timestamp area is exposed as
 * its own nested binding rather than as a plain view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class FragmentMedicationDispenseOrdersBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reachable only through getRoot, the method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dosage-dispensed group is this section, a table layout and two buttons, each in its own
   * field and each non-null once bind has returned.
   */
  @NonNull
  public final LinearLayout dispenseMedicationOrdersDosageDispensedSection;

  @NonNull
  public final Button dispenseMedicationOrdersDosageDispensedShowDetailedTotalButton;

  @NonNull
  public final Button dispenseMedicationOrdersDosageDispensedShowTotalButton;

  @NonNull
  public final LinearLayout dispenseMedicationOrdersDosageDispensedTable;

  /**
   * The others group has a section and a table but no total buttons, unlike the dosage-dispensed
   * and structured groups.
   */
  @NonNull
  public final LinearLayout dispenseMedicationOrdersOthersSection;

  @NonNull
  public final LinearLayout dispenseMedicationOrdersOthersTable;

  /**
   * The period group is a start picker, an end picker and a CuraSpinner; this class adds no
   * listeners between them, so any link among the three is made by whoever uses the binding.
   */
  @NonNull
  public final DateAndTimePicker dispenseMedicationOrdersPeriodEnd;

  @NonNull
  public final LinearLayout dispenseMedicationOrdersPeriodSection;

  @NonNull
  public final CuraSpinner dispenseMedicationOrdersPeriodSpinner;

  @NonNull
  public final DateAndTimePicker dispenseMedicationOrdersPeriodStart;

  /**
   * Field and id both use the spelling structred, and the lookup in bind uses
   * R.id.dispense_medication_orders_structred_section, so renaming one without the other breaks
   * binding.
   */
  @NonNull
  public final LinearLayout dispenseMedicationOrdersStructredSection;

  @NonNull
  public final Button dispenseMedicationOrdersStructuredShowDetailedTotalButton;

  @NonNull
  public final Button dispenseMedicationOrdersStructuredShowTotalButton;

  @NonNull
  public final LinearLayout dispenseMedicationOrdersStructuredTable;

  /**
   * Nested binding built by TimestampLayoutBinding.bind from the view found under
   * R.id.timestamp_layout; the timestamp's own child views are reached through this object.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private FragmentMedicationDispenseOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dispenseMedicationOrdersDosageDispensedSection,
      @NonNull Button dispenseMedicationOrdersDosageDispensedShowDetailedTotalButton,
      @NonNull Button dispenseMedicationOrdersDosageDispensedShowTotalButton,
      @NonNull LinearLayout dispenseMedicationOrdersDosageDispensedTable,
      @NonNull LinearLayout dispenseMedicationOrdersOthersSection,
      @NonNull LinearLayout dispenseMedicationOrdersOthersTable,
      @NonNull DateAndTimePicker dispenseMedicationOrdersPeriodEnd,
      @NonNull LinearLayout dispenseMedicationOrdersPeriodSection,
      @NonNull CuraSpinner dispenseMedicationOrdersPeriodSpinner,
      @NonNull DateAndTimePicker dispenseMedicationOrdersPeriodStart,
      @NonNull LinearLayout dispenseMedicationOrdersStructredSection,
      @NonNull Button dispenseMedicationOrdersStructuredShowDetailedTotalButton,
      @NonNull Button dispenseMedicationOrdersStructuredShowTotalButton,
      @NonNull LinearLayout dispenseMedicationOrdersStructuredTable,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.dispenseMedicationOrdersDosageDispensedSection = dispenseMedicationOrdersDosageDispensedSection;
    this.dispenseMedicationOrdersDosageDispensedShowDetailedTotalButton = dispenseMedicationOrdersDosageDispensedShowDetailedTotalButton;
    this.dispenseMedicationOrdersDosageDispensedShowTotalButton = dispenseMedicationOrdersDosageDispensedShowTotalButton;
    this.dispenseMedicationOrdersDosageDispensedTable = dispenseMedicationOrdersDosageDispensedTable;
    this.dispenseMedicationOrdersOthersSection = dispenseMedicationOrdersOthersSection;
    this.dispenseMedicationOrdersOthersTable = dispenseMedicationOrdersOthersTable;
    this.dispenseMedicationOrdersPeriodEnd = dispenseMedicationOrdersPeriodEnd;
    this.dispenseMedicationOrdersPeriodSection = dispenseMedicationOrdersPeriodSection;
    this.dispenseMedicationOrdersPeriodSpinner = dispenseMedicationOrdersPeriodSpinner;
    this.dispenseMedicationOrdersPeriodStart = dispenseMedicationOrdersPeriodStart;
    this.dispenseMedicationOrdersStructredSection = dispenseMedicationOrdersStructredSection;
    this.dispenseMedicationOrdersStructuredShowDetailedTotalButton = dispenseMedicationOrdersStructuredShowDetailedTotalButton;
    this.dispenseMedicationOrdersStructuredShowTotalButton = dispenseMedicationOrdersStructuredShowTotalButton;
    this.dispenseMedicationOrdersStructuredTable = dispenseMedicationOrdersStructuredTable;
    this.timestampLayout = timestampLayout;
  }

  /**
   * Returns the view handed to bind after its cast to LinearLayout; this is the view to attach or
   * return in order to show the bound layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMedicationDispenseOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationDispenseOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it create layout params for the
    // root from parent, while the actual attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_medication_dispense_orders, parent, false);
    // When attachToParent is true the root joins parent before binding, so the returned binding's
    // root is already inside parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by its R.id under rootView through ViewBindings.findChildViewById,
   * in the same order as the constructor parameters. On success it returns a new binding; on the
   * first lookup that yields null it throws a NullPointerException naming that id, and the later
   * ids are never looked up. rootView must be a LinearLayout, or the cast before the constructor
   * call throws ClassCastException.
   */
  @NonNull
  public static FragmentMedicationDispenseOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the period spinner is absent, the eight lookups before it succeed, the break
    // leaves id equal to R.id.dispense_medication_orders_period_spinner, and the message reads
    // "Missing required view with ID: " followed by a name of the form
    // package:id/dispense_medication_orders_period_spinner.
    missingId: {
      id = R.id.dispense_medication_orders_dosage_dispensed_section;
      LinearLayout dispenseMedicationOrdersDosageDispensedSection = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersDosageDispensedSection == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_dosage_dispensed_show_detailed_total_button;
      Button dispenseMedicationOrdersDosageDispensedShowDetailedTotalButton = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersDosageDispensedShowDetailedTotalButton == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_dosage_dispensed_show_total_button;
      Button dispenseMedicationOrdersDosageDispensedShowTotalButton = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersDosageDispensedShowTotalButton == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_dosage_dispensed_table;
      LinearLayout dispenseMedicationOrdersDosageDispensedTable = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersDosageDispensedTable == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_others_section;
      LinearLayout dispenseMedicationOrdersOthersSection = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersOthersSection == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_others_table;
      LinearLayout dispenseMedicationOrdersOthersTable = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersOthersTable == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_period_end;
      DateAndTimePicker dispenseMedicationOrdersPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersPeriodEnd == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_period_section;
      LinearLayout dispenseMedicationOrdersPeriodSection = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersPeriodSection == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_period_spinner;
      CuraSpinner dispenseMedicationOrdersPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_period_start;
      DateAndTimePicker dispenseMedicationOrdersPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersPeriodStart == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_structred_section;
      LinearLayout dispenseMedicationOrdersStructredSection = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersStructredSection == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_structured_show_detailed_total_button;
      Button dispenseMedicationOrdersStructuredShowDetailedTotalButton = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersStructuredShowDetailedTotalButton == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_structured_show_total_button;
      Button dispenseMedicationOrdersStructuredShowTotalButton = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersStructuredShowTotalButton == null) {
        break missingId;
      }

      id = R.id.dispense_medication_orders_structured_table;
      LinearLayout dispenseMedicationOrdersStructuredTable = ViewBindings.findChildViewById(rootView, id);
      if (dispenseMedicationOrdersStructuredTable == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding built from it is stored, not the
      // view itself.
      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always receives a found view.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // All fifteen lookups have succeeded here; the arguments must follow the constructor's
      // parameter order exactly, because many share a type (several LinearLayouts and four
      // Buttons) and a swap would still compile.
      return new FragmentMedicationDispenseOrdersBinding((LinearLayout) rootView,
          dispenseMedicationOrdersDosageDispensedSection,
          dispenseMedicationOrdersDosageDispensedShowDetailedTotalButton,
          dispenseMedicationOrdersDosageDispensedShowTotalButton,
          dispenseMedicationOrdersDosageDispensedTable, dispenseMedicationOrdersOthersSection,
          dispenseMedicationOrdersOthersTable, dispenseMedicationOrdersPeriodEnd,
          dispenseMedicationOrdersPeriodSection, dispenseMedicationOrdersPeriodSpinner,
          dispenseMedicationOrdersPeriodStart, dispenseMedicationOrdersStructredSection,
          dispenseMedicationOrdersStructuredShowDetailedTotalButton,
          dispenseMedicationOrdersStructuredShowTotalButton,
          dispenseMedicationOrdersStructuredTable, binding_timestampLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

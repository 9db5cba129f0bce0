/*
 * Holds typed references to the views of the structured medication dispense dialog layout, so
 * callers reach them through final fields instead of repeated id lookups. Both inflate overloads
 * create the view tree and end in bind, which can also be called directly on a root inflated
 * elsewhere. bind looks up ten required child views in a fixed order and builds the binding only
 * when all are found. The first absent view aborts with an exception naming its id. After
 * construction the instance only hands out the references it was given and keeps no other state.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

/**
 * Wraps and provides accessor to access the individual UI-components holding
 * the information in a given layout-file
 *
 * Layout file
 * structured_medication_dispense_dialog_fragment.xml
 */
public final class StructuredMedicationDispenseDialogFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed LinearLayout because bind casts the root to
   * that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dispenseStructruredDialogDispenseTable;

  @NonNull
  public final DateAndTimePicker dispenseStructruredDialogDispenseToDate;

  @NonNull
  public final CheckBox dispenseStructruredDialogDispenseWholePeriodCheckbox;

  @NonNull
  public final LinearLayout dispenseStructruredDialogOrderTable;

  @NonNull
  public final TextView dispenseStructuredDialogPillCountHeader;

  @NonNull
  public final TextView dispenseStructuredPillCountNoPills;

  @NonNull
  public final LinearLayout dispenseStructuredPillCountTable;

  @NonNull
  public final LinearLayout dispenseStructuredPillCountTableDates;

  @NonNull
  public final LinearLayout dispenseStructuredPillCountTableOuter;

  @NonNull
  public final HorizontalScrollView dispenseStructuredPillCountTableScroll;

  /**
   * Private, so the only way to get an instance is bind, which passes a found, non-null view for
   * every argument.
   */
  private StructuredMedicationDispenseDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dispenseStructruredDialogDispenseTable,
      @NonNull DateAndTimePicker dispenseStructruredDialogDispenseToDate,
      @NonNull CheckBox dispenseStructruredDialogDispenseWholePeriodCheckbox,
      @NonNull LinearLayout dispenseStructruredDialogOrderTable,
      @NonNull TextView dispenseStructuredDialogPillCountHeader,
      @NonNull TextView dispenseStructuredPillCountNoPills,
      @NonNull LinearLayout dispenseStructuredPillCountTable,
      @NonNull LinearLayout dispenseStructuredPillCountTableDates,
      @NonNull LinearLayout dispenseStructuredPillCountTableOuter,
      @NonNull HorizontalScrollView dispenseStructuredPillCountTableScroll) {
    this.rootView = rootView;
    this.dispenseStructruredDialogDispenseTable = dispenseStructruredDialogDispenseTable;
    this.dispenseStructruredDialogDispenseToDate = dispenseStructruredDialogDispenseToDate;
    this.dispenseStructruredDialogDispenseWholePeriodCheckbox = dispenseStructruredDialogDispenseWholePeriodCheckbox;
    this.dispenseStructruredDialogOrderTable = dispenseStructruredDialogOrderTable;
    this.dispenseStructuredDialogPillCountHeader = dispenseStructuredDialogPillCountHeader;
    this.dispenseStructuredPillCountNoPills = dispenseStructuredPillCountNoPills;
    this.dispenseStructuredPillCountTable = dispenseStructuredPillCountTable;
    this.dispenseStructuredPillCountTableDates = dispenseStructuredPillCountTableDates;
    this.dispenseStructuredPillCountTableOuter = dispenseStructuredPillCountTableOuter;
    this.dispenseStructuredPillCountTableScroll = dispenseStructuredPillCountTableScroll;
  }

  /**
   * Returns exactly the root that bind received, already narrowed to LinearLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static StructuredMedicationDispenseDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because parent.addView is called on it;
   * with false, parent may be null and only guides layout params.
   */
  @NonNull
  public static StructuredMedicationDispenseDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching, when asked for, happens on the next lines, and bind therefore always
    // receives the dialog's root.
    View root = inflater.inflate(R.layout.structured_medication_dispense_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works from any root inflated from this layout. The lookups run in field order and the first
   * missing view stops them: if the checkbox is absent, the two earlier views are found, id is
   * left at the checkbox's id, and that id is what the exception names.
   */
  @NonNull
  public static StructuredMedicationDispenseDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block and skips the return inside it, so
    // control reaches the throw below only when a view was not found.
    missingId: {
      id = R.id.dispense_structrured_dialog_dispense_table;
      LinearLayout dispenseStructruredDialogDispenseTable = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructruredDialogDispenseTable == null) {
        break missingId;
      }

      id = R.id.dispense_structrured_dialog_dispense_to_date;
      DateAndTimePicker dispenseStructruredDialogDispenseToDate = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructruredDialogDispenseToDate == null) {
        break missingId;
      }

      id = R.id.dispense_structrured_dialog_dispense_whole_period_checkbox;
      CheckBox dispenseStructruredDialogDispenseWholePeriodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructruredDialogDispenseWholePeriodCheckbox == null) {
        break missingId;
      }

      id = R.id.dispense_structrured_dialog_order_table;
      LinearLayout dispenseStructruredDialogOrderTable = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructruredDialogOrderTable == null) {
        break missingId;
      }

      id = R.id.dispense_structured_dialog_pill_count_header;
      TextView dispenseStructuredDialogPillCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredDialogPillCountHeader == null) {
        break missingId;
      }

      id = R.id.dispense_structured_pill_count_no_pills;
      TextView dispenseStructuredPillCountNoPills = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredPillCountNoPills == null) {
        break missingId;
      }

      id = R.id.dispense_structured_pill_count_table;
      LinearLayout dispenseStructuredPillCountTable = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredPillCountTable == null) {
        break missingId;
      }

      id = R.id.dispense_structured_pill_count_table_dates;
      LinearLayout dispenseStructuredPillCountTableDates = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredPillCountTableDates == null) {
        break missingId;
      }

      id = R.id.dispense_structured_pill_count_table_outer;
      LinearLayout dispenseStructuredPillCountTableOuter = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredPillCountTableOuter == null) {
        break missingId;
      }

      id = R.id.dispense_structured_pill_count_table_scroll;
      HorizontalScrollView dispenseStructuredPillCountTableScroll = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredPillCountTableScroll == null) {
        break missingId;
      }

      // The cast happens after all lookups succeed, so a root of another class that still contains
      // every id fails here with a ClassCastException instead of the missing-view message.
      return new StructuredMedicationDispenseDialogFragmentBinding((LinearLayout) rootView,
          dispenseStructruredDialogDispenseTable, dispenseStructruredDialogDispenseToDate,
          dispenseStructruredDialogDispenseWholePeriodCheckbox,
          dispenseStructruredDialogOrderTable, dispenseStructuredDialogPillCountHeader,
          dispenseStructuredPillCountNoPills, dispenseStructuredPillCountTable,
          dispenseStructuredPillCountTableDates, dispenseStructuredPillCountTableOuter,
          dispenseStructuredPillCountTableScroll);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as named in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind or inflate time, never later on a field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

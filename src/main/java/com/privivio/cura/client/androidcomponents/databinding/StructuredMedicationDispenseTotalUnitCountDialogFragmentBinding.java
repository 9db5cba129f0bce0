/*
 * Binds the total unit count dialog layout, rooted in a ScrollView, to five typed child views held
 * in final fields. Callers inflate through either overload or bind an existing root, and both
 * paths end in bind. bind resolves the five ids in order and builds the instance only if none is
 * missing. Afterwards the object just exposes the references, with getRoot giving back the
 * ScrollView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * Wraps and provides accessor to access the individual UI-components holding
 * the information in a given layout-file
 *
 * Layout file
 * structured_medication_dispense_total_unit_count_dialog_fragment.xml
 */
public final class StructuredMedicationDispenseTotalUnitCountDialogFragmentBinding implements ViewBinding {
  /**
   * Stored after bind's ScrollView cast and returned as-is by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dispenseStructuredTotalUnitCountNoUnits;

  @NonNull
  public final LinearLayout dispenseStructuredTotalUnitCountTable;

  @NonNull
  public final LinearLayout dispenseStructuredTotalUnitCountTableDates;

  @NonNull
  public final LinearLayout dispenseStructuredTotalUnitCountTableOuter;

  @NonNull
  public final HorizontalScrollView dispenseStructuredTotalUnitCountTableScroll;

  /**
   * Only bind calls this, and only once all five lookups have returned non-null views.
   */
  private StructuredMedicationDispenseTotalUnitCountDialogFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView dispenseStructuredTotalUnitCountNoUnits,
      @NonNull LinearLayout dispenseStructuredTotalUnitCountTable,
      @NonNull LinearLayout dispenseStructuredTotalUnitCountTableDates,
      @NonNull LinearLayout dispenseStructuredTotalUnitCountTableOuter,
      @NonNull HorizontalScrollView dispenseStructuredTotalUnitCountTableScroll) {
    this.rootView = rootView;
    this.dispenseStructuredTotalUnitCountNoUnits = dispenseStructuredTotalUnitCountNoUnits;
    this.dispenseStructuredTotalUnitCountTable = dispenseStructuredTotalUnitCountTable;
    this.dispenseStructuredTotalUnitCountTableDates = dispenseStructuredTotalUnitCountTableDates;
    this.dispenseStructuredTotalUnitCountTableOuter = dispenseStructuredTotalUnitCountTableOuter;
    this.dispenseStructuredTotalUnitCountTableScroll = dispenseStructuredTotalUnitCountTableScroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static StructuredMedicationDispenseTotalUnitCountDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView, so pass a parent whenever attaching.
   */
  @NonNull
  public static StructuredMedicationDispenseTotalUnitCountDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the ScrollView rather than parent comes back and is what bind
    // inspects; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.structured_medication_dispense_total_unit_count_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first id it cannot find, in this order: no-units text, table, dates, outer,
   * scroll. If outer and scroll are both absent, only outer is reported, because the scroll lookup
   * never runs.
   */
  @NonNull
  public static StructuredMedicationDispenseTotalUnitCountDialogFragmentBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break leaves the block before the return, so the throw below runs with id set to the lookup
    // that returned null.
    missingId: {
      id = R.id.dispense_structured_total_unit_count_no_units;
      TextView dispenseStructuredTotalUnitCountNoUnits = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalUnitCountNoUnits == null) {
        break missingId;
      }

      id = R.id.dispense_structured_total_unit_count_table;
      LinearLayout dispenseStructuredTotalUnitCountTable = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalUnitCountTable == null) {
        break missingId;
      }

      id = R.id.dispense_structured_total_unit_count_table_dates;
      LinearLayout dispenseStructuredTotalUnitCountTableDates = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalUnitCountTableDates == null) {
        break missingId;
      }

      id = R.id.dispense_structured_total_unit_count_table_outer;
      LinearLayout dispenseStructuredTotalUnitCountTableOuter = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalUnitCountTableOuter == null) {
        break missingId;
      }

      id = R.id.dispense_structured_total_unit_count_table_scroll;
      HorizontalScrollView dispenseStructuredTotalUnitCountTableScroll = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalUnitCountTableScroll == null) {
        break missingId;
      }

      // Because the cast comes last, a root that is not a ScrollView throws ClassCastException
      // even though every child was found.
      return new StructuredMedicationDispenseTotalUnitCountDialogFragmentBinding((ScrollView) rootView,
          dispenseStructuredTotalUnitCountNoUnits, dispenseStructuredTotalUnitCountTable,
          dispenseStructuredTotalUnitCountTableDates, dispenseStructuredTotalUnitCountTableOuter,
          dispenseStructuredTotalUnitCountTableScroll);
    }
    // The resource name, rather than the integer, makes the message identify the id as written in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the mismatch at bind time, so callers never see these fields as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

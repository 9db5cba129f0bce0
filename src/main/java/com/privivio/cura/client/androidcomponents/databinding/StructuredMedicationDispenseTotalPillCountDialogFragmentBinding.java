/*
 * Binds the total pill count dialog layout, whose root is a ScrollView, to four typed child views
 * held in final fields. inflate creates the tree and delegates to bind. bind checks the four ids
 * in order and either returns a fully populated binding or throws, naming the first missing id.
 * Nothing is stored besides these references.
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
 * structured_medication_dispense_total_pill_count_dialog_fragment.xml
 */
public final class StructuredMedicationDispenseTotalPillCountDialogFragmentBinding implements ViewBinding {
  /**
   * Typed ScrollView to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dispenseStructuredTotalPillCountNoPills;

  @NonNull
  public final LinearLayout dispenseStructuredTotalPillCountTable;

  @NonNull
  public final LinearLayout dispenseStructuredTotalPillCountTableDateColumn;

  @NonNull
  public final HorizontalScrollView dispenseStructuredTotalPillCountTableScroll;

  /**
   * Reached only from bind, after each of the four lookups has returned a view.
   */
  private StructuredMedicationDispenseTotalPillCountDialogFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView dispenseStructuredTotalPillCountNoPills,
      @NonNull LinearLayout dispenseStructuredTotalPillCountTable,
      @NonNull LinearLayout dispenseStructuredTotalPillCountTableDateColumn,
      @NonNull HorizontalScrollView dispenseStructuredTotalPillCountTableScroll) {
    this.rootView = rootView;
    this.dispenseStructuredTotalPillCountNoPills = dispenseStructuredTotalPillCountNoPills;
    this.dispenseStructuredTotalPillCountTable = dispenseStructuredTotalPillCountTable;
    this.dispenseStructuredTotalPillCountTableDateColumn = dispenseStructuredTotalPillCountTableDateColumn;
    this.dispenseStructuredTotalPillCountTableScroll = dispenseStructuredTotalPillCountTableScroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the inflated ScrollView carries no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static StructuredMedicationDispenseTotalPillCountDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is then the target of addView.
   */
  @NonNull
  public static StructuredMedicationDispenseTotalPillCountDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the ScrollView itself; with true, inflate would return
    // parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.structured_medication_dispense_total_pill_count_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is the no-pills text, the table, the date column, then the scroll; with only the
   * date column absent, the first two are found and the exception names the date column id.
   */
  @NonNull
  public static StructuredMedicationDispenseTotalPillCountDialogFragmentBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here jumps to the code after the block, with id fixed at the failing lookup.
    missingId: {
      id = R.id.dispense_structured_total_pill_count_no_pills;
      TextView dispenseStructuredTotalPillCountNoPills = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalPillCountNoPills == null) {
        break missingId;
      }

      id = R.id.dispense_structured_total_pill_count_table;
      LinearLayout dispenseStructuredTotalPillCountTable = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalPillCountTable == null) {
        break missingId;
      }

      id = R.id.dispense_structured_total_pill_count_table_date_column;
      LinearLayout dispenseStructuredTotalPillCountTableDateColumn = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalPillCountTableDateColumn == null) {
        break missingId;
      }

      id = R.id.dispense_structured_total_pill_count_table_scroll;
      HorizontalScrollView dispenseStructuredTotalPillCountTableScroll = ViewBindings.findChildViewById(rootView, id);
      if (dispenseStructuredTotalPillCountTableScroll == null) {
        break missingId;
      }

      // The ScrollView cast is reached only after every child is found, so a mismatched root class
      // surfaces as ClassCastException rather than as a missing-id error.
      return new StructuredMedicationDispenseTotalPillCountDialogFragmentBinding((ScrollView) rootView,
          dispenseStructuredTotalPillCountNoPills, dispenseStructuredTotalPillCountTable,
          dispenseStructuredTotalPillCountTableDateColumn,
          dispenseStructuredTotalPillCountTableScroll);
    }
    // Resolves the integer id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

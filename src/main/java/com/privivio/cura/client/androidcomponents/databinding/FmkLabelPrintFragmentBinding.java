/*
 * Binds the label-print fragment layout: a NestedScrollView root whose eleven required
 * descendants, among them dosage, drug, unit and start and end date widgets, become final fields.
 * inflate inflates the layout, adds it to a parent only when asked, and hands it to bind; bind can
 * also be called on a view inflated elsewhere. bind resolves the children one at a time in a fixed
 * order and constructs the binding only once all eleven are found, so a caller never receives a
 * partly filled instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FmkLabelPrintFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText fmkLabelPrintDosage;

  @NonNull
  public final FloatingLabelView fmkLabelPrintDosageLabel;

  @NonNull
  public final TextView fmkLabelPrintDrug;

  @NonNull
  public final FloatingLabelView fmkLabelPrintDrugLabel;

  @NonNull
  public final DateAndTimePicker fmkLabelPrintEndDate;

  @NonNull
  public final IconicsImageView fmkLabelPrintExchangeDrug;

  @NonNull
  public final LinearLayout fmkLabelPrintPeriod;

  @NonNull
  public final DateAndTimePicker fmkLabelPrintStartDate;

  @NonNull
  public final ClearableAutoCompleteTextView fmkLabelPrintUnit;

  @NonNull
  public final FloatingLabelView fmkLabelPrintUnitLabel;

  /**
   * Declared and looked up as a ConstraintLayout; a view with this id of another type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  /**
   * Private: instances come only from bind, which supplies every argument non-null, in the same
   * order as the fields.
   */
  private FmkLabelPrintFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText fmkLabelPrintDosage,
      @NonNull FloatingLabelView fmkLabelPrintDosageLabel, @NonNull TextView fmkLabelPrintDrug,
      @NonNull FloatingLabelView fmkLabelPrintDrugLabel,
      @NonNull DateAndTimePicker fmkLabelPrintEndDate,
      @NonNull IconicsImageView fmkLabelPrintExchangeDrug,
      @NonNull LinearLayout fmkLabelPrintPeriod,
      @NonNull DateAndTimePicker fmkLabelPrintStartDate,
      @NonNull ClearableAutoCompleteTextView fmkLabelPrintUnit,
      @NonNull FloatingLabelView fmkLabelPrintUnitLabel,
      @NonNull ConstraintLayout linearLayout4) {
    this.rootView = rootView;
    this.fmkLabelPrintDosage = fmkLabelPrintDosage;
    this.fmkLabelPrintDosageLabel = fmkLabelPrintDosageLabel;
    this.fmkLabelPrintDrug = fmkLabelPrintDrug;
    this.fmkLabelPrintDrugLabel = fmkLabelPrintDrugLabel;
    this.fmkLabelPrintEndDate = fmkLabelPrintEndDate;
    this.fmkLabelPrintExchangeDrug = fmkLabelPrintExchangeDrug;
    this.fmkLabelPrintPeriod = fmkLabelPrintPeriod;
    this.fmkLabelPrintStartDate = fmkLabelPrintStartDate;
    this.fmkLabelPrintUnit = fmkLabelPrintUnit;
    this.fmkLabelPrintUnitLabel = fmkLabelPrintUnitLabel;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmkLabelPrintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmkLabelPrintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the root take layout params from parent without
    // being attached. The addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fmk_label_print_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmkLabelPrintFragmentBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was looked up last.
    int id;
    // id is overwritten before every lookup, so on any break it holds the id that failed; lookups
    // run top to bottom and stop at the first miss. Example: if dosage, dosage label and drug are
    // found but the drug label is absent, the block exits at the fourth check and the message
    // names R.id.fmk_label_print_drug_label. Later views are never searched.
    missingId: {
      id = R.id.fmk_label_print_dosage;
      // Assigning the generic lookup to EditText makes a wrongly typed view with this id throw
      // ClassCastException rather than be reported missing.
      EditText fmkLabelPrintDosage = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintDosage == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_dosage_label;
      FloatingLabelView fmkLabelPrintDosageLabel = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintDosageLabel == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_drug;
      TextView fmkLabelPrintDrug = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintDrug == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_drug_label;
      FloatingLabelView fmkLabelPrintDrugLabel = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintDrugLabel == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_end_date;
      DateAndTimePicker fmkLabelPrintEndDate = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintEndDate == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_exchange_drug;
      IconicsImageView fmkLabelPrintExchangeDrug = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintExchangeDrug == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_period;
      LinearLayout fmkLabelPrintPeriod = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintPeriod == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_start_date;
      DateAndTimePicker fmkLabelPrintStartDate = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintStartDate == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_unit;
      ClearableAutoCompleteTextView fmkLabelPrintUnit = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintUnit == null) {
        break missingId;
      }

      id = R.id.fmk_label_print_unit_label;
      FloatingLabelView fmkLabelPrintUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (fmkLabelPrintUnitLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException even though every child was found.
      return new FmkLabelPrintFragmentBinding((NestedScrollView) rootView, fmkLabelPrintDosage,
          fmkLabelPrintDosageLabel, fmkLabelPrintDrug, fmkLabelPrintDrugLabel, fmkLabelPrintEndDate,
          fmkLabelPrintExchangeDrug, fmkLabelPrintPeriod, fmkLabelPrintStartDate,
          fmkLabelPrintUnit, fmkLabelPrintUnitLabel, linearLayout4);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type, so callers that want to catch a missing layout
    // child must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

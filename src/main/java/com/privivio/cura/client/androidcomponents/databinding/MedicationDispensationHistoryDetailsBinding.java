/*
 * Holds references to the views of the dispensation history details layout so callers can reach
 * them without their own lookups. The layout is inflated straight into a caller-supplied parent,
 * so that parent becomes the binding's root, and bind then looks up a fixed list of ids below it.
 * Two of the ids are included sub-layouts that get their own bindings, built as soon as their
 * container view is found. Any absent view aborts the whole bind with a NullPointerException
 * naming the first missing id in lookup order.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.androidcore.databinding.UnfinishedDocumentationInlineBinding;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class MedicationDispensationHistoryDetailsBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or whatever view a caller passed to bind; it is never cast,
   * so any view type is accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dispensationHistoryDeleteButton;

  @NonNull
  public final LinearLayout dispensationHistoryMedicinePillBoxDispensedDetails;

  @NonNull
  public final LinearLayout dispensationHistoryOtherMedicinDetails;

  @NonNull
  public final TextView dispensationHistorySelectedPeriod;

  @NonNull
  public final FloatingLabelView dispensationHistorySelectedPeriodLabel;

  @NonNull
  public final FloatingLabelView dispensationHistorySelectedStatusLabel;

  @NonNull
  public final TextView dispensationHistoryStatus;

  /**
   * Nested binding for an included sub-layout; the views inside it are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final UnfinishedDocumentationInlineBinding dispensationHistoryUnfinished;

  @NonNull
  public final RelativeLayout dispensationPeriodAndEditButtonLayout;

  /**
   * Nested binding for the included timestamp layout, reached the same way as the
   * unfinished-documentation one.
   */
  @NonNull
  public final TimestampLayoutBinding dispensationTimestampLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null
   * once an instance exists.
   */
  private MedicationDispensationHistoryDetailsBinding(@NonNull View rootView,
      @NonNull Button dispensationHistoryDeleteButton,
      @NonNull LinearLayout dispensationHistoryMedicinePillBoxDispensedDetails,
      @NonNull LinearLayout dispensationHistoryOtherMedicinDetails,
      @NonNull TextView dispensationHistorySelectedPeriod,
      @NonNull FloatingLabelView dispensationHistorySelectedPeriodLabel,
      @NonNull FloatingLabelView dispensationHistorySelectedStatusLabel,
      @NonNull TextView dispensationHistoryStatus,
      @NonNull UnfinishedDocumentationInlineBinding dispensationHistoryUnfinished,
      @NonNull RelativeLayout dispensationPeriodAndEditButtonLayout,
      @NonNull TimestampLayoutBinding dispensationTimestampLayout) {
    this.rootView = rootView;
    this.dispensationHistoryDeleteButton = dispensationHistoryDeleteButton;
    this.dispensationHistoryMedicinePillBoxDispensedDetails = dispensationHistoryMedicinePillBoxDispensedDetails;
    this.dispensationHistoryOtherMedicinDetails = dispensationHistoryOtherMedicinDetails;
    this.dispensationHistorySelectedPeriod = dispensationHistorySelectedPeriod;
    this.dispensationHistorySelectedPeriodLabel = dispensationHistorySelectedPeriodLabel;
    this.dispensationHistorySelectedStatusLabel = dispensationHistorySelectedStatusLabel;
    this.dispensationHistoryStatus = dispensationHistoryStatus;
    this.dispensationHistoryUnfinished = dispensationHistoryUnfinished;
    this.dispensationPeriodAndEditButtonLayout = dispensationPeriodAndEditButtonLayout;
    this.dispensationTimestampLayout = dispensationTimestampLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views are added straight into parent, so a
   * container is mandatory and there is no attachToParent choice.
   */
  @NonNull
  public static MedicationDispensationHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly since the annotation does not stop a null at runtime; failing here gives
    // a clear message before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent;
    // the returned view is not needed because binding starts from parent.
    inflater.inflate(R.layout.medication_dispensation_history_details, parent);
    // Binding against parent works because the inflated views are now its descendants; any views
    // parent already held with the same ids could be found instead.
    return bind(parent);
  }

  @NonNull
  public static MedicationDispensationHistoryDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that comes back null breaks out of this labeled block to the error path below,
    // and reaching the return inside it means every view was found. Example: if only the status
    // text view is missing, the first six lookups succeed, id is left at
    // dispensation_history_status, and the exception names that id.
    missingId: {
      id = R.id.dispensation_history_delete_button;
      Button dispensationHistoryDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryDeleteButton == null) {
        break missingId;
      }

      id = R.id.dispensation_history_medicine_pill_box_dispensed_details;
      LinearLayout dispensationHistoryMedicinePillBoxDispensedDetails = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryMedicinePillBoxDispensedDetails == null) {
        break missingId;
      }

      id = R.id.dispensation_history_other_medicin_details;
      LinearLayout dispensationHistoryOtherMedicinDetails = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryOtherMedicinDetails == null) {
        break missingId;
      }

      id = R.id.dispensation_history_selected_period;
      TextView dispensationHistorySelectedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistorySelectedPeriod == null) {
        break missingId;
      }

      id = R.id.dispensation_history_selected_period_label;
      FloatingLabelView dispensationHistorySelectedPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistorySelectedPeriodLabel == null) {
        break missingId;
      }

      id = R.id.dispensation_history_selected_status_label;
      FloatingLabelView dispensationHistorySelectedStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistorySelectedStatusLabel == null) {
        break missingId;
      }

      id = R.id.dispensation_history_status;
      TextView dispensationHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryStatus == null) {
        break missingId;
      }

      id = R.id.dispensation_history_unfinished;
      // Looked up as a plain View because only the include's root is needed here; the typed views
      // inside it come from the nested bind.
      View dispensationHistoryUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryUnfinished == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, this nested bind throws its own
      // exception before the lookups below run, so the missingId path here never sees that
      // failure.
      UnfinishedDocumentationInlineBinding binding_dispensationHistoryUnfinished = UnfinishedDocumentationInlineBinding.bind(dispensationHistoryUnfinished);

      id = R.id.dispensation_period_and_edit_button_layout;
      RelativeLayout dispensationPeriodAndEditButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispensationPeriodAndEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.dispensation_timestamp_layout;
      View dispensationTimestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispensationTimestampLayout == null) {
        break missingId;
      }
      // Built only after the include's root was confirmed present, following the same pattern as
      // the unfinished-documentation include.
      TimestampLayoutBinding binding_dispensationTimestampLayout = TimestampLayoutBinding.bind(dispensationTimestampLayout);

      return new MedicationDispensationHistoryDetailsBinding(rootView, dispensationHistoryDeleteButton,
          dispensationHistoryMedicinePillBoxDispensedDetails, dispensationHistoryOtherMedicinDetails,
          dispensationHistorySelectedPeriod, dispensationHistorySelectedPeriodLabel,
          dispensationHistorySelectedStatusLabel, dispensationHistoryStatus, binding_dispensationHistoryUnfinished,
          dispensationPeriodAndEditButtonLayout, binding_dispensationTimestampLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

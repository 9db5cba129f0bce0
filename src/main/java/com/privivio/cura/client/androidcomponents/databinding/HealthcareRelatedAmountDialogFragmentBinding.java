/*
 * Binds a dialog layout to typed fields under a LinearLayout root: an EditText for minutes per
 * time, a HealthcareRelatedPickerView, a summary TextView and a FloatingLabelView. Both inflate
 * methods build the tree and pass its root to bind. bind looks up each child by ID in a fixed
 * order and hands them to the private constructor. The references are set once and never change.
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

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerView;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class HealthcareRelatedAmountDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain EditText, so its text is read and set directly through this field.
   */
  @NonNull
  public final EditText healthcareRelatedAmountMinutesPerTime;

  /**
   * Stored as the custom view itself and not as a nested binding, so its inner views are not
   * exposed through this object.
   */
  @NonNull
  public final HealthcareRelatedPickerView healthcareRelatedAmountPicker;

  @NonNull
  public final TextView healthcareRelatedAmountSummaryText;

  /**
   * A separate view found under its own ID; it is not reached through the summary text field.
   */
  @NonNull
  public final FloatingLabelView healthcareRelatedPickerSummaryTextLabel;

  private HealthcareRelatedAmountDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText healthcareRelatedAmountMinutesPerTime,
      @NonNull HealthcareRelatedPickerView healthcareRelatedAmountPicker,
      @NonNull TextView healthcareRelatedAmountSummaryText,
      @NonNull FloatingLabelView healthcareRelatedPickerSummaryTextLabel) {
    this.rootView = rootView;
    this.healthcareRelatedAmountMinutesPerTime = healthcareRelatedAmountMinutesPerTime;
    this.healthcareRelatedAmountPicker = healthcareRelatedAmountPicker;
    this.healthcareRelatedAmountSummaryText = healthcareRelatedAmountSummaryText;
    this.healthcareRelatedPickerSummaryTextLabel = healthcareRelatedPickerSummaryTextLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthcareRelatedAmountDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthcareRelatedAmountDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added only when attachToParent is true.
    // A non-null parent is then required, because addView is called on it.
    View root = inflater.inflate(R.layout.healthcare_related_amount_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthcareRelatedAmountDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run as minutes field, picker, summary text, label. The first null result breaks out
    // with id still naming that child.
    missingId: {
      id = R.id.healthcare_related_amount_minutes_per_time;
      EditText healthcareRelatedAmountMinutesPerTime = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedAmountMinutesPerTime == null) {
        break missingId;
      }

      id = R.id.healthcare_related_amount_picker;
      HealthcareRelatedPickerView healthcareRelatedAmountPicker = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedAmountPicker == null) {
        break missingId;
      }

      id = R.id.healthcare_related_amount_summary_text;
      TextView healthcareRelatedAmountSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedAmountSummaryText == null) {
        break missingId;
      }

      id = R.id.healthcare_related_picker_summary_text_label;
      FloatingLabelView healthcareRelatedPickerSummaryTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedPickerSummaryTextLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new HealthcareRelatedAmountDialogFragmentBinding((LinearLayout) rootView,
          healthcareRelatedAmountMinutesPerTime, healthcareRelatedAmountPicker,
          healthcareRelatedAmountSummaryText, healthcareRelatedPickerSummaryTextLabel);
    }
    // Example: if only the label is missing, three lookups succeed and the fourth breaks out, so
    // the message names healthcare_related_picker_summary_text_label in package:id form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

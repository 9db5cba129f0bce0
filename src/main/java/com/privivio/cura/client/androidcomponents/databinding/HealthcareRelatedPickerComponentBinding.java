/*
 * Binds a picker component's views: EditTexts for frequency and number of times, a CuraSpinner for
 * the unit, and a FloatingLabelView for each of the three. Unlike the other bindings here, inflate
 * requires a parent and adds the layout's views straight into it. That parent then becomes the
 * root passed to bind. bind accepts any View without a cast and looks up the six children in order
 * before building the binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class HealthcareRelatedPickerComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText healthcareRelatedPickerFrequency;

  @NonNull
  public final FloatingLabelView healthcareRelatedPickerFrequencyLabel;

  @NonNull
  public final EditText healthcareRelatedPickerNumberOfTimes;

  @NonNull
  public final FloatingLabelView healthcareRelatedPickerNumberOfTimesLabel;

  @NonNull
  public final CuraSpinner healthcareRelatedPickerUnit;

  @NonNull
  public final FloatingLabelView healthcareRelatedPickerUnitLabel;

  private HealthcareRelatedPickerComponentBinding(@NonNull View rootView,
      @NonNull EditText healthcareRelatedPickerFrequency,
      @NonNull FloatingLabelView healthcareRelatedPickerFrequencyLabel,
      @NonNull EditText healthcareRelatedPickerNumberOfTimes,
      @NonNull FloatingLabelView healthcareRelatedPickerNumberOfTimesLabel,
      @NonNull CuraSpinner healthcareRelatedPickerUnit,
      @NonNull FloatingLabelView healthcareRelatedPickerUnitLabel) {
    this.rootView = rootView;
    this.healthcareRelatedPickerFrequency = healthcareRelatedPickerFrequency;
    this.healthcareRelatedPickerFrequencyLabel = healthcareRelatedPickerFrequencyLabel;
    this.healthcareRelatedPickerNumberOfTimes = healthcareRelatedPickerNumberOfTimes;
    this.healthcareRelatedPickerNumberOfTimesLabel = healthcareRelatedPickerNumberOfTimesLabel;
    this.healthcareRelatedPickerUnit = healthcareRelatedPickerUnit;
    this.healthcareRelatedPickerUnitLabel = healthcareRelatedPickerUnitLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the caller's container when the binding came from inflate, not a view of this
    // layout.
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because this layout is always placed
   * into a given container.
   */
  @NonNull
  public static HealthcareRelatedPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException naming parent before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The view it returns is not needed here.
    inflater.inflate(R.layout.healthcare_related_picker_component, parent);
    // bind runs on parent, because the inflated views now sit under it.
    return bind(parent);
  }

  @NonNull
  public static HealthcareRelatedPickerComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run as frequency, its label, number of times, its label, unit, its label. The first
    // null result ends the block with id naming that child.
    missingId: {
      id = R.id.healthcare_related_picker_frequency;
      EditText healthcareRelatedPickerFrequency = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedPickerFrequency == null) {
        break missingId;
      }

      id = R.id.healthcare_related_picker_frequency_label;
      FloatingLabelView healthcareRelatedPickerFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedPickerFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.healthcare_related_picker_number_of_times;
      EditText healthcareRelatedPickerNumberOfTimes = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedPickerNumberOfTimes == null) {
        break missingId;
      }

      id = R.id.healthcare_related_picker_number_of_times_label;
      FloatingLabelView healthcareRelatedPickerNumberOfTimesLabel = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedPickerNumberOfTimesLabel == null) {
        break missingId;
      }

      id = R.id.healthcare_related_picker_unit;
      CuraSpinner healthcareRelatedPickerUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedPickerUnit == null) {
        break missingId;
      }

      id = R.id.healthcare_related_picker_unit_label;
      FloatingLabelView healthcareRelatedPickerUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRelatedPickerUnitLabel == null) {
        break missingId;
      }

      // The root is passed on without a cast, so no ClassCastException can arise here, unlike in
      // the other bindings.
      return new HealthcareRelatedPickerComponentBinding(rootView, healthcareRelatedPickerFrequency,
          healthcareRelatedPickerFrequencyLabel, healthcareRelatedPickerNumberOfTimes,
          healthcareRelatedPickerNumberOfTimesLabel, healthcareRelatedPickerUnit,
          healthcareRelatedPickerUnitLabel);
    }
    // Example: if only the unit spinner is missing, four lookups succeed and the fifth breaks out
    // with id set to R.id.healthcare_related_picker_unit, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

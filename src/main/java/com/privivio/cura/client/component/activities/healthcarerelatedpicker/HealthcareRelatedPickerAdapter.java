/*
 * Connects a HealthcareRelatedPickerViewModel to the count, count-label, frequency and unit
 * widgets inside a HealthcareRelatedPickerView found under the given parent view.
 */
package com.privivio.cura.client.component.activities.healthcarerelatedpicker;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;

public class HealthcareRelatedPickerAdapter {
    public static void installViewModel(View parentView, int resourceID, final HealthcareRelatedPickerViewModel viewModel) {

        // The picker view, not the parent, is passed to each adapter below, so the widget IDs are
        // resolved in relation to this picker.
        final HealthcareRelatedPickerView pickerView = parentView.findViewById(resourceID);

        EditTextAdapter.installViewModel(pickerView, R.id.healthcare_related_picker_number_of_times, viewModel.getNumberOfTimesViewModel());
        // The label is bound to the count field's visibility-and-enablement model, so hiding the
        // count field also hides its label.
        VisibilityAndEnablementAdapter.installViewModel(pickerView, R.id.healthcare_related_picker_number_of_times_label,
                viewModel.getNumberOfTimesViewModel().getVisibilityAndEnablementViewModel());
        EditTextAdapter.installViewModel(pickerView, R.id.healthcare_related_picker_frequency, viewModel.getFrequencyViewModel());
        ComboboxAdapter.installViewModel(pickerView, R.id.healthcare_related_picker_unit, viewModel.getUnitComboboxViewModel(), "");
    }
}

/*
 * Abstract view model for a schedule made of a count, a frequency, a PerUnit combobox and a
 * summary label. modelToViewModel loads the values, then attaches change listeners, then works out
 * the summary. After that, any edit to any of the three fields runs updateSummaryText again. The
 * summary is filled from the subclass's calculateSummaryText only when both integer fields and the
 * subclass's extra fields are valid; otherwise it is set to empty. viewModelToModel builds a new
 * HealthcareRelatedPickerModel from the current values, and hasUnsavedChanges compares the fields
 * against a given model.
 */
package com.privivio.cura.client.component.activities.healthcarerelatedpicker;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedPickerModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryInteger;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Arrays;
import java.util.List;

public abstract class HealthcareRelatedPickerViewModel {
    private final ResourceManager resourceManager;
    /**
     * The count field gets its own visible-and-enabled model so that the constructor can mark it
     * gone.
     */
    private final IntegerValueWidgetViewModel numberOfTimesViewModel = new IntegerValueWidgetViewModel(VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    private final IntegerValueWidgetViewModel frequencyViewModel = new IntegerValueWidgetViewModel();
    /**
     * The options are all PerUnit values in declaration order; each one is shown through the
     * resource named by getResourceName.
     */
    private final ComboboxViewModel<HealthcareRelatedPickerModel.PerUnit> unitComboboxViewModel = new ComboboxViewModel<HealthcareRelatedPickerModel.PerUnit>(Arrays.asList(HealthcareRelatedPickerModel.PerUnit.values())) {
        @Override
        public String translateComboboxValueToDisplayText(HealthcareRelatedPickerModel.PerUnit comboboxValue) {
            return resourceManager.getResource(comboboxValue.getResourceName());
        }
    };
    private final LabelWidgetViewModel summaryText = new LabelWidgetViewModel();

    public HealthcareRelatedPickerViewModel(ResourceManager resourceManager) {
        this(resourceManager, false);
    }

    public HealthcareRelatedPickerViewModel(ResourceManager resourceManager, boolean hideNumberOfTimes) {
        this(resourceManager, hideNumberOfTimes, null);
    }

    /**
     * With hideNumberOfTimes set, the count field is gone and gets no mandatory validator. A
     * non-null visibility model is shared by the fields that are shown, so they are enabled or
     * shown together; null keeps each field's default.
     */
    public HealthcareRelatedPickerViewModel(final ResourceManager resourceManager, boolean hideNumberOfTimes, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        this.resourceManager = resourceManager;

        numberOfTimesViewModel.setGone(hideNumberOfTimes);
        if (!hideNumberOfTimes) {
            numberOfTimesViewModel.addViewModelValidators(new ValueViewModelMandatoryInteger(resourceManager, "healthcare_related_picker_number_of_times_needs_to_be_specified", 1));
        }
        frequencyViewModel.addViewModelValidators(new ValueViewModelMandatoryInteger(resourceManager, "healthcare_related_picker_each_needs_to_be_specified", 1));
        if (visibilityAndEnablementViewModel != null) {
            // A hidden count field keeps its own model, so the shared one cannot make it visible
            // again.
            if (hideNumberOfTimes == false) {
                this.numberOfTimesViewModel.setVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);
            }
            this.frequencyViewModel.setVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);
            this.unitComboboxViewModel.setVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);
        }
    }

    /**
     * A fixed-size list of the two integer fields; the unit combobox is not validated here.
     */
    public List<ValidationViewModel> getValidationModels() {
        return Arrays.asList(numberOfTimesViewModel, frequencyViewModel);
    }

    /**
     * Runs on every modelToViewModel call, setting one callback on each of the three fields.
     */
    private void setupChangeListeners() {
        numberOfTimesViewModel.setViewModelCallback(onNumberOfTimesChanged());
        frequencyViewModel.setViewModelCallback(onFrequencyChanged());
        unitComboboxViewModel.setViewModelCallback(onUnitChanged());
    }

    public void modelToViewModel(HealthcareRelatedPickerModel model) {
        numberOfTimesViewModel.setValue(model.getNumberOfTimes());
        frequencyViewModel.setValue(model.getFrequency());
        unitComboboxViewModel.setSelectedValue(model.getUnit());

        // Listeners are attached after the values are set, so loading does not trigger one
        // recomputation per field; the single update follows.
        setupChangeListeners();

        updateSummaryText();
    }

    public HealthcareRelatedPickerModel viewModelToModel() {
        return new HealthcareRelatedPickerModel(numberOfTimesViewModel.getValue(), frequencyViewModel.getValue(), unitComboboxViewModel.getSelectedValue());
    }

    /**
     * True as soon as any field differs; comparing the unit with != works because PerUnit is an
     * enum and each value has one instance.
     */
    public boolean hasUnsavedChanges(HealthcareRelatedPickerModel model) {
        return UnsavedChangesFinder.hasModelChanged(model.getNumberOfTimes(), numberOfTimesViewModel) ||
                UnsavedChangesFinder.hasModelChanged(model.getFrequency(), frequencyViewModel) ||
                model.getUnit() != unitComboboxViewModel.getSelectedValue();
    }

    public void updateSummaryText() {
        // Example: count 2 with an empty frequency makes the frequency invalid, so the label is
        // cleared instead of showing partial text.
        if (numberOfTimesViewModel.isValid() && frequencyViewModel.isValid() && isCustomFieldsValid()) {
            //Need viewmodel to model before calculating text
            viewModelToModel();
            summaryText.setValue(calculateSummaryText());
        } else {
            summaryText.setValue("");
        }
    }

    /**
     * Called only when updateSummaryText has found all fields valid.
     */
    public abstract String calculateSummaryText();

    /**
     * Default is true; subclasses override it to add their own fields to the condition for showing
     * the summary, as the amount dialog does with minutes per time.
     */
    public boolean isCustomFieldsValid() {
        return true;
    }

    public IntegerValueWidgetViewModel getNumberOfTimesViewModel() {
        return numberOfTimesViewModel;
    }

    public IntegerValueWidgetViewModel getFrequencyViewModel() {
        return frequencyViewModel;
    }

    public ComboboxViewModel<HealthcareRelatedPickerModel.PerUnit> getUnitComboboxViewModel() {
        return unitComboboxViewModel;
    }

    public LabelWidgetViewModel getSummaryText() {
        return summaryText;
    }

    /**
     * The three listeners behave the same: any change to a field recomputes the summary.
     */
    private ValueViewModelChangeListener<Integer> onNumberOfTimesChanged() {
        return new ValueViewModelChangeListener<Integer>() {
            @Override
            public void valueChanged(Integer oldValue, Integer newValue) {
                updateSummaryText();
            }
        };
    }

    private ValueViewModelChangeListener<Integer> onFrequencyChanged() {
        return new ValueViewModelChangeListener<Integer>() {
            @Override
            public void valueChanged(Integer oldValue, Integer newValue) {
                updateSummaryText();
            }
        };
    }

    private ValueViewModelChangeListener<HealthcareRelatedPickerModel.PerUnit> onUnitChanged() {
        return new ValueViewModelChangeListener<HealthcareRelatedPickerModel.PerUnit>() {
            @Override
            public void valueChanged(HealthcareRelatedPickerModel.PerUnit oldValue, HealthcareRelatedPickerModel.PerUnit newValue) {
                updateSummaryText();
            }
        };
    }
}

/*
 * Backs a dialog that edits one CuraAmountType as a healthcare-related schedule made of a count, a
 * frequency, a per-unit and a minutes-per-time value. initialize checks the navigation parameter,
 * wraps it in a DialogModel and loads it through modelToViewModel, which fills the minutes field
 * and the embedded picker. viewModelToModel writes the field values back into that same
 * CuraAmountType instance. saveChanges then posts it, with the origin class, on the CuraBus as a
 * HealthcareAmountChangedEvent. The picker subclass builds its summary from the picker fields plus
 * minutes per time, so editing either one refreshes the summary.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerViewModel;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedAmountScheduleCalculator;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedPickerModel;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryInteger;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HealthcareRelatedAmountDialogViewModel {
    private final HealthcareRelatedPickerViewModel pickerViewModel;
    private final IntegerValueWidgetViewModel minutesPerTimeViewModel = new IntegerValueWidgetViewModel();
    private final CuraBus curaBus;
    private CuraAmountType amountTypeModel;
    /**
     * Taken from the navigation parameter and passed on unchanged into each DialogModel and the
     * change event.
     */
    private Class<?> originViewModel;

    @Inject
    public HealthcareRelatedAmountDialogViewModel(final ResourceManager resourceManager, final CuraBus curaBus) {
        this.curaBus = curaBus;
        // The anonymous subclass reads the outer pickerViewModel field, so its methods only work
        // once this assignment has finished; the picker's constructor does not call them.
        pickerViewModel = new HealthcareRelatedPickerViewModel(resourceManager) {
            @Override
            public String calculateSummaryText() {
                return HealthcareRelatedAmountScheduleCalculator.calculateScheduleDisplayTextWithDuration(pickerViewModel.getNumberOfTimesViewModel().getValue(), pickerViewModel.getFrequencyViewModel().getValue(),
                        (HealthcareRelatedPickerModel.PerUnit) pickerViewModel.getUnitComboboxViewModel().getSelectedValue(), minutesPerTimeViewModel.getValue(), resourceManager);
            }

            @Override
            public boolean isCustomFieldsValid() {
                // Makes the picker's updateSummaryText leave the summary empty until the minutes
                // field is also valid.
                return minutesPerTimeViewModel.isValid();
            }
        };

        // Attaches a mandatory-integer validator with its message key to the minutes field.
        minutesPerTimeViewModel.setViewModelCallbacks(new ValueViewModelMandatoryInteger(resourceManager, "healthcare_related_amount_minutes_per_time_needs_to_be_specified", 1));
    }

    public void modelToViewModel(final DialogModel model) {
        // The model's amountType must not be null; it is kept and later changed in place by
        // viewModelToModel.
        amountTypeModel = model.amountType;
        minutesPerTimeViewModel.setValue(amountTypeModel.getDuration());
        pickerViewModel.modelToViewModel(new HealthcareRelatedPickerModel(amountTypeModel.getAmount(), amountTypeModel.getFrequency(),
                HealthcareRelatedPickerModel.PerUnit.getByPerDurationUnit(amountTypeModel.getFrequencyUnit())));
        // Attached only after the values are loaded, so loading does not fire it; the picker's
        // modelToViewModel already refreshes the summary once.
        minutesPerTimeViewModel.setViewModelCallback(onMinutesPerTimeChanged());
        originViewModel = model.originViewModel;
    }

    private ValueViewModelChangeListener<Integer> onMinutesPerTimeChanged() {
        return new ValueViewModelChangeListener<Integer>() {
            @Override
            public void valueChanged(Integer oldValue, Integer newValue) {
                pickerViewModel.updateSummaryText();
            }
        };
    }

    /**
     * Needs modelToViewModel first, because it writes into the stored amountTypeModel, and needs a
     * unit to be selected so that getUnit() can be dereferenced.
     */
    public DialogModel viewModelToModel() {
        HealthcareRelatedPickerModel pickerModel = pickerViewModel.viewModelToModel();
        amountTypeModel.setAmount(pickerModel.getNumberOfTimes());
        amountTypeModel.setFrequency(pickerModel.getFrequency());
        amountTypeModel.setFrequencyUnit(pickerModel.getUnit().getUnitEnum());
        amountTypeModel.setDuration(minutesPerTimeViewModel.getValue());
        return new DialogModel(amountTypeModel, originViewModel);
    }

    public void saveChanges() {
        DialogModel model = viewModelToModel();
        // Builds the model from the current field values, then posts the amount type with the
        // origin class so listeners on the bus receive the edit.
        curaBus.notifyChanged(new ActivityAmountHealthcareRelatedViewModel.HealthcareAmountChangedEvent(model.amountType, model.originViewModel));
    }

    public void initialize(NavigationParameter parameter) {
        // A null parameter also fails instanceof, so it is rejected with the same exception.
        if (!(parameter instanceof HealthcareRelatedAmountDialogNavigationParameter)) {
            throw new IllegalArgumentException("Does only support the: HealthcareRelatedAmountDialogNavigationParameter navigation parameter");
        }
        HealthcareRelatedAmountDialogNavigationParameter navigationParameter = (HealthcareRelatedAmountDialogNavigationParameter) parameter;
        DialogModel model = new DialogModel(navigationParameter.getHealthcareRelatedAmountType(), navigationParameter.getOriginViewModel());
        modelToViewModel(model);
    }

    public HealthcareRelatedPickerViewModel getPicker() {
        return pickerViewModel;

    }

    public IntegerValueWidgetViewModel getMinutesPerTimeViewModel() {
        return minutesPerTimeViewModel;
    }

    /**
     * A new list on each call: the minutes field first, then the picker's count and frequency
     * fields.
     */
    public List<ValidationViewModel> getValidationModels() {
        List<ValidationViewModel> viewModels = new ArrayList<>();
        viewModels.add(minutesPerTimeViewModel);
        viewModels.addAll(pickerViewModel.getValidationModels());
        return viewModels;
    }


    /**
     * An immutable pair of amount type and origin class; the enclosing class reads its private
     * fields directly.
     */
    public static final class DialogModel implements Serializable {
        private final CuraAmountType amountType;
        private final Class<?> originViewModel;


        public DialogModel(CuraAmountType amountType, Class<?> originViewModel) {
            this.amountType = amountType;
            this.originViewModel = originViewModel;
        }

    }
}

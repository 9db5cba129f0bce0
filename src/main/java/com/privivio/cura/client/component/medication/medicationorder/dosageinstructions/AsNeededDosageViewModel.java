/*
 * Backs the editing of an as-needed dosage instruction through three widget models: a dose, a time
 * between doses shown in hours but stored in minutes, and a maximum number of doses per day.
 * initialViewModelSetup copies the instruction's values into the models, and
 * updateDosageInstruction writes them back. Cross-validators require time between doses multiplied
 * by max per day to stay within 24 hours. The two models are registered as depending on each
 * other. A complex-dosage checkbox listener hides the dose field and fills it with a marker value.
 * The dose validators accept any value while the as-needed flag is off.
 */
package com.privivio.cura.client.component.medication.medicationorder.dosageinstructions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionAsNeeded;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;

public class AsNeededDosageViewModel extends AbstractDosageInstructionViewModel<DosageInstructionAsNeeded> {
    /**
     * Marker placed in the dose model while the instruction is complex; the mandatory check
     * accepts it because it is neither null nor zero, and the negative check accepts it because
     * the dose field is then gone.
     */
    private static final double COMPLEX_DOSAGE_VALUE = -1.0d;
    /**
     * Unlike the other two models, the dose is tied to the base class's common enablement model
     * rather than directly to disableAllUiElements.
     */
    private final DoubleValueWidgetViewModel doseModel = new DoubleValueWidgetViewModel(commonEnablementViewModel);
    private final AsNeededComplexDosageCheckboxChangeListener complexDosageCheckboxChangeListener = new AsNeededComplexDosageCheckboxChangeListener();
    private final ResourceManager resourceManager;
    private final BooleanViewModel asNeededModel;
    private final VisibilityAndEnablementViewModel doseVisibilityAndEnablementViewModel;
    private final DoubleValueWidgetViewModel timeBetweenDosesModel;
    private final IntegerValueWidgetViewModel maxPrDayModel;

    public AsNeededDosageViewModel(ResourceManager resourceManager, DialogService dialogService, BooleanViewModel asNeededModel, VisibilityAndEnablementViewModel disableAllUiElements, DeleteDosageInstructionAction deleteDosageAction) {
        super(resourceManager, dialogService, disableAllUiElements, deleteDosageAction, false);
        this.resourceManager = resourceManager;
        this.asNeededModel = asNeededModel;
        // A separate visibility model for the dose, so the dose can be hidden for complex dosages
        // while still following disableAllUiElements.
        this.doseVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED, disableAllUiElements);

        doseModel.setViewModelValidators(
                new DoseViewModelMandatoryDoseCallBack(),
                new DoseViewModelNegativeDoseCallBack()
        );

        timeBetweenDosesModel = new DoubleValueWidgetViewModel(disableAllUiElements);
        timeBetweenDosesModel.setViewModelValidators(new TimeBetweenDosesModelIsWithinLimitOfMaxPrDayCallBack(), new TimeBetweenDosesModelIsValidNumberCallBack());
        maxPrDayModel = new IntegerValueWidgetViewModel(disableAllUiElements);
        maxPrDayModel.setViewModelValidators(new MaxPrDayModelIsNotZeroCallBack(), new MaxPrDayModelIsWithinLimitOfTimeBetweenDosesValidCallBack());
        // The dependency is registered in both directions because each model's limit validator
        // reads the other model's current value.
        timeBetweenDosesModel.addDependingViewModel(maxPrDayModel);
        maxPrDayModel.addDependingViewModel(timeBetweenDosesModel);
    }

    public DoubleValueWidgetViewModel getDoseModel() {
        return doseModel;
    }

    public DoubleValueWidgetViewModel getTimeBetweenDosesModel() {
        return timeBetweenDosesModel;
    }

    public IntegerValueWidgetViewModel getMaxPrDayModel() {
        return maxPrDayModel;
    }

    public AsNeededComplexDosageCheckboxChangeListener getComplexDosageCheckboxChangeListener() {
        return complexDosageCheckboxChangeListener;
    }

    @Override
    protected void initialViewModelSetup() {
        doseModel.setInitialValue(dosageInstruction.getDoseValue());

        Integer minutesValue = dosageInstruction.getBetweenMinutesValue();

        if (minutesValue != null) {
            // Stored minutes become hours for display, for example 90 minutes gives 1.5; with no
            // stored value the model gets no initial value.
            timeBetweenDosesModel.setInitialValue(((double)minutesValue) / 60.0d);
        }

        maxPrDayModel.setInitialValue(dosageInstruction.getMaxPrDayValue());

        // A complex instruction starts with the dose replaced by the marker and the field hidden,
        // matching what the checkbox listener does.
        if (isComplexDosageInstruction()) {
            updateDoseField(isComplexDosageInstruction());
        }
    }

    @Override
    protected void updateDosageInstruction() {
        dosageInstruction.setDoseValue(doseModel.getValue());

        dosageInstruction.setBetweenMinutesValue(getTimeBetweenValue());
        dosageInstruction.setMaxPrDayValue(maxPrDayModel.getValue());
    }

    private Integer getTimeBetweenValue() {
        Integer minutes = null;

        if (timeBetweenDosesModel.hasValue()) {
            // Hours become whole minutes by truncation, for example 1.5 gives 90; because the
            // validator only accepts half-hour steps, valid input converts exactly.
            minutes = Double.valueOf(timeBetweenDosesModel.getValue() * 60.0d).intValue();
        }

        return minutes;
    }

    public VisibilityAndEnablementViewModel getDoseVisibilityAndEnablementViewModel() {
        return doseVisibilityAndEnablementViewModel;
    }

    /**
     * The non-short-circuit & makes all four checks run even after an earlier one fails; when
     * validation is disabled it returns true without checking.
     */
    public boolean ensureValid() {
        if (!isValidationEnabled()) {
            return true;
        }

        return super.ensureValid() &
                doseModel.ensureValid() &
                maxPrDayModel.ensureValid() &
                timeBetweenDosesModel.ensureValid();
    }

    @Override
    public boolean isValid() {
        // Short-circuits, unlike ensureValid, so it stops at the first invalid part.
        return super.isValid() && doseModel.isValid() && maxPrDayModel.isValid() && timeBetweenDosesModel.isValid();
    }

    @Override
    protected boolean isSelected() {
        return asNeededModel.getValue();
    }

    @Override
    protected boolean hasConcreteInstructionChanged(DosageInstructionAsNeeded dosageInstructionAsNeeded) {
        // Time between doses is compared in minutes through getTimeBetweenValue, so the same
        // hours-to-minutes truncation applies as when saving.
        return (UnsavedChangesFinder.hasModelChanged(dosageInstructionAsNeeded.getDoseValue(), doseModel) ||
                UnsavedChangesFinder.hasValueChanged(dosageInstructionAsNeeded.getBetweenMinutesValue(),getTimeBetweenValue()) ||
                UnsavedChangesFinder.hasModelChanged(dosageInstructionAsNeeded.getMaxPrDayValue(),maxPrDayModel));
    }

    /**
     * A missing value on either side passes; otherwise, for example, 4 hours × 6 per day = 24
     * passes and 5 × 5 = 25 fails.
     */
    private boolean isTimeBetweenDosesWithinMaxPrDayLimit(Double timeBetween, Integer maxPrDay) {
        if (timeBetween == null || maxPrDay == null) {
            return true;
        }

        if (timeBetween * maxPrDay > 24.0d) {
            return false;
        }

        return true;
    }

    /**
     * Unchecking restores the dose from the stored instruction, not any value typed before the box
     * was checked.
     */
    private void updateDoseField(Boolean isComplexDosageInstruction) {
        if (isComplexDosageInstruction) {
            doseModel.setValue(COMPLEX_DOSAGE_VALUE);
            doseVisibilityAndEnablementViewModel.setGone();
        } else {
            doseVisibilityAndEnablementViewModel.setVisibleAndEnabled();
            doseModel.setValue(dosageInstruction.getDoseValue());
        }
    }

    final class TimeBetweenDosesModelIsWithinLimitOfMaxPrDayCallBack implements ValueViewModelValidator<Double> {

        @Override
        public boolean isValid(Double timeBetween) {
            return isTimeBetweenDosesWithinMaxPrDayLimit(timeBetween,maxPrDayModel.getValue());
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_order_as_needed_pnmin_mismatch");
        }
    }

    final class TimeBetweenDosesModelIsValidNumberCallBack implements ValueViewModelValidator<Double> {
        @Override
        public boolean isValid(Double value) {
            // Null passes; otherwise the value must be nonzero and a multiple of 0.5, so 1.5
            // passes and 1.25 fails because 1.25 % 0.5 is 0.25.
            return value == null || (isValueNotZero(value) && isTimeBetweenDosesWholeAndHalfOnly(value));
        }

        private boolean isTimeBetweenDosesWholeAndHalfOnly(Double value) {
            return value % 0.5d == 0.0d;
        }

        private boolean isValueNotZero(Double value) {
            return value != 0.0d;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_order_as_needed_pnmin_invalid");
        }
    }

    final class MaxPrDayModelIsWithinLimitOfTimeBetweenDosesValidCallBack implements ValueViewModelValidator<Integer> {

        @Override
        public boolean isValid(Integer maxPrDay) {
            return isTimeBetweenDosesWithinMaxPrDayLimit(timeBetweenDosesModel.getValue(),maxPrDay);
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_order_as_needed_maxday_mismatch");
        }
    }

    final class MaxPrDayModelIsNotZeroCallBack implements ValueViewModelValidator<Integer> {
        @Override
        public boolean isValid(Integer maxPrDay) {
            // Null passes, and only zero fails.
            return (maxPrDay == null || isValueNotZero(maxPrDay.doubleValue()));
        }

        boolean isValueNotZero(Double value) {
            return value != 0.0d;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_order_as_needed_maxday_notzero");
        }
    }

    final class DoseViewModelNegativeDoseCallBack implements ValueViewModelValidator<Double> {
        @Override
        public boolean isValid(Double dose) {
            // Passes when the order is not as-needed, when the dose is not negative, or when the
            // dose field is hidden for a complex dosage.
            return !asNeededModel.getValue() || !(dose < 0) || doseVisibilityAndEnablementViewModel.isGone();
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_order_negative_dose");
        }
    }

    final class DoseViewModelMandatoryDoseCallBack implements ValueViewModelValidator<Double> {
        @Override
        public boolean isValid(Double dose) {
            // With as-needed on, a null or zero dose fails; any other value passes here.
            return (!asNeededModel.getValue() ||
                    !(dose == null || dose == 0.0d));
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_order_mandatory_dose");
        }
    }

    public final class AsNeededComplexDosageCheckboxChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            // Stores the complex flag in the base class first, then shows or hides the dose field
            // according to the new checkbox value.
            setComplexDosageInstruction(newValue);
            updateDoseField(newValue);
        }
    }
}

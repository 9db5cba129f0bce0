/*
 * Makes a value validator apply only while an associated VisibilityAndEnablementViewModel reports
 * enabled; while disabled, every value counts as valid and no error text is given. The static wrap
 * methods decorate one or several validators and keep the MandatoryValueViewModel marker on those
 * that carry it.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.MandatoryValueViewModel;

import java.util.ArrayList;
import java.util.List;

public class VisibleAndEnabledValidatorDecorator<T> implements ValueViewModelValidator<T> {

    private final VisibilityAndEnablementViewModel visibilityAndEnablementModel;
    private final ValueViewModelValidator<T> validator;

    public VisibleAndEnabledValidatorDecorator(VisibilityAndEnablementViewModel visibilityAndEnablementModel, ValueViewModelValidator<T> validator) {
        this.visibilityAndEnablementModel = visibilityAndEnablementModel;
        this.validator = validator;
    }

    @Override
    public String getErrorText() {
        // Only enablement is consulted here and in isValid, so visibility has no effect on the
        // outcome.
        if (visibilityAndEnablementModel.isEnabled()) {
            return validator.getErrorText();
        }
        return null;
    }

    @Override
    public boolean isValid(T value) {
        if (visibilityAndEnablementModel.isEnabled()) {
            return validator.isValid(value);
        }
        return true;
    }

    /**
     * Returns one decorator per input validator, in input order, and an empty list gives an empty
     * array. The array is created with a raw element type, so its generic type is unchecked.
     */
    public  static <T> ValueViewModelValidator<T>[] wrap(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, List<ValueViewModelValidator<T>> validators) {
        List<ValueViewModelValidator<T>> deceoratedValidators = new ArrayList<>();
        for (ValueViewModelValidator<T> validator : validators) {
            deceoratedValidators.add(getWrappedValidator(visibilityAndEnablementViewModel, validator));
        }
        return deceoratedValidators.toArray(new ValueViewModelValidator[deceoratedValidators.size()]);
    }

    /**
     * Single-validator variant that returns a one-element array built the same way.
     */
    public  static <T> ValueViewModelValidator<T>[] wrap(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, ValueViewModelValidator<T> validator) {
        List<ValueViewModelValidator<T>> deceoratedValidators = new ArrayList<>();
        deceoratedValidators.add(getWrappedValidator(visibilityAndEnablementViewModel, validator));
        return deceoratedValidators.toArray(new ValueViewModelValidator[deceoratedValidators.size()]);
    }

    private static <T> ValueViewModelValidator<T> getWrappedValidator(
        VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, ValueViewModelValidator<T> validator) {

        // The mandatory subclass keeps the marker interface, so an instanceof
        // MandatoryValueViewModel test on the decorated validator gives the same answer as on the
        // original.
        if (validator instanceof MandatoryValueViewModel) {
            return new MandatoryVisibleAndEnabledValidatorDecorator<>(visibilityAndEnablementViewModel, validator);
        }

        return new VisibleAndEnabledValidatorDecorator<>(visibilityAndEnablementViewModel, validator);
    }

    /**
     * Adds no behaviour of its own and only carries the marker interface alongside the enablement
     * check.
     */
    public static class MandatoryVisibleAndEnabledValidatorDecorator<T> extends VisibleAndEnabledValidatorDecorator<T> implements MandatoryValueViewModel {

        public MandatoryVisibleAndEnabledValidatorDecorator(VisibilityAndEnablementViewModel visibilityAndEnablementModel, ValueViewModelValidator<T> validator) {
            super(visibilityAndEnablementModel, validator);
        }
    }
}

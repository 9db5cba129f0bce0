/*
 * Applies the integer range check only while a boolean view model is selected; otherwise every
 * value passes, including null. The two constructors mirror the parent's, one with an upper bound
 * and one without.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

public class ValueViewModelMandatoryIntegerWithCondition extends ValueViewModelMandatoryInteger {

    /**
     * Read on every isValid call, so toggling the condition changes the result without rebuilding
     * the validator.
     */
    private BooleanViewModel conditionViewModel;

    public ValueViewModelMandatoryIntegerWithCondition(ResourceManager resourceManager, String errorTextKey,
                                                       int minValue, int maxValue, BooleanViewModel conditionViewModel) {
        super(resourceManager, errorTextKey, minValue, maxValue);
        this.conditionViewModel = conditionViewModel;
    }

    public ValueViewModelMandatoryIntegerWithCondition(ResourceManager resourceManager, String errorTextKey,
                                                       int minValue, BooleanViewModel conditionViewModel) {
        super(resourceManager, errorTextKey, minValue);
        this.conditionViewModel = conditionViewModel;
    }

    @Override
    public boolean isValid(Integer value) {
        // Example: with min 1 and the condition not selected, null is valid; once the condition is
        // selected, null and 0 both fail.
        return !conditionViewModel.isSelected() || super.isValid(value);
    }

}

/*
 * Makes the non-blank string requirement depend on a boolean view model.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

public class ValueViewModelMandatoryStringWithCondition extends ValueViewModelMandatoryString {

    private BooleanViewModel conditionViewModel;

    public ValueViewModelMandatoryStringWithCondition(ResourceManager resourceManager, String errorTextKey, BooleanViewModel conditionViewModel) {
        super(resourceManager, errorTextKey);
        this.conditionViewModel = conditionViewModel;
    }

    @Override
    public boolean isValid(String value) {
        // Only an explicit Boolean.FALSE skips the check; a null condition value still requires a
        // non-blank string.
        return Boolean.FALSE.equals(conditionViewModel.getValue()) || super.isValid(value);
    }

}

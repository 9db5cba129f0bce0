/*
 * Checks an optional integer against an inclusive lower bound and gives a localized error text
 * that includes the bound.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

public class MinValidator implements ValueViewModelValidator<Integer> {

    private ResourceManager resourceManager;
    private int minimumValue;

    public MinValidator(ResourceManager resourceManager, int minimumValue) {
        this.resourceManager = resourceManager;
        this.minimumValue = minimumValue;
    }

    @Override
    public String getErrorText() {
        // The message key is shared with decimal range fields, with the minimum as its format
        // argument.
        return resourceManager.getResource("dynamic_observation_field_decimal_min_range", minimumValue);
    }

    @Override
    public boolean isValid(Integer object) {
        // Null counts as valid, and the bound itself passes: with minimum 1, the value 1 is valid
        // and 0 is not.
        if (object == null) {
            return true;
        }
        return object >= minimumValue;
    }
}

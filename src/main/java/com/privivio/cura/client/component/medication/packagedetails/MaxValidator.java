/*
 * Checks an optional integer against an inclusive upper bound and gives a localized error text
 * that includes the bound.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

public class MaxValidator implements ValueViewModelValidator<Integer> {

    private ResourceManager resourceManager;
    private int maximumValue;

    public MaxValidator(ResourceManager resourceManager, int maximumValue) {
        this.resourceManager = resourceManager;
        this.maximumValue = maximumValue;
    }

    @Override
    public String getErrorText() {
        // The message key is shared with decimal range fields, with the maximum as its format
        // argument.
        return resourceManager.getResource("dynamic_observation_field_decimal_max_range", maximumValue);
    }

    @Override
    public boolean isValid(Integer object) {
        // Null counts as valid, and the bound itself passes: with maximum 5, the value 5 is valid
        // and 6 is not.
        if (object == null) {
            return true;
        }
        return object <= maximumValue;
    }
}

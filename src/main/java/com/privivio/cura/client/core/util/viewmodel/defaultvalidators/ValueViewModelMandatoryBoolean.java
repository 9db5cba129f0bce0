/*
 * Accepts only Boolean.TRUE, so null and false both fail. The error text is either resolved from
 * the standard mandatory-field key or passed in directly, and is stored at construction.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

/**
 * A simple {@link com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator ValueViewModelValidator}
 * that checks if the boolean value is not {@code null} or {@code false}.
 *
 */
public class ValueViewModelMandatoryBoolean implements ValueViewModelValidator<Boolean>, MandatoryValueViewModel {
    protected String errorText;

    public ValueViewModelMandatoryBoolean(ResourceManager resourceManager) {
        this.errorText = resourceManager.getResource("validation_error_mandatory_field");
    }

    /**
     * Uses the given text as the message as it is, without a resource lookup.
     */
    public ValueViewModelMandatoryBoolean(String errorText) {
        this.errorText = errorText;
    }

    @Override
    public String getErrorText() {
       return errorText;
    }

    @Override
    public boolean isValid(Boolean value) {
        // The null check comes first so that unboxing value cannot throw a NullPointerException.
        return value != null && value;
    }
}

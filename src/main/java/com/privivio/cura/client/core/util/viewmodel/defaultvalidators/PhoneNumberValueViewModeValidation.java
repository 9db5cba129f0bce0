package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

/**
 * A simple {@link com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator ValueViewModelValidator}
 * based on regex for a telephone number
 */
public class PhoneNumberValueViewModeValidation implements ValueViewModelValidator<String> {
    private ResourceManager resourceManager;

    public PhoneNumberValueViewModeValidation(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource("contact_point_phone_invalid");
    }

    @Override
    public boolean isValid(String value) {
        //spaces are not allowed. At least 8 characters of digits and #pw() are required, optionally prefixed by +
        return value == null || value.isEmpty() || value.matches("\\+?[0-9#pw()]{8,}");
    }
}

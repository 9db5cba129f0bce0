package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;

import java.util.Date;

/**
 * A simple {@link com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator ValueViewModelValidator}
 * that checks if the {@link Date} is not {@code null}.
 */
public class ValueViewModelMandatoryDate extends ValueViewModelMandatoryNotNull<Date> {
    /**
     * This field is never assigned. The error text comes from the superclass resource key.
     */
    protected String errorText;

    public ValueViewModelMandatoryDate(ResourceManager resourceManager) {
        super(resourceManager, "validate_date_not_null");
    }

    public ValueViewModelMandatoryDate(ResourceManager resourceManager, String errorTextKey) {
        super(resourceManager, errorTextKey);
    }
}

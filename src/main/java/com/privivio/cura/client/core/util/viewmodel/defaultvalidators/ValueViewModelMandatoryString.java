/*
 * Requires a string that is not blank. It reuses the not-null validator's error text handling with
 * a supplied key or the default mandatory-field key.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;

import org.apache.commons.lang3.StringUtils;

/**
 * A simple {@link com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator ValueViewModelValidator}
 * that checks if the {@link String} is not blank.
 */
public class ValueViewModelMandatoryString extends ValueViewModelMandatoryNotNull<String> {
    public ValueViewModelMandatoryString(ResourceManager resourceManager, String resource) {
        super(resourceManager, resource);
    }

    public ValueViewModelMandatoryString(ResourceManager resourceManager) {
        this(resourceManager, "validation_error_mandatory_field");
    }

    @Override
    public boolean isValid(String value) {
        // Replaces the parent's null check: StringUtils.isNotBlank rejects null, empty and
        // whitespace-only strings such as "  ".
        return StringUtils.isNotBlank(value);
    }
}

/*
 * Base validator that rejects a null value only while the subclass's isMandatory returns true.
 * Subclasses supply just isMandatory, and the error text comes from a configurable resource key.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;

public abstract class ConditionallyMandatoryValueViewModelValidator<T> implements ConditionallyMandatoryValueViewModel<T>{


    private final ResourceManager resourceManager;
    private final String errorkey;


    public ConditionallyMandatoryValueViewModelValidator(ResourceManager resourceManager, String resource) {
        this.resourceManager = resourceManager;
        this.errorkey = resource;
    }

    /**
     * Without a key, the generic mandatory-field message is used.
     */
    public ConditionallyMandatoryValueViewModelValidator(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        this.errorkey = "validation_error_mandatory_field";
    }


    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorkey);
    }

    @Override
    public boolean isValid(T value) {
        // When the field is not mandatory every value passes, and when it is mandatory any
        // non-null value passes.
        return !isMandatory() || value != null;
    }
}

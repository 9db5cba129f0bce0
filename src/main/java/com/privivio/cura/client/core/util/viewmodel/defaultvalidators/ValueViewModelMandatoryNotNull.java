package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

/**
 * A simple {@link com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator ValueViewModelValidator}
 * that checks if the value is not {@code null}.
 *
 * @param <T> the type of the {@link ValueViewModelMandatoryNotNull Value Model View}
 */
public class ValueViewModelMandatoryNotNull<T> implements ValueViewModelValidator<T>, MandatoryValueViewModel {
    private final ResourceManager resourceManager;
    private final String resource;

    public ValueViewModelMandatoryNotNull(ResourceManager resourceManager, String resource) {
        this.resourceManager = resourceManager;
        this.resource = resource;
    }

    public ValueViewModelMandatoryNotNull(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        this.resource = null;
    }

    @Override
    public String getErrorText() {
        // With no key given, the generic mandatory-field message is used. The text is resolved on
        // each call, not cached.
        return resource == null ? resourceManager.getResource("validation_error_mandatory_field") : resourceManager.getResource(resource);
    }

    @Override
    public boolean isValid(T value) {
        return value != null;
    }
}

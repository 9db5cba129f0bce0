package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.UrlValidator;

/**
 * A simple {@link ValueViewModelValidator} that checks if the {@link String}-value is a valid link.
 * The link is valid if it is starting with {@code http://} or {@code https://}.
 */
public final class ValueViewModelLinkValidator implements ValueViewModelValidator<String> {

    private final ResourceManager resourceManager;

    public ValueViewModelLinkValidator(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource("value_view_model_validator_invalid_link");
    }

    @Override
    public boolean isValid(String value) {
        // Blank is accepted. Only http and https schemes pass UrlValidator, so an ftp link or a
        // bare host fails.
        return StringUtils.isBlank(value) || new UrlValidator(new String[]{"http", "https"}).isValid(value);
    }
}

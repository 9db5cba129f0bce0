package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import org.apache.commons.lang3.StringUtils;

/**
 * Display the configured error message if the provided CPR/CVR number does not have the right format.
 * 
 * One should consider the appropriate use case of this validation before using as some CPR/CVR number in system might
 * not be in the right format. For example use of this validation for existing CPR/CVR numbers in new features
 * could be fundamentally wrong and even produce side effects (preventing proper funtionality for saving
 * of values where invalid CPR/CVR number was returned from backend).  
 */
public class ValueViewModelIdentifierValidation implements ValueViewModelValidator<String> {
    private ResourceManager resourceManager;
    private CitizenIdentifierFormatModel formatModel;
    private String resourceKey;

    public ValueViewModelIdentifierValidation(ResourceManager resourceManager,
                                              CitizenIdentifierFormatModel formatModel,
                                              String resourceKey) {
        this.resourceManager = resourceManager;
        this.formatModel = formatModel;
        this.resourceKey = resourceKey;
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(resourceKey);
    }

    @Override
    public boolean isValid(String value) {
        // Blank or null input is valid, so only a filled value is checked.
        if (StringUtils.isBlank(value)) {
            return true;
        }
        // Separators are removed before the identifier check, so formatted input is judged on the
        // bare identifier.
        final String cleanedValue = formatModel.cleanIdentiferSeparators(value);
        return formatModel.isIdentifierValid(cleanedValue);
    }
}

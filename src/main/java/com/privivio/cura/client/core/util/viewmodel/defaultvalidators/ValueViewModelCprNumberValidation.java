package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import org.apache.commons.lang3.StringUtils;

/**
 * Display the configured error message if the provided CPR number does not have the right format.
 * 
 * One should consider the appropriate use case of this validation before using as some CPR number in system might
 * not be in the right format. For example use of this validation for existing CPR numbers in new features
 * could be fundamentally wrong and even produce side effects (preventing proper funtionality for saving
 * of values where invalid CPR number was retutned from backend).  
 */
public class ValueViewModelCprNumberValidation implements ValueViewModelValidator<String> {
    private ResourceManager resourceManager;
    private CitizenIdentifierFormatModel formatModel;
    private String resourceKey;

    public ValueViewModelCprNumberValidation(ResourceManager resourceManager,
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
        // Blank input, including null, is valid, so this checks format only and does not make the
        // field mandatory.
        if (StringUtils.isBlank(value)) {
            return true;
        }
        // Separators are removed first, so a value typed with them is checked on its digits alone.
        final String cleanedValue = formatModel.cleanIdentiferSeparators(value);
        return formatModel.isCprFormatValid(cleanedValue);
    }
}

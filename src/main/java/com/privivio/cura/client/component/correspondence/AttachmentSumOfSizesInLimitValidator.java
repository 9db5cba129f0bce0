/*
 * Checks a total attachment size against a fixed maximum for a value view model.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

/**
 * Validates that the sum of the sizes of all attachments is not more than max allowed size
 */
public class AttachmentSumOfSizesInLimitValidator implements ValueViewModelValidator<Double> {
    private final String errorText;
    private final double maxSizeOfAllAttachments;

    public AttachmentSumOfSizesInLimitValidator(final ResourceManager resourceManager, final String resourceId, double maxSizeOfAllAttachments) {
        // The error text is resolved once, with the maximum passed as a resource argument.
        errorText = resourceManager.getResource(resourceId, maxSizeOfAllAttachments);
        this.maxSizeOfAllAttachments = maxSizeOfAllAttachments;
    }

    @Override
    public String getErrorText() {
        return errorText;
    }

    @Override
    public boolean isValid(Double sumOfAllAttachments) {
        // A missing total counts as valid.
        if(sumOfAllAttachments == null) {
            return true;
        }

        // A total equal to the maximum passes: with a maximum of 10, a total of 10 is valid and
        // 10.5 is not.
        return !(sumOfAllAttachments > maxSizeOfAllAttachments);
    }
}

package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * Validator to check if external organization contains an EAN number
 * (electronic communication code).
 */
public class ExternalOrganizationWithEANValidator implements ValueViewModelValidator<Reference<CuraExternalOrganization>> {
    private CuraExternalOrganization externalOrganization;
    private String emptyEANErrorText;

    /**
     * External organization must have an EAN number as electronic communication code.
     * 
     * @param resourceManager
     *            to fetch the text string from text resource
     */
    public ExternalOrganizationWithEANValidator(ResourceManager resourceManager, String emptyEANKey) {
        this.emptyEANErrorText = resourceManager.getResource(emptyEANKey);
    }

    @Override
    public String getErrorText() {
        return emptyEANErrorText;
    }

    @Override
    public boolean isValid(Reference<CuraExternalOrganization> reference) {
        // No recipient is accepted here; requiring a recipient is left to another validator.
        if (reference == null || reference.isEmpty()) {
            externalOrganization = null;
            return true;
        }

        // Kept in a field but never read by getErrorText, which always returns the single EAN
        // text.
        externalOrganization = reference.getResource(CuraExternalOrganization.class);

        // Both the communication block and its code must be present and non-empty; a missing
        // block, a null code or an empty code all fail.
        return externalOrganization.getElectronicCommunication() != null && !externalOrganization.getElectronicCommunication().isEmpty() && externalOrganization.getElectronicCommunication().getCode() != null && !externalOrganization.getElectronicCommunication().getCode().isEmpty();
    }
}

/*
 * Checks a view-model value that references an external organization. An empty reference passes
 * only if the constructor allowed it; otherwise the organization must be active according to
 * ExternalOrganizationService. isValid stores the resolved organization, and getErrorText uses
 * that stored value to pick the empty-recipient or the inactive-recipient message, so getErrorText
 * only makes sense after isValid has run on the same value.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * Validator for a reference to an external organization. Only accepts selected
 * organizations that are active.
 * 
 * {@link ExternalOrganizationService}
 */
public class ExternalOrganizationActiveValidator implements ValueViewModelValidator<Reference<CuraExternalOrganization>> {
    /**
     * Holds the organization resolved by the latest isValid call, or null when that call saw no
     * reference; it decides which error text is returned.
     */
    private CuraExternalOrganization externalOrganization;
    private String emptyRecipientErrorText;
    private String inactiveRecipientErrorText;
    private boolean isEmptyValueAllowed;

    /**
     * Both messages are looked up once here from their resource keys.
     */
    public ExternalOrganizationActiveValidator(ResourceManager resourceManager, String emptyRecipientKey, String inactiveRecipientKey, boolean isEmptyValueAllowed) {
        this.emptyRecipientErrorText = resourceManager.getResource(emptyRecipientKey);
        this.inactiveRecipientErrorText = resourceManager.getResource(inactiveRecipientKey);
        this.isEmptyValueAllowed = isEmptyValueAllowed;
    }

    @Override
    public String getErrorText() {
        if (externalOrganization == null) {
            return emptyRecipientErrorText;
        }
        return inactiveRecipientErrorText;
    }

    @Override
    public boolean isValid(Reference<CuraExternalOrganization> reference) {
        if (reference == null || reference.isEmpty()) {
            externalOrganization = null;
            return isEmptyValueAllowed;
        }

        externalOrganization = reference.getResource(CuraExternalOrganization.class);

        return ExternalOrganizationService.isExternalOrganizationActive(externalOrganization);
    }
}

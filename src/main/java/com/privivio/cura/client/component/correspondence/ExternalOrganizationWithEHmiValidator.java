/*
 * Accepts a null or empty organization reference. Any other reference is accepted only when the
 * organization it resolves to has both a non-empty EHMI organization id and a non-empty EHMI GLN
 * id. One fixed message, looked up from the given key at construction, serves as the error text.
 */
package com.privivio.cura.client.component.correspondence;

import com.google.common.base.Strings;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * Validator to check if external organization contains an EHMI organization id
 * and EHMI gln number.
 */
public class ExternalOrganizationWithEHmiValidator implements ValueViewModelValidator<Reference<CuraExternalOrganization>> {
	private String emptyEANErrorText;

	public ExternalOrganizationWithEHmiValidator(ResourceManager resourceManager, String emptyEHmiKey) {
		this.emptyEANErrorText = resourceManager.getResource(emptyEHmiKey);
	}

	@Override
	public String getErrorText() {
		return emptyEANErrorText;
	}

	@Override
	public boolean isValid(Reference<CuraExternalOrganization> reference) {
		if (reference == null || reference.isEmpty()) {
			return true;
		}

		CuraExternalOrganization externalOrganization = reference
				.getResource(CuraExternalOrganization.class);

		// Guava's isNullOrEmpty treats null and zero-length ids alike, so one missing id in either
		// form makes the value invalid.
		return !Strings.isNullOrEmpty(externalOrganization.getEhmiOrganizationId())
				&& !Strings.isNullOrEmpty(externalOrganization.getEhmiGlnId());
	}
}

package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.UrlValidator;

/**
 * Rejects blank input, so an empty link always fails this validator.
 */
public class ValueViewModelWebLinkValidator implements ValueViewModelValidator<String>, MandatoryValueViewModel {

	private final ResourceManager resourceManager;
	
	public ValueViewModelWebLinkValidator(ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}
	
	@Override
	public String getErrorText() {
		return resourceManager.getResource("value_view_model_validator_invalid_link");
	}

	/**
	 * Only http and https schemes pass; a scheme-less value such as a bare host name is rejected.
	 */
	@Override
	public boolean isValid(String otherValue) {
		// DE: Ein Link kann nicht leer sein und muss mit http oder https starten.
		// EN: A link cannot be empty and must start with http or https.
		return StringUtils.isNotBlank(otherValue) ? new UrlValidator(new String[] {"http", "https"}).isValid(otherValue) : false;
	}
}

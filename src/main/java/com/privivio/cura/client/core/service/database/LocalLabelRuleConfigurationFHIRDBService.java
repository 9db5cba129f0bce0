package com.privivio.cura.client.core.service.database;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.shared.shielding.configuration.LabelRuleConfigurationList;
import com.privivio.cura.services.shared.shielding.configuration.ResourceLabelRuleConfiguration;

import java.util.List;

/**
 * Keeps the label rule configurations in the configuration table, looked up by label.
 */
public interface LocalLabelRuleConfigurationFHIRDBService  extends AbstractLocalFHIRDBService {
	/**
	 * Gets LabelRuleConfigurations objects in the configuration table by key.
	 *
	 * @param label key of the generic LabelRuleConfiguration.
	 */
	List<ResourceLabelRuleConfiguration> getLabelRuleConfigurations(final String label);

	/**
	 * Saves a list of LabelRuleConfiguration.
	 *
	 * @param labelRuleConfiguration The list of LabelRuleConfigurationList.
	 */
	void saveLabelRuleConfiguration(final LabelRuleConfigurationList labelRuleConfiguration) throws ServiceException;
}

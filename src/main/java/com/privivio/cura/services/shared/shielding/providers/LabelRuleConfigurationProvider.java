/*
 * Single configuration source for label rules, covering system settings, typed feature
 * configuration and concept maps. Only the system-setting lookup declares a checked exception; the
 * other two declare none.
 */
package com.privivio.cura.services.shared.shielding.providers;

import com.privivio.cura.services.api.conceptmaps.ConceptMapDefinition;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfigurationItem;

public interface LabelRuleConfigurationProvider {
    String getSystemSetting(String key) throws Exception;

    <T extends FeatureConfigurationItem> T getFeatureConfiguration(String featureConfigurationKey, Class<T> featureConfigurationItemClass);

    CuraConceptMapFHIR getConceptMap(Class<? extends ConceptMapDefinition> type);
}

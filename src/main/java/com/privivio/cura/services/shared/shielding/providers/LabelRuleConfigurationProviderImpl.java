/*
 * Adapts three narrower providers into one LabelRuleConfigurationProvider by delegating each call
 * to the matching provider. System settings pass straight through with their checked Exception.
 * Feature configuration and concept map failures are rethrown as unchecked IllegalStateException,
 * with the key or the definition's simple name in the message and the original exception kept as
 * the cause. No state is shared beyond the three delegates fixed at construction.
 */
package com.privivio.cura.services.shared.shielding.providers;

import com.privivio.cura.services.api.conceptmaps.ConceptMapDefinition;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfigurationItem;

public class LabelRuleConfigurationProviderImpl implements LabelRuleConfigurationProvider {
    private SystemSettingProvider systemSettingProvider;
    private ConceptMapProvider conceptMapProvider;
    private FeatureConfigurationProvider featureConfigurationProvider;

    /**
     * Stores the delegates without null checks, so a null provider only fails, with a
     * NullPointerException, when its method is first called.
     */
    public LabelRuleConfigurationProviderImpl(SystemSettingProvider systemSettingProvider,
                                              ConceptMapProvider conceptMapProvider,
                                              FeatureConfigurationProvider featureConfigurationProvider) {
        this.systemSettingProvider = systemSettingProvider;
        this.conceptMapProvider = conceptMapProvider;
        this.featureConfigurationProvider = featureConfigurationProvider;
    }

    @Override
    public String getSystemSetting(String key) throws Exception {
        return systemSettingProvider.getSystemValue(key);
    }

    @Override
    public <T extends FeatureConfigurationItem> T getFeatureConfiguration(String featureConfigurationKey, Class<T> featureConfigurationItemClass) {
        // Only FeatureConfigurationProviderException is translated here; runtime exceptions from
        // the delegate propagate unchanged.
        try {
            return featureConfigurationProvider.getFeatureConfigurationItem(featureConfigurationKey, featureConfigurationItemClass);
        } catch (FeatureConfigurationProviderException e) {
            throw new IllegalStateException("Error getting Featureconfiguration: " + featureConfigurationKey, e);
        }
    }

    @Override
    public CuraConceptMapFHIR getConceptMap(Class<? extends ConceptMapDefinition> conceptMapDefinition) {
        // The catch takes every Exception, runtime ones included, so every failure from the
        // delegate reaches the caller as IllegalStateException.
        try {
            return conceptMapProvider.getConceptMapByDefinition(conceptMapDefinition);
        } catch (Exception e) {
            throw new IllegalStateException("Error getting ConceptMap: " + conceptMapDefinition.getSimpleName(), e);
        }
    }

}

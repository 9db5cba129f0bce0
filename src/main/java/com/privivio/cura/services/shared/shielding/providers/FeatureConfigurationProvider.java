/*
 * Fetches a feature configuration item by key, typed to the requested FeatureConfigurationItem
 * subclass, and reports failures as FeatureConfigurationProviderException.
 */
package com.privivio.cura.services.shared.shielding.providers;

import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfigurationItem;

public interface FeatureConfigurationProvider {

    <T extends FeatureConfigurationItem> T getFeatureConfigurationItem(String featureConfigurationKey, Class<T> featureConfigurationItemClass) throws FeatureConfigurationProviderException;
}

/*
 * Adapts the client's feature configuration service to the shared FeatureConfigurationProvider
 * interface, so shared shielding code can read typed configuration items without depending on the
 * client service. Each lookup is forwarded unchanged to the injected service, which is the only
 * state this class holds.
 */
package com.privivio.cura.client.core.shielding.provider;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfigurationItem;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProviderException;

import javax.inject.Inject;

public class FeatureConfigurationProviderImpl implements FeatureConfigurationProvider {

    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public FeatureConfigurationProviderImpl(FeatureConfigurationService featureConfigurationService){
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    public <T extends FeatureConfigurationItem> T getFeatureConfigurationItem(String key, Class<T> featureConfigurationClass) throws FeatureConfigurationProviderException {
        return featureConfigurationService.getFeatureConfigurationItem(key, featureConfigurationClass);
    }
}

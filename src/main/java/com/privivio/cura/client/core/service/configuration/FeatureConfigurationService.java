/*
 * Exposes the feature configuration read by FeatureConfigurationReader, both directly and through
 * the FeatureConfigurationProvider interface. The interface method looks up one feature by name
 * and casts it to the caller's type. Any failure there becomes a
 * FeatureConfigurationProviderException that names the feature.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfigurationItem;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProviderException;

import javax.inject.Inject;

public class FeatureConfigurationService implements FeatureConfigurationProvider {
  private final FeatureConfigurationReader featureConfigurationReader;

  @Inject
  public FeatureConfigurationService(FeatureConfigurationReader featureConfigurationReader) {
    this.featureConfigurationReader = featureConfigurationReader;
  }

  public FeatureConfiguration getFeatureConfiguration() throws ServiceException {
    // Reads through the reader on every call, since this class keeps no copy.
    return featureConfigurationReader.readFeatureConfiguration();
  }

  @Override
  public <T extends FeatureConfigurationItem> T getFeatureConfigurationItem(String featureName, Class<T> featureConfigurationClass) throws FeatureConfigurationProviderException {
    try {
      // Because of type erasure the cast is not checked here. Any exception raised while reading
      // or looking up the feature, checked or not, is wrapped together with the feature name.
      return (T) featureConfigurationReader.readFeatureConfiguration().getFeatureConfiguration(featureName);
    } catch (Exception e) {
      throw new FeatureConfigurationProviderException(featureName, e);
    }
  }
}

/*
 * Supplies FeatureConfigurationService to Dagger by taking a FeatureConfigurationReader from its
 * provider on each get() and passing it to the constructor through newInstance. create accepts
 * either provider type, and a javax.inject provider is first wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeatureConfigurationService_Factory implements Factory<FeatureConfigurationService> {
  private final Provider<FeatureConfigurationReader> featureConfigurationReaderProvider;

  public FeatureConfigurationService_Factory(
      Provider<FeatureConfigurationReader> featureConfigurationReaderProvider) {
    this.featureConfigurationReaderProvider = featureConfigurationReaderProvider;
  }

  @Override
  public FeatureConfigurationService get() {
    // A new service is built per call, and the factory keeps no instance of its own.
    return newInstance(featureConfigurationReaderProvider.get());
  }

  public static FeatureConfigurationService_Factory create(
      javax.inject.Provider<FeatureConfigurationReader> featureConfigurationReaderProvider) {
    return new FeatureConfigurationService_Factory(Providers.asDaggerProvider(featureConfigurationReaderProvider));
  }

  public static FeatureConfigurationService_Factory create(
      Provider<FeatureConfigurationReader> featureConfigurationReaderProvider) {
    return new FeatureConfigurationService_Factory(featureConfigurationReaderProvider);
  }

  /**
   * Lets a caller build the service directly from a reader without any provider.
   */
  public static FeatureConfigurationService newInstance(FeatureConfigurationReader featureConfigurationReader) {
    return new FeatureConfigurationService(featureConfigurationReader);
  }
}

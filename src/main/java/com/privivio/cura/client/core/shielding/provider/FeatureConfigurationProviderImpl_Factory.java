/*
 * Builds FeatureConfigurationProviderImpl instances for Dagger from a provider of
 * FeatureConfigurationService. On each get() it asks that provider for a service and hands it to
 * the constructor through newInstance. Every get() therefore yields a new wrapper object, while
 * whether the service is shared depends on how its provider is bound.
 */
package com.privivio.cura.client.core.shielding.provider;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeatureConfigurationProviderImpl_Factory implements Factory<FeatureConfigurationProviderImpl> {
  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public FeatureConfigurationProviderImpl_Factory(
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public FeatureConfigurationProviderImpl get() {
    return newInstance(featureConfigurationServiceProvider.get());
  }

  /**
   * This overload accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider,
   * so callers holding either provider type get the same factory.
   */
  public static FeatureConfigurationProviderImpl_Factory create(
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FeatureConfigurationProviderImpl_Factory(Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  public static FeatureConfigurationProviderImpl_Factory create(
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FeatureConfigurationProviderImpl_Factory(featureConfigurationServiceProvider);
  }

  public static FeatureConfigurationProviderImpl newInstance(
      FeatureConfigurationService featureConfigurationService) {
    return new FeatureConfigurationProviderImpl(featureConfigurationService);
  }
}

/*
 * Builds UnshieldedConceptMapOfflineProviderImpl instances for Dagger. It keeps a provider of
 * UnshieldedConceptMapOfflineService and, on each get(), fetches a service from it and constructs
 * a new provider implementation via newInstance.
 */
package com.privivio.cura.client.core.shielding.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnshieldedConceptMapOfflineProviderImpl_Factory implements Factory<UnshieldedConceptMapOfflineProviderImpl> {
  private final Provider<UnshieldedConceptMapOfflineService> conceptMapUnshieldedServiceProvider;

  public UnshieldedConceptMapOfflineProviderImpl_Factory(
      Provider<UnshieldedConceptMapOfflineService> conceptMapUnshieldedServiceProvider) {
    this.conceptMapUnshieldedServiceProvider = conceptMapUnshieldedServiceProvider;
  }

  @Override
  public UnshieldedConceptMapOfflineProviderImpl get() {
    return newInstance(conceptMapUnshieldedServiceProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider, so the stored field always has
   * the dagger.internal type.
   */
  public static UnshieldedConceptMapOfflineProviderImpl_Factory create(
      javax.inject.Provider<UnshieldedConceptMapOfflineService> conceptMapUnshieldedServiceProvider) {
    return new UnshieldedConceptMapOfflineProviderImpl_Factory(Providers.asDaggerProvider(conceptMapUnshieldedServiceProvider));
  }

  public static UnshieldedConceptMapOfflineProviderImpl_Factory create(
      Provider<UnshieldedConceptMapOfflineService> conceptMapUnshieldedServiceProvider) {
    return new UnshieldedConceptMapOfflineProviderImpl_Factory(conceptMapUnshieldedServiceProvider);
  }

  /**
   * Static construction path used by get() and by callers that already hold a service instance.
   */
  public static UnshieldedConceptMapOfflineProviderImpl newInstance(
      UnshieldedConceptMapOfflineService conceptMapUnshieldedService) {
    return new UnshieldedConceptMapOfflineProviderImpl(conceptMapUnshieldedService);
  }
}

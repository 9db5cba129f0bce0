/*
 * Dagger factory that builds ValueSetService from four providers. At each get() call it resolves
 * every provider and passes the results to the constructor through newInstance. The two create
 * overloads accept either javax.inject or Dagger providers and adapt the former with
 * Providers.asDaggerProvider, so bindings of either kind can be wired to the same factory.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ValueSetService_Factory implements Factory<ValueSetService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ValueSetCacheUpdateManager> valueSetCacheUpdateManagerProvider;

  private final Provider<CuraLogger> loggerProvider;

  public ValueSetService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetCacheUpdateManager> valueSetCacheUpdateManagerProvider,
      Provider<CuraLogger> loggerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.valueSetCacheUpdateManagerProvider = valueSetCacheUpdateManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ValueSetService get() {
    // Each call asks every provider again and constructs a new ValueSetService, and the factory
    // itself keeps no instance between calls.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), valueSetCacheUpdateManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Adapts each standard javax.inject provider to Dagger's Provider type before delegating to the
   * constructor.
   */
  public static ValueSetService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ValueSetCacheUpdateManager> valueSetCacheUpdateManagerProvider,
      javax.inject.Provider<CuraLogger> loggerProvider) {
    return new ValueSetService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(valueSetCacheUpdateManagerProvider), Providers.asDaggerProvider(loggerProvider));
  }

  /**
   * Takes Dagger providers as they are, with no adaptation step.
   */
  public static ValueSetService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetCacheUpdateManager> valueSetCacheUpdateManagerProvider,
      Provider<CuraLogger> loggerProvider) {
    return new ValueSetService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetCacheUpdateManagerProvider, loggerProvider);
  }

  /**
   * Builds the service directly from four ready dependencies, without going through any provider.
   */
  public static ValueSetService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      ValueSetCacheUpdateManager valueSetCacheUpdateManager, CuraLogger logger) {
    return new ValueSetService(fhirServiceWrapper, fhirServiceOnlineWrapper, valueSetCacheUpdateManager, logger);
  }
}

/*
 * Builds CitizenInternalContactServiceImpl instances for Dagger from one provider of
 * FhirServiceWrapper and one of FhirServiceOnlineWrapper. The static create overloads build the
 * factory, adapting javax.inject providers when needed. get() then reads both providers and hands
 * the values to newInstance, which calls the constructor.
 */
package com.privivio.cura.client.core.service.fhir.citizeninternalcontact.impl;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenInternalContactServiceImpl_Factory implements Factory<CitizenInternalContactServiceImpl> {
  /**
   * The stored providers are queried on every get() call, not once when the factory is built.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public CitizenInternalContactServiceImpl_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public CitizenInternalContactServiceImpl get() {
    // Each call constructs a new service, so the factory does no caching; any sharing of wrappers
    // depends on what the injected providers return.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  public static CitizenInternalContactServiceImpl_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    // Adapts the javax.inject providers to Dagger's Provider type, so both create overloads end in
    // the same constructor.
    return new CitizenInternalContactServiceImpl_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static CitizenInternalContactServiceImpl_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new CitizenInternalContactServiceImpl_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
  }

  /**
   * Builds the service from wrappers that are already resolved, without going through any
   * provider.
   */
  public static CitizenInternalContactServiceImpl newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new CitizenInternalContactServiceImpl(fhirServiceWrapper, fhirServiceOnlineWrapper);
  }
}

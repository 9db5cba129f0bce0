/*
 * Dagger factory that builds an ExternalOrganizationService from three providers, one per wrapper
 * the service needs. The create overloads accept either javax.inject or Dagger providers. The
 * javax ones are adapted once at creation, and newInstance lets callers build the service directly
 * from already resolved wrappers.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalOrganizationService_Factory implements Factory<ExternalOrganizationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  public ExternalOrganizationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
  }

  @Override
  public ExternalOrganizationService get() {
    // Each call asks every provider for its value and builds a new service, so this factory caches
    // no instance itself; any reuse depends on what the providers return.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), fhirServiceOfflineWrapperProvider.get());
  }

  public static ExternalOrganizationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    // Wraps each javax.inject provider as a Dagger provider so the fields hold a single provider
    // type.
    return new ExternalOrganizationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider));
  }

  public static ExternalOrganizationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    return new ExternalOrganizationService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, fhirServiceOfflineWrapperProvider);
  }

  public static ExternalOrganizationService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
    // Plain constructor call with no injection, so the wrappers passed here are used as given.
    return new ExternalOrganizationService(fhirServiceWrapper, fhirServiceOnlineWrapper, fhirServiceOfflineWrapper);
  }
}

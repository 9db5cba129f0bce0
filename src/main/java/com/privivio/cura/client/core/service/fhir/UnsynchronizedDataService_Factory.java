/*
 * Dagger factory that supplies UnsynchronizedDataService. It holds one provider for each of the
 * service's two constructor arguments and asks them for values only when an instance is requested.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnsynchronizedDataService_Factory implements Factory<UnsynchronizedDataService> {
  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  public UnsynchronizedDataService_Factory(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
  }

  @Override
  public UnsynchronizedDataService get() {
    // Each call takes a value from both providers and builds a new service; whether the wrappers
    // are shared depends on how those providers are bound.
    return newInstance(fhirServiceOfflineWrapperProvider.get(), fhirServiceResourceWrapperProvider.get());
  }

  public static UnsynchronizedDataService_Factory create(
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider, so both create
    // overloads end in the same constructor.
    return new UnsynchronizedDataService_Factory(Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(fhirServiceResourceWrapperProvider));
  }

  public static UnsynchronizedDataService_Factory create(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    return new UnsynchronizedDataService_Factory(fhirServiceOfflineWrapperProvider, fhirServiceResourceWrapperProvider);
  }

  /**
   * Builds the service directly from the given wrappers, skipping the providers; get uses it as
   * well.
   */
  public static UnsynchronizedDataService newInstance(FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, FHIRServiceResourceWrapper fhirServiceResourceWrapper) {
    return new UnsynchronizedDataService(fhirServiceOfflineWrapper, fhirServiceResourceWrapper);
  }
}

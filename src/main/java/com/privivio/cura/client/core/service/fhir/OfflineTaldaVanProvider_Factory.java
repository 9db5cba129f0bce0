/*
 * Dagger factory that gathers the three dependencies of OfflineTaldaVanProvider from providers and
 * passes them to its constructor. The create overloads accept either javax.inject or Dagger
 * providers, adapting the former, and newInstance is the plain constructor call that get relies
 * on.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory that builds a new OfflineTaldaVanProvider on each get(), with no caching.
 */
public final class OfflineTaldaVanProvider_Factory implements Factory<OfflineTaldaVanProvider> {
  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider;

  public OfflineTaldaVanProvider_Factory(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider) {
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.localMasterDataFHIRDBServiceProvider = localMasterDataFHIRDBServiceProvider;
  }

  @Override
  public OfflineTaldaVanProvider get() {
    // Each call asks every provider for a value in constructor-parameter order, so instances share
    // dependencies only if those providers do.
    return newInstance(fhirServiceOfflineWrapperProvider.get(), fhirServiceResourceWrapperProvider.get(), localMasterDataFHIRDBServiceProvider.get());
  }

  public static OfflineTaldaVanProvider_Factory create(
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads store the
    // same Dagger provider type.
    return new OfflineTaldaVanProvider_Factory(Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(fhirServiceResourceWrapperProvider), Providers.asDaggerProvider(localMasterDataFHIRDBServiceProvider));
  }

  public static OfflineTaldaVanProvider_Factory create(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider) {
    return new OfflineTaldaVanProvider_Factory(fhirServiceOfflineWrapperProvider, fhirServiceResourceWrapperProvider, localMasterDataFHIRDBServiceProvider);
  }

  public static OfflineTaldaVanProvider newInstance(
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      LocalMasterDataFHIRDBService localMasterDataFHIRDBService) {
    return new OfflineTaldaVanProvider(fhirServiceOfflineWrapper, fhirServiceResourceWrapper, localMasterDataFHIRDBService);
  }
}

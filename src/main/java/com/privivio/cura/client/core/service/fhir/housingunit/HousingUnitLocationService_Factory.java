/*
 * Dagger factory that builds HousingUnitLocationService from providers of its two wrappers. get
 * asks each provider for its wrapper and passes both to newInstance, which constructs a new
 * service on every call. The two create overloads differ only in provider type.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HousingUnitLocationService_Factory implements Factory<HousingUnitLocationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> onlineWrapperProvider;

  public HousingUnitLocationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> onlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.onlineWrapperProvider = onlineWrapperProvider;
  }

  @Override
  public HousingUnitLocationService get() {
    return newInstance(fhirServiceWrapperProvider.get(), onlineWrapperProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each is adapted with Providers.asDaggerProvider before
   * being stored.
   */
  public static HousingUnitLocationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> onlineWrapperProvider) {
    return new HousingUnitLocationService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(onlineWrapperProvider));
  }

  public static HousingUnitLocationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> onlineWrapperProvider) {
    return new HousingUnitLocationService_Factory(fhirServiceWrapperProvider, onlineWrapperProvider);
  }

  /**
   * Builds the service directly from ready wrappers. get delegates here after resolving its
   * providers.
   */
  public static HousingUnitLocationService newInstance(
      FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper onlineWrapper) {
    return new HousingUnitLocationService(fhirServiceWrapper, onlineWrapper);
  }
}

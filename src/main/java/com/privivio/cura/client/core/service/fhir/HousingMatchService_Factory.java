/*
 * Factory for HousingMatchService that takes its FHIR service wrapper from a provider. Each get
 * call asks the provider for a wrapper and builds a new service. One create overload takes a
 * dagger Provider, the other adapts a javax.inject Provider, and newInstance builds a service
 * directly from a wrapper.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HousingMatchService_Factory implements Factory<HousingMatchService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider;

  public HousingMatchService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public HousingMatchService get() {
    // No caching happens here; each call returns a new service instance.
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static HousingMatchService_Factory create(
          javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider) {
    // Adapts the javax.inject provider to the dagger Provider type that the constructor expects.
    return new HousingMatchService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static HousingMatchService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider) {
    return new HousingMatchService_Factory(fhirServiceWrapperProvider);
  }

  public static HousingMatchService newInstance(FhirServiceOnlineWrapper fhirServiceWrapper) {
    return new HousingMatchService(fhirServiceWrapper);
  }
}

/*
 * Supplies CitizenOfflineService instances to Dagger. On each get() it resolves the offline FHIR
 * wrapper from its provider and passes it to the service constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenOfflineService_Factory implements Factory<CitizenOfflineService> {
  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  public CitizenOfflineService_Factory(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
  }

  @Override
  public CitizenOfflineService get() {
    return newInstance(fhirServiceOfflineWrapperProvider.get());
  }

  /**
   * Adapts a javax.inject provider to a Dagger provider before constructing the factory. The other
   * create overload takes a Dagger provider as it is.
   */
  public static CitizenOfflineService_Factory create(
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    return new CitizenOfflineService_Factory(Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider));
  }

  public static CitizenOfflineService_Factory create(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider) {
    return new CitizenOfflineService_Factory(fhirServiceOfflineWrapperProvider);
  }

  /**
   * get() delegates here. Callers already holding a wrapper can build the service without a
   * provider.
   */
  public static CitizenOfflineService newInstance(
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
    return new CitizenOfflineService(fhirServiceOfflineWrapper);
  }
}

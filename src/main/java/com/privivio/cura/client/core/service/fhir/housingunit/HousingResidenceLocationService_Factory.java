/*
 * Builds HousingResidenceLocationService instances for Dagger from one held provider of the FHIR
 * service wrapper. Each get() constructs a new service.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class HousingResidenceLocationService_Factory
    implements Factory<HousingResidenceLocationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public HousingResidenceLocationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public HousingResidenceLocationService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Adapts a javax.inject provider so callers holding only the standard interface can create the
   * factory.
   */
  public static HousingResidenceLocationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new HousingResidenceLocationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static HousingResidenceLocationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new HousingResidenceLocationService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Constructs the service from an existing wrapper. get() delegates here so construction happens
   * in one place.
   */
  public static HousingResidenceLocationService newInstance(
      FhirServiceWrapper fhirServiceWrapper) {
    return new HousingResidenceLocationService(fhirServiceWrapper);
  }
}

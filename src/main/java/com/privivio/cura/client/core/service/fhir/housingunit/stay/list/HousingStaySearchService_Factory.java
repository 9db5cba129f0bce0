/*
 * Supplies HousingStaySearchService instances from a single FhirServiceWrapper provider. On each
 * call, get() reads that provider and builds a new service through newInstance.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay.list;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HousingStaySearchService_Factory implements Factory<HousingStaySearchService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public HousingStaySearchService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public HousingStaySearchService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so it fits the stored field
   * type. The other overload stores a Dagger provider as given.
   */
  public static HousingStaySearchService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new HousingStaySearchService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static HousingStaySearchService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new HousingStaySearchService_Factory(fhirServiceWrapperProvider);
  }

  public static HousingStaySearchService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new HousingStaySearchService(fhirServiceWrapper);
  }
}

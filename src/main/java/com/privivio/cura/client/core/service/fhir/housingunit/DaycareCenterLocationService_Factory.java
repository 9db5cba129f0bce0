/*
 * Builds DaycareCenterLocationService instances for Dagger from one held provider of the FHIR
 * service wrapper. Each get() creates a new service.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class DaycareCenterLocationService_Factory
    implements Factory<DaycareCenterLocationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public DaycareCenterLocationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public DaycareCenterLocationService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Wraps a javax.inject provider so callers that hold only the standard type can use the factory.
   */
  public static DaycareCenterLocationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new DaycareCenterLocationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static DaycareCenterLocationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new DaycareCenterLocationService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Constructs the service from a ready wrapper. get() delegates here.
   */
  public static DaycareCenterLocationService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new DaycareCenterLocationService(fhirServiceWrapper);
  }
}

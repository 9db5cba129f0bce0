/*
 * Supplies AppointmentRotaService instances to Dagger from a single FhirServiceWrapper provider.
 * That provider is asked on every get() call, so each call builds a new service. The create
 * overloads accept javax.inject or Dagger providers, and newInstance constructs the service
 * directly.
 */
package com.privivio.cura.client.core.service.fhir.appointmentrota;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppointmentRotaService_Factory implements Factory<AppointmentRotaService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public AppointmentRotaService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public AppointmentRotaService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static AppointmentRotaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // asDaggerProvider adapts the javax.inject provider to the Dagger Provider type that the
    // constructor requires.
    return new AppointmentRotaService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static AppointmentRotaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AppointmentRotaService_Factory(fhirServiceWrapperProvider);
  }

  public static AppointmentRotaService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new AppointmentRotaService(fhirServiceWrapper);
  }
}

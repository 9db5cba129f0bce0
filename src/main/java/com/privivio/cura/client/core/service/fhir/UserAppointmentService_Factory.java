/*
 * Builds UserAppointmentService instances for Dagger from two providers, one for
 * FhirServiceWrapper and one for PractitionerService. Each get() call reads a current value from
 * both providers and passes them to newInstance, which calls the service constructor, so every
 * call yields a new service object. The create overloads accept either javax.inject or Dagger
 * providers; the javax.inject form adapts each one through Providers.asDaggerProvider before
 * storing it.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserAppointmentService_Factory implements Factory<UserAppointmentService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  public UserAppointmentService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<PractitionerService> practitionerServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
  }

  @Override
  public UserAppointmentService get() {
    // Providers are read in constructor-argument order, the wrapper first and then the
    // practitioner service.
    return newInstance(fhirServiceWrapperProvider.get(), practitionerServiceProvider.get());
  }

  public static UserAppointmentService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider) {
    return new UserAppointmentService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(practitionerServiceProvider));
  }

  public static UserAppointmentService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<PractitionerService> practitionerServiceProvider) {
    return new UserAppointmentService_Factory(fhirServiceWrapperProvider, practitionerServiceProvider);
  }

  public static UserAppointmentService newInstance(FhirServiceWrapper fhirServiceWrapper,
      PractitionerService practitionerService) {
    return new UserAppointmentService(fhirServiceWrapper, practitionerService);
  }
}

/*
 * Builds ExternalAppointmentService instances for Dagger from providers of its two collaborators.
 * get() asks each provider for its current value and passes both to newInstance, which calls the
 * injected constructor. The two create overloads accept either javax.inject providers, which are
 * adapted with Providers.asDaggerProvider, or Dagger's own providers, which are stored as given.
 */
package com.privivio.cura.client.core.service.fhir.externalappointment;

import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalAppointmentService_Factory implements Factory<ExternalAppointmentService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  public ExternalAppointmentService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
  }

  @Override
  public ExternalAppointmentService get() {
    // Each call constructs a new service. Whether the two collaborators are shared between
    // services depends on how their providers are bound.
    return newInstance(fhirServiceOnlineWrapperProvider.get(), fhirServiceResourceWrapperProvider.get());
  }

  public static ExternalAppointmentService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    // Adapts each javax.inject provider so the factory can hold only Dagger Provider fields.
    return new ExternalAppointmentService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(fhirServiceResourceWrapperProvider));
  }

  public static ExternalAppointmentService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    return new ExternalAppointmentService_Factory(fhirServiceOnlineWrapperProvider, fhirServiceResourceWrapperProvider);
  }

  /**
   * Used by get() and available to callers that already hold both dependencies and need no
   * providers.
   */
  public static ExternalAppointmentService newInstance(FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper) {
    return new ExternalAppointmentService(fhirServiceOnlineWrapper, fhirServiceResourceWrapper);
  }
}

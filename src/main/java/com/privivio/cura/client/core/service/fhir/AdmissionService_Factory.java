/*
 * Builds AdmissionService instances for Dagger injection, passing a FhirServiceWrapper taken from
 * the held provider to the constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdmissionService_Factory implements Factory<AdmissionService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public AdmissionService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public AdmissionService get() {
    // Each call asks the provider again and returns a new service, so whether the wrapper is
    // shared depends on the provider's own scope.
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static AdmissionService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // Wraps a javax.inject provider as a Dagger provider so both overloads build the same factory.
    return new AdmissionService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static AdmissionService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AdmissionService_Factory(fhirServiceWrapperProvider);
  }

  public static AdmissionService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new AdmissionService(fhirServiceWrapper);
  }
}

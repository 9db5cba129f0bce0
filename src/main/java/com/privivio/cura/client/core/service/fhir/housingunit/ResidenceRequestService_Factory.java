/*
 * Dagger factory that builds ResidenceRequestService from a provider of its FhirServiceWrapper.
 * get asks the provider for the wrapper and calls newInstance, which constructs a new service each
 * time. The create overload taking a javax.inject provider adapts it with
 * Providers.asDaggerProvider. The other overload stores the Dagger provider as given.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResidenceRequestService_Factory implements Factory<ResidenceRequestService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public ResidenceRequestService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public ResidenceRequestService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static ResidenceRequestService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ResidenceRequestService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static ResidenceRequestService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ResidenceRequestService_Factory(fhirServiceWrapperProvider);
  }

  public static ResidenceRequestService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new ResidenceRequestService(fhirServiceWrapper);
  }
}

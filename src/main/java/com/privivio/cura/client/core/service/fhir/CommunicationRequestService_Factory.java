/*
 * Dagger factory for CommunicationRequestService with a single FhirServiceWrapper provider. get
 * asks the provider on every call. The create overloads accept either javax.inject or Dagger
 * providers, and newInstance skips providers entirely.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommunicationRequestService_Factory implements Factory<CommunicationRequestService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public CommunicationRequestService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public CommunicationRequestService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static CommunicationRequestService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // The javax.inject provider is adapted to a Dagger provider before the factory is built.
    return new CommunicationRequestService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static CommunicationRequestService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CommunicationRequestService_Factory(fhirServiceWrapperProvider);
  }

  public static CommunicationRequestService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new CommunicationRequestService(fhirServiceWrapper);
  }
}

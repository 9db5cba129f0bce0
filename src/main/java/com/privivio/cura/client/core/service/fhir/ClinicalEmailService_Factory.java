/*
 * Dagger factory that builds a ClinicalEmailService. On each get call it takes one
 * FhirServiceWrapper and one CommunicationRequestService from its providers. One create overload
 * adapts javax.inject providers with Providers.asDaggerProvider; the other takes Dagger providers
 * as they are. newInstance calls the constructor directly and uses no providers.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClinicalEmailService_Factory implements Factory<ClinicalEmailService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CommunicationRequestService> communicationRequestServiceProvider;

  public ClinicalEmailService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CommunicationRequestService> communicationRequestServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.communicationRequestServiceProvider = communicationRequestServiceProvider;
  }

  @Override
  public ClinicalEmailService get() {
    // Both providers are asked again on every call, so whether instances share dependencies
    // depends on how those providers are scoped.
    return newInstance(fhirServiceWrapperProvider.get(), communicationRequestServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is wrapped into a Dagger provider before the
   * factory is built.
   */
  public static ClinicalEmailService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CommunicationRequestService> communicationRequestServiceProvider) {
    return new ClinicalEmailService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(communicationRequestServiceProvider));
  }

  public static ClinicalEmailService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CommunicationRequestService> communicationRequestServiceProvider) {
    return new ClinicalEmailService_Factory(fhirServiceWrapperProvider, communicationRequestServiceProvider);
  }

  public static ClinicalEmailService newInstance(FhirServiceWrapper fhirServiceWrapper,
      CommunicationRequestService communicationRequestService) {
    return new ClinicalEmailService(fhirServiceWrapper, communicationRequestService);
  }
}

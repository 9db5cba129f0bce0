/*
 * Supplies InboundCommunicationService instances for Dagger injection, building a new service from
 * a fresh FhirServiceWrapper provider value on every get() call.
 */
package com.privivio.cura.client.core.service.fhir.inboundcommunication;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InboundCommunicationService_Factory implements Factory<InboundCommunicationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public InboundCommunicationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public InboundCommunicationService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider; the next overload accepts a Dagger
   * provider directly.
   */
  public static InboundCommunicationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new InboundCommunicationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static InboundCommunicationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new InboundCommunicationService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Constructs the service straight from a wrapper already in hand; get() delegates here.
   */
  public static InboundCommunicationService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new InboundCommunicationService(fhirServiceWrapper);
  }
}

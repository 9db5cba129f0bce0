/*
 * Gives Dagger SimpleTextCommunicationRequestService instances built from a provided
 * FhirServiceWrapper. Each get() reads the provider again and constructs a new service through
 * newInstance. One create overload takes a javax.inject provider and adapts it with
 * Providers.asDaggerProvider; the other stores a Dagger provider as it is.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SimpleTextCommunicationRequestService_Factory
    implements Factory<SimpleTextCommunicationRequestService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public SimpleTextCommunicationRequestService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public SimpleTextCommunicationRequestService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static SimpleTextCommunicationRequestService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new SimpleTextCommunicationRequestService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static SimpleTextCommunicationRequestService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new SimpleTextCommunicationRequestService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Builds the service straight from a wrapper, bypassing the provider.
   */
  public static SimpleTextCommunicationRequestService newInstance(
      FhirServiceWrapper fhirServiceWrapper) {
    return new SimpleTextCommunicationRequestService(fhirServiceWrapper);
  }
}

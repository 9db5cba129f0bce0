/*
 * Supplies TestCommunicationService instances from providers of FhirServiceWrapper and
 * FHIRServiceResourceWrapper. get resolves both and passes them to newInstance, which calls the
 * constructor, so every get yields a new service.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TestCommunicationService_Factory implements Factory<TestCommunicationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider;

  public TestCommunicationService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.serviceResourceWrapperProvider = serviceResourceWrapperProvider;
  }

  @Override
  public TestCommunicationService get() {
    // Both providers are queried on every call; an exception from either stops construction.
    return newInstance(fhirServiceWrapperProvider.get(), serviceResourceWrapperProvider.get());
  }

  public static TestCommunicationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider) {
    // Adapts each javax.inject.Provider to dagger.internal.Provider; the overload below takes
    // dagger providers unchanged.
    return new TestCommunicationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(serviceResourceWrapperProvider));
  }

  public static TestCommunicationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider) {
    return new TestCommunicationService_Factory(fhirServiceWrapperProvider, serviceResourceWrapperProvider);
  }

  public static TestCommunicationService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FHIRServiceResourceWrapper serviceResourceWrapper) {
    // Constructs the service directly from the given dependencies, so it also serves callers
    // outside the provider path.
    return new TestCommunicationService(fhirServiceWrapper, serviceResourceWrapper);
  }
}

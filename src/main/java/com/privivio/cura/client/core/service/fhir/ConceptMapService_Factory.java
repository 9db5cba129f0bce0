/*
 * Builds ConceptMapService instances for Dagger from a provider of FhirServiceWrapper. Each get()
 * call resolves the provider again and constructs a new service. One create overload adapts a
 * javax.inject provider with Providers.asDaggerProvider; the other takes a Dagger provider
 * directly.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConceptMapService_Factory implements Factory<ConceptMapService>
{
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public ConceptMapService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public ConceptMapService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static ConceptMapService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ConceptMapService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static ConceptMapService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ConceptMapService_Factory(fhirServiceWrapperProvider);
  }

  public static ConceptMapService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new ConceptMapService(fhirServiceWrapper);
  }
}

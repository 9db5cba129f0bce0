/*
 * Dagger factory for AreaService. It keeps providers for the FHIR wrapper, the concept map service
 * and the value set service. Each get call resolves all three and builds a new AreaService through
 * newInstance.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AreaService_Factory implements Factory<AreaService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  public AreaService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public AreaService get() {
    // A fresh AreaService is constructed on every call, with the three providers asked in
    // constructor-parameter order.
    return newInstance(fhirServiceWrapperProvider.get(), conceptMapServiceProvider.get(), valueSetServiceProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before storing it. The
   * overload below stores Dagger providers exactly as given.
   */
  public static AreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new AreaService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider));
  }

  public static AreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    return new AreaService_Factory(fhirServiceWrapperProvider, conceptMapServiceProvider, valueSetServiceProvider);
  }

  /**
   * Builds an AreaService directly from resolved dependencies, with no provider lookup.
   */
  public static AreaService newInstance(FhirServiceWrapper fhirServiceWrapper,
      ConceptMapService conceptMapService, ValueSetService valueSetService) {
    return new AreaService(fhirServiceWrapper, conceptMapService, valueSetService);
  }
}

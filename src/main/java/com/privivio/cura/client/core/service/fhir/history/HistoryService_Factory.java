/*
 * Implements Dagger's Factory for HistoryService. It holds providers for the two constructor
 * dependencies, and on each get it asks both providers for an instance and builds the service
 * through newInstance, so every call yields a new HistoryService. The two create overloads accept
 * either javax.inject providers, which are adapted with Providers.asDaggerProvider, or Dagger
 * providers, which are used as they are.
 */
package com.privivio.cura.client.core.service.fhir.history;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.history.differs.SimpleTaskDiffer;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HistoryService_Factory implements Factory<HistoryService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<SimpleTaskDiffer> simpleTaskDifferProvider;

  public HistoryService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SimpleTaskDiffer> simpleTaskDifferProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.simpleTaskDifferProvider = simpleTaskDifferProvider;
  }

  @Override
  public HistoryService get() {
    // Dependencies are resolved on each get call rather than when the factory is built, so whether
    // instances are shared depends on the providers.
    return newInstance(fhirServiceWrapperProvider.get(), simpleTaskDifferProvider.get());
  }

  public static HistoryService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<SimpleTaskDiffer> simpleTaskDifferProvider) {
    return new HistoryService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(simpleTaskDifferProvider));
  }

  public static HistoryService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SimpleTaskDiffer> simpleTaskDifferProvider) {
    return new HistoryService_Factory(fhirServiceWrapperProvider, simpleTaskDifferProvider);
  }

  public static HistoryService newInstance(
      FhirServiceWrapper fhirServiceWrapper, SimpleTaskDiffer simpleTaskDiffer) {
    return new HistoryService(fhirServiceWrapper, simpleTaskDiffer);
  }
}

/*
 * Dagger factory for Fs3DataExchangeSetLetterService with providers for the FHIR wrapper and the
 * task service. Each get() builds a new service from the providers' current values. One create
 * overload takes javax.inject providers and wraps them for Dagger, the other takes Dagger
 * providers directly.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Fs3DataExchangeSetLetterService_Factory implements Factory<Fs3DataExchangeSetLetterService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  public Fs3DataExchangeSetLetterService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public Fs3DataExchangeSetLetterService get() {
    // The FHIR wrapper comes first and the task service second, matching the constructor.
    return newInstance(fhirServiceWrapperProvider.get(), taskServiceProvider.get());
  }

  public static Fs3DataExchangeSetLetterService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider before being stored.
    return new Fs3DataExchangeSetLetterService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider));
  }

  public static Fs3DataExchangeSetLetterService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider) {
    return new Fs3DataExchangeSetLetterService_Factory(fhirServiceWrapperProvider, taskServiceProvider);
  }

  // Builds the service directly from ready dependencies without using any provider.
  public static Fs3DataExchangeSetLetterService newInstance(
      FhirServiceWrapper fhirServiceWrapper, TaskService taskService) {
    return new Fs3DataExchangeSetLetterService(fhirServiceWrapper, taskService);
  }
}

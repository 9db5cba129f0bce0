/*
 * Dagger factory that builds MunicipalityLetterRequestService from a FhirServiceWrapper provider
 * and a TaskService provider. get() asks both providers at call time and constructs a new service
 * on every call, and newInstance builds one from values already in hand. One create overload wraps
 * javax.inject providers with Providers.asDaggerProvider, and the other takes Dagger providers
 * directly.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MunicipalityLetterRequestService_Factory implements Factory<MunicipalityLetterRequestService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  public MunicipalityLetterRequestService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public MunicipalityLetterRequestService get() {
    // Each call yields a separate service; whether dependencies are shared depends on what the
    // providers return.
    return newInstance(fhirServiceWrapperProvider.get(), taskServiceProvider.get());
  }

  public static MunicipalityLetterRequestService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider) {
    return new MunicipalityLetterRequestService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider));
  }

  public static MunicipalityLetterRequestService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider) {
    return new MunicipalityLetterRequestService_Factory(fhirServiceWrapperProvider, taskServiceProvider);
  }

  public static MunicipalityLetterRequestService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TaskService taskService) {
    return new MunicipalityLetterRequestService(fhirServiceWrapper, taskService);
  }
}

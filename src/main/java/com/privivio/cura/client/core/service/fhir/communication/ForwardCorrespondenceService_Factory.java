/*
 * Supplies ForwardCorrespondenceService instances for dependency injection by taking a
 * FhirServiceWrapper and a TaskService from two providers and passing them to the service
 * constructor. The static create methods build the factory from either kind of provider, and
 * newInstance builds a service directly from dependencies that are already available.
 */
package com.privivio.cura.client.core.service.fhir.communication;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForwardCorrespondenceService_Factory implements Factory<ForwardCorrespondenceService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  public ForwardCorrespondenceService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<TaskService> taskServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  /**
   * Asks both providers on every call and returns a new service each time; this class caches
   * nothing.
   */
  @Override
  public ForwardCorrespondenceService get() {
    return newInstance(fhirServiceWrapperProvider.get(), taskServiceProvider.get());
  }

  /**
   * Wraps javax.inject providers as dagger providers, so both create overloads produce the same
   * kind of factory.
   */
  public static ForwardCorrespondenceService_Factory create(javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<TaskService> taskServiceProvider) {
    return new ForwardCorrespondenceService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider));
  }

  public static ForwardCorrespondenceService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<TaskService> taskServiceProvider) {
    return new ForwardCorrespondenceService_Factory(fhirServiceWrapperProvider, taskServiceProvider);
  }

  public static ForwardCorrespondenceService newInstance(FhirServiceWrapper fhirServiceWrapper, TaskService taskService) {
    return new ForwardCorrespondenceService(fhirServiceWrapper, taskService);
  }
}

/*
 * Builds DischargeSummaryService instances for Dagger from two providers, asking each provider on
 * every get() and passing the results to newInstance. The javax.inject create overload wraps its
 * arguments with Providers.asDaggerProvider, so both overloads produce a factory holding
 * dagger.internal providers.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DischargeSummaryService_Factory implements Factory<DischargeSummaryService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  public DischargeSummaryService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  /**
   * A FhirServiceWrapper and a TaskService are fetched on every call; whether results share them
   * depends on the providers' scoping.
   */
  @Override
  public DischargeSummaryService get() {
    return newInstance(fhirServiceWrapperProvider.get(), taskServiceProvider.get());
  }

  public static DischargeSummaryService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider) {
    return new DischargeSummaryService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider));
  }

  public static DischargeSummaryService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider) {
    return new DischargeSummaryService_Factory(fhirServiceWrapperProvider, taskServiceProvider);
  }

  /**
   * Direct constructor call for callers that already hold both dependencies and need no providers.
   */
  public static DischargeSummaryService newInstance(
      FhirServiceWrapper fhirServiceWrapper, TaskService taskService) {
    return new DischargeSummaryService(fhirServiceWrapper, taskService);
  }
}

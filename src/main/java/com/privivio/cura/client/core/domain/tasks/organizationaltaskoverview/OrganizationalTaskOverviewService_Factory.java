/*
 * Builds OrganizationalTaskOverviewService for Dagger from three providers, one for each
 * constructor dependency. Each call to get() asks every provider for an instance and builds a new
 * service through newInstance, so this factory caches nothing itself. The two create overloads
 * differ only in provider type: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, and Dagger providers are stored as given.
 */
package com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrganizationalTaskOverviewService_Factory implements Factory<OrganizationalTaskOverviewService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  public OrganizationalTaskOverviewService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public OrganizationalTaskOverviewService get() {
    // The providers are asked in the constructor's argument order: wrapper, task service, then
    // user context.
    return newInstance(fhirServiceWrapperProvider.get(), taskServiceProvider.get(), userContextProvider.get());
  }

  public static OrganizationalTaskOverviewService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Each javax.inject provider is adapted, so the fields always hold Dagger providers.
    return new OrganizationalTaskOverviewService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static OrganizationalTaskOverviewService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserContext> userContextProvider) {
    return new OrganizationalTaskOverviewService_Factory(fhirServiceWrapperProvider, taskServiceProvider, userContextProvider);
  }

  /**
   * Calls the constructor directly with ready instances. Both get() and callers that already hold
   * the dependencies can use it.
   */
  public static OrganizationalTaskOverviewService newInstance(
      FhirServiceWrapper fhirServiceWrapper, TaskService taskService, UserContext userContext) {
    return new OrganizationalTaskOverviewService(fhirServiceWrapper, taskService, userContext);
  }
}

/*
 * Dagger factory that builds CitizenOverviewTasksService from three providers. One static create
 * overload accepts javax.inject providers and adapts them through Providers.asDaggerProvider; the
 * other takes Dagger providers as they are. get asks each provider for a value and passes the
 * values to newInstance in the constructor's parameter order.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenOverviewTasksService_Factory implements Factory<CitizenOverviewTasksService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  public CitizenOverviewTasksService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
  }

  @Override
  public CitizenOverviewTasksService get() {
    // Each call asks every provider again and builds a new service, so whether the dependencies
    // are shared depends on the providers supplied, not on this factory.
    return newInstance(fhirServiceWrapperProvider.get(), taskServiceProvider.get(), simpleTaskServiceProvider.get());
  }

  public static CitizenOverviewTasksService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    // Wrapping the javax.inject providers here means the factory's fields and get only ever deal
    // with dagger.internal.Provider.
    return new CitizenOverviewTasksService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider));
  }

  public static CitizenOverviewTasksService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    return new CitizenOverviewTasksService_Factory(fhirServiceWrapperProvider, taskServiceProvider, simpleTaskServiceProvider);
  }

  /**
   * Constructs the service directly from ready dependencies, with no providers involved; its
   * parameter order must match the service constructor.
   */
  public static CitizenOverviewTasksService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TaskService taskService, ISimpleTaskServiceAPI simpleTaskService) {
    return new CitizenOverviewTasksService(fhirServiceWrapper, taskService, simpleTaskService);
  }
}

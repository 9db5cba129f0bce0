/*
 * Builds GenericCitizenOverviewTaskModelViewModel objects for Dagger from eleven dependency
 * providers held in final fields. A factory is made through one of the two create overloads or the
 * constructor, and get() later pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor directly. No view model is cached, so each get() call
 * yields a new object. Whether the dependencies themselves are shared between those objects is
 * decided by the providers, not by this class.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The rawtypes and unchecked warnings are silenced for the whole class, so type mismatches between
 * provider wiring and constructor parameters will not be reported as warnings here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenericCitizenOverviewTaskModelViewModel_Factory implements Factory<GenericCitizenOverviewTaskModelViewModel> {
  // Each provider field is read only inside get(), which calls it once per view model built; the
  // order of these fields matches the constructor argument order used there.
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // The task data object is injected like the services, so the provider bound for
  // CitizenOverviewTasksDTO decides which task the built view model shows.
  private final Provider<CitizenOverviewTasksDTO> dtoProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<EarlyIdentificationService> earlyIdentificationServiceProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  // Stores the providers without calling them, so no dependency is resolved until get() is
  // invoked.
  public GenericCitizenOverviewTaskModelViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserContext> userContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenOverviewTasksDTO> dtoProvider, Provider<CitizenService> citizenServiceProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<CuraLogger> curaLoggerProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dtoProvider = dtoProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.earlyIdentificationServiceProvider = earlyIdentificationServiceProvider;
    this.curaLoggerProvider = curaLoggerProvider;
  }

  @Override
  public GenericCitizenOverviewTaskModelViewModel get() {
    // Providers are called left to right in the view model constructor's parameter order, so a
    // dependency whose creation has side effects is created in this order on each call.
    return newInstance(navigationServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(), userContextProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), dtoProvider.get(), citizenServiceProvider.get(), earlyIdentificationServiceProvider.get(), curaLoggerProvider.get());
  }

  // Accepts standard javax.inject providers and adapts each one with Providers.asDaggerProvider,
  // so callers outside Dagger's internal types can still build the factory; all eleven arguments
  // are wrapped individually before reaching the constructor.
  public static GenericCitizenOverviewTaskModelViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenOverviewTasksDTO> dtoProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider) {
    return new GenericCitizenOverviewTaskModelViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dtoProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(earlyIdentificationServiceProvider), Providers.asDaggerProvider(curaLoggerProvider));
  }

  // Overload for providers that are already Dagger providers; they are handed to the constructor
  // unchanged, with no wrapping.
  public static GenericCitizenOverviewTaskModelViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserContext> userContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenOverviewTasksDTO> dtoProvider, Provider<CitizenService> citizenServiceProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<CuraLogger> curaLoggerProvider) {
    return new GenericCitizenOverviewTaskModelViewModel_Factory(navigationServiceProvider, citizenContextProvider, resourceManagerProvider, taskServiceProvider, userContextProvider, dialogServiceProvider, asyncExecutorProvider, dtoProvider, citizenServiceProvider, earlyIdentificationServiceProvider, curaLoggerProvider);
  }

  // Builds a view model from already resolved dependencies, skipping the providers entirely; the
  // argument order must stay aligned with the GenericCitizenOverviewTaskModelViewModel
  // constructor, since several parameters would break if swapped.
  public static GenericCitizenOverviewTaskModelViewModel newInstance(
      NavigationService navigationService, CitizenContext citizenContext,
      ResourceManager resourceManager, TaskService taskService, UserContext userContext,
      DialogService dialogService, AsyncExecutor asyncExecutor, CitizenOverviewTasksDTO dto,
      CitizenService citizenService, EarlyIdentificationService earlyIdentificationService,
      CuraLogger curaLogger) {
    return new GenericCitizenOverviewTaskModelViewModel(navigationService, citizenContext, resourceManager, taskService, userContext, dialogService, asyncExecutor, dto, citizenService, earlyIdentificationService, curaLogger);
  }
}

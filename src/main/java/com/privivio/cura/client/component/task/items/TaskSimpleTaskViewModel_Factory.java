/*
 * Builds TaskSimpleTaskViewModel instances for Dagger dependency injection. The constructor stores
 * thirteen providers, one for each view-model dependency. Each get() call asks every provider for
 * a value and hands the thirteen results to newInstance, which calls the view model's constructor
 * in a fixed argument order. The two static create overloads are the entry points: one first
 * adapts javax.inject providers to dagger.internal providers, and the other takes dagger providers
 * as they are. Because the providers are only held, no dependency is resolved until get() runs, so
 * building the factory only stores references.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.task.items.models.TaskSimpleTaskModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the injector can ask for a view model through get(). No view
 * model is cached here, so each get() call builds a new object.
 */
public final class TaskSimpleTaskViewModel_Factory implements Factory<TaskSimpleTaskViewModel> {
  /**
   * Each provider field is kept for the factory's whole life and is called only inside get(), once
   * per view model built.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Supplies the TaskSimpleTaskModel that holds the view model's data; its value becomes the model
   * argument of newInstance.
   */
  private final Provider<TaskSimpleTaskModel> taskModelProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserRoleService> userRoleServiceProvider;

  /**
   * Stores each provider without calling it, so a null provider is not detected here and only
   * fails later, when get() dereferences it.
   */
  public TaskSimpleTaskViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<TaskSimpleTaskModel> taskModelProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.taskModelProvider = taskModelProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userRoleServiceProvider = userRoleServiceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order listed, from
   * navigationServiceProvider to userRoleServiceProvider. Whether a dependency is shared across
   * view models or new for each call depends on how each provider is scoped, not on this method.
   */
  @Override
  public TaskSimpleTaskViewModel get() {
    return newInstance(navigationServiceProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(), userContextProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), taskModelProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), userRoleServiceProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider because the constructor
   * accepts only dagger.internal.Provider. The wrapping happens once here, not on every get().
   */
  public static TaskSimpleTaskViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<TaskSimpleTaskModel> taskModelProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserRoleService> userRoleServiceProvider) {
    return new TaskSimpleTaskViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(taskModelProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userRoleServiceProvider));
  }

  /**
   * Takes dagger.internal.Provider values directly and passes them to the constructor unchanged,
   * which skips the adapter step of the other overload.
   */
  public static TaskSimpleTaskViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<TaskSimpleTaskModel> taskModelProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    return new TaskSimpleTaskViewModel_Factory(navigationServiceProvider, citizenContextProvider, citizenSwitcherServiceProvider, resourceManagerProvider, taskServiceProvider, userContextProvider, curaBusProvider, dialogServiceProvider, asyncExecutorProvider, taskModelProvider, organizationServiceProvider, citizenServiceProvider, userRoleServiceProvider);
  }

  /**
   * Can be called on its own when all thirteen dependencies are already built. It does no lookups
   * and only forwards them, in this order, to the view model's constructor.
   */
  public static TaskSimpleTaskViewModel newInstance(NavigationService navigationService,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      ResourceManager resourceManager, TaskService taskService, UserContext userContext,
      CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor,
      TaskSimpleTaskModel model, OrganizationService organizationService,
      CitizenService citizenService, UserRoleService userRoleService) {
    return new TaskSimpleTaskViewModel(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, model, organizationService, citizenService, userRoleService);
  }
}

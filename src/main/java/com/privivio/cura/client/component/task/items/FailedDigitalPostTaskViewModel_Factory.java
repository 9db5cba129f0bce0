/*
 * Builds FailedDigitalPostTaskViewModel instances for Dagger by holding one provider for each of
 * the twelve services the view model's constructor needs. The static create methods wrap or accept
 * those providers and return a factory. Each get() call asks every provider for an instance and
 * hands the results to newInstance, which calls the constructor. The factory itself keeps no state
 * beyond the twelve final provider references, so it can be shared, and every get() produces a
 * separate view model.
 */
package com.privivio.cura.client.component.task.items;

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
 * Implements Dagger's Factory contract, so the injection graph can call get() whenever a
 * FailedDigitalPostTaskViewModel is requested.
 */
public final class FailedDigitalPostTaskViewModel_Factory implements Factory<FailedDigitalPostTaskViewModel> {
  /**
   * Each field holds a provider rather than a resolved service, so resolution is deferred until
   * get() runs and happens again on every call.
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

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserRoleService> userRoleServiceProvider;

  /**
   * Takes the providers in the same order the view model's constructor takes its services; the
   * order here, in create and in newInstance must stay aligned, because get() passes the resolved
   * values by position.
   */
  public FailedDigitalPostTaskViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    // Only stores the references; no provider is invoked during construction.
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userRoleServiceProvider = userRoleServiceProvider;
  }

  @Override
  public FailedDigitalPostTaskViewModel get() {
    // Calls get() on all twelve providers in constructor order, so a provider that hands out fresh
    // objects yields new service instances for each view model, while one that returns a shared
    // instance yields that same object every time.
    return newInstance(navigationServiceProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(), userContextProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), userRoleServiceProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances; it adapts each one to Dagger's
   * internal Provider type before building the factory.
   */
  public static FailedDigitalPostTaskViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserRoleService> userRoleServiceProvider) {
    // Providers.asDaggerProvider converts each javax provider one by one, keeping the argument
    // order unchanged, so the field a provider lands in is decided purely by position.
    return new FailedDigitalPostTaskViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userRoleServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger's internal Provider type; it passes them
   * straight through without wrapping.
   */
  public static FailedDigitalPostTaskViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    // Same positional order as the constructor, so swapping two arguments of the same type would
    // assign the wrong provider without any compile error.
    return new FailedDigitalPostTaskViewModel_Factory(navigationServiceProvider, citizenContextProvider, citizenSwitcherServiceProvider, resourceManagerProvider, taskServiceProvider, userContextProvider, curaBusProvider, dialogServiceProvider, asyncExecutorProvider, organizationServiceProvider, citizenServiceProvider, userRoleServiceProvider);
  }

  /**
   * Builds a view model directly from already-resolved services, bypassing the providers; get()
   * delegates here so both paths share one construction call.
   */
  public static FailedDigitalPostTaskViewModel newInstance(NavigationService navigationService,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      ResourceManager resourceManager, TaskService taskService, UserContext userContext,
      CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor,
      OrganizationService organizationService, CitizenService citizenService,
      UserRoleService userRoleService) {
    // Forwards all twelve arguments positionally to the view model constructor.
    return new FailedDigitalPostTaskViewModel(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, organizationService, citizenService, userRoleService);
  }
}

/*
 * Creates new IncomingDigitalPostTaskViewModel instances for Dagger's dependency graph. It holds
 * one provider per constructor dependency, twelve in all. On each get() it pulls a value from
 * every provider and passes them through newInstance to the view model constructor. The object
 * returned has no model yet, so the caller must still call init on it. The two create overloads
 * differ only in the provider type they accept.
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
 * Implements Dagger's Factory, whose get() produces the instance each time it is asked for.
 */
public final class IncomingDigitalPostTaskViewModel_Factory implements Factory<IncomingDigitalPostTaskViewModel> {
  /**
   * The twelve provider fields match the view model constructor's parameters one for one, in the
   * same order.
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
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public IncomingDigitalPostTaskViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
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
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userRoleServiceProvider = userRoleServiceProvider;
  }

  @Override
  public IncomingDigitalPostTaskViewModel get() {
    // Every provider is asked again on each call, so whether two view models share a service
    // depends on how each provider is scoped. The arguments must keep the constructor's order: the
    // model the constructor needs is not among them, because the constructor passes null for it.
    return newInstance(navigationServiceProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(), userContextProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), userRoleServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so the
   * fields always hold Dagger's own Provider type.
   */
  public static IncomingDigitalPostTaskViewModel_Factory create(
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
    return new IncomingDigitalPostTaskViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userRoleServiceProvider));
  }

  /**
   * Same as the overload above, but for callers that already hold Dagger providers, so they are
   * stored without wrapping.
   */
  public static IncomingDigitalPostTaskViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    return new IncomingDigitalPostTaskViewModel_Factory(navigationServiceProvider, citizenContextProvider, citizenSwitcherServiceProvider, resourceManagerProvider, taskServiceProvider, userContextProvider, curaBusProvider, dialogServiceProvider, asyncExecutorProvider, organizationServiceProvider, citizenServiceProvider, userRoleServiceProvider);
  }

  /**
   * Static entry point that calls the constructor directly. get() uses it, and so can code that
   * already has the twelve services in hand.
   */
  public static IncomingDigitalPostTaskViewModel newInstance(NavigationService navigationService,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      ResourceManager resourceManager, TaskService taskService, UserContext userContext,
      CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor,
      OrganizationService organizationService, CitizenService citizenService,
      UserRoleService userRoleService) {
    // Passes the arguments through unchanged; the returned view model still needs init before its
    // getters return anything other than null.
    return new IncomingDigitalPostTaskViewModel(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, organizationService, citizenService, userRoleService);
  }
}

/*
 * Builds AdmissionTaskViewModel instances for dependency injection by holding one provider per
 * constructor argument and resolving all of them each time an instance is requested. The two
 * static create overloads are the entry points. One accepts standard javax.inject providers and
 * adapts them, the other takes Dagger's own provider type as is, and both hand the thirteen
 * providers to the constructor. get() then pulls one value from every provider and passes them
 * through newInstance, which can also be called directly when the arguments are already at hand.
 * The providers, fixed at construction, are the factory's only state.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.task.items.models.AdmissionTaskModel;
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
 * Each get() call yields a new AdmissionTaskViewModel built through its constructor. Whether the
 * dependencies inside those instances are shared is decided by the providers passed in, not by
 * this class.
 */
public final class AdmissionTaskViewModel_Factory implements Factory<AdmissionTaskViewModel> {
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
   * Supplies the AdmissionTaskModel handed to the view model. It is resolved like the services,
   * once per get() call, so the model a view model holds is whatever this provider returns at that
   * moment.
   */
  private final Provider<AdmissionTaskModel> taskModelProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserRoleService> userRoleServiceProvider;

  public AdmissionTaskViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AdmissionTaskModel> taskModelProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    // The constructor only stores the providers and calls none of them, so building the factory
    // resolves no dependency. A missing or failing binding surfaces only when get() runs.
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

  @Override
  public AdmissionTaskViewModel get() {
    // Resolves every provider exactly once, in the order of the view model's constructor
    // parameters, and passes the results straight to newInstance. With 13 providers, one call to
    // get() makes 13 provider calls and one constructor call. Nothing is cached, so two calls give
    // two distinct view models.
    return newInstance(
        navigationServiceProvider.get(),
        citizenContextProvider.get(),
        citizenSwitcherServiceProvider.get(),
        resourceManagerProvider.get(),
        taskServiceProvider.get(),
        userContextProvider.get(),
        curaBusProvider.get(),
        dialogServiceProvider.get(),
        asyncExecutorProvider.get(),
        taskModelProvider.get(),
        organizationServiceProvider.get(),
        citizenServiceProvider.get(),
        userRoleServiceProvider.get());
  }

  /**
   * Entry point for callers holding standard javax.inject providers. Each of the 13 is wrapped by
   * Providers.asDaggerProvider before reaching the constructor, so the fields always hold the
   * dagger.internal.Provider type that get() relies on.
   */
  public static AdmissionTaskViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AdmissionTaskModel> taskModelProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserRoleService> userRoleServiceProvider) {
    return new AdmissionTaskViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(taskModelProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userRoleServiceProvider));
  }

  /**
   * Takes providers that are already Dagger's internal type and passes them on unchanged, with no
   * wrapping step.
   */
  public static AdmissionTaskViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AdmissionTaskModel> taskModelProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    return new AdmissionTaskViewModel_Factory(navigationServiceProvider, citizenContextProvider, citizenSwitcherServiceProvider, resourceManagerProvider, taskServiceProvider, userContextProvider, curaBusProvider, dialogServiceProvider, asyncExecutorProvider, taskModelProvider, organizationServiceProvider, citizenServiceProvider, userRoleServiceProvider);
  }

  /**
   * Calls the AdmissionTaskViewModel constructor directly with resolved dependencies. get() goes
   * through here, and code that already has the instances can call it without any provider.
   * Argument positions follow the constructor's parameter list one for one.
   */
  public static AdmissionTaskViewModel newInstance(NavigationService navigationService,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      ResourceManager resourceManager, TaskService taskService, UserContext userContext,
      CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor,
      AdmissionTaskModel taskModel, OrganizationService organizationService,
      CitizenService citizenService, UserRoleService userRoleService) {
    return new AdmissionTaskViewModel(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, taskModel, organizationService, citizenService, userRoleService);
  }
}

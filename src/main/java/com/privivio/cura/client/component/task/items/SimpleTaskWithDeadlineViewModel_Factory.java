/*
 * A Dagger factory for SimpleTaskWithDeadlineViewModel. It keeps one provider for each of the view
 * model's twelve constructor dependencies, and each get call resolves every provider again and
 * builds a new view model through newInstance. Two create overloads exist: one adapts javax.inject
 * providers with Providers.asDaggerProvider, and the other takes Dagger providers as they are.
 * Instances produced here have no model yet, so the caller still has to call init on the view
 * model.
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

public final class SimpleTaskWithDeadlineViewModel_Factory implements Factory<SimpleTaskWithDeadlineViewModel> {
  /**
   * There is one provider field for each constructor parameter of the view model, in the same
   * order. Each is resolved only when get is called, not when the factory is built.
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
   * Only stores the providers; nothing is resolved or created until get.
   */
  public SimpleTaskWithDeadlineViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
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

  /**
   * Each call asks every provider for a value and returns a new view model. Whether the same
   * service instances are shared between calls depends on how each provider is scoped.
   */
  @Override
  public SimpleTaskWithDeadlineViewModel get() {
    // The arguments must follow the constructor order exactly. Every parameter has a different
    // type, so a misordered list fails to compile instead of wiring the wrong service.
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
        organizationServiceProvider.get(),
        citizenServiceProvider.get(),
        userRoleServiceProvider.get());
  }

  /**
   * The entry point for javax.inject providers: each one is wrapped with
   * Providers.asDaggerProvider before it is stored, so the factory itself only ever holds Dagger
   * providers.
   */
  public static SimpleTaskWithDeadlineViewModel_Factory create(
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
    return new SimpleTaskWithDeadlineViewModel_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(citizenSwitcherServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(taskServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(userRoleServiceProvider));
  }

  /**
   * The overload for callers that already hold Dagger providers; they are stored without wrapping.
   */
  public static SimpleTaskWithDeadlineViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    return new SimpleTaskWithDeadlineViewModel_Factory(
        navigationServiceProvider,
        citizenContextProvider,
        citizenSwitcherServiceProvider,
        resourceManagerProvider,
        taskServiceProvider,
        userContextProvider,
        curaBusProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        organizationServiceProvider,
        citizenServiceProvider,
        userRoleServiceProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, without any provider. The result
   * has a null model until init is called on it.
   */
  public static SimpleTaskWithDeadlineViewModel newInstance(
      NavigationService navigationService,
      CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService,
      ResourceManager resourceManager,
      TaskService taskService,
      UserContext userContext,
      CuraBus curaBus,
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      OrganizationService organizationService,
      CitizenService citizenService,
      UserRoleService userRoleService) {
    return new SimpleTaskWithDeadlineViewModel(
        navigationService,
        citizenContext,
        citizenSwitcherService,
        resourceManager,
        taskService,
        userContext,
        curaBus,
        dialogService,
        asyncExecutor,
        organizationService,
        citizenService,
        userRoleService);
  }
}

/*
 * Creates KombitImportTaskViewModel instances for Dagger dependency injection. The factory is
 * built once, through either create overload, from thirteen providers that it keeps in final
 * fields. Each call to get() then pulls one value from every provider and hands them to
 * newInstance, which calls the view model's constructor. Callers that already hold the
 * dependencies can also use the static newInstance on its own. Every call is positional, so
 * provider order must match the constructor's parameter order.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.task.items.models.KombitImportTaskModel;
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

public final class KombitImportTaskViewModel_Factory implements Factory<KombitImportTaskViewModel> {
  /**
   * There is one provider per constructor parameter, in the same order. None is read until get()
   * is called, so building the factory creates no dependencies.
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
   * The task model arrives through a provider just like the services. Which model a view model
   * shows therefore depends on how that provider is bound, not on this factory.
   */
  private final Provider<KombitImportTaskModel> taskModelProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserRoleService> userRoleServiceProvider;

  /**
   * Only stores the providers and makes no null checks. A null provider therefore fails with a
   * NullPointerException on the first get(), not when the factory is built.
   */
  public KombitImportTaskViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<KombitImportTaskModel> taskModelProvider,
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
   * Calls every provider anew on each invocation, so each get() returns a new view model. Whether
   * the services inside are shared across calls depends on the providers' scopes, not on this
   * code. Arguments are evaluated left to right in constructor order, and if any provider throws,
   * no view model is built.
   */
  @Override
  public KombitImportTaskViewModel get() {
    return newInstance(navigationServiceProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(), userContextProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), taskModelProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), userRoleServiceProvider.get());
  }

  /**
   * This overload accepts standard javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider so the fields can hold Dagger's own provider type.
   */
  public static KombitImportTaskViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<KombitImportTaskModel> taskModelProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserRoleService> userRoleServiceProvider) {
    // All thirteen arguments are wrapped one by one in their original order. Wrapping therefore
    // does not change which dependency reaches which constructor parameter.
    return new KombitImportTaskViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(taskModelProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userRoleServiceProvider));
  }

  /**
   * This overload accepts providers that already have Dagger's provider type and passes them
   * through without wrapping.
   */
  public static KombitImportTaskViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<KombitImportTaskModel> taskModelProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider) {
    return new KombitImportTaskViewModel_Factory(navigationServiceProvider, citizenContextProvider, citizenSwitcherServiceProvider, resourceManagerProvider, taskServiceProvider, userContextProvider, curaBusProvider, dialogServiceProvider, asyncExecutorProvider, taskModelProvider, organizationServiceProvider, citizenServiceProvider, userRoleServiceProvider);
  }

  /**
   * Bypasses the providers and calls the injected constructor directly, so get() and any caller
   * with ready instances build the view model the same way. The constructor then fills the title,
   * text and sent-date widgets from these arguments.
   */
  public static KombitImportTaskViewModel newInstance(NavigationService navigationService,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      ResourceManager resourceManager, TaskService taskService, UserContext userContext,
      CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor,
      KombitImportTaskModel model, OrganizationService organizationService,
      CitizenService citizenService, UserRoleService userRoleService) {
    return new KombitImportTaskViewModel(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, model, organizationService, citizenService, userRoleService);
  }
}

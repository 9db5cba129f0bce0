/*
 * Builds a TaskWithDeadlineOverviewCardViewModel for Dagger in two stages. It first calls the
 * twelve-argument constructor through newInstance, then sets four fields that
 * AbstractContextCardViewModel declares, using that class's members-injector helpers. Each
 * dependency comes from its own Provider, which the constructor stores and get() reads, so every
 * get() call asks every provider again and returns a new view model. The two create overloads
 * differ only in the provider type they accept: javax.inject providers are wrapped into Dagger
 * providers first, while Dagger providers are stored as they are.
 */
package com.privivio.cura.client.component.task.cards.user;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TaskWithDeadlineOverviewCardViewModel_Factory implements Factory<TaskWithDeadlineOverviewCardViewModel> {
  // Providers from here through userContextProvider feed the constructor arguments, in the same
  // order newInstance takes them; the last four feed the field injection in get().
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<TaskViewModelHelper> taskViewModelHelperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  // Second AsyncExecutor source, used only for the injected field and kept apart from
  // asyncExecutorProvider. Whether the two calls return the same executor depends on how the
  // AsyncExecutor binding is scoped, not on this class.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Arguments are matched by position, and two of them share the type Provider<AsyncExecutor>. If
  // asyncExecutorProvider and asyncExecutorProvider2 are swapped, the code still compiles but the
  // constructor and the field receive each other's executor.
  public TaskWithDeadlineOverviewCardViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.taskViewModelHelperProvider = taskViewModelHelperProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  // Produces a fully prepared view model on every call and caches nothing, so two calls return two
  // separate instances, each with values freshly taken from all sixteen providers.
  @Override
  public TaskWithDeadlineOverviewCardViewModel get() {
    // Constructor injection runs first because the fields below can only be set on an instance
    // that already exists. While the constructor runs, the four fields injected afterwards do not
    // yet hold the values from these providers, so constructor code must not rely on them.
    TaskWithDeadlineOverviewCardViewModel instance = newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(), simpleTaskServiceProvider.get(), citizenServiceProvider.get(), loginHierarchyServiceProvider.get(), taskViewModelHelperProvider.get(), userContextProvider.get());
    // The four field injections go through AbstractContextCardViewModel_MembersInjector because
    // these fields belong to that superclass. The same four calls appear in
    // TaskWithDeadlineOverviewCardViewModel_MembersInjector.injectMembers, so a change to one list
    // has to be repeated in the other.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  // Entry point for javax.inject providers. Providers.asDaggerProvider adapts each of the sixteen
  // providers so the private constructor can take them; after that, get() behaves the same as for
  // the Dagger-provider overload.
  public static TaskWithDeadlineOverviewCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new TaskWithDeadlineOverviewCardViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(taskViewModelHelperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  // Overload for callers that already hold Dagger providers. They are passed straight to the
  // constructor without wrapping, in the same positional order.
  public static TaskWithDeadlineOverviewCardViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new TaskWithDeadlineOverviewCardViewModel_Factory(asyncExecutorProvider, citizenContextProvider, curaBusProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, taskServiceProvider, simpleTaskServiceProvider, citizenServiceProvider, loginHierarchyServiceProvider, taskViewModelHelperProvider, userContextProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Runs only the constructor, with already-resolved values. Nothing injects the userAuthorizer,
  // asyncExecutor, helpOnDemandWidgetViewModel or lockedResourcesService fields here, so a caller
  // that uses this method directly must inject those itself, as get() does.
  public static TaskWithDeadlineOverviewCardViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CuraBus curaBus, DialogService dialogService,
      NavigationService navigationService, ResourceManager resourceManager,
      TaskService taskService, ISimpleTaskServiceAPI simpleTaskService,
      CitizenService citizenService, LoginHierarchyService loginHierarchyService,
      TaskViewModelHelper taskViewModelHelper, UserContext userContext) {
    return new TaskWithDeadlineOverviewCardViewModel(asyncExecutor, citizenContext, curaBus, dialogService, navigationService, resourceManager, taskService, simpleTaskService, citizenService, loginHierarchyService, taskViewModelHelper, userContext);
  }
}

/*
 * Builds GroupTaskOverviewCardViewModel objects for Dagger in two phases. First, the constructor
 * receives twelve dependencies. Then four more are written onto the new object through
 * AbstractContextCardViewModel_MembersInjector. The factory holds sixteen providers, one per
 * dependency, and asks each of them for a value on every get call, caching nothing itself. The two
 * create overloads accept either javax.inject or Dagger providers and end in the same constructor,
 * while newInstance performs only the constructor phase. Two AsyncExecutor providers exist because
 * an executor is supplied once to the constructor and again to the inherited injected field.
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

public final class GroupTaskOverviewCardViewModel_Factory implements Factory<GroupTaskOverviewCardViewModel> {
  /**
   * This provider and the eleven after it, down to taskViewModelHelperProvider, feed the
   * constructor in newInstance parameter order. The last four feed member injection after
   * construction.
   */
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<TaskViewModelHelper> taskViewModelHelperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Kept apart from asyncExecutorProvider, which goes to the constructor while this one goes to
   * the inherited injected field. The two values come from separate get calls, so they need not be
   * the same object unless the binding makes them so.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs. The
   * argument order must match the fields: two parameters share the AsyncExecutor type, and
   * swapping them would still compile.
   */
  public GroupTaskOverviewCardViewModel_Factory(Provider<TaskService> taskServiceProvider, Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider, Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider, Provider<ResourceManager> resourceManagerProvider, Provider<LoginHierarchyService> loginHierarchyServiceProvider, Provider<NavigationService> navigationServiceProvider, Provider<TaskViewModelHelper> taskViewModelHelperProvider, Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> injectedAsyncExecutorProvider, Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.taskViewModelHelperProvider = taskViewModelHelperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call constructs a new view model and then injects the four members, and that order is
   * fixed. The members are only set after the constructor returns, so the
   * GroupTaskOverviewCardViewModel constructor cannot rely on the user authorizer, the injected
   * executor, the help-on-demand view model or the locked-resources service. If any provider
   * throws, the exception propagates and the half-built local instance is never returned.
   */
  @Override
  public GroupTaskOverviewCardViewModel get() {
    GroupTaskOverviewCardViewModel instance = newInstance(taskServiceProvider.get(), simpleTaskServiceProvider.get(), citizenServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), resourceManagerProvider.get(), loginHierarchyServiceProvider.get(), navigationServiceProvider.get(), taskViewModelHelperProvider.get());
    // These four helper calls are the same injections
    // GroupTaskOverviewCardViewModel_MembersInjector.injectMembers makes, so an object built here
    // and one built by newInstance plus injectMembers receive the same set of dependencies.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider before reaching the constructor, so the rest of the factory deals
   * with a single provider type.
   */
  public static GroupTaskOverviewCardViewModel_Factory create(
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new GroupTaskOverviewCardViewModel_Factory(Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(taskViewModelHelperProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed through unchanged.
   */
  public static GroupTaskOverviewCardViewModel_Factory create(
      Provider<TaskService> taskServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new GroupTaskOverviewCardViewModel_Factory(taskServiceProvider, simpleTaskServiceProvider, citizenServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenContextProvider, curaBusProvider, resourceManagerProvider, loginHierarchyServiceProvider, navigationServiceProvider, taskViewModelHelperProvider, userAuthorizerProvider, injectedAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Performs the constructor phase alone. This method does not set the four inherited members, so
   * an object obtained here still needs them injected separately, for example through
   * GroupTaskOverviewCardViewModel_MembersInjector.
   */
  public static GroupTaskOverviewCardViewModel newInstance(TaskService taskService,
      ISimpleTaskServiceAPI simpleTaskService, CitizenService citizenService,
      AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
      CitizenContext citizenContext, CuraBus curaBus, ResourceManager resourceManager,
      LoginHierarchyService loginHierarchyService, NavigationService navigationService,
      TaskViewModelHelper taskViewModelHelper) {
    return new GroupTaskOverviewCardViewModel(taskService, simpleTaskService, citizenService, asyncExecutor, dialogService, userContext, citizenContext, curaBus, resourceManager, loginHierarchyService, navigationService, taskViewModelHelper);
  }
}

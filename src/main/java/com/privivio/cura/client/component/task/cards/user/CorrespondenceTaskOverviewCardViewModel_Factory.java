/*
 * Builds CorrespondenceTaskOverviewCardViewModel instances for Dagger from sixteen stored
 * providers. Each get() call first pulls the twelve constructor dependencies and builds the view
 * model through newInstance. It then sets four more dependencies through
 * AbstractContextCardViewModel_MembersInjector before returning the object. The two static create
 * overloads take the same sixteen providers, either as Dagger's own Provider type or as
 * javax.inject.Provider, and wrap the latter with Providers.asDaggerProvider. Arguments are
 * matched by position, and two of them share the AsyncExecutor type, so the order must stay the
 * same in the constructor, both create methods and get().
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

public final class CorrespondenceTaskOverviewCardViewModel_Factory implements Factory<CorrespondenceTaskOverviewCardViewModel> {
  /**
   * This and the next eleven providers feed the view model constructor, in the same order as the
   * parameters of newInstance.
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

  /**
   * This and the next three providers are used only after construction, to set members that belong
   * to AbstractContextCardViewModel.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is a second AsyncExecutor provider, separate from asyncExecutorProvider. get() passes its
   * value to the member injector, so the executor given to the constructor and the injected
   * executor can be different objects, depending on how each provider is bound.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public CorrespondenceTaskOverviewCardViewModel_Factory(
      Provider<TaskService> taskServiceProvider, Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Each provider is stored as given and none is called here, so no dependency is created until
    // get() runs.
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
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CorrespondenceTaskOverviewCardViewModel get() {
    // Every provider is asked for a value on each call, so whether this view model shares a
    // service with other objects depends on how that provider is scoped. If a provider throws, the
    // build stops before any member is injected.
    CorrespondenceTaskOverviewCardViewModel instance = newInstance(taskServiceProvider.get(), simpleTaskServiceProvider.get(), citizenServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), resourceManagerProvider.get(), loginHierarchyServiceProvider.get(), navigationServiceProvider.get(), taskViewModelHelperProvider.get());
    // Member injection runs only after the constructor has returned, so the constructor body
    // cannot use the authorizer, the second executor, the help widget model or the
    // locked-resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * This overload accepts javax.inject.Provider arguments and adapts each one through
   * Providers.asDaggerProvider, keeping the positional order. It lets callers that hold standard
   * injection providers build this factory.
   */
  public static CorrespondenceTaskOverviewCardViewModel_Factory create(
      javax.inject.Provider<TaskService> taskServiceProvider, javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CorrespondenceTaskOverviewCardViewModel_Factory(Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(taskViewModelHelperProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * This overload is for callers that already hold Dagger providers; they are passed to the
   * constructor unchanged.
   */
  public static CorrespondenceTaskOverviewCardViewModel_Factory create(
      Provider<TaskService> taskServiceProvider, Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CorrespondenceTaskOverviewCardViewModel_Factory(taskServiceProvider, simpleTaskServiceProvider, citizenServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenContextProvider, curaBusProvider, resourceManagerProvider, loginHierarchyServiceProvider, navigationServiceProvider, taskViewModelHelperProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model from the twelve constructor dependencies only. A caller that uses this
   * directly gets an object whose four AbstractContextCardViewModel members stay unset unless it
   * also runs the member injector.
   */
  public static CorrespondenceTaskOverviewCardViewModel newInstance(TaskService taskService,
      ISimpleTaskServiceAPI simpleTaskService, CitizenService citizenService,
      AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
      CitizenContext citizenContext, CuraBus curaBus, ResourceManager resourceManager,
      LoginHierarchyService loginHierarchyService, NavigationService navigationService,
      TaskViewModelHelper taskViewModelHelper) {
    return new CorrespondenceTaskOverviewCardViewModel(taskService, simpleTaskService, citizenService, asyncExecutor, dialogService, userContext, citizenContext, curaBus, resourceManager, loginHierarchyService, navigationService, taskViewModelHelper);
  }
}

/*
 * Builds UserTaskOverviewCardViewModel objects for Dagger dependency injection. The factory holds
 * one provider per dependency. get() pulls the twelve constructor arguments, constructs the view
 * model through newInstance, and then hands it four more values through the
 * AbstractContextCardViewModel_MembersInjector helpers. The two create overloads differ only in
 * the provider type they accept. The javax.inject variant adapts each provider with
 * Providers.asDaggerProvider. Construction always comes before member injection, so the view
 * model's constructor runs before its authorizer, second executor, help-on-demand widget model and
 * locked-resources service are supplied.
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

public final class UserTaskOverviewCardViewModel_Factory implements Factory<UserTaskOverviewCardViewModel> {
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

  /**
   * This field and the three after it are not constructor arguments. get() reads them only after
   * the instance exists, to inject members into it.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This second AsyncExecutor provider feeds member injection, while asyncExecutorProvider feeds
   * the constructor. Whether the two yield the same object depends on how each is bound, not on
   * this class.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get().
   * Both create overloads depend on this parameter order, and it mirrors the field order.
   */
  public UserTaskOverviewCardViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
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
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Returns a new view model on every call, because newInstance always uses new. Each of the
   * sixteen providers is queried once per call, so whether dependencies are shared across calls is
   * decided by the providers' own scoping.
   */
  @Override
  public UserTaskOverviewCardViewModel get() {
    // The twelve values are fetched left to right in the constructor's parameter order. If any
    // provider throws, nothing is returned and none of the member injection below runs.
    UserTaskOverviewCardViewModel instance = newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(), simpleTaskServiceProvider.get(), citizenServiceProvider.get(), loginHierarchyServiceProvider.get(), taskViewModelHelperProvider.get(), userContextProvider.get());
    // Member injection only happens after construction, so code in the view model's constructor
    // cannot rely on these four values. The order of the four calls matches injectMembers in the
    // members injector.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // Uses membersAsyncExecutorProvider rather than asyncExecutorProvider, so the injected
    // executor can be a different object from the one passed to the constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * passing it to the constructor. All sixteen arguments must arrive in the same order as the
   * fields, since they are matched by position.
   */
  public static UserTaskOverviewCardViewModel_Factory create(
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
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserTaskOverviewCardViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(taskViewModelHelperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(membersAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider instances. They are stored
   * exactly as given, with no wrapping step.
   */
  public static UserTaskOverviewCardViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserTaskOverviewCardViewModel_Factory(asyncExecutorProvider, citizenContextProvider, curaBusProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, taskServiceProvider, simpleTaskServiceProvider, citizenServiceProvider, loginHierarchyServiceProvider, taskViewModelHelperProvider, userContextProvider, userAuthorizerProvider, membersAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model from concrete values only and performs no member injection. A caller
   * using this directly must supply the authorizer, executor, help-on-demand widget model and
   * locked-resources service afterwards, for example through
   * UserTaskOverviewCardViewModel_MembersInjector.
   */
  public static UserTaskOverviewCardViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CuraBus curaBus, DialogService dialogService,
      NavigationService navigationService, ResourceManager resourceManager, TaskService taskService,
      ISimpleTaskServiceAPI simpleTaskServiceApi, CitizenService citizenService,
      LoginHierarchyService loginHierarchyService, TaskViewModelHelper taskViewModelHelper,
      UserContext userContext) {
    return new UserTaskOverviewCardViewModel(asyncExecutor, citizenContext, curaBus, dialogService, navigationService, resourceManager, taskService, simpleTaskServiceApi, citizenService, loginHierarchyService, taskViewModelHelper, userContext);
  }
}

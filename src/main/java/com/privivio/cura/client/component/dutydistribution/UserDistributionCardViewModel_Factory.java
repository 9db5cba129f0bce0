/*
 * Dagger factory that builds a fully injected UserDistributionCardViewModel in two steps. get
 * first calls newInstance with eleven constructor dependencies. It then sets four more members on
 * the new instance through AbstractContextCardViewModel_MembersInjector: user authorizer, async
 * executor, help-on-demand widget view model and locked resources service. The fifteen providers
 * are held in fixed order, and the constructor, both create overloads and get must all keep that
 * order. One create overload accepts javax.inject providers and wraps them. The other passes
 * Dagger providers through unchanged.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Because this implements Dagger's Factory, every get call returns a new view model with both
 * injection steps already done.
 */
public final class UserDistributionCardViewModel_Factory implements Factory<UserDistributionCardViewModel> {
  /**
   * The first eleven providers match the view model constructor's parameters one to one, in the
   * same order.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<DutyDistributionService> dutyDistributionServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CuraLogger> loggerProvider;

  /**
   * This and the three providers after it feed only the member injection that follows
   * construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This second AsyncExecutor source is separate from asyncExecutorProvider: that provider feeds
   * the constructor and this one feeds injectAsyncExecutor. Nothing here requires them to return
   * the same object.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Providers are stored unread; nothing is fetched until get. Swapping two providers of the same
   * type, such as the two AsyncExecutor ones, still compiles but routes each value to the wrong
   * place.
   */
  public UserDistributionCardViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.userContextProvider = userContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.dutyDistributionServiceProvider = dutyDistributionServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.loggerProvider = loggerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UserDistributionCardViewModel get() {
    // Each provider's get runs on every call, so a new view model is built each time. Whether its
    // dependencies are shared between instances depends on how those providers are bound.
    UserDistributionCardViewModel instance = newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), userContextProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), dutyDistributionServiceProvider.get(), loginHierarchyServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), loggerProvider.get());
    // Member injection happens only after the constructor returns, so the constructor cannot rely
    // on these four members being set. The four injections run in the same order as in
    // UserDistributionCardViewModel_MembersInjector.injectMembers.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider, so the
   * factory's fields hold only Dagger providers.
   */
  public static UserDistributionCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, 
      javax.inject.Provider<CitizenContext> citizenContextProvider, 
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider, 
      javax.inject.Provider<UserContext> userContextProvider, 
      javax.inject.Provider<CuraBus> curaBusProvider, 
      javax.inject.Provider<DialogService> dialogServiceProvider, 
      javax.inject.Provider<DutyDistributionService> dutyDistributionServiceProvider, 
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider, 
      javax.inject.Provider<ResourceManager> resourceManagerProvider, 
      javax.inject.Provider<NavigationService> navigationServiceProvider, 
      javax.inject.Provider<CuraLogger> loggerProvider, 
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider, 
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider, 
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, 
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserDistributionCardViewModel_Factory(
        Providers.asDaggerProvider(asyncExecutorProvider), 
        Providers.asDaggerProvider(citizenContextProvider), 
        Providers.asDaggerProvider(citizenSwitcherServiceProvider), 
        Providers.asDaggerProvider(userContextProvider), 
        Providers.asDaggerProvider(curaBusProvider), 
        Providers.asDaggerProvider(dialogServiceProvider), 
        Providers.asDaggerProvider(dutyDistributionServiceProvider), 
        Providers.asDaggerProvider(loginHierarchyServiceProvider), 
        Providers.asDaggerProvider(resourceManagerProvider), 
        Providers.asDaggerProvider(navigationServiceProvider), 
        Providers.asDaggerProvider(loggerProvider), 
        Providers.asDaggerProvider(userAuthorizerProvider), 
        Providers.asDaggerProvider(injectedAsyncExecutorProvider), 
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), 
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger's type; they pass through unchanged in the
   * constructor's order.
   */
  public static UserDistributionCardViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserDistributionCardViewModel_Factory(asyncExecutorProvider, citizenContextProvider, citizenSwitcherServiceProvider, userContextProvider, curaBusProvider, dialogServiceProvider, dutyDistributionServiceProvider, loginHierarchyServiceProvider, resourceManagerProvider, navigationServiceProvider, loggerProvider, userAuthorizerProvider, injectedAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor directly with plain values. It does none of the member injection that
   * get performs afterwards.
   */
  public static UserDistributionCardViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      UserContext userContext, CuraBus curaBus, DialogService dialogService,
      DutyDistributionService dutyDistributionService, LoginHierarchyService loginHierarchyService,
      ResourceManager resourceManager, NavigationService navigationService, CuraLogger logger) {
    return new UserDistributionCardViewModel(asyncExecutor, citizenContext, citizenSwitcherService, userContext, curaBus, dialogService, dutyDistributionService, loginHierarchyService, resourceManager, navigationService, logger);
  }
}

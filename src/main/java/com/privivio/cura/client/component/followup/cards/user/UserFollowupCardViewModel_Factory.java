/*
 * Builds a UserFollowupCardViewModel for Dagger in two steps: it calls the constructor with eight
 * dependencies, then sets four more through AbstractContextCardViewModel_MembersInjector. The
 * twelve providers are stored when the factory is built and are only queried inside get(), so
 * every get() call produces a new view model from whatever each provider returns at that moment.
 * The two create overloads accept either Dagger's own Provider or javax.inject.Provider, adapting
 * the latter with Providers.asDaggerProvider. newInstance covers only the constructor step.
 */
package com.privivio.cura.client.component.followup.cards.user;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserFollowupCardViewModel_Factory implements Factory<UserFollowupCardViewModel> {
  /**
   * Feeds the AsyncExecutor constructor argument. It is kept apart from
   * injectedAsyncExecutorProvider, which feeds the later member injection, so the two uses are
   * queried separately.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  /**
   * This provider and the three after it serve only the member-injection step in get(), not the
   * constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Second AsyncExecutor provider, queried only for injectAsyncExecutor in get(). The constructor
   * argument and the injected member each receive whatever their own provider returns.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get().
   * Both create overloads pass arguments by position, so the parameter order here must stay in
   * step with theirs.
   */
  public UserFollowupCardViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UserFollowupCardViewModel get() {
    // The instance has to exist before anything can be injected into it, so construction comes
    // first. Each of the eight constructor providers is called exactly once, in the order listed.
    UserFollowupCardViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), upcomingFollowupServiceProvider.get());
    // Members are set only after the constructor returns, so the constructor cannot rely on them.
    // The same four injections run in the same order as in
    // UserFollowupCardViewModel_MembersInjector.injectMembers, so both routes leave the instance
    // with the same members set.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * The overload for javax.inject providers wraps each one with Providers.asDaggerProvider before
   * it reaches the constructor. The twelve arguments keep the constructor's order.
   */
  public static UserFollowupCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserFollowupCardViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * The overload for Dagger's own Provider type passes each argument through unchanged.
   */
  public static UserFollowupCardViewModel_Factory create(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserFollowupCardViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenContextProvider, curaBusProvider, resourceManagerProvider, navigationServiceProvider, upcomingFollowupServiceProvider, userAuthorizerProvider, injectedAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor, with already-resolved values. The returned object has not received
   * the four member injections that get() adds afterwards, so a caller using this alone must
   * supply them, for example through UserFollowupCardViewModel_MembersInjector.
   */
  public static UserFollowupCardViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, UserContext userContext, CitizenContext citizenContext,
      CuraBus curaDataEventBus, ResourceManager resourceManager,
      NavigationService navigationService,
      UpcomingFollowupService upcomingFollowupPopulationService) {
    return new UserFollowupCardViewModel(asyncExecutor, dialogService, userContext, citizenContext, curaDataEventBus, resourceManager, navigationService, upcomingFollowupPopulationService);
  }
}

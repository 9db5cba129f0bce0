/*
 * Builds CitizenMasterdataFskSyncDateBannerViewModel instances for Dagger in two steps. get first
 * calls newInstance with the nine constructor dependencies. It then sets four more members through
 * the static setters of AbstractContextCardViewModel_MembersInjector: the user authorizer, an
 * async executor, the help-on-demand widget model and the locked-resources service. Because those
 * four are set only after construction, the constructor and the superclass constructor it calls
 * cannot use them. Two AsyncExecutor providers are kept apart: asyncExecutorProvider goes to the
 * constructor, and cardAsyncExecutorProvider goes to the member setter. They may resolve to the
 * same object or to different ones depending on the bindings, which this class does not decide.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FskSynchronizedFlagService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenMasterdataFskSyncDateBannerViewModel_Factory implements Factory<CitizenMasterdataFskSyncDateBannerViewModel> {
  /**
   * The first nine providers match the view model's constructor parameters, in the same order.
   */
  private final Provider<FskSynchronizedFlagService> fskSynchronizedFlagServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FSKNavigationService> fskNavigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  /**
   * The remaining four providers serve only the member-injection step in get.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is kept separate from asyncExecutorProvider because it feeds injectAsyncExecutor rather
   * than the constructor's executor parameter.
   */
  private final Provider<AsyncExecutor> cardAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * The constructor stores all thirteen providers as given, with no checks, so a null provider
   * fails only when get is called.
   */
  public CitizenMasterdataFskSyncDateBannerViewModel_Factory(
      Provider<FskSynchronizedFlagService> fskSynchronizedFlagServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<FSKNavigationService> fskNavigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> cardAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.fskSynchronizedFlagServiceProvider = fskSynchronizedFlagServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.fskNavigationServiceProvider = fskNavigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.cardAsyncExecutorProvider = cardAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenMasterdataFskSyncDateBannerViewModel get() {
    // The arguments must follow the constructor's order. bus, executor and dialogService reach the
    // superclass constructor, and the other four listed services are kept by the view model
    // itself.
    CitizenMasterdataFskSyncDateBannerViewModel instance = newInstance(fskSynchronizedFlagServiceProvider.get(), curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), fskNavigationServiceProvider.get(), resourceManagerProvider.get(), citizenServiceProvider.get());
    // Runs after construction, in a fixed order. These setters write members declared on the
    // context card parent type, not on the banner view model.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, cardAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * This overload adapts each javax.inject provider with Providers.asDaggerProvider before
   * delegating to the constructor. The parameter order must match the constructor's.
   */
  public static CitizenMasterdataFskSyncDateBannerViewModel_Factory create(
      javax.inject.Provider<FskSynchronizedFlagService> fskSynchronizedFlagServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FSKNavigationService> fskNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> cardAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMasterdataFskSyncDateBannerViewModel_Factory(Providers.asDaggerProvider(fskSynchronizedFlagServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fskNavigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(cardAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * This overload takes Dagger providers and passes them straight to the constructor.
   */
  public static CitizenMasterdataFskSyncDateBannerViewModel_Factory create(
      Provider<FskSynchronizedFlagService> fskSynchronizedFlagServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<FSKNavigationService> fskNavigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> cardAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMasterdataFskSyncDateBannerViewModel_Factory(fskSynchronizedFlagServiceProvider, curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, fskNavigationServiceProvider, resourceManagerProvider, citizenServiceProvider, userAuthorizerProvider, cardAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor and nothing else. An instance made here alone lacks the four card
   * members, so a caller using it directly must inject them itself, for example through
   * CitizenMasterdataFskSyncDateBannerViewModel_MembersInjector.
   */
  public static CitizenMasterdataFskSyncDateBannerViewModel newInstance(
      FskSynchronizedFlagService fskSynchronizedFlagService, CuraBus bus, AsyncExecutor executor,
      DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
      FSKNavigationService fskNavigationService, ResourceManager resourceManager,
      CitizenService citizenService) {
    return new CitizenMasterdataFskSyncDateBannerViewModel(fskSynchronizedFlagService, bus, executor, dialogService, citizenContext, userContext, fskNavigationService, resourceManager, citizenService);
  }
}

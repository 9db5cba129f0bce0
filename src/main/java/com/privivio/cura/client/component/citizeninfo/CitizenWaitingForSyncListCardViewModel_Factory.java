/*
 * Builds CitizenWaitingForSyncListCardViewModel instances for Dagger in two stages. get() first
 * calls the seven-argument constructor with values pulled from the first seven providers. It then
 * hands the new instance to AbstractContextCardViewModel_MembersInjector, which sets four more
 * members from the remaining providers. Every call to get() pulls values from every provider
 * again, so whether dependencies are shared depends on how those providers are scoped. The two
 * create overloads accept either the javax.inject or the Dagger provider type, wrapping the
 * former. newInstance exposes the bare constructor call without member injection.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenWaitingForSyncListCardViewModel_Factory implements Factory<CitizenWaitingForSyncListCardViewModel> {
  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider;

  /**
   * This provider and the three after it feed member injection after construction, not the
   * constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, separate from the one passed to the constructor. Whether the
   * two yield the same object depends on the bindings behind them.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the eleven providers; nothing is resolved until get() runs.
   */
  public CitizenWaitingForSyncListCardViewModel_Factory(
      Provider<CitizenService> citizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UserContext> userContextProvider,
      Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.citizenServiceProvider = citizenServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.userContextProvider = userContextProvider;
    this.citizenSynchronizationServiceProvider = citizenSynchronizationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenWaitingForSyncListCardViewModel get() {
    // Construction happens before member injection, so the constructor, and anything it calls,
    // runs before the four injected members are set.
    CitizenWaitingForSyncListCardViewModel instance =
        newInstance(citizenServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), userContextProvider.get(), citizenSynchronizationServiceProvider.get());
    // The injector used here is the one for AbstractContextCardViewModel, applied to this card
    // instance. It sets one member per call from the matching provider.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // Uses asyncExecutorProvider2, not the asyncExecutorProvider that fed the constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider
   * before being stored, so the factory holds only Dagger providers.
   */
  public static CitizenWaitingForSyncListCardViewModel_Factory create(
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenWaitingForSyncListCardViewModel_Factory(Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenSynchronizationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers already of Dagger's type; they are passed straight through with no
   * wrapping.
   */
  public static CitizenWaitingForSyncListCardViewModel_Factory create(
      Provider<CitizenService> citizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UserContext> userContextProvider,
      Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenWaitingForSyncListCardViewModel_Factory(citizenServiceProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, curaBusProvider, userContextProvider, citizenSynchronizationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Runs only the constructor. Callers that use this directly get an instance without the four
   * members that get() injects afterwards, unless they run the members injector themselves.
   */
  public static CitizenWaitingForSyncListCardViewModel newInstance(
      CitizenService citizenService, AsyncExecutor asyncExecutor, DialogService dialogService,
      CitizenContext citizenContext, CuraBus curaBus, UserContext userContext,
      BackgroundCitizenSynchronizationService citizenSynchronizationService) {
    return new CitizenWaitingForSyncListCardViewModel(citizenService, asyncExecutor, dialogService, citizenContext, curaBus, userContext, citizenSynchronizationService);
  }
}

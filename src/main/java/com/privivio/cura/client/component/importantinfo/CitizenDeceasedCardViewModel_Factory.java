/*
 * Dagger factory that builds CitizenDeceasedCardViewModel in two stages. It holds one provider per
 * dependency and calls the eight-argument injected constructor through newInstance. It then sets
 * four more fields declared on the card's base class through the static methods of
 * AbstractContextCardViewModel_MembersInjector. Every get() asks each provider again and
 * constructs a new view model; whether the dependencies themselves are shared depends on how their
 * providers are scoped. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped with Providers.asDaggerProvider, while Dagger providers are
 * stored as given.
 */
package com.privivio.cura.client.component.importantinfo;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenDeceasedCardViewModel_Factory implements Factory<CitizenDeceasedCardViewModel> {
  /**
   * This field and the next seven feed the constructor, in the same order as its parameters.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This field and the next three are used only for field injection after construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Separate from asyncExecutorProvider: that one supplies the constructor argument, while this
   * one supplies the base class's injected field, so the two can yield the same or different
   * executors depending on the bindings.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public CitizenDeceasedCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
                                              Provider<AsyncExecutor> asyncExecutorProvider,
                                              Provider<DialogService> dialogServiceProvider,
                                              Provider<CitizenContext> citizenContextProvider,
                                              Provider<UserContext> userContextProvider,
                                              Provider<CitizenService> citizenServiceProvider,
                                              Provider<ResourceManager> resourceManagerProvider,
                                              Provider<NavigationService> navigationServiceProvider,
                                              Provider<UserAuthorizer> userAuthorizerProvider,
                                              Provider<AsyncExecutor> asyncExecutorProvider2,
                                              Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
                                              Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenDeceasedCardViewModel get() {
    // Arguments must stay in the constructor's parameter order; several share no type, but a
    // reordering between same-typed parameters would not be caught by the compiler.
    CitizenDeceasedCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // Field injection runs only after newInstance returns, so these four base-class fields are
    // unset while the constructor runs.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // Uses the second executor provider, not the one passed to the constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers; each one is wrapped in a Dagger provider before reaching
   * the constructor.
   */
  public static CitizenDeceasedCardViewModel_Factory create(javax.inject.Provider<CuraBus> curaBusProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<CitizenContext> citizenContextProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<NavigationService> navigationServiceProvider, javax.inject.Provider<UserAuthorizer> userAuthorizerProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2, javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenDeceasedCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are stored unchanged.
   */
  public static CitizenDeceasedCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
                                                            Provider<AsyncExecutor> asyncExecutorProvider,
                                                            Provider<DialogService> dialogServiceProvider,
                                                            Provider<CitizenContext> citizenContextProvider,
                                                            Provider<UserContext> userContextProvider,
                                                            Provider<CitizenService> citizenServiceProvider,
                                                            Provider<ResourceManager> resourceManagerProvider,
                                                            Provider<NavigationService> navigationServiceProvider,
                                                            Provider<UserAuthorizer> userAuthorizerProvider,
                                                            Provider<AsyncExecutor> asyncExecutorProvider2,
                                                            Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
                                                            Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenDeceasedCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, navigationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Constructor call only; an instance made this way has none of the four base-class fields set.
   */
  public static CitizenDeceasedCardViewModel newInstance(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, CitizenService citizenService, ResourceManager resourceManager, NavigationService navigationService) {
    return new CitizenDeceasedCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, userContext, citizenService, resourceManager, navigationService);
  }
}

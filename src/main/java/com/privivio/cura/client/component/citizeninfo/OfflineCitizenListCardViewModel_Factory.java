/*
 * Builds OfflineCitizenListCardViewModel instances for Dagger in two stages. First, get() pulls
 * nine dependencies from their providers and hands them to the view model's constructor through
 * newInstance. Then it pulls four more and writes them into the new instance through the
 * base-class setters in AbstractContextCardViewModel_MembersInjector. The thirteen providers are
 * fixed when the factory is built and are queried again on every get() call, so each call receives
 * whatever each binding yields at that moment. The two static create overloads differ only in
 * whether the providers arrive as javax.inject or dagger.internal types.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Only silences unchecked and raw-type warnings at build time; the annotation has no effect at run
 * time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineCitizenListCardViewModel_Factory implements Factory<OfflineCitizenListCardViewModel> {
  private final Provider<CitizenService> citizenServiceProvider;

  // Supplies the executor passed to the view model's constructor, while asyncExecutorProvider2
  // supplies the one set afterwards through injectAsyncExecutor; depending on their bindings the
  // two may resolve to the same executor or to different ones.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  // Has the same type as asyncExecutorProvider, so swapping the two still compiles; keep each
  // paired with its use in get(), the constructor argument for the first and the injected
  // base-class field for this one.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Only stores the providers without calling them, so no dependency is created until get() runs.
  // Parameters are matched by position, and both create overloads depend on this exact order.
  public OfflineCitizenListCardViewModel_Factory(
      Provider<CitizenService> citizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.citizenServiceProvider = citizenServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.userContextProvider = userContextProvider;
    this.synchronizedCitizensDBServiceProvider = synchronizedCitizensDBServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public OfflineCitizenListCardViewModel get() {
    // Constructor arguments are resolved first, in the order listed; if any provider throws, get()
    // stops before an instance exists. Routing through newInstance keeps the constructor call in
    // one place.
    OfflineCitizenListCardViewModel instance = newInstance(citizenServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), curaBusProvider.get(), loginServiceProvider.get(), userContextProvider.get(), synchronizedCitizensDBServiceProvider.get());
    // Member injection has to follow construction because it writes into the existing instance. As
    // a result, any code in the view model's constructor runs before these four base-class fields
    // receive their values.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider and then delegates to the
  // constructor; the wrapping happens once here, not on each get() call.
  public static OfflineCitizenListCardViewModel_Factory create(
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OfflineCitizenListCardViewModel_Factory(Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(synchronizedCitizensDBServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  // Takes providers that are already dagger.internal types and passes them through unchanged.
  public static OfflineCitizenListCardViewModel_Factory create(
      Provider<CitizenService> citizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OfflineCitizenListCardViewModel_Factory(citizenServiceProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, citizenSwitcherServiceProvider, curaBusProvider, loginServiceProvider, userContextProvider, synchronizedCitizensDBServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Calls the constructor directly with dependencies that are already resolved and applies none of
  // the four base-class setters. An instance built this way still needs those setters, for example
  // through OfflineCitizenListCardViewModel_MembersInjector.
  public static OfflineCitizenListCardViewModel newInstance(CitizenService citizenService,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService, CuraBus curaBus, LoginService loginService,
      UserContext userContext, SynchronizedCitizensDBService synchronizedCitizensDBService) {
    return new OfflineCitizenListCardViewModel(citizenService, asyncExecutor, dialogService, citizenContext, citizenSwitcherService, curaBus, loginService, userContext, synchronizedCitizensDBService);
  }
}

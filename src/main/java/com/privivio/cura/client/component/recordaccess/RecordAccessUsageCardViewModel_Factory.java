/*
 * Dagger factory that builds a RecordAccessUsageCardViewModel in two stages: get() first calls the
 * seven-argument constructor through newInstance, then sets four fields on the context card base
 * class through its members injector. Each dependency comes from its own provider, read again on
 * every get() call, so whether instances are shared depends on how the providers are scoped, not
 * on this class. The two create overloads differ only in whether they accept javax.inject
 * providers or Dagger's own provider type.
 */
package com.privivio.cura.client.component.recordaccess;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.recordaccess.RecordAccessService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecordAccessUsageCardViewModel_Factory
    implements Factory<RecordAccessUsageCardViewModel> {
  /**
   * Providers for the seven constructor arguments, listed in constructor order.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<RecordAccessService> recordAccessServiceProvider;

  /**
   * The remaining four providers feed field injection done after construction; their types match
   * the setters of AbstractContextCardViewModel_MembersInjector.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, separate from asyncExecutorProvider: one value goes to the
   * constructor and this one to the injected field, so the two may be different instances.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameter order is fixed: the seven constructor dependencies come first, then the four member
   * dependencies. Both create overloads pass arguments through in this same order, so reordering
   * here must be mirrored there.
   */
  public RecordAccessUsageCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<RecordAccessService> recordAccessServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.recordAccessServiceProvider = recordAccessServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public RecordAccessUsageCardViewModel get() {
    // Construction must come first because the member injections below need an existing instance.
    // Each call yields a new view model, while whether its dependencies are new depends on each
    // provider.
    RecordAccessUsageCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), navigationServiceProvider.get(), recordAccessServiceProvider.get());
    // Field injection happens only after the constructor has run, so the constructor and anything
    // it calls cannot yet rely on these four fields.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is adapted with Providers.asDaggerProvider
   * before reaching the constructor, keeping the same argument order.
   */
  public static RecordAccessUsageCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<RecordAccessService> recordAccessServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new RecordAccessUsageCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(recordAccessServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers already of Dagger's Provider type, which are passed through unchanged.
   */
  public static RecordAccessUsageCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<RecordAccessService> recordAccessServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new RecordAccessUsageCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, navigationServiceProvider, recordAccessServiceProvider, userAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Plain construction with no member injection, so a caller using only this method gets an
   * instance without the four members that get() injects afterwards.
   */
  public static RecordAccessUsageCardViewModel newInstance(CuraBus bus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      UserContext userContext, NavigationService navigationService,
      RecordAccessService recordAccessService) {
    return new RecordAccessUsageCardViewModel(bus, asyncExecutor, dialogService, citizenContext, userContext, navigationService, recordAccessService);
  }
}

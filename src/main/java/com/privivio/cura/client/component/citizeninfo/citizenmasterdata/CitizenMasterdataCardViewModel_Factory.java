/*
 * Builds CitizenMasterdataCardViewModel objects for Dagger from thirteen providers. get() reads
 * nine values and passes them to the constructor through newInstance. It then reads four more and
 * hands each one, together with the new instance, to a static injector of
 * AbstractContextCardViewModel_MembersInjector. The two create overloads differ only in the
 * provider type they accept, and both end in the same constructor. Each provider is read once per
 * get() call, so whether view models share a dependency depends on how that provider is bound.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.factory.CitizenMasterdataCardItemViewModelFactory;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one final provider per dependency, so a single factory can serve any number of get() calls
 * without changing state.
 */
public final class CitizenMasterdataCardViewModel_Factory implements Factory<CitizenMasterdataCardViewModel> {
  /**
   * Feeds the executor argument of the constructor. asyncExecutorProvider2 feeds the separate
   * executor injected after construction, and the two may or may not yield the same object.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenMasterdataService> citizenMasterdataServiceProvider;

  private final Provider<LockableOrganizationService> lockableOrganizationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Supplies the item factory that the view model receives as its last constructor argument.
   */
  private final Provider<CitizenMasterdataCardItemViewModelFactory> itemViewModelFactoryProvider;

  /**
   * This provider and the next three are not used by the constructor; get() reads them only for
   * the injection steps that follow construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   * Arguments are matched by position, and the two AsyncExecutor providers share a type, so
   * passing them swapped would still compile.
   */
  public CitizenMasterdataCardViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenMasterdataCardItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenMasterdataServiceProvider = citizenMasterdataServiceProvider;
    this.lockableOrganizationServiceProvider = lockableOrganizationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.itemViewModelFactoryProvider = itemViewModelFactoryProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenMasterdataCardViewModel get() {
    // Reads the nine constructor providers in argument order. An exception from any provider's
    // get() escapes before a view model exists.
    CitizenMasterdataCardViewModel instance = newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), citizenMasterdataServiceProvider.get(), lockableOrganizationServiceProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), userContextProvider.get(), itemViewModelFactoryProvider.get());
    // These calls run only after the constructor returns, so the constructor cannot rely on the
    // four values. They are passed in a fixed order, from the user authorizer to the
    // locked-resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The instance is returned only after all four injection calls have completed; a failure in
    // any of them means no instance is returned.
    return instance;
  }

  /**
   * Accepts standard javax.inject providers and wraps each with Providers.asDaggerProvider before
   * delegating to the constructor, so callers holding the standard interface need no adapter of
   * their own.
   */
  public static CitizenMasterdataCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      javax.inject.Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenMasterdataCardItemViewModelFactory> itemViewModelFactoryProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMasterdataCardViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenMasterdataServiceProvider), Providers.asDaggerProvider(lockableOrganizationServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(itemViewModelFactoryProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Takes Dagger's own provider type and passes each provider through unchanged, in the same
   * positional order.
   */
  public static CitizenMasterdataCardViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenMasterdataCardItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMasterdataCardViewModel_Factory(asyncExecutorProvider, citizenContextProvider, citizenMasterdataServiceProvider, lockableOrganizationServiceProvider, curaBusProvider, dialogServiceProvider, navigationServiceProvider, userContextProvider, itemViewModelFactoryProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor. The four values that get() injects afterwards are not passed here,
   * so a caller using this method directly has to supply them separately, for example through
   * CitizenMasterdataCardViewModel_MembersInjector.
   */
  public static CitizenMasterdataCardViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CitizenMasterdataService citizenMasterdataService,
      LockableOrganizationService lockableOrganizationService, CuraBus curaBus,
      DialogService dialogService, NavigationService navigationService, UserContext userContext,
      CitizenMasterdataCardItemViewModelFactory itemViewModelFactory) {
    return new CitizenMasterdataCardViewModel(asyncExecutor, citizenContext, citizenMasterdataService, lockableOrganizationService, curaBus, dialogService, navigationService, userContext, itemViewModelFactory);
  }
}

/*
 * Builds CitizenUnsynchronizedDataCardViewModel instances for Dagger in two phases. get() first
 * calls the constructor through newInstance with eleven values taken from providers. It then
 * passes the new instance to four static setters on AbstractContextCardViewModel_MembersInjector,
 * which fill the fields the base class receives by member injection. All fifteen providers are
 * fixed when the factory is built, and every get() call asks each provider again, so whether cards
 * share a dependency depends on how that binding is scoped. The two create overloads accept either
 * javax.inject or dagger.internal providers.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link dagger.internal.Factory Factory} implementation for
 * {@link CitizenUnsynchronizedDataCardViewModel}.
 */
public final class CitizenUnsynchronizedDataCardViewModel_Factory
    implements Factory<CitizenUnsynchronizedDataCardViewModel> {
  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Supplies the executor passed to the constructor and on to super.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  private final Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A separate provider for the AsyncExecutor applied by member injection after construction, so
   * it may yield a different object than asyncExecutorProvider.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public CitizenUnsynchronizedDataCardViewModel_Factory(
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.unsynchronizedDataServiceProvider = unsynchronizedDataServiceProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
    this.fhirSynchronizeToServerServiceProvider = fhirSynchronizeToServerServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Order matters: the constructor runs first, so the four member-injected values are not yet
   * present while the constructor and super constructor execute.
   */
  @Override
  public CitizenUnsynchronizedDataCardViewModel get() {
    // The arguments follow the constructor's parameter order, and each provider is queried once
    // per call.
    CitizenUnsynchronizedDataCardViewModel instance =
        newInstance(
            dialogServiceProvider.get(),
            asyncExecutorProvider.get(),
            resourceManagerProvider.get(),
            connectivityServiceProvider.get(),
            unsynchronizedDataServiceProvider.get(),
            fhirSynchronizeToDeviceServiceProvider.get(),
            fhirSynchronizeToServerServiceProvider.get(),
            citizenContextProvider.get(),
            curaBusProvider.get(),
            navigationServiceProvider.get(),
            userContextProvider.get());
    // The four setters run after construction, one per base-class dependency, each with a value
    // freshly taken from its provider.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    // This executor comes from membersAsyncExecutorProvider and is applied after the one from
    // asyncExecutorProvider was handed to the constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for javax.inject providers: each one is adapted with Providers.asDaggerProvider
   * before it is stored.
   */
  public static CitizenUnsynchronizedDataCardViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenUnsynchronizedDataCardViewModel_Factory(
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(connectivityServiceProvider),
        Providers.asDaggerProvider(unsynchronizedDataServiceProvider),
        Providers.asDaggerProvider(fhirSynchronizeToDeviceServiceProvider),
        Providers.asDaggerProvider(fhirSynchronizeToServerServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(membersAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Entry point for dagger.internal providers, which are stored unchanged.
   */
  public static CitizenUnsynchronizedDataCardViewModel_Factory create(
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenUnsynchronizedDataCardViewModel_Factory(
        dialogServiceProvider,
        asyncExecutorProvider,
        resourceManagerProvider,
        connectivityServiceProvider,
        unsynchronizedDataServiceProvider,
        fhirSynchronizeToDeviceServiceProvider,
        fhirSynchronizeToServerServiceProvider,
        citizenContextProvider,
        curaBusProvider,
        navigationServiceProvider,
        userContextProvider,
        userAuthorizerProvider,
        membersAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Constructor-only path with no member injection. A caller using it directly has to apply the
   * four member injections itself, for example through
   * CitizenUnsynchronizedDataCardViewModel_MembersInjector.
   */
  public static CitizenUnsynchronizedDataCardViewModel newInstance(
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      ResourceManager resourceManager,
      ConnectivityService connectivityService,
      UnsynchronizedDataService unsynchronizedDataService,
      FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
      FHIRSynchronizeToServerService fhirSynchronizeToServerService,
      CitizenContext citizenContext,
      CuraBus curaBus,
      NavigationService navigationService,
      UserContext userContext) {
    return new CitizenUnsynchronizedDataCardViewModel(
        dialogService,
        asyncExecutor,
        resourceManager,
        connectivityService,
        unsynchronizedDataService,
        fhirSynchronizeToDeviceService,
        fhirSynchronizeToServerService,
        citizenContext,
        curaBus,
        navigationService,
        userContext);
  }
}

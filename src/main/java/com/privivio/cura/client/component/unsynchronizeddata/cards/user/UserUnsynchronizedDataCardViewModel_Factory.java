/*
 * Builds UserUnsynchronizedDataCardViewModel instances from sixteen providers. get() first calls
 * newInstance with twelve values, in the exact order of the view model's constructor parameters.
 * It then sets four more members on the new object through
 * AbstractContextCardViewModel_MembersInjector. The two create overloads build the factory from
 * javax.inject providers, adapted with Providers.asDaggerProvider, or take Dagger's own provider
 * type unchanged. Only providers are stored, not their values, so each get() queries every
 * provider again and returns a new view model.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards.user;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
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
 * Holds one provider per dependency. The first twelve feed the constructor, and the last four feed
 * member injection after construction.
 */
public final class UserUnsynchronizedDataCardViewModel_Factory
    implements Factory<UserUnsynchronizedDataCardViewModel> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  private final Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, separate from asyncExecutorProvider. This one feeds member
   * injection, while the other feeds the constructor. Each is queried on its own, so whether both
   * yield the same executor depends on how the providers are bound.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Assigns the providers by position. Two parameters share the AsyncExecutor type, so swapping
   * them would still compile but would send each executor to the other destination.
   */
  public UserUnsynchronizedDataCardViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.unsynchronizedDataServiceProvider = unsynchronizedDataServiceProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
    this.fhirSynchronizeToServerServiceProvider = fhirSynchronizeToServerServiceProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UserUnsynchronizedDataCardViewModel get() {
    // newInstance runs the constructor before any member injection, so the four values set below
    // are not yet present while the constructor runs.
    UserUnsynchronizedDataCardViewModel instance = newInstance(navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), resourceManagerProvider.get(), unsynchronizedDataServiceProvider.get(), fhirSynchronizeToDeviceServiceProvider.get(), fhirSynchronizeToServerServiceProvider.get(), connectivityServiceProvider.get(), curaBusProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), userContextProvider.get());
    // These four calls run in a fixed order after construction. If any provider's get throws, the
    // partly built instance is dropped and never returned.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // Returns a new instance on every call; the factory keeps no cache.
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped by
   * Providers.asDaggerProvider before it reaches the constructor, so the stored fields are always
   * Dagger providers.
   */
  public static UserUnsynchronizedDataCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserUnsynchronizedDataCardViewModel_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(unsynchronizedDataServiceProvider),
        Providers.asDaggerProvider(fhirSynchronizeToDeviceServiceProvider),
        Providers.asDaggerProvider(fhirSynchronizeToServerServiceProvider),
        Providers.asDaggerProvider(connectivityServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(citizenSwitcherServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload taking Dagger providers, which are stored without wrapping. Both overloads take the
   * same sixteen parameters in the same order.
   */
  public static UserUnsynchronizedDataCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserUnsynchronizedDataCardViewModel_Factory(navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, resourceManagerProvider, unsynchronizedDataServiceProvider, fhirSynchronizeToDeviceServiceProvider, fhirSynchronizeToServerServiceProvider, connectivityServiceProvider, curaBusProvider, citizenContextProvider, citizenSwitcherServiceProvider, userContextProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Static entry that calls the constructor with plain values and performs no member injection, so
   * an instance built only through this path does not get the four members that get() sets.
   */
  public static UserUnsynchronizedDataCardViewModel newInstance(
      NavigationService navigationService, DialogService dialogService,
      AsyncExecutor asyncExecutor, ResourceManager resourceManager,
      UnsynchronizedDataService unsynchronizedDataService,
      FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
      FHIRSynchronizeToServerService fhirSynchronizeToServerService,
      ConnectivityService connectivityService, CuraBus curaBus,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      UserContext userContext) {
    return new UserUnsynchronizedDataCardViewModel(navigationService, dialogService, asyncExecutor, resourceManager, unsynchronizedDataService, fhirSynchronizeToDeviceService, fhirSynchronizeToServerService, connectivityService, curaBus, citizenContext, citizenSwitcherService, userContext);
  }
}

/*
 * Builds DynamicObservationAllCardViewModel in two steps. First, newInstance calls the constructor
 * with ten values read from providers. Then get sets four more members declared on the
 * context-card base class through AbstractContextCardViewModel_MembersInjector. The factory holds
 * fourteen providers, one per value, so UserAuthorizer and AsyncExecutor each appear twice: one
 * pair feeds the constructor and the other feeds member injection. The create overloads build the
 * factory from either javax.inject or Dagger providers. newInstance can also be called on its own,
 * which gives a view model with no members injected.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DynamicObservationAllCardViewModel_Factory implements Factory<DynamicObservationAllCardViewModel> {
  /**
   * The ten constructor-argument providers are held in the same order as the view model's
   * constructor parameters, and get reads each of them once per call.
   */
  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> busProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * This second UserAuthorizer provider is read only for member injection. Nothing here ties it to
   * userAuthorizerProvider, so the two may or may not give the same object.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * This second AsyncExecutor provider is likewise read only for member injection, separately from
   * asyncExecutorProvider.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * These two providers are used only for member injection; the constructor takes no help widget
   * and no locked-resources service.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public DynamicObservationAllCardViewModel_Factory(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Only stores the providers and calls none of them, so no dependency is built until get runs.
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.busProvider = busProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public DynamicObservationAllCardViewModel get() {
    // The constructor runs first and the members are set afterwards, because the setters need an
    // existing instance. As a result, code in the constructor chain runs before the four injected
    // members are set and must not rely on them.
    DynamicObservationAllCardViewModel instance = newInstance(dynamicObservationServiceProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), busProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), featureConfigurationServiceProvider.get());
    // The setters run in the same order as in this class's members injector. A provider that
    // throws partway through leaves the later members unset.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // A new instance is built on every call, and the factory keeps no reference to it.
    return instance;
  }

  public static DynamicObservationAllCardViewModel_Factory create(
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CuraBus> busProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider. The order is the ten
    // constructor providers followed by the four member-injection providers.
    return new DynamicObservationAllCardViewModel_Factory(Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(busProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider2), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  public static DynamicObservationAllCardViewModel_Factory create(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Takes Dagger providers as they are, in the same fourteen-argument order as the other
    // overload.
    return new DynamicObservationAllCardViewModel_Factory(dynamicObservationServiceProvider, navigationServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, busProvider, userAuthorizerProvider, userContextProvider, featureConfigurationServiceProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  public static DynamicObservationAllCardViewModel newInstance(
      DynamicObservationService dynamicObservationService, NavigationService navigationService,
      CitizenContext citizenContext, ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, DialogService dialogService, CuraBus bus,
      UserAuthorizer userAuthorizer, UserContext userContext,
      FeatureConfigurationService featureConfigurationService) {
    // A plain constructor call with no member injection. A caller that uses this directly must set
    // the four base-class members itself, for example through the matching members injector.
    return new DynamicObservationAllCardViewModel(dynamicObservationService, navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, bus, userAuthorizer, userContext, featureConfigurationService);
  }
}

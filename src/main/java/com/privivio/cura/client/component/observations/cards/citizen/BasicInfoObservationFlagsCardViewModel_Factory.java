/*
 * Dagger factory that builds the basic-info flags card view model in two stages. get first calls
 * the view model's constructor with values from the first ten providers. It then hands the
 * remaining four values to AbstractContextCardViewModel_MembersInjector, which sets members on the
 * new instance. UserAuthorizer and AsyncExecutor each have two separate providers, one for the
 * constructor argument and one for member injection, and get calls both. The static create
 * overloads build the factory from javax.inject providers, adapted with asDaggerProvider, or from
 * Dagger providers used as they are; newInstance runs the constructor alone.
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

import static dagger.internal.Providers.asDaggerProvider;

public final class BasicInfoObservationFlagsCardViewModel_Factory implements Factory<BasicInfoObservationFlagsCardViewModel> {
  /**
   * The first ten providers match the constructor parameters one to one, in the same order that
   * newInstance takes them.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * This provider and the next three serve only member injection in get, not the constructor. It
   * is separate from userAuthorizerProvider even though both supply the same type.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * Second AsyncExecutor provider, used only for member injection; asyncExecutorProvider feeds the
   * constructor argument instead.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Used only for member injection after construction.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  /**
   * Used only for member injection; like the other three, it is asked for a value every time get
   * runs.
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them. Every dependency is therefore requested on
   * each get call rather than once when the factory is built.
   */
  public BasicInfoObservationFlagsCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public BasicInfoObservationFlagsCardViewModel get() {
    // Each call builds a new view model. All ten constructor providers are asked for values, in
    // parameter order, before the constructor runs.
    BasicInfoObservationFlagsCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), dynamicObservationServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), featureConfigurationServiceProvider.get());
    // Member injection runs after the constructor returns, so neither the view model's constructor
    // nor its base constructors can rely on these four members being set yet. The order of the
    // four calls matches the order of the last four providers.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // Returned only after all four member injections, so callers of get receive an instance that
    // has both constructor and member values.
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is adapted with asDaggerProvider before being
   * stored, keeping the same fourteen-argument order as the constructor.
   */
  public static BasicInfoObservationFlagsCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new BasicInfoObservationFlagsCardViewModel_Factory(asDaggerProvider(curaBusProvider), asDaggerProvider(asyncExecutorProvider), asDaggerProvider(dialogServiceProvider), asDaggerProvider(citizenContextProvider), asDaggerProvider(dynamicObservationServiceProvider), asDaggerProvider(navigationServiceProvider), asDaggerProvider(resourceManagerProvider), asDaggerProvider(userAuthorizerProvider), asDaggerProvider(userContextProvider), asDaggerProvider(featureConfigurationServiceProvider), asDaggerProvider(userAuthorizerProvider2), asDaggerProvider(asyncExecutorProvider2), asDaggerProvider(helpOnDemandWidgetViewModelProvider), asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are stored as given with no adaptation. The argument
   * order is the same as in the other overload.
   */
  public static BasicInfoObservationFlagsCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new BasicInfoObservationFlagsCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, dynamicObservationServiceProvider, navigationServiceProvider, resourceManagerProvider, userAuthorizerProvider, userContextProvider, featureConfigurationServiceProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Constructor call only. It skips the four member injections that get performs, so an instance
   * made here lacks the values from the last four providers unless they are injected separately.
   */
  public static BasicInfoObservationFlagsCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      DynamicObservationService dynamicObservationService, NavigationService navigationService,
      ResourceManager resourceManager, UserAuthorizer userAuthorizer, UserContext userContext,
      FeatureConfigurationService featureConfigurationService) {
    return new BasicInfoObservationFlagsCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, dynamicObservationService, navigationService, resourceManager, userAuthorizer, userContext, featureConfigurationService);
  }
}

/*
 * Creates ImportantObservationFlagsCardViewModel instances for Dagger. get() pulls ten services
 * from their providers and passes them to newInstance in the constructor's order, which begins
 * with CuraBus and AsyncExecutor, and then sets four more dependencies through the static methods
 * of AbstractContextCardViewModel_MembersInjector. The providers are fixed when the factory is
 * constructed and resolved anew on each get(), so each call returns a new view model. The create
 * overloads take either javax.inject or Dagger providers, while newInstance runs the constructor
 * without the member step.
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

/**
 * Its only state is fourteen final providers, so get() can be called any number of times.
 */
public final class ImportantObservationFlagsCardViewModel_Factory implements Factory<ImportantObservationFlagsCardViewModel> {
  /**
   * The first ten providers, through featureConfigurationServiceProvider, follow the parameter
   * order of ImportantObservationFlagsCardViewModel's constructor. That order starts with the bus,
   * unlike the role-based card's factory, which starts with the observation service.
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
   * A second UserAuthorizer source, used only for the member step after construction; whether it
   * yields the same instance as userAuthorizerProvider depends on the binding.
   */
  private final Provider<UserAuthorizer> injectedUserAuthorizerProvider;

  /**
   * A second AsyncExecutor source for the member step, separate from asyncExecutorProvider, which
   * feeds the constructor's executor parameter.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  /**
   * This provider and lockedResourcesServiceProvider are used only for member injection and are
   * never passed to the constructor.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; every resolution is deferred to get(), and no argument is checked
   * for null.
   */
  public ImportantObservationFlagsCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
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
    this.injectedUserAuthorizerProvider = injectedUserAuthorizerProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public ImportantObservationFlagsCardViewModel get() {
    // The arguments are evaluated left to right, so CuraBus is resolved first and
    // featureConfigurationService last; an exception from any provider means no instance is
    // created.
    ImportantObservationFlagsCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), dynamicObservationServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), featureConfigurationServiceProvider.get());
    // Member injection comes after construction, so the ImportantObservationFlagsCardViewModel
    // constructor, and the superclass constructor it calls, both run before these four values are
    // assigned.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, injectedUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The instance is returned without caching, so the next get() builds another view model with
    // freshly resolved providers.
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, keeping the
   * constructor's fourteen-argument order.
   */
  public static ImportantObservationFlagsCardViewModel_Factory create(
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
      javax.inject.Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ImportantObservationFlagsCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(injectedUserAuthorizerProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Takes providers that are already of Dagger's type and forwards them unchanged.
   */
  public static ImportantObservationFlagsCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ImportantObservationFlagsCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, dynamicObservationServiceProvider, navigationServiceProvider, resourceManagerProvider, userAuthorizerProvider, userContextProvider, featureConfigurationServiceProvider, injectedUserAuthorizerProvider, injectedAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Runs the constructor only: none of the four member injections happen here, because they are
   * applied only in get().
   */
  public static ImportantObservationFlagsCardViewModel newInstance(CuraBus bus,
      AsyncExecutor executor, DialogService dialogService, CitizenContext citizenContext,
      DynamicObservationService dynamicObservationService, NavigationService navigationService,
      ResourceManager resourceManager, UserAuthorizer userAuthorizer, UserContext userContext,
      FeatureConfigurationService featureConfigurationService) {
    return new ImportantObservationFlagsCardViewModel(bus, executor, dialogService, citizenContext, dynamicObservationService, navigationService, resourceManager, userAuthorizer, userContext, featureConfigurationService);
  }
}

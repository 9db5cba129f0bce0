/*
 * Creates DynamicObservationRoleBasedCardViewModel instances for Dagger in two steps: the ten
 * services that the view model's constructor takes are pulled from their providers and passed to
 * newInstance, and then four more dependencies are set on the new object through the static
 * methods of AbstractContextCardViewModel_MembersInjector. Each dependency is held as a Provider
 * and is resolved only inside get(), so every get() call builds a new view model. Whether the
 * services themselves are shared depends on how each provider is bound. The two create overloads
 * differ only in accepting javax.inject or Dagger providers.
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
 * Its only state is the fourteen final providers set once in the constructor, so one factory can
 * serve any number of get() calls.
 */
public final class DynamicObservationRoleBasedCardViewModel_Factory implements Factory<DynamicObservationRoleBasedCardViewModel> {
  /**
   * The first ten providers, down to featureConfigurationServiceProvider, feed the view model's
   * constructor, and the order of their get() calls in get() follows that constructor's parameter
   * order.
   */
  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraBus> busProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Kept apart from userAuthorizerProvider although both yield a UserAuthorizer: this one serves
   * the member-injection step after construction and the other serves the constructor argument.
   * They may hand out the same instance or different ones, depending on the binding.
   */
  private final Provider<UserAuthorizer> injectedUserAuthorizerProvider;

  /**
   * Like injectedUserAuthorizerProvider, this is a second AsyncExecutor source used only for
   * member injection, separate from the asyncExecutorProvider that feeds the constructor.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  /**
   * This provider and lockedResourcesServiceProvider are used only for member injection and are
   * never passed to the constructor.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs; nothing here checks for null.
   */
  public DynamicObservationRoleBasedCardViewModel_Factory(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<CuraBus> busProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.busProvider = busProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.injectedUserAuthorizerProvider = injectedUserAuthorizerProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public DynamicObservationRoleBasedCardViewModel get() {
    // Java evaluates the arguments left to right, so the constructor's dependencies are resolved
    // in this order before the object exists; a provider that throws aborts the call before any
    // instance is built.
    DynamicObservationRoleBasedCardViewModel instance = newInstance(dynamicObservationServiceProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), busProvider.get(), featureConfigurationServiceProvider.get());
    // The four member injections run only after the constructor has returned, so the view model's
    // constructor cannot rely on these four dependencies being present.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, injectedUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // By this point all fourteen dependencies have been supplied; the instance is not cached, so
    // the next get() repeats the whole sequence.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider so
   * the factory holds a single provider type internally, and the fourteen-argument order stays
   * that of the constructor.
   */
  public static DynamicObservationRoleBasedCardViewModel_Factory create(
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> busProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new DynamicObservationRoleBasedCardViewModel_Factory(Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(busProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(injectedUserAuthorizerProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already of Dagger's type; they are passed through unchanged.
   */
  public static DynamicObservationRoleBasedCardViewModel_Factory create(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<CuraBus> busProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new DynamicObservationRoleBasedCardViewModel_Factory(dynamicObservationServiceProvider, navigationServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, userAuthorizerProvider, userContextProvider, busProvider, featureConfigurationServiceProvider, injectedUserAuthorizerProvider, injectedAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Runs the constructor alone and calls no member injector, so an instance obtained here does not
   * receive the four dependencies that get() sets afterwards.
   */
  public static DynamicObservationRoleBasedCardViewModel newInstance(
      DynamicObservationService dynamicObservationService, NavigationService navigationService,
      CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
      DialogService dialogService, UserAuthorizer userAuthorizer, UserContext userContext,
      CuraBus bus, FeatureConfigurationService featureConfigurationService) {
    return new DynamicObservationRoleBasedCardViewModel(dynamicObservationService, navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, userAuthorizer, userContext, bus, featureConfigurationService);
  }
}

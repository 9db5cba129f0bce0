/*
 * Creates SubGoalObservationsCardViewModel instances with all their dependencies in place. It
 * holds sixteen providers: twelve feed the constructor, and four fill members inherited from
 * AbstractContextCardViewModel after construction. get() builds the object through newInstance and
 * then calls the four static inject methods in turn, so each call returns a new, fully wired
 * object. The create overloads build the factory from either Dagger or javax.inject providers.
 * newInstance offers bare construction without any member injection.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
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

public final class SubGoalObservationsCardViewModel_Factory implements Factory<SubGoalObservationsCardViewModel> {
  /**
   * The first twelve providers match the constructor parameters one for one and in the same order.
   */
  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider;

  private final Provider<InitiativeGoalService> initiativeGoalServiceProvider;

  private final Provider<CuraBus> busProvider;

  /**
   * Supplies the authorizer given to the constructor. It is kept apart from
   * memberUserAuthorizerProvider, which supplies the one set after construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Used only for member injection after construction, never for the constructor argument.
   */
  private final Provider<UserAuthorizer> memberUserAuthorizerProvider;

  /**
   * Like memberUserAuthorizerProvider, this executor provider is read only for member injection,
   * separately from asyncExecutorProvider.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameters are positional, and two pairs share a type (the UserAuthorizer providers and the
   * AsyncExecutor providers). Swapping either pair still compiles but sends the wrong provider to
   * the constructor or to member injection.
   */
  public SubGoalObservationsCardViewModel_Factory(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.initiativeSubGoalServiceProvider = initiativeSubGoalServiceProvider;
    this.initiativeGoalServiceProvider = initiativeGoalServiceProvider;
    this.busProvider = busProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.memberUserAuthorizerProvider = memberUserAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call asks every provider once and returns a new instance. Nothing is cached in this
   * factory.
   */
  @Override
  public SubGoalObservationsCardViewModel get() {
    // The provider get() calls are evaluated left to right before the constructor runs. If any
    // provider throws, no instance is created and none of the later providers are asked.
    SubGoalObservationsCardViewModel instance = newInstance(dynamicObservationServiceProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), initiativeSubGoalServiceProvider.get(), initiativeGoalServiceProvider.get(), busProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), featureConfigurationServiceProvider.get());
    // Member values are set only after the constructor has returned, so code that runs during
    // construction cannot rely on them.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, memberUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider,
   * so the fields hold Dagger's Provider type.
   */
  public static SubGoalObservationsCardViewModel_Factory create(
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      javax.inject.Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      javax.inject.Provider<CuraBus> busProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> memberUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The wrapped providers are passed in the same sixteen positions as the parameters. This keeps
    // the constructor-side and member-side pairs of the same type where they belong.
    return new SubGoalObservationsCardViewModel_Factory(Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(initiativeSubGoalServiceProvider), Providers.asDaggerProvider(initiativeGoalServiceProvider), Providers.asDaggerProvider(busProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(memberUserAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored unchanged.
   */
  public static SubGoalObservationsCardViewModel_Factory create(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider, Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new SubGoalObservationsCardViewModel_Factory(dynamicObservationServiceProvider, navigationServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, initiativeSubGoalServiceProvider, initiativeGoalServiceProvider, busProvider, userAuthorizerProvider, userContextProvider, featureConfigurationServiceProvider, memberUserAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Bare construction. Unlike get(), it sets none of the four inherited members, so a caller using
   * it must inject them separately, for example with
   * SubGoalObservationsCardViewModel_MembersInjector.
   */
  public static SubGoalObservationsCardViewModel newInstance(
      DynamicObservationService dynamicObservationService, NavigationService navigationService,
      CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
      DialogService dialogService, InitiativeSubGoalService initiativeSubGoalService,
      InitiativeGoalService initiativeGoalService, CuraBus bus, UserAuthorizer userAuthorizer,
      UserContext userContext, FeatureConfigurationService featureConfigurationService) {
    // Arguments are forwarded in the constructor's parameter order.
    return new SubGoalObservationsCardViewModel(dynamicObservationService, navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, initiativeSubGoalService, initiativeGoalService, bus, userAuthorizer, userContext, featureConfigurationService);
  }
}

/*
 * A Dagger factory that builds a SubgoalsCardViewModel in two stages. get() first calls the
 * constructor through newInstance with ten provided dependencies. It then sets four members
 * declared on the AbstractContextCardViewModel base class through that class's members injector.
 * The factory holds fourteen providers, and two types appear twice, UserAuthorizer and
 * AsyncExecutor: one provider of each pair feeds the constructor and the other feeds member
 * injection, so the two values can differ. The two static create overloads accept either
 * javax.inject or Dagger providers, and newInstance builds the object from plain values.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubgoalsCardViewModel_Factory implements Factory<SubgoalsCardViewModel> {
  /**
   * Providers are stored, not their values, so every get() call asks each provider again. Whether
   * that yields a fresh or a shared object depends on how each binding is scoped.
   */
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DynamicObservationSelectObservationViewModel>
      selectObservationViewModelProvider;

  private final Provider<InitiativeSubGoalService> subGoalServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Kept apart from userAuthorizerProvider. This one supplies the base-class member set after
   * construction, while the other supplies the constructor argument.
   */
  private final Provider<UserAuthorizer> memberUserAuthorizerProvider;

  /**
   * Kept apart from asyncExecutorProvider for the same reason: this one feeds member injection,
   * the other the constructor.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  /**
   * Used only for member injection, since the SubgoalsCardViewModel constructor takes neither a
   * help widget view model nor a locked-resources service.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameters come in a fixed order: the ten constructor dependencies in constructor order, then
   * the four member-injection dependencies. Both create overloads pass arguments in this same
   * order, so reordering here means reordering there too.
   */
  public SubgoalsCardViewModel_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.selectObservationViewModelProvider = selectObservationViewModelProvider;
    this.subGoalServiceProvider = subGoalServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.memberUserAuthorizerProvider = memberUserAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public SubgoalsCardViewModel get() {
    // Construction comes first and member injection second. Any code in the constructor chain
    // therefore runs before the four base-class members below are set by this factory.
    SubgoalsCardViewModel instance =
        newInstance(dialogServiceProvider.get(), asyncExecutorProvider.get(),
            citizenContextProvider.get(), curaBusProvider.get(), userAuthorizerProvider.get(),
            userContextProvider.get(), resourceManagerProvider.get(),
            selectObservationViewModelProvider.get(), subGoalServiceProvider.get(),
            navigationServiceProvider.get());
    // Each call sets one base-class member on the new instance: authorizer, executor, help widget
    // view model, then locked-resources service. The values come from the member providers, not
    // the constructor's providers.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance,
        memberUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance,
        memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance,
        helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance,
        lockedResourcesServiceProvider.get());
    // The instance is returned only after all four members are set, so callers of get() never see
    // it half-injected.
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider and
   * passed on in the same order as the constructor's parameters.
   */
  public static SubgoalsCardViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      javax.inject.Provider<InitiativeSubGoalService> subGoalServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> memberUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new SubgoalsCardViewModel_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(selectObservationViewModelProvider), Providers.asDaggerProvider(subGoalServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(memberUserAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are passed straight to the constructor without wrapping.
   */
  public static SubgoalsCardViewModel_Factory create(
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new SubgoalsCardViewModel_Factory(dialogServiceProvider, asyncExecutorProvider, citizenContextProvider, curaBusProvider, userAuthorizerProvider, userContextProvider, resourceManagerProvider, selectObservationViewModelProvider, subGoalServiceProvider, navigationServiceProvider, memberUserAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model from plain values and performs no member injection. The four base-class
   * members are left for the caller to set, as get() does right after calling this.
   */
  public static SubgoalsCardViewModel newInstance(DialogService dialogService,
      AsyncExecutor asyncExecutor, CitizenContext citizenContext, CuraBus curaBus,
      UserAuthorizer userAuthorizer, UserContext userContext, ResourceManager resourceManager,
      DynamicObservationSelectObservationViewModel selectObservationViewModel,
      InitiativeSubGoalService subGoalService, NavigationService navigationService) {
    return new SubgoalsCardViewModel(dialogService, asyncExecutor, citizenContext, curaBus,
        userAuthorizer, userContext, resourceManager, selectObservationViewModel, subGoalService,
        navigationService);
  }
}

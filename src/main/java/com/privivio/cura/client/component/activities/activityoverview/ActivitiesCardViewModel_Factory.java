/*
 * Builds ActivitiesCardViewModel instances for Dagger in two stages. get() pulls the nine
 * constructor dependencies from their providers and calls the constructor through newInstance. It
 * then sets four more members on the base card view model through
 * AbstractContextCardViewModel_MembersInjector. Every provider is queried on every get() call, so
 * whether a dependency is shared or new each time depends on the provider bound to it. The two
 * create overloads accept either Dagger's internal Provider or javax.inject.Provider, and adapt
 * the latter with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivitiesCardViewModel_Factory implements Factory<ActivitiesCardViewModel> {
  // The navigation service from this provider reaches the view model's constructor. The view model
  // then passes it to each item view model it creates.
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // Feeds the constructor's executorFactory argument. asyncExecutorProvider2 separately feeds the
  // member injection of the base class's async executor. Both are AsyncExecutor providers but are
  // kept apart, so each can be bound on its own.
  private final Provider<AsyncExecutor> executorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<PathwayService> pathwayServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  // This provider and the three after it are not used by the constructor. They serve only the
  // member injection in get().
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Order matters. The nine constructor dependencies come first and the four member-injection
  // providers last, and both create overloads pass them in this same order. Swapping two providers
  // of the same type, such as the two AsyncExecutor providers, would still compile but would
  // change which executor lands where.
  public ActivitiesCardViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> executorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.executorProvider = executorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public ActivitiesCardViewModel get() {
    // The newInstance arguments follow the ActivitiesCardViewModel constructor's parameter order
    // exactly, one provider read per parameter.
    ActivitiesCardViewModel instance = newInstance(navigationServiceProvider.get(), dialogServiceProvider.get(), executorProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), pathwayServiceProvider.get(), resourceManagerProvider.get(), valueSetServiceProvider.get(), userContextProvider.get());
    // These members are set only after the constructor has returned. Nothing that runs during
    // construction can see the user authorizer, executor, help widget or locked resources service;
    // only later calls can.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  // Overload for javax.inject.Provider arguments. Each one is wrapped with
  // Providers.asDaggerProvider, so the fields always hold Dagger's Provider type.
  public static ActivitiesCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> executorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ActivitiesCardViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(executorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(pathwayServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  // Overload for callers that already hold Dagger providers; they are stored without wrapping.
  public static ActivitiesCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> executorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ActivitiesCardViewModel_Factory(navigationServiceProvider, dialogServiceProvider, executorProvider, citizenContextProvider, curaBusProvider, pathwayServiceProvider, resourceManagerProvider, valueSetServiceProvider, userContextProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Performs constructor injection alone. A caller using it directly gets an instance whose four
  // base members have not been set by this method.
  public static ActivitiesCardViewModel newInstance(NavigationService navigationService,
      DialogService dialogService, AsyncExecutor executorFactory, CitizenContext citizenContext,
      CuraBus bus, PathwayService pathwayService, ResourceManager resourceManager,
      ValueSetService valueSetService, UserContext userContext) {
    return new ActivitiesCardViewModel(navigationService, dialogService, executorFactory, citizenContext, bus, pathwayService, resourceManager, valueSetService, userContext);
  }
}

/*
 * Builds DrivingListCardViewModel from thirteen providers. Nine supply the constructor arguments,
 * and four are injected into fields afterwards through
 * AbstractContextCardViewModel_MembersInjector. Each get call constructs a new view model and asks
 * every provider again. The two create overloads either adapt or pass on the providers.
 * newInstance performs only the constructor step.
 */
package com.privivio.cura.client.component.drivinglist.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.domain.todaysappointments.TodaysAppointmentsService;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DrivingListCardViewModel_Factory implements Factory<DrivingListCardViewModel> {
  /**
   * Providers for the nine constructor arguments, declared in constructor order.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider;

  /**
   * This provider and the three after it feed member injection, not the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second executor provider, separate from asyncExecutorProvider. The constructor argument and
   * the injected field each get their own result, and whether the two are the same object depends
   * on the providers.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers as given; nothing is resolved until get is called.
   */
  public DrivingListCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.todaysAppointmentsServiceProvider = todaysAppointmentsServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public DrivingListCardViewModel get() {
    // Constructs first and injects fields afterwards. The four injected members are therefore not
    // yet set while the constructor runs.
    DrivingListCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), todaysAppointmentsServiceProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // Returned only after all four injections, so callers receive a view model with every injected
    // member set.
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * building the factory.
   */
  public static DrivingListCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new DrivingListCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(todaysAppointmentsServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; it passes them on unchanged.
   */
  public static DrivingListCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new DrivingListCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenContextProvider, citizenSwitcherServiceProvider, resourceManagerProvider, navigationServiceProvider, todaysAppointmentsServiceProvider, userAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor and performs none of the member injection that get adds afterwards.
   */
  public static DrivingListCardViewModel newInstance(CuraBus bus, AsyncExecutor asyncExecutor,
      DialogService dialogService, UserContext userContext, CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager,
      NavigationService navigationService,
      TodaysAppointmentsService todaysAppointmentsService) {
    return new DrivingListCardViewModel(bus, asyncExecutor, dialogService, userContext, citizenContext, citizenSwitcherService, resourceManager, navigationService, todaysAppointmentsService);
  }
}

/*
 * Builds UserCalendarCardViewModel instances for Dagger. It keeps one provider per dependency:
 * eleven feed the view model's constructor and four more are set afterwards through the
 * AbstractContextCardViewModel members injector. Each get() call asks every provider for a value,
 * constructs the view model through newInstance, then sets the four members before returning the
 * instance. The two create overloads differ only in whether they take dagger.internal or
 * javax.inject providers; the javax.inject ones are adapted with Providers.asDaggerProvider.
 * newInstance runs the constructor alone and leaves the four members unset.
 */
package com.privivio.cura.client.component.calendar.user;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserCalendarCardViewModel_Factory implements Factory<UserCalendarCardViewModel> {
  /**
   * The first eleven providers match the constructor's parameters in the same order. get() passes
   * their values in exactly that order.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  /**
   * Used only after construction, to set the user authorizer member.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is a second AsyncExecutor provider. asyncExecutorProvider supplies the constructor's
   * executor parameter, and this one supplies the injected executor member. Each is asked
   * separately, so under an unscoped binding the two may be different executor instances.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Supplies the help-on-demand widget view model member set after construction.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  /**
   * Supplies the locked resources service member set after construction.
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers. None of them is called until get() runs, so creating the factory
   * builds no dependency.
   */
  public UserCalendarCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UserCalendarCardViewModel get() {
    // Arguments follow the constructor's parameter order. The two AsyncExecutor providers share a
    // type, so passing one in place of the other would still compile, and only the order here
    // keeps them apart.
    UserCalendarCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), appointmentServiceProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), careHomeTaskServiceProvider.get(), timestampServiceProvider.get());
    // Members are set only after the constructor has returned. The constructor, and anything it
    // starts, therefore cannot see the authorizer, executor member, help widget model or locked
    // resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    // The instance is returned only once all four members are set, so callers of get() never see
    // it half injected.
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider and
   * then handed to the constructor in the same order.
   */
  public static UserCalendarCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The wrapping keeps the factory's fields typed as dagger.internal.Provider whichever kind of
    // provider the caller passes.
    return new UserCalendarCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider. They are stored unchanged.
   */
  public static UserCalendarCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserCalendarCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, resourceManagerProvider, navigationServiceProvider, appointmentServiceProvider, citizenContextProvider, citizenSwitcherServiceProvider, careHomeTaskServiceProvider, timestampServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor. An instance made this way has its four member fields unset until a
   * members injector such as UserCalendarCardViewModel_MembersInjector is run on it.
   */
  public static UserCalendarCardViewModel newInstance(CuraBus curaBus, AsyncExecutor executor,
      DialogService dialogService, UserContext userContext, ResourceManager resourceManager,
      NavigationService navigationService, AppointmentService appointmentService,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      CareHomeTaskService careHomeTaskService, TimestampService timestampService) {
    return new UserCalendarCardViewModel(curaBus, executor, dialogService, userContext, resourceManager, navigationService, appointmentService, citizenContext, citizenSwitcherService, careHomeTaskService, timestampService);
  }
}

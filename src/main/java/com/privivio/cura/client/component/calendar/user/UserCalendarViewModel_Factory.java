/*
 * Supplies UserCalendarViewModel instances for dependency injection. It keeps one provider per
 * constructor argument. On each get(), it asks every provider for a value and builds a new view
 * model from the results. Two static create overloads build the factory: one adapts javax.inject
 * providers to Dagger providers, and the other takes Dagger providers as they are. newInstance is
 * the only place the constructor is called, so its argument order must match the constructor's.
 */
package com.privivio.cura.client.component.calendar.user;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only the ten providers and caches no view model, so each get() returns a separate
 * instance.
 */
public final class UserCalendarViewModel_Factory
    implements Factory<UserCalendarViewModel> {
  /**
   * The provider fields follow the order of UserCalendarViewModel's constructor parameters. Each
   * is read only in get().
   */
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
   * Stores the providers without calling them, so no dependency is resolved before get().
   */
  public UserCalendarViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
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
  }

  @Override
  public UserCalendarViewModel get() {
    // Calls each provider once per get(), in constructor order. Whether two view models share a
    // dependency depends on its provider. For example, a provider that always returns one dialog
    // service gives that same instance to every view model.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), appointmentServiceProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), careHomeTaskServiceProvider.get(), timestampServiceProvider.get());
  }

  public static UserCalendarViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the fields hold Dagger's
    // provider type. The wrapped providers are still not called until get() runs.
    return new UserCalendarViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static UserCalendarViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    // For callers that already hold Dagger providers; it passes them straight to the constructor
    // without wrapping.
    return new UserCalendarViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, userContextProvider, resourceManagerProvider, navigationServiceProvider, appointmentServiceProvider, citizenContextProvider, citizenSwitcherServiceProvider, careHomeTaskServiceProvider, timestampServiceProvider);
  }

  /**
   * Builds a view model from concrete dependencies, with no provider involved. It does nothing
   * beyond the constructor call, so the view model's constructor is where any setup lives.
   */
  public static UserCalendarViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, UserContext userContext, ResourceManager resourceManager,
      NavigationService navigationService, AppointmentService appointmentService,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      CareHomeTaskService careHomeTaskService, TimestampService timestampService) {
    return new UserCalendarViewModel(asyncExecutor, dialogService, userContext, resourceManager, navigationService, appointmentService, citizenContext, citizenSwitcherService, careHomeTaskService, timestampService);
  }
}

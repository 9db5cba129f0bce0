/*
 * Builds GroupSessionBookingAppointmentsViewModel instances through dependency injection, from
 * eight providers for navigation, dialogs, async execution, citizen context, resources and three
 * FHIR services. The constructor only stores the providers, and get() resolves all eight at the
 * moment an instance is requested. The two create overloads accept either javax.inject or Dagger
 * providers. The javax.inject variant wraps each one with Providers.asDaggerProvider, so the
 * factory always holds Dagger providers internally. newInstance is the single place where the view
 * model constructor is called, and get() routes through it.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.GroupSessionBookingService;
import com.privivio.cura.client.core.service.fhir.GroupSessionSynchronizationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GroupSessionBookingAppointmentsViewModel_Factory implements Factory<GroupSessionBookingAppointmentsViewModel> {
  /**
   * Providers are held unresolved, so no dependency is created or looked up until get() runs,
   * which keeps building the factory cheap and order-independent.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<GroupSessionBookingService> groupSessionBookingServiceProvider;

  private final Provider<GroupSessionSynchronizationService> groupSessionSynchronizationServiceProvider;

  /**
   * Only stores the eight providers without calling them, so a provider that is not yet ready does
   * no harm until the first get().
   */
  public GroupSessionBookingAppointmentsViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      Provider<GroupSessionSynchronizationService> groupSessionSynchronizationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.groupSessionBookingServiceProvider = groupSessionBookingServiceProvider;
    this.groupSessionSynchronizationServiceProvider = groupSessionSynchronizationServiceProvider;
  }

  @Override
  public GroupSessionBookingAppointmentsViewModel get() {
    // Every call resolves all eight providers left to right and builds a new view model. Whether
    // the dependencies it receives are shared or fresh depends on each provider's own scoping, not
    // on this factory.
    return newInstance(navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), appointmentServiceProvider.get(), groupSessionBookingServiceProvider.get(), groupSessionSynchronizationServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider before
   * reaching the constructor, so callers on either provider API end up with the same kind of
   * factory.
   */
  public static GroupSessionBookingAppointmentsViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      javax.inject.Provider<GroupSessionSynchronizationService> groupSessionSynchronizationServiceProvider) {
    return new GroupSessionBookingAppointmentsViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(groupSessionBookingServiceProvider), Providers.asDaggerProvider(groupSessionSynchronizationServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed through unchanged
   * with no wrapping.
   */
  public static GroupSessionBookingAppointmentsViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      Provider<GroupSessionSynchronizationService> groupSessionSynchronizationServiceProvider) {
    return new GroupSessionBookingAppointmentsViewModel_Factory(navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, citizenContextProvider, resourceManagerProvider, appointmentServiceProvider, groupSessionBookingServiceProvider, groupSessionSynchronizationServiceProvider);
  }

  /**
   * Builds the view model directly from already-resolved instances. Arguments are passed by
   * position in the same order as the constructor parameters, so a change to that constructor's
   * signature must be mirrored here.
   */
  public static GroupSessionBookingAppointmentsViewModel newInstance(
      NavigationService navigationService, DialogService dialogService,
      AsyncExecutor asyncExecutor, CitizenContext citizenContext,
      ResourceManager resourceManager, AppointmentService appointmentService,
      GroupSessionBookingService groupSessionBookingService,
      GroupSessionSynchronizationService groupSessionSynchronizationService) {
    return new GroupSessionBookingAppointmentsViewModel(navigationService, dialogService, asyncExecutor, citizenContext, resourceManager, appointmentService, groupSessionBookingService, groupSessionSynchronizationService);
  }
}

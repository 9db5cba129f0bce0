/*
 * Dagger factory that builds ActivityBookingSelectActivityViewModel from eight providers, one per
 * constructor parameter. get resolves seven of them on every call and passes the item view model
 * provider through unresolved, so the view model can ask it for new items whenever it builds a
 * list. The two create overloads differ only in the provider type they accept: javax.inject
 * providers are wrapped through Providers.asDaggerProvider, while Dagger providers are stored as
 * they are. Both paths end in newInstance, which is a plain constructor call.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityBookingSelectActivityViewModel_Factory implements Factory<ActivityBookingSelectActivityViewModel> {
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PathwayService> pathwayServiceProvider;

  private final Provider<PauseActivitiesService> pauseActivitiesServiceProvider;

  /**
   * Kept as a provider and never resolved here; the view model itself calls it once per bookable
   * activity.
   */
  private final Provider<ActivityBookingActivityItemViewModel> bookingActivityItemViewModelProvider;

  public ActivityBookingSelectActivityViewModel_Factory(
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<ActivityBookingActivityItemViewModel> bookingActivityItemViewModelProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.pauseActivitiesServiceProvider = pauseActivitiesServiceProvider;
    this.bookingActivityItemViewModelProvider = bookingActivityItemViewModelProvider;
  }

  @Override
  public ActivityBookingSelectActivityViewModel get() {
    return newInstance(
        dialogServiceProvider.get(),
        asyncExecutorProvider.get(),
        appointmentServiceProvider.get(),
        citizenContextProvider.get(),
        resourceManagerProvider.get(),
        pathwayServiceProvider.get(),
        pauseActivitiesServiceProvider.get(),
        bookingActivityItemViewModelProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each one to fit the Dagger Provider fields; the
   * argument order must match the constructor's.
   */
  public static ActivityBookingSelectActivityViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      javax.inject.Provider<ActivityBookingActivityItemViewModel> bookingActivityItemViewModelProvider) {
    return new ActivityBookingSelectActivityViewModel_Factory(
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(appointmentServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(pathwayServiceProvider),
        Providers.asDaggerProvider(pauseActivitiesServiceProvider),
        Providers.asDaggerProvider(bookingActivityItemViewModelProvider));
  }

  /**
   * Takes Dagger providers and stores them without wrapping.
   */
  public static ActivityBookingSelectActivityViewModel_Factory create(
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<ActivityBookingActivityItemViewModel> bookingActivityItemViewModelProvider) {
    return new ActivityBookingSelectActivityViewModel_Factory(
        dialogServiceProvider,
        asyncExecutorProvider,
        appointmentServiceProvider,
        citizenContextProvider,
        resourceManagerProvider,
        pathwayServiceProvider,
        pauseActivitiesServiceProvider,
        bookingActivityItemViewModelProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies; get passes its Dagger provider
   * field as the javax.inject item provider, which the compiler accepts because the Dagger type is
   * a javax.inject Provider.
   */
  public static ActivityBookingSelectActivityViewModel newInstance(DialogService dialogService,
      AsyncExecutor asyncExecutor, AppointmentService appointmentService,
      CitizenContext citizenContext, ResourceManager resourceManager, PathwayService pathwayService,
      PauseActivitiesService pauseActivitiesService,
      javax.inject.Provider<ActivityBookingActivityItemViewModel> bookingActivityItemViewModelProvider) {
    // Arguments follow the view model constructor's parameter list, which differs from the order
    // in which that constructor assigns its fields.
    return new ActivityBookingSelectActivityViewModel(dialogService, asyncExecutor, appointmentService, citizenContext, resourceManager, pathwayService, pauseActivitiesService, bookingActivityItemViewModelProvider);
  }
}

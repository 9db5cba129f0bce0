/*
 * Builds ActivityBookingAppointmentViewModel instances for dependency injection. The factory holds
 * twenty-two providers. get() pulls the first thirteen and passes them to the view model's
 * constructor through newInstance, then pulls the remaining nine and hands each to a static setter
 * on DialogViewModel2_MembersInjector. The constructor and both create overloads take the
 * providers in one fixed order, and get() reads them in that same order. Construction finishes
 * before the member setters run, so the view model's constructor never sees any of those nine
 * values.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.activitybooking.ActivityBookingAppointmentService;
import com.privivio.cura.client.core.service.fhir.activitybooking.AndroidActivityBookingAppointmentSynchronizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityBookingAppointmentViewModel_Factory implements Factory<ActivityBookingAppointmentViewModel> {
  // The thirteen fields from here through cancelAppointmentServiceAPIProvider feed the view
  // model's constructor, in declaration order; the nine fields after them are used only for member
  // injection.
  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ActivityBookingAppointmentService> activityBookingAppointmentServiceProvider;

  private final Provider<AndroidActivityBookingAppointmentSynchronizationService> activityBookingAppointmentSynchronizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider;

  // This second AsyncExecutor source is used only for member injection, at the call to
  // injectAsyncExecutor, while asyncExecutorProvider feeds the constructor. Whether the two hand
  // out the same object depends on how they are bound, not on this class.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // This second DialogService source is used only by injectDialogService; dialogServiceProvider
  // feeds the constructor.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  // This second ResourceManager source is used only by injectResourceManager;
  // resourceManagerProvider feeds the constructor.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Stores each provider without calling it, so no dependency is requested until get() runs.
  // AsyncExecutor, DialogService and ResourceManager each appear twice in this list. A call that
  // swaps, for example, asyncExecutorProvider and asyncExecutorProvider2 still compiles, but it
  // routes the constructor's executor and the injected executor to each other's sources.
  public ActivityBookingAppointmentViewModel_Factory(Provider<AppointmentService> appointmentServiceProvider,
      Provider<UserContext> userContextProvider, Provider<LocationService> locationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ActivityBookingAppointmentService> activityBookingAppointmentServiceProvider,
      Provider<AndroidActivityBookingAppointmentSynchronizationService> activityBookingAppointmentSynchronizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.userContextProvider = userContextProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.activityBookingAppointmentServiceProvider = activityBookingAppointmentServiceProvider;
    this.activityBookingAppointmentSynchronizationServiceProvider = activityBookingAppointmentSynchronizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.cancelAppointmentServiceAPIProvider = cancelAppointmentServiceAPIProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  // Creates a new view model on every call by asking each of the twenty-two providers once:
  // thirteen for the constructor and nine for the setters that follow. If any provider throws, the
  // exception propagates and get() returns no instance, even when the object was already
  // constructed.
  @Override
  public ActivityBookingAppointmentViewModel get() {
    // Java evaluates the constructor arguments left to right, so the thirteen constructor
    // providers are queried in declaration order before the object exists.
    ActivityBookingAppointmentViewModel instance = newInstance(appointmentServiceProvider.get(), userContextProvider.get(), locationServiceProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), curaBusProvider.get(), fhirSynchronizeToDeviceServiceProvider.get(), citizenContextProvider.get(), activityBookingAppointmentServiceProvider.get(), activityBookingAppointmentSynchronizationServiceProvider.get(), citizenServiceProvider.get(), cancelAppointmentServiceAPIProvider.get());
    // The member setters run only after the constructor has returned. These nine calls match
    // ActivityBookingAppointmentViewModel_MembersInjector.injectMembers call for call, so a change
    // to one list has to be made in the other to keep both paths alike.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // This is the last setter, and only after it returns is the instance handed to the caller with
    // all nine members assigned.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  // Accepts javax.inject.Provider arguments and adapts each one with Providers.asDaggerProvider
  // before building the factory, keeping the positional order unchanged.
  public static ActivityBookingAppointmentViewModel_Factory create(
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LocationService> locationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ActivityBookingAppointmentService> activityBookingAppointmentServiceProvider,
      javax.inject.Provider<AndroidActivityBookingAppointmentSynchronizationService> activityBookingAppointmentSynchronizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityBookingAppointmentViewModel_Factory(Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(locationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(fhirSynchronizeToDeviceServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(activityBookingAppointmentServiceProvider), Providers.asDaggerProvider(activityBookingAppointmentSynchronizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(cancelAppointmentServiceAPIProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Passes dagger.internal.Provider arguments straight to the constructor without wrapping them,
  // in the same positional order.
  public static ActivityBookingAppointmentViewModel_Factory create(
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<UserContext> userContextProvider, Provider<LocationService> locationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ActivityBookingAppointmentService> activityBookingAppointmentServiceProvider,
      Provider<AndroidActivityBookingAppointmentSynchronizationService> activityBookingAppointmentSynchronizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityBookingAppointmentViewModel_Factory(appointmentServiceProvider, userContextProvider, locationServiceProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, curaBusProvider, fhirSynchronizeToDeviceServiceProvider, citizenContextProvider, activityBookingAppointmentServiceProvider, activityBookingAppointmentSynchronizationServiceProvider, citizenServiceProvider, cancelAppointmentServiceAPIProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Only calls the thirteen-argument constructor. An object obtained from this method alone has
  // none of the nine members assigned; get() adds them afterwards.
  public static ActivityBookingAppointmentViewModel newInstance(AppointmentService appointmentService,
      UserContext userContext, LocationService locationService, ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, DialogService dialogService, CuraBus curaBus,
      FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
      CitizenContext citizenContext,
      ActivityBookingAppointmentService activityBookingAppointmentService,
      AndroidActivityBookingAppointmentSynchronizationService activityBookingAppointmentSynchronizationService,
      CitizenService citizenService,
      ICancelAppointmentServiceAPI cancelAppointmentServiceAPI) {
    return new ActivityBookingAppointmentViewModel(appointmentService, userContext, locationService, resourceManager, asyncExecutor, dialogService, curaBus, fhirSynchronizeToDeviceService, citizenContext, activityBookingAppointmentService, activityBookingAppointmentSynchronizationService, citizenService, cancelAppointmentServiceAPI);
  }
}

/*
 * Builds AndroidActivityBookingAppointmentSynchronizationService objects for injection from two
 * stored providers, one for ActivityBookingAppointmentService and one for
 * FHIRSynchronizeToDeviceService. The providers are only held when the factory is built. They are
 * queried when get runs, and their results go straight into the service constructor.
 */
package com.privivio.cura.client.core.service.fhir.activitybooking;

import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidActivityBookingAppointmentSynchronizationService_Factory implements Factory<AndroidActivityBookingAppointmentSynchronizationService> {
  private final Provider<ActivityBookingAppointmentService> activityBookingAppointmentServiceProvider;

  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  public AndroidActivityBookingAppointmentSynchronizationService_Factory(
      Provider<ActivityBookingAppointmentService> activityBookingAppointmentServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider) {
    this.activityBookingAppointmentServiceProvider = activityBookingAppointmentServiceProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
  }

  /**
   * Each call asks both providers again and constructs a new service. Whether the dependencies are
   * shared between services depends on the providers supplied, not on this factory.
   */
  @Override
  public AndroidActivityBookingAppointmentSynchronizationService get() {
    return newInstance(activityBookingAppointmentServiceProvider.get(), fhirSynchronizeToDeviceServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is adapted to the Dagger Provider type before
   * being stored, so get behaves the same as with the other overload.
   */
  public static AndroidActivityBookingAppointmentSynchronizationService_Factory create(
      javax.inject.Provider<ActivityBookingAppointmentService> activityBookingAppointmentServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider) {
    return new AndroidActivityBookingAppointmentSynchronizationService_Factory(Providers.asDaggerProvider(activityBookingAppointmentServiceProvider), Providers.asDaggerProvider(fhirSynchronizeToDeviceServiceProvider));
  }

  /**
   * Overload for providers that are already of the Dagger type; they are stored as given.
   */
  public static AndroidActivityBookingAppointmentSynchronizationService_Factory create(
      Provider<ActivityBookingAppointmentService> activityBookingAppointmentServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider) {
    return new AndroidActivityBookingAppointmentSynchronizationService_Factory(activityBookingAppointmentServiceProvider, fhirSynchronizeToDeviceServiceProvider);
  }

  /**
   * Constructs the service directly from resolved dependencies, with no providers involved. get
   * delegates here, so both paths build the service the same way.
   */
  public static AndroidActivityBookingAppointmentSynchronizationService newInstance(
      ActivityBookingAppointmentService activityBookingAppointmentService, FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService) {
    return new AndroidActivityBookingAppointmentSynchronizationService(activityBookingAppointmentService, fhirSynchronizeToDeviceService);
  }
}

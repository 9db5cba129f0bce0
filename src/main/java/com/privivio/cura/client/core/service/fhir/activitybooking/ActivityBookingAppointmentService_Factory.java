/*
 * Dagger factory that builds ActivityBookingAppointmentService from six providers, one per
 * constructor dependency. The providers are stored at construction and only asked for values when
 * get() runs, so each get() produces a new service from whatever the providers return at that
 * moment. The create overloads build the factory from either javax.inject or Dagger providers.
 * newInstance calls the constructor directly for callers that already hold the dependencies.
 */
package com.privivio.cura.client.core.service.fhir.activitybooking;

import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.LocationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityBookingAppointmentService_Factory implements Factory<ActivityBookingAppointmentService> {
  /**
   * Each field holds a provider rather than the dependency itself, which defers resolving the
   * dependency until get() is called.
   */
  private final Provider<AppointmentService> appointmentServiceProvider;
  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;
  private final Provider<EncounterService> encounterServiceProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<CitizenService> citizenServiceProvider;
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public ActivityBookingAppointmentService_Factory(
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.encounterServiceProvider = encounterServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public ActivityBookingAppointmentService get() {
    return newInstance(appointmentServiceProvider.get(), activityServiceDAOProvider.get(), encounterServiceProvider.get(), locationServiceProvider.get(), citizenServiceProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  /**
   * Adapts javax.inject providers into Dagger providers with Providers.asDaggerProvider before
   * building the factory.
   */
  public static ActivityBookingAppointmentService_Factory create(javax.inject.Provider<AppointmentService> appointmentServiceProvider, javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider, javax.inject.Provider<EncounterService> encounterServiceProvider, javax.inject.Provider<LocationService> locationServiceProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new ActivityBookingAppointmentService_Factory(Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(activityServiceDAOProvider), Providers.asDaggerProvider(encounterServiceProvider), Providers.asDaggerProvider(locationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static ActivityBookingAppointmentService_Factory create(Provider<AppointmentService> appointmentServiceProvider, Provider<ActivityServiceDAO> activityServiceDAOProvider, Provider<EncounterService> encounterServiceProvider, Provider<LocationService> locationServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new ActivityBookingAppointmentService_Factory(appointmentServiceProvider, activityServiceDAOProvider, encounterServiceProvider, locationServiceProvider, citizenServiceProvider, fhirServiceOnlineWrapperProvider);
  }

  /**
   * Bypasses providers entirely; the argument order must match the service constructor.
   */
  public static ActivityBookingAppointmentService newInstance(AppointmentService appointmentService, ActivityServiceDAO activityServiceDAO, EncounterService encounterService, LocationService locationService, CitizenService citizenService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new ActivityBookingAppointmentService(appointmentService, activityServiceDAO, encounterService, locationService, citizenService, fhirServiceOnlineWrapper);
  }
}

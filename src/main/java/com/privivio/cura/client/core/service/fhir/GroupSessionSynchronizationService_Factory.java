/*
 * Supplies GroupSessionSynchronizationService to Dagger from two providers, one for the booking
 * service and one for the device synchronization service. get resolves both and hands them to
 * newInstance, which calls the constructor, so every get yields a new service object.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupSessionSynchronizationService_Factory implements Factory<GroupSessionSynchronizationService> {
  private final Provider<GroupSessionBookingService> groupSessionBookingServiceProvider;

  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  public GroupSessionSynchronizationService_Factory(
      Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider) {
    this.groupSessionBookingServiceProvider = groupSessionBookingServiceProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
  }

  // The booking service provider is queried before the synchronization service provider, following
  // Java's left-to-right argument evaluation. An exception from either provider stops
  // construction.
  @Override
  public GroupSessionSynchronizationService get() {
    return newInstance(groupSessionBookingServiceProvider.get(), fhirSynchronizeToDeviceServiceProvider.get());
  }

  // Wraps standard javax.inject providers with Providers.asDaggerProvider. Calls that pass Dagger
  // providers resolve to the more specific overload below.
  public static GroupSessionSynchronizationService_Factory create(
      javax.inject.Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider) {
    return new GroupSessionSynchronizationService_Factory(Providers.asDaggerProvider(groupSessionBookingServiceProvider), Providers.asDaggerProvider(fhirSynchronizeToDeviceServiceProvider));
  }

  public static GroupSessionSynchronizationService_Factory create(
      Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider) {
    return new GroupSessionSynchronizationService_Factory(groupSessionBookingServiceProvider, fhirSynchronizeToDeviceServiceProvider);
  }

  // Lets callers that already hold both dependencies build the service without going through
  // providers.
  public static GroupSessionSynchronizationService newInstance(
      GroupSessionBookingService groupSessionBookingService,
      FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService) {
    return new GroupSessionSynchronizationService(groupSessionBookingService, fhirSynchronizeToDeviceService);
  }
}

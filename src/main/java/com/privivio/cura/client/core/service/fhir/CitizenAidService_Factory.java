/*
 * Dagger factory that builds a CitizenAidService from four providers, one per constructor
 * dependency. get() asks each provider for its current value on every call and passes the values
 * to newInstance, so each call constructs a new service; any sharing of one instance depends on
 * how the factory is wrapped.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenAidService_Factory implements Factory<CitizenAidService> {
  /**
   * One provider per constructor parameter, held for the factory's lifetime and read only in
   * get().
   */
  private final Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider;

  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<AidEntityService> aidEntityServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public CitizenAidService_Factory(
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<AidEntityService> aidEntityServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.activityCoordinatorServiceProvider = activityCoordinatorServiceProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.aidEntityServiceProvider = aidEntityServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public CitizenAidService get() {
    // Arguments are passed in the constructor's order: coordinator, DAO, aid entity service, FHIR
    // wrapper.
    return newInstance(
        activityCoordinatorServiceProvider.get(),
        activityServiceDAOProvider.get(),
        aidEntityServiceProvider.get(),
        fhirServiceWrapperProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider so the fields
   * hold a single provider type.
   */
  public static CitizenAidService_Factory create(
      javax.inject.Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<AidEntityService> aidEntityServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CitizenAidService_Factory(
        Providers.asDaggerProvider(activityCoordinatorServiceProvider),
        Providers.asDaggerProvider(activityServiceDAOProvider),
        Providers.asDaggerProvider(aidEntityServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * Overload for providers already of Dagger's internal type, stored without wrapping.
   */
  public static CitizenAidService_Factory create(
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<AidEntityService> aidEntityServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CitizenAidService_Factory(
        activityCoordinatorServiceProvider,
        activityServiceDAOProvider,
        aidEntityServiceProvider,
        fhirServiceWrapperProvider);
  }

  /**
   * Calls the constructor directly, so callers holding the dependencies can build the service
   * without any provider.
   */
  public static CitizenAidService newInstance(
      ActivityCoordinatorService activityCoordinatorService,
      ActivityServiceDAO activityServiceDAO,
      AidEntityService aidEntityService,
      FhirServiceWrapper fhirServiceWrapper) {
    return new CitizenAidService(
        activityCoordinatorService, activityServiceDAO, aidEntityService, fhirServiceWrapper);
  }
}

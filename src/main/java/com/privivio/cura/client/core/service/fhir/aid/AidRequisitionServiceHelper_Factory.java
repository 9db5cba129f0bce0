/*
 * Builds AidRequisitionServiceHelper instances for Dagger from two providers, one for the activity
 * DAO and one for the FHIR service wrapper. get asks each provider for a value on every call and
 * passes them to newInstance, which calls the helper's injected constructor with the DAO first and
 * the wrapper second.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidRequisitionServiceHelper_Factory implements Factory<AidRequisitionServiceHelper> {
  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public AidRequisitionServiceHelper_Factory(Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public AidRequisitionServiceHelper get() {
    return newInstance(activityServiceDAOProvider.get(), fhirServiceWrapperProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * storing it.
   */
  public static AidRequisitionServiceHelper_Factory create(
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AidRequisitionServiceHelper_Factory(Providers.asDaggerProvider(activityServiceDAOProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * This overload takes providers that are already of the Dagger type and stores them unwrapped.
   */
  public static AidRequisitionServiceHelper_Factory create(
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AidRequisitionServiceHelper_Factory(activityServiceDAOProvider, fhirServiceWrapperProvider);
  }

  /**
   * The argument order must match the helper's constructor: activity DAO first, then FHIR service
   * wrapper.
   */
  public static AidRequisitionServiceHelper newInstance(ActivityServiceDAO activityServiceDAO,
      FhirServiceWrapper fhirServiceWrapper) {
    return new AidRequisitionServiceHelper(activityServiceDAO, fhirServiceWrapper);
  }
}

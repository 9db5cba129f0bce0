/*
 * Builds PauseActivitiesService objects from the regular and the online wrapper providers. create
 * takes either javax.inject or dagger providers and wraps the javax ones. get resolves both
 * providers and passes the results to newInstance, the one place the service constructor is
 * called.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PauseActivitiesService_Factory implements Factory<PauseActivitiesService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public PauseActivitiesService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public PauseActivitiesService get() {
    // Both providers are asked again on every call, so each call returns a new service.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  public static PauseActivitiesService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    // Wrapping lets the constructor accept only dagger.internal.Provider; the argument order must
    // match the constructor.
    return new PauseActivitiesService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static PauseActivitiesService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new PauseActivitiesService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
  }

  public static PauseActivitiesService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new PauseActivitiesService(fhirServiceWrapper, fhirServiceOnlineWrapper);
  }
}

/*
 * Dagger factory for PathwayCoordinatorService that holds providers for the dynamic observation
 * service, the FHIR service wrapper and the follow-up output service. Either create overload
 * yields a factory over Dagger providers. get resolves all three on every call and newInstance
 * builds the service from them, so each get returns a new coordinator.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
  "rawtypes",
  "deprecation"
})
public final class PathwayCoordinatorService_Factory implements Factory<PathwayCoordinatorService> {
  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  public PathwayCoordinatorService_Factory(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider) {
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
  }

  // Pulls each dependency in constructor order on every call; if a provider throws, no coordinator
  // is built and the exception propagates.
  @Override
  public PathwayCoordinatorService get() {
    return newInstance(dynamicObservationServiceProvider.get(), fhirServiceWrapperProvider.get(), followupOutputServiceProvider.get());
  }

  // Wraps standard javax.inject providers with Providers.asDaggerProvider so they fit the
  // constructor, which accepts only Dagger's Provider type.
  public static PathwayCoordinatorService_Factory create(
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider) {
    return new PathwayCoordinatorService_Factory(Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(followupOutputServiceProvider));
  }

  // Accepts Dagger providers directly; they are stored without any adapter.
  public static PathwayCoordinatorService_Factory create(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider) {
    return new PathwayCoordinatorService_Factory(dynamicObservationServiceProvider, fhirServiceWrapperProvider, followupOutputServiceProvider);
  }

  // Builds the coordinator from already-resolved values; the positional order must match the
  // PathwayCoordinatorService constructor, which get also depends on.
  public static PathwayCoordinatorService newInstance(
      DynamicObservationService dynamicObservationService, FhirServiceWrapper fhirServiceWrapper,
      FollowupOutputService followupOutputService) {
    return new PathwayCoordinatorService(dynamicObservationService, fhirServiceWrapper, followupOutputService);
  }
}

/*
 * Supplies HomeCareObservationService to Dagger by keeping one provider for FhirServiceWrapper and
 * one for ResourceManager, and building a new service from both on each get call. The javax.inject
 * create overload wraps its arguments with Providers.asDaggerProvider, while the other overload
 * stores them as given. Every path ends in newInstance, which calls the constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeCareObservationService_Factory implements Factory<HomeCareObservationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public HomeCareObservationService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public HomeCareObservationService get() {
    // Each call fetches both dependencies from their providers again and returns a separate
    // service object.
    return newInstance(fhirServiceWrapperProvider.get(), resourceManagerProvider.get());
  }

  public static HomeCareObservationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new HomeCareObservationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static HomeCareObservationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new HomeCareObservationService_Factory(fhirServiceWrapperProvider, resourceManagerProvider);
  }

  public static HomeCareObservationService newInstance(FhirServiceWrapper fhirServiceWrapper,
      ResourceManager resourceManager) {
    // The argument order matches the service constructor: wrapper first, resource manager second.
    return new HomeCareObservationService(fhirServiceWrapper, resourceManager);
  }
}

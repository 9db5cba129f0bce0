/*
 * Builds LocationService instances from three providers, one for each constructor argument. Each
 * get call pulls a current value from every provider and passes them in constructor order to a new
 * LocationService. The static create overloads accept either javax.inject providers, which are
 * adapted, or Dagger's internal Provider type directly.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationService_Factory implements Factory<LocationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public LocationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    // Only stores the providers; no dependency is resolved until get runs.
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  /**
   * Providers are queried in constructor-argument order. Nothing is cached here, so every call
   * constructs a separate service.
   */
  @Override
  public LocationService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        loginHierarchyServiceProvider.get(),
        fhirServiceOnlineWrapperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the fields hold a single
   * provider type, keeping argument positions unchanged.
   */
  public static LocationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new LocationService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(loginHierarchyServiceProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  /**
   * Differs from the overload above only in taking providers that need no adapting.
   */
  public static LocationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new LocationService_Factory(
        fhirServiceWrapperProvider, loginHierarchyServiceProvider, fhirServiceOnlineWrapperProvider);
  }

  /**
   * Constructs the service directly from already-resolved dependencies, bypassing the providers;
   * get delegates here.
   */
  public static LocationService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      LoginHierarchyService loginHierarchyService,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new LocationService(
        fhirServiceWrapper, loginHierarchyService, fhirServiceOnlineWrapper);
  }
}

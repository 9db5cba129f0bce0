/*
 * Builds DeviceService instances for Dagger from two providers, one for the FHIR service wrapper
 * and one for LoginHierarchyService. The create overloads either adapt javax.inject providers or
 * take Dagger providers directly. get() resolves both providers on each call, and newInstance
 * builds the service from dependencies already at hand.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceService_Factory implements Factory<DeviceService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  public DeviceService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
  }

  @Override
  public DeviceService get() {
    // Both providers are asked again on every call, in argument order, so each DeviceService
    // receives whatever they return at that moment.
    return newInstance(fhirServiceWrapperProvider.get(), loginHierarchyServiceProvider.get());
  }

  public static DeviceService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    return new DeviceService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(loginHierarchyServiceProvider));
  }

  public static DeviceService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    return new DeviceService_Factory(fhirServiceWrapperProvider, loginHierarchyServiceProvider);
  }

  public static DeviceService newInstance(
      FhirServiceWrapper fhirServiceWrapper, LoginHierarchyService loginHierarchyService) {
    return new DeviceService(fhirServiceWrapper, loginHierarchyService);
  }
}

/*
 * Builds FmkRegistrationSearchService instances for dependency injection from two providers, one
 * for each constructor argument. The two create overloads accept either javax.inject providers,
 * which are adapted, or dagger providers, which are used as they are. Each get() resolves both
 * providers and calls newInstance, so it returns a new service object every time.
 */
package com.privivio.cura.client.core.service.fhir.fmkservices;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FmkRegistrationSearchService_Factory implements Factory<FmkRegistrationSearchService> {
  private final Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public FmkRegistrationSearchService_Factory(
      Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fmkFhirServiceWrapperProvider = fmkFhirServiceWrapperProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public FmkRegistrationSearchService get() {
    // Both providers are resolved on each call, in constructor order; the factory keeps no
    // instance of its own.
    return newInstance(fmkFhirServiceWrapperProvider.get(), fhirServiceWrapperProvider.get());
  }

  public static FmkRegistrationSearchService_Factory create(
      javax.inject.Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new FmkRegistrationSearchService_Factory(Providers.asDaggerProvider(fmkFhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static FmkRegistrationSearchService_Factory create(
      Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new FmkRegistrationSearchService_Factory(fmkFhirServiceWrapperProvider, fhirServiceWrapperProvider);
  }

  public static FmkRegistrationSearchService newInstance(
      FMKFhirServiceWrapper fmkFhirServiceWrapper, FhirServiceWrapper fhirServiceWrapper) {
    // Direct construction without providers; the argument order must match the service
    // constructor.
    return new FmkRegistrationSearchService(fmkFhirServiceWrapper, fhirServiceWrapper);
  }
}

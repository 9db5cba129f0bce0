/*
 * Builds DynamicObservationProvider objects for Dagger from two providers, one for
 * FhirServiceWrapper and one for FhirServiceOnlineWrapper. The create overloads only store the
 * providers. get() draws one value from each provider and hands both to newInstance, which calls
 * the constructor. The factory keeps no instance of its own, so whether callers share one object
 * depends on the providers it was given.
 */
package com.privivio.cura.client.core.service.fhir.observation;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DynamicObservationProvider_Factory implements Factory<DynamicObservationProvider> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public DynamicObservationProvider_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public DynamicObservationProvider get() {
    // Every call asks both providers again, the wrapper first and then the online wrapper, so each
    // call can produce a new DynamicObservationProvider.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  public static DynamicObservationProvider_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    // This overload accepts javax.inject providers and adapts each with
    // Providers.asDaggerProvider, so both create overloads end up storing the same Dagger Provider
    // type.
    return new DynamicObservationProvider_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static DynamicObservationProvider_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new DynamicObservationProvider_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
  }

  public static DynamicObservationProvider newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new DynamicObservationProvider(fhirServiceWrapper, fhirServiceOnlineWrapper);
  }
}

/*
 * Supplies TerminalCitizenService instances from two providers, one for FhirServiceWrapper and one
 * for TimestampService. get resolves both and calls newInstance, which invokes the constructor, so
 * each get returns a new service.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TerminalCitizenService_Factory implements Factory<TerminalCitizenService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public TerminalCitizenService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public TerminalCitizenService get() {
    // Both providers are queried on every call; an exception from either stops construction.
    return newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
  }

  public static TerminalCitizenService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    // Adapts the javax.inject.Provider arguments to dagger.internal.Provider before storing them;
    // the other overload takes dagger providers as they are.
    return new TerminalCitizenService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static TerminalCitizenService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new TerminalCitizenService_Factory(fhirServiceWrapperProvider, timestampServiceProvider);
  }

  public static TerminalCitizenService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService) {
    // Can also be used directly with already-built dependencies, bypassing the providers.
    return new TerminalCitizenService(fhirServiceWrapper, timestampService);
  }
}

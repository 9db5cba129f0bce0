/*
 * Supplies SharedRevisionService instances to Dagger. It keeps one provider each for
 * FhirServiceWrapper and TimestampService and asks both for a value on every get call before
 * running the constructor. The two create overloads differ only in provider kind, and javax.inject
 * providers are adapted to Dagger's own. newInstance skips providers altogether.
 */
package com.privivio.cura.client.core.service.fhir.history;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedRevisionService_Factory implements Factory<SharedRevisionService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public SharedRevisionService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public SharedRevisionService get() {
    // No service is cached here, so every call builds a new service. Whether its dependencies are
    // shared depends only on what the providers return.
    return newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
  }

  public static SharedRevisionService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new SharedRevisionService_Factory(fhirServiceWrapperProvider, timestampServiceProvider);
  }

  public static SharedRevisionService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new SharedRevisionService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static SharedRevisionService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService) {
    return new SharedRevisionService(fhirServiceWrapper, timestampService);
  }
}

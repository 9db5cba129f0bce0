/*
 * Dagger factory that builds a ProcedureService from three providers and takes a fresh value from
 * each on every get() call, so nothing is cached here. The static create overloads accept either
 * Dagger or javax.inject providers and adapt the latter with Providers.asDaggerProvider.
 * newInstance calls the constructor directly with values that are already resolved.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProcedureService_Factory implements Factory<ProcedureService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  public ProcedureService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public ProcedureService get() {
    // Providers are queried in constructor-argument order, and each call builds a new service,
    // though it may share whatever objects the providers return.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), valueSetServiceProvider.get());
  }

  public static ProcedureService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<ValueSetService> valueSetServiceProvider) {
    return new ProcedureService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider);
  }

  /**
   * Lets callers holding javax.inject providers use the same factory; each provider is wrapped
   * before it is stored.
   */
  public static ProcedureService_Factory create(javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new ProcedureService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider));
  }

  public static ProcedureService newInstance(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService) {
    return new ProcedureService(fhirServiceWrapper, fhirServiceOnlineWrapper, valueSetService);
  }
}

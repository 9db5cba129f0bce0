/*
 * Dagger factory for DelegatedPersonsService: it keeps a provider of FhirServiceWrapper and, on
 * every get call, asks that provider for a wrapper and passes it to the constructor through
 * newInstance, so each call builds a new service.
 */
package com.privivio.cura.client.core.service.fhir.relatedperson;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DelegatedPersonsService_Factory implements Factory<DelegatedPersonsService>
{
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public DelegatedPersonsService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public DelegatedPersonsService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * This overload takes a plain javax.inject provider and wraps it with
   * Providers.asDaggerProvider, so both create overloads end up holding a Dagger Provider.
   */
  public static DelegatedPersonsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new DelegatedPersonsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static DelegatedPersonsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new DelegatedPersonsService_Factory(fhirServiceWrapperProvider);
  }

  public static DelegatedPersonsService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new DelegatedPersonsService(fhirServiceWrapper);
  }
}

/*
 * Supplies CuraMergeService objects to Dagger from a single FhirServiceWrapper provider. get()
 * resolves that provider on every call and passes the result to newInstance, so each call gives a
 * new service.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CuraMergeService_Factory implements Factory<CuraMergeService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public CuraMergeService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public CuraMergeService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static CuraMergeService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider, so both create
    // overloads store the same provider type.
    return new CuraMergeService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static CuraMergeService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CuraMergeService_Factory(fhirServiceWrapperProvider);
  }

  public static CuraMergeService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new CuraMergeService(fhirServiceWrapper);
  }
}

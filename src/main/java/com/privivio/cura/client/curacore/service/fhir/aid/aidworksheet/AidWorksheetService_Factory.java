/*
 * Supplies AidWorksheetService instances to the dependency injector. get() asks the held provider
 * for a FhirServiceWrapper on every call and wraps it in a new service, so this factory caches no
 * service instance.
 */
package com.privivio.cura.client.curacore.service.fhir.aid.aidworksheet;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidWorksheetService_Factory implements Factory<AidWorksheetService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public AidWorksheetService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public AidWorksheetService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so it fits the Dagger Provider
   * field.
   */
  public static AidWorksheetService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AidWorksheetService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static AidWorksheetService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AidWorksheetService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Direct construction path, also used by get().
   */
  public static AidWorksheetService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new AidWorksheetService(fhirServiceWrapper);
  }
}

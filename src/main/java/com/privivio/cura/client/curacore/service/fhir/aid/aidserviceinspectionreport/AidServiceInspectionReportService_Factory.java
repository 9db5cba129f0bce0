/*
 * Supplies AidServiceInspectionReportService instances to the dependency injector: each get() call
 * asks the held provider for a FhirServiceWrapper and builds a new service around it, so whether
 * services share a wrapper depends on that provider's scope.
 */
package com.privivio.cura.client.curacore.service.fhir.aid.aidserviceinspectionreport;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidServiceInspectionReportService_Factory implements Factory<AidServiceInspectionReportService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public AidServiceInspectionReportService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public AidServiceInspectionReportService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider, so callers holding either
   * provider type can build this factory.
   */
  public static AidServiceInspectionReportService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AidServiceInspectionReportService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static AidServiceInspectionReportService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AidServiceInspectionReportService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Builds the service straight from a wrapper; get() routes through here too.
   */
  public static AidServiceInspectionReportService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new AidServiceInspectionReportService(fhirServiceWrapper);
  }
}

/*
 * Supplies SmdbSyncService instances through Dagger's Factory interface. The four providers are
 * stored at construction, and get() takes a value from each on every call and passes them through
 * newInstance to the service constructor. The two create overloads differ only in provider type;
 * the javax.inject one wraps each provider with Providers.asDaggerProvider first.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SmdbSyncService_Factory implements Factory<SmdbSyncService> {
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<SmdbService> smdbServiceProvider;

  private final Provider<SmdbReportingService> smdbReportingServiceProvider;

  public SmdbSyncService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SmdbService> smdbServiceProvider,
      Provider<SmdbReportingService> smdbReportingServiceProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.smdbServiceProvider = smdbServiceProvider;
    this.smdbReportingServiceProvider = smdbReportingServiceProvider;
  }

  @Override
  public SmdbSyncService get() {
    // Nothing is cached here, so each call builds a new SmdbSyncService; whether the dependencies
    // are shared depends on the providers.
    return newInstance(dtoServiceProvider.get(), fhirServiceWrapperProvider.get(), smdbServiceProvider.get(), smdbReportingServiceProvider.get());
  }

  public static SmdbSyncService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<SmdbService> smdbServiceProvider,
      javax.inject.Provider<SmdbReportingService> smdbReportingServiceProvider) {
    // Each javax.inject provider is wrapped so the constructor receives Dagger provider types.
    return new SmdbSyncService_Factory(Providers.asDaggerProvider(dtoServiceProvider), 
    		Providers.asDaggerProvider(fhirServiceWrapperProvider), 
    		Providers.asDaggerProvider(smdbServiceProvider), 
    		Providers.asDaggerProvider(smdbReportingServiceProvider));
  }

  public static SmdbSyncService_Factory create(
      Provider<DTOService> dtoServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SmdbService> smdbServiceProvider,
      Provider<SmdbReportingService> smdbReportingServiceProvider) {
    return new SmdbSyncService_Factory(dtoServiceProvider, fhirServiceWrapperProvider, smdbServiceProvider, smdbReportingServiceProvider);
  }

  /**
   * Argument order matches the SmdbSyncService constructor: DTO service, FHIR wrapper, SMDB
   * service, reporting service.
   */
  public static SmdbSyncService newInstance(DTOService dtoService,
      FhirServiceWrapper fhirServiceWrapper, SmdbService smdbService,
      SmdbReportingService smdbReportingService) {
    return new SmdbSyncService(dtoService, fhirServiceWrapper, smdbService, smdbReportingService);
  }
}

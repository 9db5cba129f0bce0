/*
 * Builds FMKFhirServiceWrapper instances for Dagger from providers of its five constructor
 * dependencies. The providers are stored at construction, and get() asks each one for a value and
 * hands all five to newInstance. The create overloads differ only in provider type: javax.inject
 * providers are adapted with Providers.asDaggerProvider, while Dagger providers are kept as they
 * are.
 */
package com.privivio.cura.client.core.service.fhir.fmkservices;

import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKFhirServiceWrapper_Factory implements Factory<FMKFhirServiceWrapper> {
  /**
   * One field per constructor parameter; each holds the provider that get() resolves for that
   * argument.
   */
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<CuraFhirService> curaFhirServiceProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider;

  public FMKFhirServiceWrapper_Factory(Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider) {
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.curaFhirServiceProvider = curaFhirServiceProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.loggerProvider = loggerProvider;
    this.emulateExpiredLoginTestServiceProvider = emulateExpiredLoginTestServiceProvider;
  }

  @Override
  public FMKFhirServiceWrapper get() {
    // Providers are resolved in constructor-parameter order, and a new wrapper is built on every
    // call. The server constant is not supplied here because the wrapper's constructor sets it
    // itself.
    return newInstance(curaFhirContextProvider.get(), curaFhirServiceProvider.get(), fhirServiceResourceWrapperProvider.get(), loggerProvider.get(), emulateExpiredLoginTestServiceProvider.get());
  }

  public static FMKFhirServiceWrapper_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<CuraFhirService> curaFhirServiceProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider) {
    // Wraps each of the five javax.inject providers so the factory keeps a single provider type in
    // its fields.
    return new FMKFhirServiceWrapper_Factory(Providers.asDaggerProvider(curaFhirContextProvider), Providers.asDaggerProvider(curaFhirServiceProvider), Providers.asDaggerProvider(fhirServiceResourceWrapperProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(emulateExpiredLoginTestServiceProvider));
  }

  public static FMKFhirServiceWrapper_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider) {
    // Stores the Dagger providers directly, with no adaptation.
    return new FMKFhirServiceWrapper_Factory(curaFhirContextProvider, curaFhirServiceProvider, fhirServiceResourceWrapperProvider, loggerProvider, emulateExpiredLoginTestServiceProvider);
  }

  public static FMKFhirServiceWrapper newInstance(CuraFhirContext curaFhirContext,
      CuraFhirService curaFhirService, FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      CuraLogger logger, EmulateExpiredLoginTestService emulateExpiredLoginTestService) {
    // Builds the wrapper from ready dependencies, bypassing the providers entirely.
    return new FMKFhirServiceWrapper(curaFhirContext, curaFhirService, fhirServiceResourceWrapper, logger, emulateExpiredLoginTestService);
  }
}

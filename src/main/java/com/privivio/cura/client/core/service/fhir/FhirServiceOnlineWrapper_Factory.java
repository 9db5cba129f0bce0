/*
 * Creates FhirServiceOnlineWrapper instances from five dependencies held as providers: the FHIR
 * context, the FHIR service, the resource wrapper, a logger and the expired-login emulation
 * service. The constructor stores the providers once. Each get() asks every provider for a value
 * and passes the results to newInstance in constructor order, and newInstance calls the
 * FhirServiceOnlineWrapper constructor. Two create overloads build the factory from either
 * javax.inject providers or Dagger providers.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FhirServiceOnlineWrapper_Factory implements Factory<FhirServiceOnlineWrapper> {
  /**
   * Providers are kept instead of values, so each dependency is resolved when get() runs, not when
   * the factory is built.
   */
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<CuraFhirService> curaFhirServiceProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider;

  public FhirServiceOnlineWrapper_Factory(
      Provider<CuraFhirContext> curaFhirContextProvider,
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

  /**
   * Returns a new FhirServiceOnlineWrapper on every call. Whether calls share a dependency
   * instance depends on the providers passed in.
   */
  @Override
  public FhirServiceOnlineWrapper get() {
    return newInstance(
        curaFhirContextProvider.get(),
        curaFhirServiceProvider.get(),
        fhirServiceResourceWrapperProvider.get(),
        loggerProvider.get(),
        emulateExpiredLoginTestServiceProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, so the factory stores only
   * one provider type. The parameters must stay in the constructor's order.
   */
  public static FhirServiceOnlineWrapper_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<CuraFhirService> curaFhirServiceProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider) {
    return new FhirServiceOnlineWrapper_Factory(
        Providers.asDaggerProvider(curaFhirContextProvider),
        Providers.asDaggerProvider(curaFhirServiceProvider),
        Providers.asDaggerProvider(fhirServiceResourceWrapperProvider),
        Providers.asDaggerProvider(loggerProvider),
        Providers.asDaggerProvider(emulateExpiredLoginTestServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them through unchanged.
   */
  public static FhirServiceOnlineWrapper_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider) {
    return new FhirServiceOnlineWrapper_Factory(
        curaFhirContextProvider,
        curaFhirServiceProvider,
        fhirServiceResourceWrapperProvider,
        loggerProvider,
        emulateExpiredLoginTestServiceProvider);
  }

  /**
   * Constructs the wrapper directly from resolved dependencies without any provider. The argument
   * order follows the FhirServiceOnlineWrapper constructor.
   */
  public static FhirServiceOnlineWrapper newInstance(
      CuraFhirContext curaFhirContext,
      CuraFhirService curaFhirService,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      CuraLogger logger,
      EmulateExpiredLoginTestService emulateExpiredLoginTestService) {
    return new FhirServiceOnlineWrapper(
        curaFhirContext,
        curaFhirService,
        fhirServiceResourceWrapper,
        logger,
        emulateExpiredLoginTestService);
  }
}

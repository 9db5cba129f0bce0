/*
 * Dagger factory that builds a new FHIRServiceResourceWrapper on every get() call, first resolving
 * the FHIR context provider and then the logger provider. The create overloads take either
 * javax.inject providers, which are adapted first, or Dagger providers, which are stored as given.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FHIRServiceResourceWrapper_Factory implements Factory<FHIRServiceResourceWrapper> {
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<CuraLogger> loggerProvider;

  public FHIRServiceResourceWrapper_Factory(Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<CuraLogger> loggerProvider) {
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FHIRServiceResourceWrapper get() {
    return newInstance(curaFhirContextProvider.get(), loggerProvider.get());
  }

  public static FHIRServiceResourceWrapper_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider) {
    return new FHIRServiceResourceWrapper_Factory(Providers.asDaggerProvider(curaFhirContextProvider), Providers.asDaggerProvider(loggerProvider));
  }

  public static FHIRServiceResourceWrapper_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<CuraLogger> loggerProvider) {
    return new FHIRServiceResourceWrapper_Factory(curaFhirContextProvider, loggerProvider);
  }

  /**
   * This goes through the injection constructor, which takes CuraFhirContext rather than a raw
   * FhirContext.
   */
  public static FHIRServiceResourceWrapper newInstance(CuraFhirContext curaFhirContext,
      CuraLogger logger) {
    return new FHIRServiceResourceWrapper(curaFhirContext, logger);
  }
}

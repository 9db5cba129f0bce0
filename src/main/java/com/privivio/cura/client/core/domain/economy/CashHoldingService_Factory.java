/*
 * Supplies CashHoldingService instances to a Dagger graph from two providers. get() calls the
 * constructor through newInstance, and the two create overloads accept either javax.inject
 * providers, which are wrapped, or Dagger providers, which are used as given.
 */
package com.privivio.cura.client.core.domain.economy;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CashHoldingService_Factory
    implements Factory<CashHoldingService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * This provider is typed with the raw DTOService, matching the raw parameter of
   * CashHoldingService's constructor.
   */
  private final Provider<DTOService> dtoServiceProvider;

  public CashHoldingService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<DTOService> dtoServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.dtoServiceProvider = dtoServiceProvider;
  }

  @Override
  public CashHoldingService get() {
    // The providers are asked on every call, so unscoped providers yield fresh dependencies for
    // each new service.
    return newInstance(fhirServiceWrapperProvider.get(), dtoServiceProvider.get());
  }

  /**
   * This overload adapts javax.inject providers with Providers.asDaggerProvider before storing
   * them.
   */
  public static CashHoldingService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<DTOService> dtoServiceProvider) {
    return new CashHoldingService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(dtoServiceProvider));
  }

  /**
   * This overload takes Dagger providers and uses them unchanged.
   */
  public static CashHoldingService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<DTOService> dtoServiceProvider) {
    return new CashHoldingService_Factory(fhirServiceWrapperProvider, dtoServiceProvider);
  }

  /**
   * newInstance builds the service directly from dependencies already in hand. Its argument order
   * must match the service constructor.
   */
  public static CashHoldingService newInstance(
      FhirServiceWrapper fhirServiceWrapper, DTOService dtoService) {
    return new CashHoldingService(fhirServiceWrapper, dtoService);
  }
}

/*
 * Supplies CashHoldingEntryService instances to a Dagger object graph. It holds one provider for
 * each of the service's five constructor dependencies. Each get() call pulls a value from every
 * provider and hands them to newInstance, which calls the constructor. The two create overloads
 * accept either javax.inject providers, which are wrapped with Providers.asDaggerProvider, or
 * Dagger providers, which are used as given. Whether repeated get() calls share dependencies is
 * decided by each provider's own scoping, not by this factory.
 */
package com.privivio.cura.client.core.domain.economy;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingAccount;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingEntry;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CashHoldingEntryService_Factory
    implements Factory<CashHoldingEntryService> {
  /**
   * The five provider fields are set once in the constructor and are never replaced. Their values
   * are not cached here, so every get() asks each provider again.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<DTOService<CashHoldingEntryDTO, CuraCashHoldingEntry>>
      dtoCashHoldingEntryServiceProvider;

  private final Provider<DTOService<CashHoldingDTO, CuraCashHoldingAccount>>
      dtoCashHoldingAccountServiceProvider;

  private final Provider<CashHoldingService> cashHoldingServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public CashHoldingEntryService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<DTOService<CashHoldingEntryDTO, CuraCashHoldingEntry>>
          dtoCashHoldingEntryServiceProvider,
      Provider<DTOService<CashHoldingDTO, CuraCashHoldingAccount>>
          dtoCashHoldingAccountServiceProvider,
      Provider<CashHoldingService> cashHoldingServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.dtoCashHoldingEntryServiceProvider = dtoCashHoldingEntryServiceProvider;
    this.dtoCashHoldingAccountServiceProvider = dtoCashHoldingAccountServiceProvider;
    this.cashHoldingServiceProvider = cashHoldingServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public CashHoldingEntryService get() {
    // The arguments must stay in the same order as newInstance's parameters. For example, the
    // entry DTO service must come before the account DTO service, because both have the DTOService
    // type and the compiler cannot tell them apart if they are swapped.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        dtoCashHoldingEntryServiceProvider.get(),
        dtoCashHoldingAccountServiceProvider.get(),
        cashHoldingServiceProvider.get(),
        timestampServiceProvider.get());
  }

  /**
   * This overload is for callers that hold javax.inject providers. Each provider is adapted with
   * Providers.asDaggerProvider before it reaches the constructor, so the stored fields are always
   * Dagger providers.
   */
  public static CashHoldingEntryService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<DTOService<CashHoldingEntryDTO, CuraCashHoldingEntry>>
          dtoCashHoldingEntryServiceProvider,
      javax.inject.Provider<DTOService<CashHoldingDTO, CuraCashHoldingAccount>>
          dtoCashHoldingAccountServiceProvider,
      javax.inject.Provider<CashHoldingService> cashHoldingServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new CashHoldingEntryService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(dtoCashHoldingEntryServiceProvider),
        Providers.asDaggerProvider(dtoCashHoldingAccountServiceProvider),
        Providers.asDaggerProvider(cashHoldingServiceProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  /**
   * This overload takes Dagger providers and passes them straight to the constructor without
   * wrapping.
   */
  public static CashHoldingEntryService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<DTOService<CashHoldingEntryDTO, CuraCashHoldingEntry>>
          dtoCashHoldingEntryServiceProvider,
      Provider<DTOService<CashHoldingDTO, CuraCashHoldingAccount>>
          dtoCashHoldingAccountServiceProvider,
      Provider<CashHoldingService> cashHoldingServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new CashHoldingEntryService_Factory(
        fhirServiceWrapperProvider,
        dtoCashHoldingEntryServiceProvider,
        dtoCashHoldingAccountServiceProvider,
        cashHoldingServiceProvider,
        timestampServiceProvider);
  }

  /**
   * newInstance builds the service directly from dependencies the caller already holds, with no
   * providers involved. A change to CashHoldingEntryService's constructor parameters must be
   * matched here, in get() and in both create overloads.
   */
  public static CashHoldingEntryService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      DTOService<CashHoldingEntryDTO, CuraCashHoldingEntry> dtoCashHoldingEntryService,
      DTOService<CashHoldingDTO, CuraCashHoldingAccount> dtoCashHoldingAccountService,
      CashHoldingService cashHoldingService,
      TimestampService timestampService) {
    return new CashHoldingEntryService(
        fhirServiceWrapper,
        dtoCashHoldingEntryService,
        dtoCashHoldingAccountService,
        cashHoldingService,
        timestampService);
  }
}

/*
 * Builds FMKMunicipalityOrganizationItemViewModel instances for Dagger from five providers: async
 * executor, dialog service, FMK error util, FMK medication order service and citizen context. The
 * constructor only stores the providers. Each get() pulls one value from every provider and passes
 * them to newInstance, which calls the injected constructor. Two static create overloads build the
 * factory, and the one taking javax.inject providers converts each of them with
 * Providers.asDaggerProvider first.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKMunicipalityOrganizationItemViewModel_Factory implements Factory<FMKMunicipalityOrganizationItemViewModel> {
  /**
   * The provider fields are final, set once, and kept in the order of the item view model's
   * constructor parameters.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FMKErrorUtil> fmkErrorUtilProvider;

  private final Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   * Arguments are not checked for null.
   */
  public FMKMunicipalityOrganizationItemViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.fmkErrorUtilProvider = fmkErrorUtilProvider;
    this.fmkMedicationOrderServiceProvider = fmkMedicationOrderServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  @Override
  public FMKMunicipalityOrganizationItemViewModel get() {
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), fmkErrorUtilProvider.get(), fmkMedicationOrderServiceProvider.get(), citizenContextProvider.get());
  }

  /**
   * Adapts standard javax.inject providers to Dagger's Provider type, so every stored field has
   * the same type whichever overload is used.
   */
  public static FMKMunicipalityOrganizationItemViewModel_Factory create(javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<FMKErrorUtil> fmkErrorUtilProvider, javax.inject.Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider, javax.inject.Provider<CitizenContext> citizenContextProvider) {
    return new FMKMunicipalityOrganizationItemViewModel_Factory(Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider), Providers.<FMKErrorUtil>asDaggerProvider(fmkErrorUtilProvider), Providers.<FMKMedicationOrderService>asDaggerProvider(fmkMedicationOrderServiceProvider), Providers.<CitizenContext>asDaggerProvider(citizenContextProvider));
  }

  /**
   * Accepts Dagger providers directly and passes them to the constructor without wrapping.
   */
  public static FMKMunicipalityOrganizationItemViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new FMKMunicipalityOrganizationItemViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, fmkErrorUtilProvider, fmkMedicationOrderServiceProvider, citizenContextProvider);
  }

  /**
   * Calls the item constructor with concrete dependencies and no provider lookup. It is what get()
   * uses, and it can also be called directly with instances already in hand.
   */
  public static FMKMunicipalityOrganizationItemViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, FMKErrorUtil fmkErrorUtil,
      FMKMedicationOrderService fmkMedicationOrderService, CitizenContext citizenContext) {
    return new FMKMunicipalityOrganizationItemViewModel(asyncExecutor, dialogService, fmkErrorUtil, fmkMedicationOrderService, citizenContext);
  }
}

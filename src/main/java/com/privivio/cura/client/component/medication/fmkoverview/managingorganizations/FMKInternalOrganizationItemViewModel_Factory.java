/*
 * Builds FMKInternalOrganizationItemViewModel objects for Dagger from four providers that match
 * the constructor's four arguments. get reads each provider at call time and hands the values to
 * newInstance. Every call therefore returns a new view model that still needs init before it has
 * an id, a label or switch enablement. The two create overloads accept either javax.inject or
 * Dagger providers, and the javax.inject ones are wrapped before they reach the constructor.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKInternalOrganizationItemViewModel_Factory implements Factory<FMKInternalOrganizationItemViewModel> {
  /**
   * Held as providers so that dependencies are fetched on each get, not once when the factory is
   * built.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FMKErrorUtil> fmkErrorUtilProvider;

  private final Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider;

  public FMKInternalOrganizationItemViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.fmkErrorUtilProvider = fmkErrorUtilProvider;
    this.fmkManagingOrganizationServiceProvider = fmkManagingOrganizationServiceProvider;
  }

  @Override
  public FMKInternalOrganizationItemViewModel get() {
    // The argument order follows the constructor: the first three values go to the shared base
    // class, and the last one is kept for registration calls.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), fmkErrorUtilProvider.get(), fmkManagingOrganizationServiceProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider.
   */
  public static FMKInternalOrganizationItemViewModel_Factory create(javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<FMKErrorUtil> fmkErrorUtilProvider, javax.inject.Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider) {
    return new FMKInternalOrganizationItemViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(fmkErrorUtilProvider), Providers.asDaggerProvider(fmkManagingOrganizationServiceProvider));
  }

  public static FMKInternalOrganizationItemViewModel_Factory create(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider) {
    return new FMKInternalOrganizationItemViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, fmkErrorUtilProvider, fmkManagingOrganizationServiceProvider);
  }

  /**
   * Constructs the view model from ready values. The result is uninitialized, just like the one
   * returned by get.
   */
  public static FMKInternalOrganizationItemViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, FMKErrorUtil fmkErrorUtil,
      FMKManagingOrganizationService fmkManagingOrganizationService) {
    return new FMKInternalOrganizationItemViewModel(asyncExecutor, dialogService, fmkErrorUtil, fmkManagingOrganizationService);
  }
}

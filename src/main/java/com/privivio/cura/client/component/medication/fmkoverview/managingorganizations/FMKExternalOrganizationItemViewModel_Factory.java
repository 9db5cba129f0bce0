/*
 * Builds FMKExternalOrganizationItemViewModel objects for Dagger from five providers, one per
 * constructor argument. Each call to get asks every provider for its value and passes the values
 * in constructor order to newInstance. A new, uninitialized view model comes back each time, and
 * the caller still has to run init. The two create overloads differ only in the provider type they
 * accept: javax.inject providers are wrapped into Dagger providers first.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKExternalOrganizationItemViewModel_Factory implements Factory<FMKExternalOrganizationItemViewModel> {
  /**
   * The factory keeps the providers rather than their values, so values are fetched at each get
   * and not once at construction.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FMKErrorUtil> fmkErrorUtilProvider;

  private final Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public FMKExternalOrganizationItemViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.fmkErrorUtilProvider = fmkErrorUtilProvider;
    this.fmkManagingOrganizationServiceProvider = fmkManagingOrganizationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public FMKExternalOrganizationItemViewModel get() {
    // The argument order must match the view model constructor, which passes the first three
    // values to the shared base class and keeps the last two for the remove call and its dialog
    // texts.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), fmkErrorUtilProvider.get(), fmkManagingOrganizationServiceProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the constructor deals
   * with only one provider type.
   */
  public static FMKExternalOrganizationItemViewModel_Factory create(javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<FMKErrorUtil> fmkErrorUtilProvider, javax.inject.Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new FMKExternalOrganizationItemViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(fmkErrorUtilProvider), Providers.asDaggerProvider(fmkManagingOrganizationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static FMKExternalOrganizationItemViewModel_Factory create(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new FMKExternalOrganizationItemViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, fmkErrorUtilProvider, fmkManagingOrganizationServiceProvider, resourceManagerProvider);
  }

  /**
   * Constructs the view model directly, without providers. The result still needs init before its
   * organization id and label are set.
   */
  public static FMKExternalOrganizationItemViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, FMKErrorUtil fmkErrorUtil,
      FMKManagingOrganizationService fmkManagingOrganizationService, ResourceManager resourceManager) {
    return new FMKExternalOrganizationItemViewModel(asyncExecutor, dialogService, fmkErrorUtil, fmkManagingOrganizationService, resourceManager);
  }
}

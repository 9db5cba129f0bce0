/*
 * Builds MedicationCatalogueViewModel instances for the dependency graph. get() first calls the
 * view model's constructor with resolved constructor dependencies, then sets five members declared
 * on the base OverviewViewModel through OverviewViewModel_MembersInjector. The item view model
 * provider is passed through unresolved, so the view model can draw a fresh item for each search
 * result. Two create overloads accept either javax.inject or dagger providers; the javax ones are
 * wrapped by Providers.asDaggerProvider, so every path stores dagger providers.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Every call to get() resolves each provider again and returns a new view model; nothing is cached
 * here.
 */
public final class MedicationCatalogueViewModel_Factory implements Factory<MedicationCatalogueViewModel> {
  /**
   * Stored and handed over as a provider rather than a resolved value, because the view model
   * needs many item instances.
   */
  private final Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationCatalogueService> medicationCatalogueServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

  /**
   * Providers for the base class members are kept apart from the constructor providers of the same
   * types, so the constructor argument and the injected member are resolved separately.
   */
  private final Provider<AsyncExecutor> overviewAsyncExecutorProvider;

  private final Provider<DialogService> overviewDialogServiceProvider;

  private final Provider<ResourceManager> overviewResourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Takes the twelve providers in a fixed order: the seven constructor dependencies first, then
   * the five base-class members; both create overloads pass them in this order.
   */
  public MedicationCatalogueViewModel_Factory(
      Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<AsyncExecutor> overviewAsyncExecutorProvider,
      Provider<DialogService> overviewDialogServiceProvider,
      Provider<ResourceManager> overviewResourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.medicationCatalogueItemViewModelProvider = medicationCatalogueItemViewModelProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationCatalogueServiceProvider = medicationCatalogueServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.medicationOrderValueSetHelperProvider = medicationOrderValueSetHelperProvider;
    this.overviewAsyncExecutorProvider = overviewAsyncExecutorProvider;
    this.overviewDialogServiceProvider = overviewDialogServiceProvider;
    this.overviewResourceManagerProvider = overviewResourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public MedicationCatalogueViewModel get() {
    // Construction must come first, so code in the view model's constructor cannot rely on the
    // base-class members injected after it.
    MedicationCatalogueViewModel instance =
        newInstance(
            medicationCatalogueItemViewModelProvider,
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            resourceManagerProvider.get(),
            medicationCatalogueServiceProvider.get(),
            navigationServiceProvider.get(),
            medicationOrderValueSetHelperProvider.get());
    // Sets the base class's executor, dialog service, resource manager, logger and view model
    // storage on the finished instance, using the same injector that
    // MedicationCatalogueViewModel_MembersInjector uses.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, overviewAsyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, overviewDialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, overviewResourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each in a dagger provider before building the
   * factory.
   */
  public static MedicationCatalogueViewModel_Factory create(
      javax.inject.Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      javax.inject.Provider<AsyncExecutor> overviewAsyncExecutorProvider,
      javax.inject.Provider<DialogService> overviewDialogServiceProvider,
      javax.inject.Provider<ResourceManager> overviewResourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MedicationCatalogueViewModel_Factory(Providers.asDaggerProvider(medicationCatalogueItemViewModelProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(medicationCatalogueServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(medicationOrderValueSetHelperProvider), Providers.asDaggerProvider(overviewAsyncExecutorProvider), Providers.asDaggerProvider(overviewDialogServiceProvider), Providers.asDaggerProvider(overviewResourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Accepts dagger providers and passes them through unchanged.
   */
  public static MedicationCatalogueViewModel_Factory create(
      Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<AsyncExecutor> overviewAsyncExecutorProvider,
      Provider<DialogService> overviewDialogServiceProvider,
      Provider<ResourceManager> overviewResourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MedicationCatalogueViewModel_Factory(medicationCatalogueItemViewModelProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, medicationCatalogueServiceProvider, navigationServiceProvider, medicationOrderValueSetHelperProvider, overviewAsyncExecutorProvider, overviewDialogServiceProvider, overviewResourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Builds a view model without base-class member injection; those members stay unset unless they
   * are injected separately.
   */
  public static MedicationCatalogueViewModel newInstance(
      javax.inject.Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider, AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager, MedicationCatalogueService medicationCatalogueService, NavigationService navigationService, MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
    return new MedicationCatalogueViewModel(medicationCatalogueItemViewModelProvider, asyncExecutor, dialogService, resourceManager, medicationCatalogueService, navigationService, medicationOrderValueSetHelper);
  }
}

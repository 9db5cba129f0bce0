/*
 * Builds ExternalEffectuationsViewModel instances for injection in two stages. get() first calls
 * the constructor through newInstance with the citizen context, item view model provider, order
 * service, async executor, dialog service and resource manager. It then sets five base-class
 * members through OverviewViewModel_MembersInjector. Because those members are set only after the
 * constructor returns, the constructor cannot use them. The two create overloads take either
 * javax.inject or Dagger providers and differ only in wrapping the former with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.medication.fmkoverview.effectuation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalEffectuationsViewModel_Factory implements Factory<ExternalEffectuationsViewModel> {
  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Passed on itself rather than its value, so the view model can ask it for a new item view model
   * per effectuation.
   */
  private final Provider<com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsItemViewModel> providerProvider;

  private final Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Second providers for types the constructor also receives; these three feed the base-class
   * fields, while the first three feed the constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  /**
   * Used only for member injection; the constructor takes neither a logger nor view model storage.
   */
  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public ExternalEffectuationsViewModel_Factory(
      Provider<CitizenContext> citizenContextProvider,
      Provider<com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsItemViewModel> providerProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.providerProvider = providerProvider;
    this.fmkMedicationOrderServiceProvider = fmkMedicationOrderServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public ExternalEffectuationsViewModel get() {
    // Calls get() on every constructor-argument provider except the item provider, which is handed
    // over unresolved.
    ExternalEffectuationsViewModel instance = newInstance(citizenContextProvider.get(), providerProvider, fmkMedicationOrderServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get());
    // Runs after construction, so the view model's constructor must not rely on these base-class
    // fields being set.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then defers to the
   * constructor.
   */
  public static ExternalEffectuationsViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsItemViewModel> providerProvider,
      javax.inject.Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ExternalEffectuationsViewModel_Factory(Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(providerProvider), Providers.asDaggerProvider(fmkMedicationOrderServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Takes Dagger providers and passes them through unchanged.
   */
  public static ExternalEffectuationsViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsItemViewModel> providerProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ExternalEffectuationsViewModel_Factory(citizenContextProvider, providerProvider, fmkMedicationOrderServiceProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, asyncExecutorProvider2, dialogServiceProvider2, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Plain constructor call with no member injection; a caller that uses it directly must set the
   * base-class members, as get() does.
   */
  public static ExternalEffectuationsViewModel newInstance(CitizenContext citizenContext,
      javax.inject.Provider<ExternalEffectuationsItemViewModel> provider,
      FMKMedicationOrderService fmkMedicationOrderService, AsyncExecutor asyncExecutor,
      DialogService dialogService, ResourceManager resourceManager) {
    return new ExternalEffectuationsViewModel(citizenContext, provider, fmkMedicationOrderService, asyncExecutor, dialogService, resourceManager);
  }
}

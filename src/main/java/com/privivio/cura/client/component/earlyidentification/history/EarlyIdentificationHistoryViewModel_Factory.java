/*
 * Builds `EarlyIdentificationHistoryViewModel` instances for Dagger. `get()` takes one value from
 * each of six providers and passes five of them to the constructor through `newInstance`. It then
 * injects the sixth, `ViewModelStorage`, into the finished object through
 * `AbstractStateAwareViewModel_MembersInjector`. The two `create` overloads build the factory from
 * either Dagger or `javax.inject` providers. Because construction and member injection happen in
 * that order, the storage is not yet set while the view model's constructor runs.
 */
package com.privivio.cura.client.component.earlyidentification.history;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarlyIdentificationHistoryViewModel_Factory implements Factory<EarlyIdentificationHistoryViewModel> {
  /**
   * Each provider is asked again on every `get()` call, so whether a dependency is shared or fresh
   * depends on how that provider is bound.
   */
  private final Provider<EarlyIdentificationService> earlyIdentificationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * This provider is not handed to the constructor; its value is set on the instance only after
   * construction.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public EarlyIdentificationHistoryViewModel_Factory(
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.earlyIdentificationServiceProvider = earlyIdentificationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public EarlyIdentificationHistoryViewModel get() {
    // The five constructor dependencies are resolved in parameter order, and each `get()` call
    // yields a new view model.
    EarlyIdentificationHistoryViewModel instance =
        newInstance(
            earlyIdentificationServiceProvider.get(),
            citizenContextProvider.get(),
            resourceManagerProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get());
    // Member injection must follow construction because it needs an existing instance; skipping it
    // leaves the inherited storage field without a value from this factory.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * This overload accepts `javax.inject` providers and wraps each one with
   * `Providers.asDaggerProvider` so the constructor receives Dagger providers.
   */
  public static EarlyIdentificationHistoryViewModel_Factory create(
      javax.inject.Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new EarlyIdentificationHistoryViewModel_Factory(
        Providers.asDaggerProvider(earlyIdentificationServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * This overload takes providers that are already Dagger providers and passes them through
   * unchanged.
   */
  public static EarlyIdentificationHistoryViewModel_Factory create(
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new EarlyIdentificationHistoryViewModel_Factory(
        earlyIdentificationServiceProvider,
        citizenContextProvider,
        resourceManagerProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        viewModelStorageProvider);
  }

  /**
   * Only calls the constructor and does not inject `ViewModelStorage`; a caller using this
   * directly has to perform member injection separately, for example with the matching members
   * injector.
   */
  public static EarlyIdentificationHistoryViewModel newInstance(
      EarlyIdentificationService earlyIdentificationService,
      CitizenContext citizenContext,
      ResourceManager resourceManager,
      AsyncExecutor asyncExecutor,
      DialogService dialogService) {
    return new EarlyIdentificationHistoryViewModel(
        earlyIdentificationService,
        citizenContext,
        resourceManager,
        asyncExecutor,
        dialogService);
  }
}

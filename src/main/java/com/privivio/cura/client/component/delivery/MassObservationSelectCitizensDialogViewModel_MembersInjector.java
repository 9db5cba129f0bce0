/*
 * Fills the five members that `MassObservationSelectCitizensDialogViewModel` inherits from
 * `OverviewViewModel` on an existing instance: async executor, dialog service, resource manager,
 * logger and view-model storage. It does not touch the dependencies passed to the view model's
 * constructor, so it is meant for an instance that has already been constructed. Each
 * `injectMembers` call asks every provider for a value once and delegates the assignment to
 * `OverviewViewModel_MembersInjector`.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MassObservationSelectCitizensDialogViewModel_MembersInjector
    implements MembersInjector<MassObservationSelectCitizensDialogViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Parameter order matches the order of the five injections in `injectMembers`.
   */
  public MassObservationSelectCitizensDialogViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Takes Dagger providers as they are.
   */
  public static MembersInjector<MassObservationSelectCitizensDialogViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MassObservationSelectCitizensDialogViewModel_MembersInjector(
        asyncExecutorProvider,
        dialogServiceProvider,
        resourceManagerProvider,
        curaLoggerProvider,
        viewModelStorageProvider);
  }

  /**
   * Wraps each `javax.inject` provider with `Providers.asDaggerProvider` before building the
   * injector.
   */
  public static MembersInjector<MassObservationSelectCitizensDialogViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MassObservationSelectCitizensDialogViewModel_MembersInjector(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(MassObservationSelectCitizensDialogViewModel instance) {
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(
        instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
  }
}

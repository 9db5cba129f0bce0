/*
 * Sets the five members that NspDocumentListViewModel inherits from OverviewViewModel on an
 * instance that already exists, delegating each one to OverviewViewModel_MembersInjector. It
 * performs the same member step as the factory's get, but for objects constructed elsewhere. The
 * constructor-held services are not touched here.
 */
package com.privivio.cura.client.component.nsp;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NspDocumentListViewModel_MembersInjector implements MembersInjector<NspDocumentListViewModel> {
  /**
   * One provider per injected member; each injectMembers call asks every provider for a value
   * through get.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public NspDocumentListViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<NspDocumentListViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new NspDocumentListViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Overload for javax.inject providers, which are wrapped into Dagger's provider type so the
   * stored fields are uniform.
   */
  public static MembersInjector<NspDocumentListViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new NspDocumentListViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(NspDocumentListViewModel instance) {
    // Uses the same order as the factory's get: async executor, dialog service, resource manager,
    // logger, then view model storage.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}

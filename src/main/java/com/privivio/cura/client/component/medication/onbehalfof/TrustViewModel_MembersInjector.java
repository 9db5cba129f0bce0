/*
 * Sets five dependencies on an already built TrustViewModel by passing values from its providers
 * to the static setters of OverviewViewModel_MembersInjector. The create overloads build an
 * injector either from dagger providers directly or from javax.inject providers wrapped with
 * Providers.asDaggerProvider. Each injectMembers call reads every provider again.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrustViewModel_MembersInjector implements MembersInjector<TrustViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores the five providers without reading them, and the values are resolved only when
   * injectMembers runs.
   */
  public TrustViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Accepts dagger providers as they are and returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<TrustViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TrustViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor receives
   * dagger providers.
   */
  public static MembersInjector<TrustViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TrustViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * The caller must pass an instance that has already been constructed. Each call writes fresh
   * provider values over whatever these five members held before, so injecting twice replaces the
   * earlier values.
   */
  @Override
  public void injectMembers(TrustViewModel instance) {
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}

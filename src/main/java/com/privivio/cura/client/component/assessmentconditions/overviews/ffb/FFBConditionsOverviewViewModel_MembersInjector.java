/*
 * Injects five services into an FFB conditions overview view model by reusing the static field
 * setters of OverviewViewModel_MembersInjector, so the fields it fills are the ones declared on
 * the shared overview base. The providers are captured once at construction and never reassigned.
 * Each injectMembers call then asks every provider for a value and passes it to the matching
 * setter. The two create factories differ only in the provider type they accept.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FFBConditionsOverviewViewModel_MembersInjector implements MembersInjector<FFBConditionsOverviewViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * All five providers are stored as given, with no null check here, so a null provider only fails
   * later when injectMembers calls get() on it.
   */
  public FFBConditionsOverviewViewModel_MembersInjector(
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
   * Takes dagger.internal.Provider instances directly and passes them to the constructor
   * unchanged.
   */
  public static MembersInjector<FFBConditionsOverviewViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FFBConditionsOverviewViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Accepts the javax.inject.Provider form and wraps each one with Providers.asDaggerProvider, so
   * both factories can share the single constructor.
   */
  public static MembersInjector<FFBConditionsOverviewViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FFBConditionsOverviewViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Calls get() once per provider per injection, in the order executor, dialog service, resources,
   * logger, storage; each provider, not this class, decides whether the same object comes back
   * across calls.
   */
  @Override
  public void injectMembers(FFBConditionsOverviewViewModel instance) {
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}

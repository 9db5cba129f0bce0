/*
 * Builds CitizenContextHtmlViewModel instances for Dagger. get() calls the no-argument constructor
 * and then sets five inherited members through OverviewViewModel_MembersInjector, each from its
 * own provider. The two static create overloads accept javax.inject or dagger.internal providers
 * and build the factory from them. newInstance gives a bare instance with none of those five
 * members set.
 */
package com.privivio.cura.client.component.citizencontexthtml;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider for each injected member and calls none of them until get(), so creating the
 * factory does no dependency work.
 */
public final class CitizenContextHtmlViewModel_Factory implements Factory<CitizenContextHtmlViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public CitizenContextHtmlViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public CitizenContextHtmlViewModel get() {
    // The constructor takes no dependencies, so the object is created first and its members are
    // filled in afterwards by the five calls below.
    CitizenContextHtmlViewModel instance = newInstance();
    // Every get() queries each provider once. Whether the same object comes back each time depends
    // on how that provider is bound, not on this factory.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    // A provider that throws stops get() at that point, and no instance is returned.
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is converted with Providers.asDaggerProvider
   * before it reaches the constructor, so callers holding either provider type can build the
   * factory.
   */
  public static CitizenContextHtmlViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CitizenContextHtmlViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for dagger.internal providers, which are stored as given without conversion.
   */
  public static CitizenContextHtmlViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CitizenContextHtmlViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Runs only the constructor. The executor, dialog service, resource manager, logger and storage
   * members are not set by this method.
   */
  public static CitizenContextHtmlViewModel newInstance() {
    return new CitizenContextHtmlViewModel();
  }
}

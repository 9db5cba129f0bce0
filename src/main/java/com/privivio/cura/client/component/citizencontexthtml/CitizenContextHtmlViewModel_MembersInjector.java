/*
 * Fills the five members that CitizenContextHtmlViewModel inherits from OverviewViewModel into an
 * object that already exists. Each member is delegated to OverviewViewModel_MembersInjector with a
 * value taken from its own provider. This is the same member work as the factory's get(), but
 * without creating the object. The two create overloads accept Dagger or javax.inject providers
 * and convert the latter.
 */
package com.privivio.cura.client.component.citizencontexthtml;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Adds no members of its own for this class, because the view model declares no injected fields;
 * every value set here belongs to the OverviewViewModel level.
 */
public final class CitizenContextHtmlViewModel_MembersInjector implements MembersInjector<CitizenContextHtmlViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Providers are only stored here; none is queried until injectMembers runs.
   */
  public CitizenContextHtmlViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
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
   * Returns the injector typed as the MembersInjector interface, and keeps the dagger.internal
   * providers exactly as given.
   */
  public static MembersInjector<CitizenContextHtmlViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CitizenContextHtmlViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * javax.inject overload. It wraps each provider with Providers.asDaggerProvider so that all
   * stored fields share one provider type.
   */
  public static MembersInjector<CitizenContextHtmlViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CitizenContextHtmlViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Uses the same order as the factory's get(): executor, dialog service, resource manager,
   * logger, storage. Calling this again on the same instance queries every provider again and
   * injects the new values.
   */
  @Override
  public void injectMembers(CitizenContextHtmlViewModel instance) {
    // Each provider's get() runs before its member is set, so a provider that throws leaves the
    // later members of this instance unset.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}

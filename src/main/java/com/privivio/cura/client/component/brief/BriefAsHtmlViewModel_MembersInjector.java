/*
 * Sets the five shared view-model members on a BriefAsHtmlViewModel that has already been
 * constructed, for cases where only the members still need filling in. Each member is drawn from
 * its own provider and written through the static methods of OverviewViewModel_MembersInjector, in
 * the same order the factory uses. The two create methods differ only in whether they accept
 * Dagger or javax.inject providers.
 */
package com.privivio.cura.client.component.brief;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BriefAsHtmlViewModel_MembersInjector implements MembersInjector<BriefAsHtmlViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // Keeps the providers uncalled; values are fetched from them afresh on each injectMembers call.
  public BriefAsHtmlViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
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

  // Overload for Dagger providers, passed straight to the constructor in the same order.
  public static MembersInjector<BriefAsHtmlViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new BriefAsHtmlViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads end up with
  // the same field types.
  public static MembersInjector<BriefAsHtmlViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new BriefAsHtmlViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // Calls get() on every provider each time it runs, so injecting the same instance twice can
  // replace its members with different objects if the providers are unscoped; writes go in a fixed
  // order: executor, dialog service, resource manager, logger, storage.
  @Override
  public void injectMembers(BriefAsHtmlViewModel instance) {
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}

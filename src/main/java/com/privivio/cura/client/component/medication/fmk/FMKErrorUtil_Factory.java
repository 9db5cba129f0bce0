/*
 * Dagger factory that builds FMKErrorUtil from five providers. The instance keeps the providers,
 * and each get() call pulls a value from every provider and passes them to newInstance, so each
 * call constructs a new FMKErrorUtil. The two create overloads differ only in the provider type
 * they accept: javax.inject providers are first wrapped with Providers.asDaggerProvider, while
 * Dagger providers are stored as given.
 */
package com.privivio.cura.client.component.medication.fmk;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKErrorUtil_Factory implements Factory<FMKErrorUtil> {
  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NspLoginSpecializedDialogService> nspLoginSpecializedDialogServiceProvider;

  /**
   * Providers are stored without being resolved, and nothing is fetched until get() runs.
   */
  public FMKErrorUtil_Factory(
      Provider<CuraLogger> curaLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NspLoginSpecializedDialogService> nspLoginSpecializedDialogServiceProvider) {
    this.curaLoggerProvider = curaLoggerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.nspLoginSpecializedDialogServiceProvider = nspLoginSpecializedDialogServiceProvider;
  }

  @Override
  public FMKErrorUtil get() {
    // The provider order here must match the FMKErrorUtil constructor: logger, dialog service,
    // resource manager, async executor, then the login dialog service.
    return newInstance(curaLoggerProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), nspLoginSpecializedDialogServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one, so callers holding the standard interface
   * can still use this factory.
   */
  public static FMKErrorUtil_Factory create(javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NspLoginSpecializedDialogService> nspLoginSpecializedDialogServiceProvider) {
    return new FMKErrorUtil_Factory(Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(nspLoginSpecializedDialogServiceProvider));
  }

  public static FMKErrorUtil_Factory create(Provider<CuraLogger> curaLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NspLoginSpecializedDialogService> nspLoginSpecializedDialogServiceProvider) {
    return new FMKErrorUtil_Factory(curaLoggerProvider, dialogServiceProvider, resourceManagerProvider, asyncExecutorProvider, nspLoginSpecializedDialogServiceProvider);
  }

  /**
   * Builds an FMKErrorUtil directly from ready values without providers; get() routes through
   * here.
   */
  public static FMKErrorUtil newInstance(CuraLogger curaLogger, DialogService dialogService,
      ResourceManager resourceManager, AsyncExecutor asyncExecutor,
      NspLoginSpecializedDialogService nspLoginSpecializedDialogService) {
    return new FMKErrorUtil(curaLogger, dialogService, resourceManager, asyncExecutor, nspLoginSpecializedDialogService);
  }
}

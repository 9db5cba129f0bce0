/*
 * Builds AndroidLabelPrinterService for Dagger from four providers. get() pulls a value from each
 * provider and calls the constructor, so every call returns a new service instance and nothing is
 * cached here. The two create overloads differ only in the provider type they accept: javax.inject
 * providers are wrapped with Providers.asDaggerProvider, and Dagger's own providers are stored as
 * given.
 */
package com.privivio.cura.client.core.labelprinter;

import android.content.Context;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidLabelPrinterService_Factory implements Factory<AndroidLabelPrinterService> {
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AndroidLabelPrinterService_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AndroidLabelPrinterService get() {
    // Providers are read at each call, not when the factory is built, so dependencies are resolved
    // only when a service is requested.
    return newInstance(dialogServiceProvider.get(), asyncExecutorProvider.get(), contextProvider.get(), resourceManagerProvider.get());
  }

  public static AndroidLabelPrinterService_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidLabelPrinterService_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static AndroidLabelPrinterService_Factory create(
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<Context> contextProvider, Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidLabelPrinterService_Factory(dialogServiceProvider, asyncExecutorProvider, contextProvider, resourceManagerProvider);
  }

  /**
   * Calls the constructor directly with ready values and needs no providers.
   */
  public static AndroidLabelPrinterService newInstance(DialogService dialogService,
      AsyncExecutor asyncExecutor, Context context, ResourceManager resourceManager) {
    return new AndroidLabelPrinterService(dialogService, asyncExecutor, context, resourceManager);
  }
}

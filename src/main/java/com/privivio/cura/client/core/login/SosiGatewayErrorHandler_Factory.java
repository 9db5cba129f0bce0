/*
 * Builds SosiGatewayErrorHandler instances for Dagger. It keeps one provider per constructor
 * dependency, and get() pulls a value from each provider and hands them to newInstance in
 * constructor order. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped with Providers.asDaggerProvider, while Dagger providers are
 * stored as given. newInstance lets callers build a handler directly from ready values, without
 * any provider.
 */
package com.privivio.cura.client.core.login;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SosiGatewayErrorHandler_Factory implements Factory<SosiGatewayErrorHandler> {
  /**
   * Each field supplies one constructor argument of the handler and is read again on every get()
   * call.
   */
  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NspLoginSpecializedDialogService> nspLoginSpecializedDialogServiceProvider;

  public SosiGatewayErrorHandler_Factory(Provider<CuraLogger> curaLoggerProvider,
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
  public SosiGatewayErrorHandler get() {
    // Every call asks all five providers again, so whether the handler gets shared or fresh
    // dependencies depends on how those providers are scoped. The argument order must match the
    // SosiGatewayErrorHandler constructor.
    return newInstance(curaLoggerProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), nspLoginSpecializedDialogServiceProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and adapts each one, so the stored fields always hold
   * Dagger Provider instances.
   */
  public static SosiGatewayErrorHandler_Factory create(
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NspLoginSpecializedDialogService> nspLoginSpecializedDialogServiceProvider) {
    return new SosiGatewayErrorHandler_Factory(Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(nspLoginSpecializedDialogServiceProvider));
  }

  public static SosiGatewayErrorHandler_Factory create(
      Provider<CuraLogger> curaLoggerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NspLoginSpecializedDialogService> nspLoginSpecializedDialogServiceProvider) {
    // No wrapping is needed here because the arguments already have the field type.
    return new SosiGatewayErrorHandler_Factory(curaLoggerProvider, dialogServiceProvider, resourceManagerProvider, asyncExecutorProvider, nspLoginSpecializedDialogServiceProvider);
  }

  /**
   * Constructs directly from resolved values, so nothing is looked up lazily.
   */
  public static SosiGatewayErrorHandler newInstance(CuraLogger curaLogger,
      DialogService dialogService, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
      NspLoginSpecializedDialogService nspLoginSpecializedDialogService) {
    return new SosiGatewayErrorHandler(curaLogger, dialogService, resourceManager, asyncExecutor, nspLoginSpecializedDialogService);
  }
}

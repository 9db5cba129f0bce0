/*
 * Builds AndroidNavigationService objects for dependency injection. It holds one provider for each
 * constructor argument. Each get() reads a logger and a dialog service from those providers and
 * passes them to newInstance. The two create overloads take either javax.inject or Dagger
 * providers and adapt the first kind with Providers.asDaggerProvider, so both kinds reach the same
 * constructor.
 */
package com.privivio.cura.client.core.navigation;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidNavigationService_Factory implements Factory<AndroidNavigationService> {
  private final Provider<CuraLogger> loggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  public AndroidNavigationService_Factory(Provider<CuraLogger> loggerProvider,
      Provider<DialogService> dialogServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  @Override
  public AndroidNavigationService get() {
    // Both providers are asked at call time, not when the factory is built, and a new service is
    // constructed on every call.
    return newInstance(loggerProvider.get(), dialogServiceProvider.get());
  }

  public static AndroidNavigationService_Factory create(javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider) {
    // Wrapping both javax.inject providers lets this overload share the constructor that takes
    // Dagger providers.
    return new AndroidNavigationService_Factory(Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(dialogServiceProvider));
  }

  public static AndroidNavigationService_Factory create(Provider<CuraLogger> loggerProvider,
      Provider<DialogService> dialogServiceProvider) {
    return new AndroidNavigationService_Factory(loggerProvider, dialogServiceProvider);
  }

  /**
   * Builds the service straight from ready dependencies, with no providers involved.
   */
  public static AndroidNavigationService newInstance(CuraLogger logger, DialogService dialogService) {
    return new AndroidNavigationService(logger, dialogService);
  }
}

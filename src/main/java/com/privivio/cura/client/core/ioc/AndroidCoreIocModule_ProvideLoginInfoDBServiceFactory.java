/*
 * Provides a LoginInfoDBService by calling AndroidCoreIocModule.provideLoginInfoDBService with a
 * CuraLogger. The logger is its only input, so how the service itself is built is decided inside
 * the module method.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLoginInfoDBServiceFactory implements Factory<LoginInfoDBService> {
  private final AndroidCoreIocModule module;

  /**
   * Supplies the logger passed to the module method. It is asked on every get() call.
   */
  private final Provider<CuraLogger> loggerProvider;

  public AndroidCoreIocModule_ProvideLoginInfoDBServiceFactory(AndroidCoreIocModule module,
      Provider<CuraLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoginInfoDBService get() {
    return provideLoginInfoDBService(module, loggerProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLoginInfoDBServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<CuraLogger> loggerProvider) {
    // Adapts a javax.inject.Provider for the logger into the dagger.internal.Provider that the
    // constructor stores.
    return new AndroidCoreIocModule_ProvideLoginInfoDBServiceFactory(module, Providers.asDaggerProvider(loggerProvider));
  }

  public static AndroidCoreIocModule_ProvideLoginInfoDBServiceFactory create(
      AndroidCoreIocModule module, Provider<CuraLogger> loggerProvider) {
    return new AndroidCoreIocModule_ProvideLoginInfoDBServiceFactory(module, loggerProvider);
  }

  public static LoginInfoDBService provideLoginInfoDBService(AndroidCoreIocModule instance,
      CuraLogger logger) {
    // A null LoginInfoDBService from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginInfoDBService(logger));
  }
}

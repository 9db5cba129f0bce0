/*
 * Supplies a CuraLogger by giving an AndroidLogger to the module's provideCuraLogger method. get()
 * fetches the logger from implProvider and hands it, with the stored module, to the static
 * provideCuraLogger, which throws on a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.logging.AndroidLogger;
import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideCuraLoggerFactory
    implements Factory<CuraLogger> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the AndroidLogger. It is consulted on every get() call, and nothing is kept.
   */
  private final Provider<AndroidLogger> implProvider;

  public AndroidCoreIocModule_ProvideCuraLoggerFactory(
      AndroidCoreIocModule module, Provider<AndroidLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CuraLogger get() {
    return provideCuraLogger(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideCuraLoggerFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidLogger> implProvider) {
    // The javax.inject provider is adapted to dagger's Provider before construction.
    return new AndroidCoreIocModule_ProvideCuraLoggerFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideCuraLoggerFactory create(
      AndroidCoreIocModule module, Provider<AndroidLogger> implProvider) {
    return new AndroidCoreIocModule_ProvideCuraLoggerFactory(module, implProvider);
  }

  public static CuraLogger provideCuraLogger(AndroidCoreIocModule instance, AndroidLogger impl) {
    // checkNotNullFromProvides throws NullPointerException if provideCuraLogger returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCuraLogger(impl));
  }
}

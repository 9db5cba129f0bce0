/*
 * Supplies a CuraPerformanceLogger by passing an AndroidPerformanceLogger through the module's
 * provideCuraPerformanceLogger method. get() resolves the implementation from implProvider and
 * delegates to the static provideCuraPerformanceLogger, which refuses a null result. The
 * javax.inject create overload wraps its provider first, and then both overloads call the same
 * constructor.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.AndroidPerformanceLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory
    implements Factory<CuraPerformanceLogger> {
  private final AndroidCoreIocModule module;

  /**
   * Resolved afresh on every get(). Any sharing of the logger instance is decided by this
   * provider, not by the factory.
   */
  private final Provider<AndroidPerformanceLogger> implProvider;

  public AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory(
      AndroidCoreIocModule module, Provider<AndroidPerformanceLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CuraPerformanceLogger get() {
    return provideCuraPerformanceLogger(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidPerformanceLogger> implProvider) {
    // Adapts the javax.inject provider to the dagger Provider type stored in implProvider.
    return new AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory create(
      AndroidCoreIocModule module, Provider<AndroidPerformanceLogger> implProvider) {
    return new AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory(module, implProvider);
  }

  public static CuraPerformanceLogger provideCuraPerformanceLogger(
      AndroidCoreIocModule instance, AndroidPerformanceLogger impl) {
    // Throws NullPointerException when the module yields null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCuraPerformanceLogger(impl));
  }
}

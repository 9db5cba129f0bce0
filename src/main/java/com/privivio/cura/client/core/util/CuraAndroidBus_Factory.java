/*
 * Creates CuraAndroidBus instances for dependency injection from a logger provider; create wraps
 * javax.inject providers with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CuraAndroidBus_Factory implements Factory<CuraAndroidBus> {
  private final Provider<CuraLogger> curaLoggerProvider;

  public CuraAndroidBus_Factory(Provider<CuraLogger> curaLoggerProvider) {
    this.curaLoggerProvider = curaLoggerProvider;
  }

  @Override
  public CuraAndroidBus get() {
    // Every call builds a new bus with its own EventBus, so one shared bus exists only if the
    // caller caches the result per the @Singleton scope.
    return newInstance(curaLoggerProvider.get());
  }

  public static CuraAndroidBus_Factory create(javax.inject.Provider<CuraLogger> curaLoggerProvider) {
    return new CuraAndroidBus_Factory(Providers.asDaggerProvider(curaLoggerProvider));
  }

  public static CuraAndroidBus_Factory create(Provider<CuraLogger> curaLoggerProvider) {
    return new CuraAndroidBus_Factory(curaLoggerProvider);
  }

  public static CuraAndroidBus newInstance(CuraLogger curaLogger) {
    return new CuraAndroidBus(curaLogger);
  }
}

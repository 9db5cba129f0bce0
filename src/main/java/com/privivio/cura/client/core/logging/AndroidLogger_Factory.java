/*
 * Builds AndroidLogger instances for Dagger. Each call to get() takes a CuraPerformanceLogger from
 * the wrapped provider and constructs a new AndroidLogger with it.
 */
package com.privivio.cura.client.core.logging;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidLogger_Factory implements Factory<AndroidLogger> {
  private final Provider<CuraPerformanceLogger> performanceLoggerProvider;

  public AndroidLogger_Factory(Provider<CuraPerformanceLogger> performanceLoggerProvider) {
    this.performanceLoggerProvider = performanceLoggerProvider;
  }

  @Override
  public AndroidLogger get() {
    return newInstance(performanceLoggerProvider.get());
  }

  public static AndroidLogger_Factory create(
      javax.inject.Provider<CuraPerformanceLogger> performanceLoggerProvider) {
    // Adapts a javax.inject Provider to Dagger's Provider type, so both create overloads produce
    // the same kind of factory.
    return new AndroidLogger_Factory(Providers.asDaggerProvider(performanceLoggerProvider));
  }

  public static AndroidLogger_Factory create(
      Provider<CuraPerformanceLogger> performanceLoggerProvider) {
    return new AndroidLogger_Factory(performanceLoggerProvider);
  }

  public static AndroidLogger newInstance(CuraPerformanceLogger performanceLogger) {
    return new AndroidLogger(performanceLogger);
  }
}

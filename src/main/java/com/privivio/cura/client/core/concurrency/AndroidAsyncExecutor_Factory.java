/*
 * Dagger factory that builds an AndroidAsyncExecutor, asking the CuraLogger provider for a logger
 * on each get, so each call yields a new executor.
 */
package com.privivio.cura.client.core.concurrency;

import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidAsyncExecutor_Factory implements Factory<AndroidAsyncExecutor> {
  private final Provider<CuraLogger> curaLoggerProvider;

  public AndroidAsyncExecutor_Factory(Provider<CuraLogger> curaLoggerProvider) {
    this.curaLoggerProvider = curaLoggerProvider;
  }

  @Override
  public AndroidAsyncExecutor get() {
    return newInstance(curaLoggerProvider.get());
  }

  public static AndroidAsyncExecutor_Factory create(
      javax.inject.Provider<CuraLogger> curaLoggerProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it.
    return new AndroidAsyncExecutor_Factory(Providers.asDaggerProvider(curaLoggerProvider));
  }

  public static AndroidAsyncExecutor_Factory create(Provider<CuraLogger> curaLoggerProvider) {
    return new AndroidAsyncExecutor_Factory(curaLoggerProvider);
  }

  /**
   * Lets callers supply a logger directly, without a provider.
   */
  public static AndroidAsyncExecutor newInstance(CuraLogger curaLogger) {
    return new AndroidAsyncExecutor(curaLogger);
  }
}

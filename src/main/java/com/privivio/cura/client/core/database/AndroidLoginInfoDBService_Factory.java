/*
 * Supplies AndroidLoginInfoDBService objects to Dagger from a logger provider and a context
 * provider. get() pulls one value from each and passes them to newInstance, which calls the
 * constructor, so each call gives a new object unless the caller scopes it. One create overload
 * wraps javax.inject providers with Providers.asDaggerProvider, and the other takes Dagger
 * providers unchanged.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;

import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidLoginInfoDBService_Factory implements Factory<AndroidLoginInfoDBService> {
  private final Provider<CuraLogger> loggerProvider;

  private final Provider<Context> contextProvider;

  public AndroidLoginInfoDBService_Factory(Provider<CuraLogger> loggerProvider,
      Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidLoginInfoDBService get() {
    // Logger comes first and context second, matching the service constructor.
    return newInstance(loggerProvider.get(), contextProvider.get());
  }

  public static AndroidLoginInfoDBService_Factory create(
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new AndroidLoginInfoDBService_Factory(Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidLoginInfoDBService_Factory create(Provider<CuraLogger> loggerProvider,
      Provider<Context> contextProvider) {
    return new AndroidLoginInfoDBService_Factory(loggerProvider, contextProvider);
  }

  public static AndroidLoginInfoDBService newInstance(CuraLogger logger, Context context) {
    return new AndroidLoginInfoDBService(logger, context);
  }
}

/*
 * Builds CitizenContext objects for Dagger by taking a format model and a logger from two
 * providers and passing them to the constructor. Both create overloads end in the same
 * constructor; the javax.inject one first wraps each provider with Providers.asDaggerProvider, so
 * the fields always hold Dagger Provider types.
 */
package com.privivio.cura.client.core.citizencontext;

import com.privivio.cura.client.core.logging.CuraLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenContext_Factory implements Factory<CitizenContext> {
  private final Provider<CitizenIdentifierFormatModel> formatModelProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  public CitizenContext_Factory(Provider<CitizenIdentifierFormatModel> formatModelProvider,
      Provider<CuraLogger> curaLoggerProvider) {
    this.formatModelProvider = formatModelProvider;
    this.curaLoggerProvider = curaLoggerProvider;
  }

  @Override
  public CitizenContext get() {
    // Each call asks both providers again and constructs a fresh CitizenContext, so this factory
    // keeps no instance of its own.
    return newInstance(formatModelProvider.get(), curaLoggerProvider.get());
  }

  public static CitizenContext_Factory create(
      javax.inject.Provider<CitizenIdentifierFormatModel> formatModelProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider) {
    return new CitizenContext_Factory(Providers.asDaggerProvider(formatModelProvider), Providers.asDaggerProvider(curaLoggerProvider));
  }

  public static CitizenContext_Factory create(Provider<CitizenIdentifierFormatModel> formatModelProvider,
      Provider<CuraLogger> curaLoggerProvider) {
    return new CitizenContext_Factory(formatModelProvider, curaLoggerProvider);
  }

  public static CitizenContext newInstance(CitizenIdentifierFormatModel formatModel,
      CuraLogger curaLogger) {
    return new CitizenContext(formatModel, curaLogger);
  }
}

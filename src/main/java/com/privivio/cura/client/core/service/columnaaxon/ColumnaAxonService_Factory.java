/*
 * Builds ColumnaAxonService instances for Dagger. Each get() takes a value from both providers and
 * passes them to newInstance, which calls the injected constructor. The two create overloads
 * differ only in the provider type they accept. The javax.inject providers are adapted with
 * Providers.asDaggerProvider, and Dagger's own Provider is stored as given.
 */
package com.privivio.cura.client.core.service.columnaaxon;

import com.privivio.cura.client.core.configuration.ConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class ColumnaAxonService_Factory implements Factory<ColumnaAxonService> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ColumnaAxonService_Factory(Provider<ConfigurationService> configurationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ColumnaAxonService get() {
    // The providers are asked on every call, so whether the configuration service and HTTP client
    // are shared depends on how those providers are scoped.
    return newInstance(configurationServiceProvider.get(), okHttpClientProvider.get());
  }

  public static ColumnaAxonService_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new ColumnaAxonService_Factory(Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ColumnaAxonService_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ColumnaAxonService_Factory(configurationServiceProvider, okHttpClientProvider);
  }

  /**
   * Lets a caller build the service from ready objects without going through providers.
   */
  public static ColumnaAxonService newInstance(ConfigurationService configurationService,
      OkHttpClient okHttpClient) {
    return new ColumnaAxonService(configurationService, okHttpClient);
  }
}

/*
 * Builds DepotConfigurationService instances for Dagger from providers of the HTTP client,
 * configuration service and security interceptor. The providers are stored at construction, and a
 * new service is created from freshly resolved values on each get. Two static create methods
 * accept either javax.inject or Dagger providers, and newInstance constructs the service directly.
 */
package com.privivio.cura.client.curacore.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DepotConfigurationService_Factory implements Factory<DepotConfigurationService> {
  /**
   * The three provider fields are kept in the order of the service constructor's parameters.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  public DepotConfigurationService_Factory(
      Provider<HttpClient> httpClientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
  }

  @Override
  public DepotConfigurationService get() {
    return newInstance(
        httpClientProvider.get(), configurationServiceProvider.get(), defaultSecurityInterceptorProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields are
   * always Dagger providers.
   */
  public static DepotConfigurationService_Factory create(
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new DepotConfigurationService_Factory(
        Providers.asDaggerProvider(httpClientProvider),
        Providers.asDaggerProvider(configurationServiceProvider),
        Providers.asDaggerProvider(defaultSecurityInterceptorProvider));
  }

  /**
   * Stores the given Dagger providers directly.
   */
  public static DepotConfigurationService_Factory create(
      Provider<HttpClient> httpClientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new DepotConfigurationService_Factory(
        httpClientProvider, configurationServiceProvider, defaultSecurityInterceptorProvider);
  }

  /**
   * Needs no providers; the arguments go straight into the constructor in the same order.
   */
  public static DepotConfigurationService newInstance(
      HttpClient httpClient,
      ConfigurationService configurationService,
      DefaultSecurityInterceptor defaultSecurityInterceptor) {
    return new DepotConfigurationService(httpClient, configurationService, defaultSecurityInterceptor);
  }
}

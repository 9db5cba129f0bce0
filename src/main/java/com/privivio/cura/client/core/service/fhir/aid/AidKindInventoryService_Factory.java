/*
 * Dagger factory that builds AidKindInventoryService from providers for its three dependencies:
 * configuration, security interceptor and HTTP client. The two create overloads accept either
 * Dagger or javax.inject providers and store them. Each get() call pulls the current instance from
 * every provider and hands them to the constructor through newInstance.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidKindInventoryService_Factory implements Factory<AidKindInventoryService> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  private final Provider<HttpClient> httpClientProvider;

  public AidKindInventoryService_Factory(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<HttpClient> httpClientProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Builds a new service on every call and keeps no reference to it. Whether the dependencies are
   * shared between services depends on the providers.
   */
  @Override
  public AidKindInventoryService get() {
    return newInstance(
        configurationServiceProvider.get(),
        defaultSecurityInterceptorProvider.get(),
        httpClientProvider.get());
  }

  public static AidKindInventoryService_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<HttpClient> httpClientProvider) {
    return new AidKindInventoryService_Factory(
        configurationServiceProvider, defaultSecurityInterceptorProvider, httpClientProvider);
  }

  /**
   * The javax.inject providers are wrapped with Providers.asDaggerProvider, so the factory then
   * behaves the same as one built from Dagger providers.
   */
  public static AidKindInventoryService_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      javax.inject.Provider<HttpClient> httpClientProvider) {
    return new AidKindInventoryService_Factory(
        Providers.asDaggerProvider(configurationServiceProvider),
        Providers.asDaggerProvider(defaultSecurityInterceptorProvider),
        Providers.asDaggerProvider(httpClientProvider));
  }

  /**
   * Calls the constructor directly with ready instances, without going through any provider.
   */
  public static AidKindInventoryService newInstance(
      ConfigurationService configurationService,
      DefaultSecurityInterceptor defaultSecurityInterceptor,
      HttpClient httpClient) {
    return new AidKindInventoryService(configurationService, defaultSecurityInterceptor, httpClient);
  }
}

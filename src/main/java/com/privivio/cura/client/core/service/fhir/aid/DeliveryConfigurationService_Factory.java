/*
 * Dagger factory for DeliveryConfigurationService over three providers: the HTTP client, the
 * configuration service and the security interceptor. create either adapts javax.inject providers
 * or takes Dagger ones as they are. get resolves each provider once and hands the values to
 * newInstance, giving a new service on every call.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeliveryConfigurationService_Factory implements Factory<DeliveryConfigurationService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  /**
   * Keeps the providers without calling them.
   */
  public DeliveryConfigurationService_Factory(
      Provider<HttpClient> httpClientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
  }

  /**
   * Provider order matches the constructor's parameter order.
   */
  @Override
  public DeliveryConfigurationService get() {
    return newInstance(
        httpClientProvider.get(),
        configurationServiceProvider.get(),
        defaultSecurityInterceptorProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider.
   */
  public static DeliveryConfigurationService_Factory create(
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new DeliveryConfigurationService_Factory(
        Providers.asDaggerProvider(httpClientProvider),
        Providers.asDaggerProvider(configurationServiceProvider),
        Providers.asDaggerProvider(defaultSecurityInterceptorProvider));
  }

  /**
   * Takes Dagger providers and stores them unchanged.
   */
  public static DeliveryConfigurationService_Factory create(
      Provider<HttpClient> httpClientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new DeliveryConfigurationService_Factory(
        httpClientProvider, configurationServiceProvider, defaultSecurityInterceptorProvider);
  }

  /**
   * Builds the service straight from ready values; get delegates here.
   */
  public static DeliveryConfigurationService newInstance(
      HttpClient httpClient,
      ConfigurationService configurationService,
      DefaultSecurityInterceptor defaultSecurityInterceptor) {
    return new DeliveryConfigurationService(
        httpClient, configurationService, defaultSecurityInterceptor);
  }
}

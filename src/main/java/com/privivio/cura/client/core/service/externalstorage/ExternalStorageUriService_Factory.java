/*
 * Supplies ExternalStorageUriService instances to dependency injection. The constructor stores
 * three providers, and each get call reads all three and passes the results to newInstance, which
 * calls the service constructor. Nothing is kept between calls, so whether two services share a
 * client, interceptor or configuration depends only on the providers given.
 */
package com.privivio.cura.client.core.service.externalstorage;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds an ExternalStorageUriService from the HTTP client, the security interceptor and the
 * configuration, reading each provider once for every instance it returns.
 */
public final class ExternalStorageUriService_Factory implements Factory<ExternalStorageUriService> {
  /**
   * These three provider fields are set once in the constructor and are read only by get.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  public ExternalStorageUriService_Factory(Provider<HttpClient> httpClientProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  @Override
  public ExternalStorageUriService get() {
    // The providers are read in the service constructor's order: client, interceptor,
    // configuration. If any provider throws, no service is built.
    return newInstance(httpClientProvider.get(), defaultSecurityInterceptorProvider.get(), configurationServiceProvider.get());
  }

  /**
   * This overload takes plain javax.inject providers and wraps each one with
   * Providers.asDaggerProvider. Callers of either kind therefore reach the same constructor, and
   * the factory stores only Dagger providers.
   */
  public static ExternalStorageUriService_Factory create(
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider) {
    return new ExternalStorageUriService_Factory(Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(defaultSecurityInterceptorProvider), Providers.asDaggerProvider(configurationServiceProvider));
  }

  /**
   * This overload takes providers that are already of the Dagger type and passes them through
   * unchanged.
   */
  public static ExternalStorageUriService_Factory create(
      Provider<HttpClient> httpClientProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    return new ExternalStorageUriService_Factory(httpClientProvider, defaultSecurityInterceptorProvider, configurationServiceProvider);
  }

  /**
   * Builds the service straight from resolved dependencies without any provider; get delegates
   * here, so this is the only place the constructor is called.
   */
  public static ExternalStorageUriService newInstance(HttpClient httpClient,
      DefaultSecurityInterceptor defaultSecurityInterceptor,
      ConfigurationService configurationService) {
    return new ExternalStorageUriService(httpClient, defaultSecurityInterceptor, configurationService);
  }
}

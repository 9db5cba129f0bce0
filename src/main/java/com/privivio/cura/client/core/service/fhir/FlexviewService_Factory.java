/*
 * Creates FlexviewService instances from three dependencies held as providers: the configuration
 * service, the HTTP client and the default security interceptor. The constructor stores the
 * providers, and get() resolves each one and passes the values to newInstance. newInstance calls
 * the FlexviewService constructor in the same order. Two create overloads accept javax.inject
 * providers, adapted with Providers.asDaggerProvider, or Dagger providers used as they are.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FlexviewService_Factory implements Factory<FlexviewService> {
  /**
   * Providers are stored instead of values, so every get() call resolves the dependencies again.
   */
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  public FlexviewService_Factory(Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
  }

  /**
   * Returns a new FlexviewService on every call. Whether the three dependencies are shared across
   * calls depends on the providers supplied.
   */
  @Override
  public FlexviewService get() {
    return newInstance(configurationServiceProvider.get(), httpClientProvider.get(), defaultSecurityInterceptorProvider.get());
  }

  /**
   * Adapts javax.inject providers so the factory holds only Dagger providers. The argument order
   * must match the constructor.
   */
  public static FlexviewService_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new FlexviewService_Factory(Providers.asDaggerProvider(configurationServiceProvider),
        Providers.asDaggerProvider(httpClientProvider),
        Providers.asDaggerProvider(defaultSecurityInterceptorProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers.
   */
  public static FlexviewService_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new FlexviewService_Factory(configurationServiceProvider, httpClientProvider, defaultSecurityInterceptorProvider);
  }

  /**
   * Builds FlexviewService straight from resolved dependencies, and get() uses it as its only
   * construction path.
   */
  public static FlexviewService newInstance(ConfigurationService configurationService,
      HttpClient httpClient, DefaultSecurityInterceptor defaultSecurityInterceptor) {
    return new FlexviewService(configurationService, httpClient, defaultSecurityInterceptor);
  }
}

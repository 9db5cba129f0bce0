package com.privivio.cura.client.curacore.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds DepotDeliveryConfigurationService instances for Dagger from four providers: FHIR wrapper,
 * HTTP client, configuration service and security interceptor. The providers are stored at
 * construction and resolved only inside get, which builds a new service on every call. The static
 * create overloads accept either javax.inject or Dagger providers; the javax.inject ones are
 * adapted first. newInstance skips providers and constructs the service from ready values, taking
 * its arguments in the same order as the service constructor.
 */
public final class DepotDeliveryConfigurationService_Factory implements Factory<DepotDeliveryConfigurationService> {
  /**
   * The four provider fields follow the service constructor's parameter order, which get and
   * newInstance rely on when passing values through.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  public DepotDeliveryConfigurationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.httpClientProvider = httpClientProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
  }

  @Override
  public DepotDeliveryConfigurationService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        httpClientProvider.get(),
        configurationServiceProvider.get(),
        defaultSecurityInterceptorProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, so the factory only ever
   * holds Dagger providers.
   */
  public static DepotDeliveryConfigurationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new DepotDeliveryConfigurationService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(httpClientProvider),
        Providers.asDaggerProvider(configurationServiceProvider),
        Providers.asDaggerProvider(defaultSecurityInterceptorProvider));
  }

  /**
   * Accepts Dagger providers and stores them without wrapping.
   */
  public static DepotDeliveryConfigurationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new DepotDeliveryConfigurationService_Factory(
        fhirServiceWrapperProvider,
        httpClientProvider,
        configurationServiceProvider,
        defaultSecurityInterceptorProvider);
  }

  /**
   * Constructs the service directly from the four dependencies. Callers must pass them in the
   * order the constructor expects.
   */
  public static DepotDeliveryConfigurationService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      HttpClient httpClient,
      ConfigurationService configurationService,
      DefaultSecurityInterceptor defaultSecurityInterceptor) {
    return new DepotDeliveryConfigurationService(
        fhirServiceWrapper, httpClient, configurationService, defaultSecurityInterceptor);
  }
}

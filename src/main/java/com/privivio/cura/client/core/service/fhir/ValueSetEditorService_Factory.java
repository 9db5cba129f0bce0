/*
 * Dagger factory for ValueSetEditorService that keeps one provider per constructor dependency:
 * FHIR wrapper, configuration, HTTP client, logger and security interceptor. Each get() reads all
 * five providers and passes the values to newInstance, which calls the service's @Inject
 * constructor, so every call yields a new service. One create overload takes javax.inject
 * providers and adapts each with Providers.asDaggerProvider; the other stores Dagger providers
 * unchanged.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ValueSetEditorService_Factory implements Factory<ValueSetEditorService> {
  /**
   * The fields match the constructor parameters one to one and are never reassigned after
   * construction.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  /**
   * Takes providers rather than instances, so the dependencies are fetched at each get() and not
   * when the factory is built.
   */
  public ValueSetEditorService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider, Provider<CuraLogger> loggerProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.loggerProvider = loggerProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
  }

  @Override
  public ValueSetEditorService get() {
    // Providers are read in the order of the constructor parameters, and a new
    // ValueSetEditorService is built on each call.
    return newInstance(fhirServiceWrapperProvider.get(), configurationServiceProvider.get(), httpClientProvider.get(), loggerProvider.get(), defaultSecurityInterceptorProvider.get());
  }

  public static ValueSetEditorService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    // Each javax.inject provider is wrapped on its own, in the same order as the parameters of the
    // Dagger overload.
    return new ValueSetEditorService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(defaultSecurityInterceptorProvider));
  }

  public static ValueSetEditorService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider, Provider<CuraLogger> loggerProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new ValueSetEditorService_Factory(fhirServiceWrapperProvider, configurationServiceProvider, httpClientProvider, loggerProvider, defaultSecurityInterceptorProvider);
  }

  public static ValueSetEditorService newInstance(FhirServiceWrapper fhirServiceWrapper,
      ConfigurationService configurationService, HttpClient httpClient, CuraLogger logger,
      DefaultSecurityInterceptor defaultSecurityInterceptor) {
    // Lets callers build the service directly from dependencies they already hold, with no
    // providers involved.
    return new ValueSetEditorService(fhirServiceWrapper, configurationService, httpClient, logger, defaultSecurityInterceptor);
  }
}

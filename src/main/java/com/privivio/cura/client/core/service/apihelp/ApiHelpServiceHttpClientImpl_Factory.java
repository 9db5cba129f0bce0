/*
 * Builds ApiHelpServiceHttpClientImpl objects for Dagger from three providers, one for each
 * constructor argument. Each get() pulls a value from every provider and passes them to
 * newInstance, so the factory caches nothing and returns a new object on every call. The two
 * create overloads differ only in their provider type: javax.inject providers are adapted with
 * Providers.asDaggerProvider, and Dagger providers are used as given.
 */
package com.privivio.cura.client.core.service.apihelp;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class ApiHelpServiceHttpClientImpl_Factory implements Factory<ApiHelpServiceHttpClientImpl> {
  /**
   * The providers are queried lazily, on each get(), not when the factory is built.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<CuraFhirService> curaFhirServiceProvider;

  public ApiHelpServiceHttpClientImpl_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<CuraFhirService> curaFhirServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.curaFhirServiceProvider = curaFhirServiceProvider;
  }

  @Override
  public ApiHelpServiceHttpClientImpl get() {
    // Arguments are fetched in constructor order: HTTP client, configuration, FHIR service.
    return newInstance(httpClientProvider.get(), configurationServiceProvider.get(), curaFhirServiceProvider.get());
  }

  public static ApiHelpServiceHttpClientImpl_Factory create(
      javax.inject.Provider<OkHttpClient> httpClientProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<CuraFhirService> curaFhirServiceProvider) {
    // Adapts each javax.inject provider so that the factory stores only Dagger Provider types.
    return new ApiHelpServiceHttpClientImpl_Factory(Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(curaFhirServiceProvider));
  }

  public static ApiHelpServiceHttpClientImpl_Factory create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<CuraFhirService> curaFhirServiceProvider) {
    return new ApiHelpServiceHttpClientImpl_Factory(httpClientProvider, configurationServiceProvider, curaFhirServiceProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the service without going through any
   * providers.
   */
  public static ApiHelpServiceHttpClientImpl newInstance(OkHttpClient httpClient,
      ConfigurationService configurationService, CuraFhirService curaFhirService) {
    return new ApiHelpServiceHttpClientImpl(httpClient, configurationService, curaFhirService);
  }
}

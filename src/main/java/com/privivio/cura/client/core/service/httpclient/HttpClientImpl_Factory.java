/*
 * Builds HttpClientImpl objects for a Dagger graph from four providers: configuration, FHIR
 * context, request id adapter and tenant context adapter. get() reads each provider once per call
 * and passes the results to newInstance, which calls the HttpClientImpl constructor. The create
 * overloads only store the providers. The overload taking javax.inject providers first wraps each
 * one with Providers.asDaggerProvider so that the factory holds only Dagger providers.
 */
package com.privivio.cura.client.core.service.httpclient;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the graph can request HttpClientImpl through get().
 */
public final class HttpClientImpl_Factory implements Factory<HttpClientImpl> {
  /**
   * The four provider fields are set once in the constructor and are read only in get().
   */
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<RequestIdAdapter> requestIdAdapterProvider;

  private final Provider<TenantContextAdapter> tenantContextAdapterProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get() runs.
   */
  public HttpClientImpl_Factory(Provider<ConfigurationService> configurationServiceProvider,
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<RequestIdAdapter> requestIdAdapterProvider,
      Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.requestIdAdapterProvider = requestIdAdapterProvider;
    this.tenantContextAdapterProvider = tenantContextAdapterProvider;
  }

  @Override
  public HttpClientImpl get() {
    // Each call builds a new HttpClientImpl. Whether its dependencies are shared between calls
    // depends on what the providers return.
    return newInstance(configurationServiceProvider.get(), curaFhirContextProvider.get(), requestIdAdapterProvider.get(), tenantContextAdapterProvider.get());
  }

  /**
   * Lets callers that hold standard javax.inject providers build the factory by adapting each
   * provider to the Dagger type.
   */
  public static HttpClientImpl_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<RequestIdAdapter> requestIdAdapterProvider,
      javax.inject.Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    return new HttpClientImpl_Factory(Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(curaFhirContextProvider), Providers.asDaggerProvider(requestIdAdapterProvider), Providers.asDaggerProvider(tenantContextAdapterProvider));
  }

  /**
   * Used when the providers are already Dagger providers, so no wrapping is needed.
   */
  public static HttpClientImpl_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<RequestIdAdapter> requestIdAdapterProvider,
      Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    return new HttpClientImpl_Factory(configurationServiceProvider, curaFhirContextProvider, requestIdAdapterProvider, tenantContextAdapterProvider);
  }

  /**
   * Builds the client directly from ready values, without going through any provider.
   */
  public static HttpClientImpl newInstance(ConfigurationService configurationService,
      CuraFhirContext curaFhirContext, RequestIdAdapter requestIdAdapter,
      TenantContextAdapter tenantContextAdapter) {
    return new HttpClientImpl(configurationService, curaFhirContext, requestIdAdapter, tenantContextAdapter);
  }
}

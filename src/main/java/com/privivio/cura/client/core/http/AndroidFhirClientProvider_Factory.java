/*
 * Dagger factory that builds AndroidFhirClientProvider from five providers. Each call to get pulls
 * a value from every provider and passes them to the constructor through newInstance. get does no
 * caching, so each call constructs a new AndroidFhirClientProvider. The two create overloads
 * differ only in whether they take javax.inject providers, which Providers.asDaggerProvider
 * adapts, or providers that are already of Dagger's own type.
 */
package com.privivio.cura.client.core.http;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidFhirClientProvider_Factory implements Factory<AndroidFhirClientProvider> {
  /**
   * Providers are stored unresolved; their values are looked up only when get runs.
   */
  private final Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<RequestIdAdapter> requestIdAdapterProvider;

  private final Provider<TenantContextAdapter> tenantContextAdapterProvider;

  public AndroidFhirClientProvider_Factory(
      Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<RequestIdAdapter> requestIdAdapterProvider,
      Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    this.authenticatedRequestBuilderProvider = authenticatedRequestBuilderProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.requestIdAdapterProvider = requestIdAdapterProvider;
    this.tenantContextAdapterProvider = tenantContextAdapterProvider;
  }

  @Override
  public AndroidFhirClientProvider get() {
    // Calls the providers in constructor parameter order, so the new instance depends on what each
    // provider returns at that moment.
    return newInstance(authenticatedRequestBuilderProvider.get(), configurationServiceProvider.get(), curaFhirContextProvider.get(), requestIdAdapterProvider.get(), tenantContextAdapterProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider before calling
   * the constructor.
   */
  public static AndroidFhirClientProvider_Factory create(javax.inject.Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider, javax.inject.Provider<ConfigurationService> configurationServiceProvider, javax.inject.Provider<CuraFhirContext> curaFhirContextProvider, javax.inject.Provider<RequestIdAdapter> requestIdAdapterProvider, javax.inject.Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    return new AndroidFhirClientProvider_Factory(Providers.asDaggerProvider(authenticatedRequestBuilderProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(curaFhirContextProvider), Providers.asDaggerProvider(requestIdAdapterProvider), Providers.asDaggerProvider(tenantContextAdapterProvider));
  }

  /**
   * Overload for providers already of Dagger's type, which are passed through without wrapping.
   */
  public static AndroidFhirClientProvider_Factory create(Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider, Provider<ConfigurationService> configurationServiceProvider, Provider<CuraFhirContext> curaFhirContextProvider, Provider<RequestIdAdapter> requestIdAdapterProvider, Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    return new AndroidFhirClientProvider_Factory(authenticatedRequestBuilderProvider, configurationServiceProvider, curaFhirContextProvider, requestIdAdapterProvider, tenantContextAdapterProvider);
  }

  /**
   * Constructs directly from ready dependencies without any providers; the argument order matches
   * the AndroidFhirClientProvider constructor.
   */
  public static AndroidFhirClientProvider newInstance(
      AuthenticatedRequestBuilder authenticatedRequestBuilder, ConfigurationService configurationService,
      CuraFhirContext curaFhirContext, RequestIdAdapter requestIdAdapter,
      TenantContextAdapter tenantContextAdapter) {
    return new AndroidFhirClientProvider(authenticatedRequestBuilder, configurationService, curaFhirContext, requestIdAdapter, tenantContextAdapter);
  }
}

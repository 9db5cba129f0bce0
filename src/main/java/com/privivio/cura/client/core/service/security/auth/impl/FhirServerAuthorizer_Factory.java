/*
 * Dagger factory for FhirServerAuthorizer, holding one provider for each of its three constructor
 * arguments. The create overloads accept either javax.inject providers, adapted through
 * Providers.asDaggerProvider, or Dagger providers, which are stored as they are. get resolves all
 * three providers on every call and passes the results to newInstance. Each call therefore builds
 * a new authorizer from whatever the providers currently return.
 */
package com.privivio.cura.client.core.service.security.auth.impl;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FhirServerAuthorizer_Factory implements Factory<FhirServerAuthorizer> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<CuraFhirContext> fhirContextProvider;

  private final Provider<TenantContextAdapter> tenantContextAdapterProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public FhirServerAuthorizer_Factory(Provider<ConfigurationService> configurationServiceProvider,
      Provider<CuraFhirContext> fhirContextProvider,
      Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.fhirContextProvider = fhirContextProvider;
    this.tenantContextAdapterProvider = tenantContextAdapterProvider;
  }

  @Override
  public FhirServerAuthorizer get() {
    // Resolves the configuration, FHIR context and tenant adapter in constructor order. A provider
    // that throws stops creation.
    return newInstance(configurationServiceProvider.get(), fhirContextProvider.get(), tenantContextAdapterProvider.get());
  }

  /**
   * Both create overloads end in the same constructor; this one first adapts each javax.inject
   * provider.
   */
  public static FhirServerAuthorizer_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<CuraFhirContext> fhirContextProvider,
      javax.inject.Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    return new FhirServerAuthorizer_Factory(Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(fhirContextProvider), Providers.asDaggerProvider(tenantContextAdapterProvider));
  }

  public static FhirServerAuthorizer_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<CuraFhirContext> fhirContextProvider,
      Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    return new FhirServerAuthorizer_Factory(configurationServiceProvider, fhirContextProvider, tenantContextAdapterProvider);
  }

  /**
   * Constructs the authorizer directly from already resolved dependencies; get delegates here.
   */
  public static FhirServerAuthorizer newInstance(ConfigurationService configurationService,
      CuraFhirContext fhirContext, TenantContextAdapter tenantContextAdapter) {
    return new FhirServerAuthorizer(configurationService, fhirContext, tenantContextAdapter);
  }
}

/*
 * Dagger factory for TenantService that holds providers for the HTTP client and the configuration
 * service. Each get call resolves both providers and constructs a new TenantService through
 * newInstance. The factory keeps no instance, so repeated get calls on it return distinct objects.
 * create accepts either javax.inject providers, which it wraps with Providers.asDaggerProvider, or
 * Dagger providers, which it uses as they are.
 */
package com.privivio.cura.client.core.service.tenant;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TenantService_Factory implements Factory<TenantService> {

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<ConfigurationService> configurationServiceProvider;

    public TenantService_Factory(Provider<HttpClient> httpClientProvider, Provider<ConfigurationService> configurationServiceProvider) {
        this.httpClientProvider = httpClientProvider;
        this.configurationServiceProvider = configurationServiceProvider;
    }

    /**
     * Provides an instance for the type {@link TenantService}.
     *
     * @return {@link TenantService}
     */
    @Override
    public TenantService get() {
        // The HTTP client provider is asked before the configuration service provider, matching
        // the constructor's parameter order.
        return newInstance(httpClientProvider.get(), configurationServiceProvider.get());
    }

    public static TenantService_Factory create(javax.inject.Provider<HttpClient> httpClientProvider, javax.inject.Provider<ConfigurationService> configurationServiceProvider) {
        return new TenantService_Factory(Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(configurationServiceProvider));
    }

    public static TenantService_Factory create(Provider<HttpClient> httpClientProvider, Provider<ConfigurationService> configurationServiceProvider) {
        return new TenantService_Factory(httpClientProvider, configurationServiceProvider);
    }

    /**
     * Provides an instance for the type {@link TenantService}.
     *
     * @return {@link TenantService}
     */
    public static TenantService newInstance(HttpClient httpClient, ConfigurationService configurationService) {
        // Calls the constructor directly, which only stores the two references and does no network
        // work.
        return new TenantService(httpClient, configurationService);
    }

}

/*
 * A Dagger factory that builds DiffService from three providers: configuration, HTTP client and
 * security interceptor. The providers are stored at construction and resolved only when get is
 * called. Each get therefore builds a new DiffService from whatever the providers return at that
 * moment.
 */
package com.privivio.cura.client.core.service.diffmatchpatch;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DiffService_Factory implements Factory<DiffService> {
    private final Provider<ConfigurationService> configurationServiceProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

    public DiffService_Factory(Provider<ConfigurationService> configurationServiceProvider, Provider<HttpClient> httpClientProvider, Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
        this.configurationServiceProvider = configurationServiceProvider;
        this.httpClientProvider = httpClientProvider;
        this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
    }

    /**
     * Resolves the three providers in constructor-argument order and delegates to newInstance.
     */
    @Override
    public DiffService get() {
        return newInstance(configurationServiceProvider.get(), httpClientProvider.get(), defaultSecurityInterceptorProvider.get());
    }

    /**
     * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
     * storing it.
     */
    public static DiffService_Factory create(javax.inject.Provider<ConfigurationService> configurationServiceProvider, javax.inject.Provider<HttpClient> httpClientProvider, javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
        return new DiffService_Factory(Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(defaultSecurityInterceptorProvider));
    }

    /**
     * Overload for providers that are already Dagger providers; they are stored unchanged.
     */
    public static DiffService_Factory create(Provider<ConfigurationService> configurationServiceProvider, Provider<HttpClient> httpClientProvider, Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
        return new DiffService_Factory(configurationServiceProvider, httpClientProvider, defaultSecurityInterceptorProvider);
    }

    /**
     * Calls the constructor directly and bypasses the providers, for use where the three
     * dependencies are already at hand.
     */
    public static DiffService newInstance(ConfigurationService configurationService, HttpClient httpClient, DefaultSecurityInterceptor defaultSecurityInterceptor) {
        return new DiffService(configurationService, httpClient, defaultSecurityInterceptor);
    }
}

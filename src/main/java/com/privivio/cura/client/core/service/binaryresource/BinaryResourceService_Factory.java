/*
 * Dagger factory that returns a new BinaryResourceService on each get() call. It resolves all five
 * providers at that moment and keeps no instance between calls. The create overloads take either
 * javax.inject providers, which are adapted with Providers.asDaggerProvider, or dagger providers,
 * which are used directly. newInstance takes ready dependencies, and get() builds through it as
 * well.
 */
package com.privivio.cura.client.core.service.binaryresource;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class BinaryResourceService_Factory implements Factory<BinaryResourceService> {
    /**
     * These fields stay unresolved until get(); the factory itself holds no service instance.
     */
    private final Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<ConfigurationService> configurationServiceProvider;
    private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    /**
     * Stores the five providers without calling any of them.
     */
    public BinaryResourceService_Factory(Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
                                         Provider<HttpClient> httpClientProvider,
                                         Provider<OkHttpClient> okHttpClientProvider,
                                         Provider<ConfigurationService> configurationServiceProvider,
            Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
        this.authenticatedRequestBuilderProvider = authenticatedRequestBuilderProvider;
        this.httpClientProvider = httpClientProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.configurationServiceProvider = configurationServiceProvider;
        this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    }

    /**
     * The javax.inject variant: each provider is wrapped, so the factory only ever stores dagger
     * providers.
     */
    public static BinaryResourceService_Factory create(javax.inject.Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
                                             javax.inject.Provider<HttpClient> httpClientProvider,
                                             javax.inject.Provider<OkHttpClient> okHttpClientProvider,
                                             javax.inject.Provider<ConfigurationService> configurationServiceProvider,
            javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
        return new BinaryResourceService_Factory(
                Providers.asDaggerProvider(authenticatedRequestBuilderProvider),
                Providers.asDaggerProvider(httpClientProvider),
                Providers.asDaggerProvider(okHttpClientProvider),
                Providers.asDaggerProvider(configurationServiceProvider),
                Providers.asDaggerProvider(settingServiceWrapperProvider));
    }

    /**
     * The dagger variant: providers are stored unchanged, with no wrapping layer.
     */
    public static BinaryResourceService_Factory create(Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
                                             Provider<HttpClient> httpClientProvider,
                                             Provider<OkHttpClient> okHttpClientProvider,
                                             Provider<ConfigurationService> configurationServiceProvider,
            Provider<SettingServiceWrapper> settingServiceWrapperProvider)
    {
        return new BinaryResourceService_Factory(
                authenticatedRequestBuilderProvider,
                httpClientProvider,
                okHttpClientProvider,
                configurationServiceProvider,
                settingServiceWrapperProvider);
    }

    /**
     * Direct construction path; the argument order must match the BinaryResourceService
     * constructor, which takes the same five types.
     */
    public static BinaryResourceService newInstance(AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                            HttpClient httpClient,
                                            OkHttpClient okHttpClient,
                                            ConfigurationService configurationService,
            SettingServiceWrapper settingServiceWrapper) {
        return new BinaryResourceService(
                authenticatedRequestBuilder,
                httpClient,
                okHttpClient,
                configurationService,
                settingServiceWrapper);
    }

    @Override
    public BinaryResourceService get() {
        // Each get() calls every provider exactly once, in constructor order, and hands the
        // results to newInstance.
        return newInstance(authenticatedRequestBuilderProvider.get(),
                httpClientProvider.get(),
                okHttpClientProvider.get(),
                configurationServiceProvider.get(),
                settingServiceWrapperProvider.get());
    }
}

/*
 * Dagger factory that builds ReportErrorToSystematicViewModel from four providers. Each get() asks
 * every provider for a value and passes the four values to the view model's constructor through
 * newInstance.
 */
package com.privivio.cura.client.core.configuration;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class ReportErrorToSystematicViewModel_Factory implements Factory<ReportErrorToSystematicViewModel> {
    /**
     * The providers are stored and only queried inside get(), so each call can receive whatever
     * the providers hand out at that moment.
     */
    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<ConfigurationService> configurationServiceProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<UserContext> userContextProvider;

    public ReportErrorToSystematicViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
                                                    Provider<ConfigurationService> configurationServiceProvider,
                                                    Provider<OkHttpClient> okHttpClientProvider,
                                                    Provider<UserContext> userContextProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.configurationServiceProvider = configurationServiceProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.userContextProvider = userContextProvider;
    }

    @Override
    public ReportErrorToSystematicViewModel get() {
        return newInstance(resourceManagerProvider.get(), configurationServiceProvider.get(), okHttpClientProvider.get(), userContextProvider.get());
    }

    /**
     * This overload accepts javax.inject providers and wraps each one with
     * Providers.asDaggerProvider before storing it.
     */
    public static ReportErrorToSystematicViewModel_Factory create(javax.inject.Provider<ResourceManager> resourceManagerProvider,
                                                                  javax.inject.Provider<ConfigurationService> configurationServiceProvider,
                                                                  javax.inject.Provider<OkHttpClient> okHttpClientProvider,
                                                                  javax.inject.Provider<UserContext> userContextProvider) {
        return new ReportErrorToSystematicViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(userContextProvider));
    }

    /**
     * This overload takes Dagger's own provider type and stores the providers unchanged.
     */
    public static ReportErrorToSystematicViewModel_Factory create(Provider<ResourceManager> resourceManagerProvider,
                                                                  Provider<ConfigurationService> configurationServiceProvider,
                                                                  Provider<OkHttpClient> okHttpClientProvider,
                                                                  Provider<UserContext> userContextProvider) {
        return new ReportErrorToSystematicViewModel_Factory(resourceManagerProvider, configurationServiceProvider, okHttpClientProvider, userContextProvider);
    }

    /**
     * Builds the view model directly from values that are already resolved, without going through
     * any provider.
     */
    public static ReportErrorToSystematicViewModel newInstance(ResourceManager resourceManager, ConfigurationService configurationService, OkHttpClient okHttpClient, UserContext userContext) {
        return new ReportErrorToSystematicViewModel(resourceManager, configurationService, okHttpClient, userContext);
    }
}

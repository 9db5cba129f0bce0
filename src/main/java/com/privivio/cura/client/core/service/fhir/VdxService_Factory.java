/*
 * Dagger factory that builds VdxService from providers of configuration, feature configuration,
 * the OkHttp client and the user context. get() resolves all four and passes them through
 * newInstance to the constructor. One create overload wraps javax.inject providers with
 * Providers.asDaggerProvider, and the other takes Dagger providers directly.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class VdxService_Factory implements Factory<VdxService> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<UserContext> userContextProvider;

  public VdxService_Factory(Provider<ConfigurationService> configurationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<UserContext> userContextProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public VdxService get() {
    // Each call resolves every provider again and constructs a fresh VdxService, so any sharing
    // depends on how the providers are bound.
    return newInstance(configurationServiceProvider.get(), featureConfigurationServiceProvider.get(), okHttpClientProvider.get(), userContextProvider.get());
  }

  /**
   * Converts each standard javax.inject provider into Dagger's Provider type before construction.
   */
  public static VdxService_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new VdxService_Factory(Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Accepts Dagger providers without any conversion.
   */
  public static VdxService_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<UserContext> userContextProvider) {
    return new VdxService_Factory(configurationServiceProvider, featureConfigurationServiceProvider, okHttpClientProvider, userContextProvider);
  }

  /**
   * Builds the service from ready dependencies, without involving any provider.
   */
  public static VdxService newInstance(ConfigurationService configurationService,
      FeatureConfigurationService featureConfigurationService, OkHttpClient okHttpClient,
      UserContext userContext) {
    return new VdxService(configurationService, featureConfigurationService, okHttpClient, userContext);
  }
}

/*
 * Dagger factory that builds SettingServiceOnline from providers of its four constructor
 * dependencies. get() resolves every provider on each call and passes the results to newInstance,
 * which calls the constructor directly. The two create overloads accept either javax.inject or
 * Dagger providers; the javax.inject ones are adapted with Providers.asDaggerProvider so both
 * paths store the same field types.
 */
package com.privivio.cura.client.core.service.setting;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingServiceOnline_Factory implements Factory<SettingServiceOnline> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  public SettingServiceOnline_Factory(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<UserContext> userContextProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.userContextProvider = userContextProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
  }

  @Override
  public SettingServiceOnline get() {
    // Each call builds a new SettingServiceOnline from freshly resolved dependencies.
    return newInstance(configurationServiceProvider.get(), httpClientProvider.get(), userContextProvider.get(), defaultSecurityInterceptorProvider.get());
  }

  public static SettingServiceOnline_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    // Wraps each javax.inject provider before storing it.
    return new SettingServiceOnline_Factory(Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(defaultSecurityInterceptorProvider));
  }

  public static SettingServiceOnline_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<UserContext> userContextProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider) {
    return new SettingServiceOnline_Factory(configurationServiceProvider, httpClientProvider, userContextProvider, defaultSecurityInterceptorProvider);
  }

  // Allows construction without providers, in the same argument order as the constructor.
  public static SettingServiceOnline newInstance(ConfigurationService configurationService,
      HttpClient httpClient, UserContext userContext,
      DefaultSecurityInterceptor defaultSecurityInterceptor) {
    return new SettingServiceOnline(configurationService, httpClient, userContext, defaultSecurityInterceptor);
  }
}

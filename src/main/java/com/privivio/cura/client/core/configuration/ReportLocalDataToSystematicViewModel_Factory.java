/*
 * Builds ReportLocalDataToSystematicViewModel instances for Dagger. It holds one provider per
 * constructor dependency, and on each get call it asks every provider for a value and passes the
 * four values to the view-model constructor in a fixed order. The two static create overloads both
 * end in the same constructor, and newInstance lets callers build the view model directly from
 * values they already hold.
 */
package com.privivio.cura.client.core.configuration;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class ReportLocalDataToSystematicViewModel_Factory implements Factory<ReportLocalDataToSystematicViewModel> {
  /**
   * Providers are stored rather than values, so dependencies are resolved on each get call;
   * whether that yields a new or a shared object depends on each provider's binding.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<UserContext> userContextProvider;

  public ReportLocalDataToSystematicViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<UserContext> userContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public ReportLocalDataToSystematicViewModel get() {
    // Creates a new view model on every call, and the argument order must match newInstance and
    // the view-model constructor.
    return newInstance(resourceManagerProvider.get(), configurationServiceProvider.get(), okHttpClientProvider.get(), userContextProvider.get());
  }

  public static ReportLocalDataToSystematicViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Adapts javax.inject providers to Dagger's Provider type so both overloads build the factory
    // the same way.
    return new ReportLocalDataToSystematicViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static ReportLocalDataToSystematicViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<UserContext> userContextProvider) {
    return new ReportLocalDataToSystematicViewModel_Factory(resourceManagerProvider, configurationServiceProvider, okHttpClientProvider, userContextProvider);
  }

  /**
   * Argument order is resource manager, configuration service, HTTP client, user context.
   */
  public static ReportLocalDataToSystematicViewModel newInstance(ResourceManager resourceManager,
      ConfigurationService configurationService, OkHttpClient okHttpClient,
      UserContext userContext) {
    return new ReportLocalDataToSystematicViewModel(resourceManager, configurationService, okHttpClient, userContext);
  }
}

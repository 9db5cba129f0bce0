/*
 * Assembles a ModuleContextProvider from three inputs: the ConfigurationService, an OkHttpClient
 * and an OfflineInternalClient. get() resolves each provider in that order and hands the instances
 * to CoreIocModule.moduleContextProvider, rejecting a null result. The context produced here is
 * the first input of both the organization and medication module factories in this package, so it
 * sits near the bottom of that dependency chain.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineInternalClient;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for ModuleContextProvider; every get() calls CoreIocModule.moduleContextProvider again,
 * so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_ModuleContextProviderFactory implements Factory<ModuleContextProvider> {
  private final CoreIocModule module;

  // Called first in get(); if it throws, neither the HTTP client nor the offline client is
  // requested.
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // Requested last. Its own construction, which the OfflineInternalClient factory draws from
  // database services, the file system and a save notifier, runs only after the first two
  // providers succeed.
  private final Provider<OfflineInternalClient> providedOfflineInternalClientProvider;

  // Stores the three providers without calling them, so building the factory has no side effects
  // on configuration, networking or storage.
  public CoreIocModule_ModuleContextProviderFactory(CoreIocModule module,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OfflineInternalClient> providedOfflineInternalClientProvider) {
    this.module = module;
    this.configurationServiceProvider = configurationServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.providedOfflineInternalClientProvider = providedOfflineInternalClientProvider;
  }

  @Override
  public ModuleContextProvider get() {
    // Argument order matches the module method's parameters: configuration, HTTP client, offline
    // client.
    return moduleContextProvider(module, configurationServiceProvider.get(), okHttpClientProvider.get(), providedOfflineInternalClientProvider.get());
  }

  public static CoreIocModule_ModuleContextProviderFactory create(CoreIocModule module,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<OfflineInternalClient> providedOfflineInternalClientProvider) {
    // Each of the three javax.inject providers is wrapped individually with
    // Providers.asDaggerProvider.
    return new CoreIocModule_ModuleContextProviderFactory(module, Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(providedOfflineInternalClientProvider));
  }

  public static CoreIocModule_ModuleContextProviderFactory create(CoreIocModule module,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OfflineInternalClient> providedOfflineInternalClientProvider) {
    return new CoreIocModule_ModuleContextProviderFactory(module, configurationServiceProvider, okHttpClientProvider, providedOfflineInternalClientProvider);
  }

  public static ModuleContextProvider moduleContextProvider(CoreIocModule instance,
      ConfigurationService configurationService,
      OkHttpClient okHttpClient,
      OfflineInternalClient providedOfflineInternalClient) {
    // A null ModuleContextProvider from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.moduleContextProvider(configurationService, okHttpClient, providedOfflineInternalClient));
  }
}

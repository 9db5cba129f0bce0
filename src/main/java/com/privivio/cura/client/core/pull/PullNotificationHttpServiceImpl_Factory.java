/*
 * Builds PullNotificationHttpServiceImpl instances for Dagger from four providers, one per
 * constructor argument. A factory is made through either create overload and stores the providers.
 * Its get asks each provider for a value and passes the values to newInstance, which calls the
 * constructor directly.
 */
package com.privivio.cura.client.core.pull;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.security.SecurityService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class PullNotificationHttpServiceImpl_Factory implements Factory<PullNotificationHttpServiceImpl> {
  /**
   * The providers are kept rather than their values, so the values are looked up again on each get
   * call.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider;

  private final Provider<SecurityService> securityServiceProvider;

  public PullNotificationHttpServiceImpl_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider,
      Provider<SecurityService> securityServiceProvider) {
    this.clientProvider = clientProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.offlineWrapperProvider = offlineWrapperProvider;
    this.securityServiceProvider = securityServiceProvider;
  }

  /**
   * Every call builds a new PullNotificationHttpServiceImpl; this factory keeps no instance of its
   * own.
   */
  @Override
  public PullNotificationHttpServiceImpl get() {
    return newInstance(
        clientProvider.get(),
        configurationServiceProvider.get(),
        offlineWrapperProvider.get(),
        securityServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is adapted with Providers.asDaggerProvider before
   * being stored.
   */
  public static PullNotificationHttpServiceImpl_Factory create(
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider,
      javax.inject.Provider<SecurityService> securityServiceProvider) {
    return new PullNotificationHttpServiceImpl_Factory(
        Providers.asDaggerProvider(clientProvider),
        Providers.asDaggerProvider(configurationServiceProvider),
        Providers.asDaggerProvider(offlineWrapperProvider),
        Providers.asDaggerProvider(securityServiceProvider));
  }

  /**
   * Overload for providers already of Dagger's Provider type, stored as passed.
   */
  public static PullNotificationHttpServiceImpl_Factory create(
      Provider<OkHttpClient> clientProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider,
      Provider<SecurityService> securityServiceProvider) {
    return new PullNotificationHttpServiceImpl_Factory(
        clientProvider,
        configurationServiceProvider,
        offlineWrapperProvider,
        securityServiceProvider);
  }

  /**
   * Builds an instance straight from ready values, with no providers involved; get uses it after
   * resolving each provider.
   */
  public static PullNotificationHttpServiceImpl newInstance(
      OkHttpClient client,
      ConfigurationService configurationService,
      FHIRServiceOfflineWrapper offlineWrapper,
      SecurityService securityService) {
    return new PullNotificationHttpServiceImpl(
        client, configurationService, offlineWrapper, securityService);
  }
}

/*
 * Builds AndroidConnectivityService instances for Dagger from a provider for each dependency. The
 * constructor stores the providers unresolved, and get() resolves them. It passes six dependencies
 * directly and wraps the three synchronization-related providers in DoubleCheck.lazy, so those are
 * obtained only when the service calls get() on them. The two create overloads differ only in
 * provider type: the javax.inject one adapts each provider with Providers.asDaggerProvider, and
 * the other passes them through unchanged. newInstance builds the service directly from values the
 * caller already holds, skipping providers entirely.
 */
package com.privivio.cura.client.core.connectivity;

import android.content.Context;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidConnectivityService_Factory implements Factory<AndroidConnectivityService> {
  /**
   * Providers are held rather than resolved, so each call to get() draws its own values from them.
   */
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * These are never resolved by get(), only wrapped. The dependency is looked up the first time
   * the service calls get() on the resulting Lazy, and DoubleCheck.lazy keeps that result for
   * later calls.
   */
  private final Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider;

  private final Provider<SettingSynchronizeService> settingSynchronizeServiceProvider;

  private final Provider<PullNotificationService> pullNotificationServiceProvider;

  /**
   * Only stores the providers; nothing is resolved or built until get().
   */
  public AndroidConnectivityService_Factory(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<Context> contextProvider, Provider<UserContext> userContextProvider,
      Provider<AlertService> alertServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<SettingSynchronizeService> settingSynchronizeServiceProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.contextProvider = contextProvider;
    this.userContextProvider = userContextProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.fhirSynchronizeToServerServiceProvider = fhirSynchronizeToServerServiceProvider;
    this.settingSynchronizeServiceProvider = settingSynchronizeServiceProvider;
    this.pullNotificationServiceProvider = pullNotificationServiceProvider;
  }

  @Override
  public AndroidConnectivityService get() {
    // Each call builds a new service, whose constructor immediately queues a network refresh. Each
    // call also makes new Lazy wrappers, so services from separate calls do not share cached lazy
    // values.
    return newInstance(configurationServiceProvider.get(), contextProvider.get(), userContextProvider.get(), alertServiceProvider.get(), curaBusProvider.get(), asyncExecutorProvider.get(), DoubleCheck.lazy(fhirSynchronizeToServerServiceProvider), DoubleCheck.lazy(settingSynchronizeServiceProvider), DoubleCheck.lazy(pullNotificationServiceProvider));
  }

  public static AndroidConnectivityService_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AlertService> alertServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      javax.inject.Provider<SettingSynchronizeService> settingSynchronizeServiceProvider,
      javax.inject.Provider<PullNotificationService> pullNotificationServiceProvider) {
    // Adapts each javax.inject provider to Dagger's provider type and keeps the argument order
    // unchanged.
    return new AndroidConnectivityService_Factory(Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(alertServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(fhirSynchronizeToServerServiceProvider), Providers.asDaggerProvider(settingSynchronizeServiceProvider), Providers.asDaggerProvider(pullNotificationServiceProvider));
  }

  public static AndroidConnectivityService_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<Context> contextProvider, Provider<UserContext> userContextProvider,
      Provider<AlertService> alertServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<SettingSynchronizeService> settingSynchronizeServiceProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider) {
    // Same construction without adaptation, for callers that already hold Dagger providers.
    return new AndroidConnectivityService_Factory(configurationServiceProvider, contextProvider, userContextProvider, alertServiceProvider, curaBusProvider, asyncExecutorProvider, fhirSynchronizeToServerServiceProvider, settingSynchronizeServiceProvider, pullNotificationServiceProvider);
  }

  public static AndroidConnectivityService newInstance(ConfigurationService configurationService,
      Context context, UserContext userContext, AlertService alertService, CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      Lazy<FHIRSynchronizeToServerService> fhirSynchronizeToServerService,
      Lazy<SettingSynchronizeService> settingSynchronizeService,
      Lazy<PullNotificationService> pullNotificationService) {
    // The caller supplies the Lazy values itself, so whether those dependencies are cached depends
    // on the Lazy passed in.
    return new AndroidConnectivityService(configurationService, context, userContext, alertService, curaBus, asyncExecutor, fhirSynchronizeToServerService, settingSynchronizeService, pullNotificationService);
  }
}

/*
 * Builds AndroidNotificationService instances from five providers, one per constructor argument.
 * get pulls a value from each provider on every call and hands them to newInstance, so each call
 * constructs a new service, which registers on the bus and queues a refresh. The create overloads
 * differ only in the provider type they accept, and newInstance builds a service directly from
 * ready values.
 */
package com.privivio.cura.client.core.notifications;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds providers rather than values, so dependencies are resolved at each get, not when the
 * factory is built.
 */
public final class AndroidNotificationService_Factory implements Factory<AndroidNotificationService> {
  private final Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AndroidNotificationService_Factory(
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<ResourceManager> resourceManagerProvider) {
    this.unsynchronizedDataServiceProvider = unsynchronizedDataServiceProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AndroidNotificationService get() {
    // Nothing is cached here: each call fetches from every provider and constructs a new service.
    return newInstance(unsynchronizedDataServiceProvider.get(), curaLoggerProvider.get(), asyncExecutorProvider.get(), curaBusProvider.get(), resourceManagerProvider.get());
  }

  public static AndroidNotificationService_Factory create(
      javax.inject.Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider because the
    // constructor accepts only the dagger Provider type.
    return new AndroidNotificationService_Factory(Providers.asDaggerProvider(unsynchronizedDataServiceProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static AndroidNotificationService_Factory create(
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider, Provider<ResourceManager> resourceManagerProvider) {
    // Takes dagger providers as they are, with no wrapping.
    return new AndroidNotificationService_Factory(unsynchronizedDataServiceProvider, curaLoggerProvider, asyncExecutorProvider, curaBusProvider, resourceManagerProvider);
  }

  public static AndroidNotificationService newInstance(
      UnsynchronizedDataService unsynchronizedDataService, CuraLogger curaLogger,
      AsyncExecutor asyncExecutor, CuraBus curaBus, ResourceManager resourceManager) {
    // Calls the constructor directly, so its side effects, bus registration and the first
    // notification refresh, happen here.
    return new AndroidNotificationService(unsynchronizedDataService, curaLogger, asyncExecutor, curaBus, resourceManager);
  }
}

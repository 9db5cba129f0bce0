/*
 * Supplies the CitizensWaitingForSyncDBService interface by resolving
 * AndroidCitizensWaitingForSyncDBService from a provider and passing it to the module's
 * provideAndroidCitizensWaitingForSyncDBService method. The factory holds only the module and the
 * provider; each get() fetches the implementation and calls the module again, so whether callers
 * share one database service depends on scoping applied outside this class.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.AndroidCitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.service.database.CitizensWaitingForSyncDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideAndroidCitizensWaitingForSyncDBServiceFactory implements Factory<CitizensWaitingForSyncDBService> {
  private final AndroidCoreIocModule module;

  /**
   * Provider of the Android database implementation; it is not called until get() runs.
   */
  private final Provider<AndroidCitizensWaitingForSyncDBService> implProvider;

  public AndroidCoreIocModule_ProvideAndroidCitizensWaitingForSyncDBServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidCitizensWaitingForSyncDBService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CitizensWaitingForSyncDBService get() {
    // The implementation is resolved on every call and handed straight to the module method.
    return provideAndroidCitizensWaitingForSyncDBService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAndroidCitizensWaitingForSyncDBServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidCitizensWaitingForSyncDBService> implProvider) {
    return new AndroidCoreIocModule_ProvideAndroidCitizensWaitingForSyncDBServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideAndroidCitizensWaitingForSyncDBServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidCitizensWaitingForSyncDBService> implProvider) {
    return new AndroidCoreIocModule_ProvideAndroidCitizensWaitingForSyncDBServiceFactory(module, implProvider);
  }

  public static CitizensWaitingForSyncDBService provideAndroidCitizensWaitingForSyncDBService(
      AndroidCoreIocModule instance, AndroidCitizensWaitingForSyncDBService impl) {
    // Being static, this works with an already-resolved implementation and no factory instance; it
    // throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidCitizensWaitingForSyncDBService(impl));
  }
}

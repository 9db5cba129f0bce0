/*
 * Exposes AndroidSynchronizedCitizensDBService as SynchronizedCitizensDBService by passing it to
 * the module's provideSynchronizedCitizensDBService. Control runs from get() through implProvider
 * to the static provide method, which calls the module and null-checks the result. The module
 * reference and the provider are set once in the constructor and shared by all later get() calls.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.AndroidSynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideSynchronizedCitizensDBServiceFactory implements Factory<SynchronizedCitizensDBService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidSynchronizedCitizensDBService> implProvider;

  public AndroidCoreIocModule_ProvideSynchronizedCitizensDBServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidSynchronizedCitizensDBService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SynchronizedCitizensDBService get() {
    // No caching happens here. Two calls return the same object only if implProvider and the
    // module method both hand back shared instances.
    return provideSynchronizedCitizensDBService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideSynchronizedCitizensDBServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidSynchronizedCitizensDBService> implProvider) {
    // Wrapping lets a plain javax.inject.Provider be stored in the dagger.internal.Provider field.
    return new AndroidCoreIocModule_ProvideSynchronizedCitizensDBServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideSynchronizedCitizensDBServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidSynchronizedCitizensDBService> implProvider) {
    return new AndroidCoreIocModule_ProvideSynchronizedCitizensDBServiceFactory(module, implProvider);
  }

  public static SynchronizedCitizensDBService provideSynchronizedCitizensDBService(
      AndroidCoreIocModule instance, AndroidSynchronizedCitizensDBService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSynchronizedCitizensDBService(impl));
  }
}

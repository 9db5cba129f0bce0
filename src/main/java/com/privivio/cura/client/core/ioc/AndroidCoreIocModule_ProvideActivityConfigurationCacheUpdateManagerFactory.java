/*
 * Supplies the ActivityConfigurationCacheUpdateManager interface by resolving
 * AndroidActivityConfigurationCacheUpdateManager from a provider and passing it to the module's
 * provideActivityConfigurationCacheUpdateManager method. The module and provider are fixed at
 * construction; the implementation is fetched and the module called anew on each get(), so any
 * sharing of one manager depends on scoping outside this class.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.cache.AndroidActivityConfigurationCacheUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideActivityConfigurationCacheUpdateManagerFactory implements Factory<ActivityConfigurationCacheUpdateManager> {
  private final AndroidCoreIocModule module;

  /**
   * Provider of the concrete Android manager, read only inside get().
   */
  private final Provider<AndroidActivityConfigurationCacheUpdateManager> implProvider;

  public AndroidCoreIocModule_ProvideActivityConfigurationCacheUpdateManagerFactory(
      AndroidCoreIocModule module,
      Provider<AndroidActivityConfigurationCacheUpdateManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ActivityConfigurationCacheUpdateManager get() {
    // The implementation must be resolved before the module call because the module method takes
    // it as its only argument.
    return provideActivityConfigurationCacheUpdateManager(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideActivityConfigurationCacheUpdateManagerFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidActivityConfigurationCacheUpdateManager> implProvider) {
    return new AndroidCoreIocModule_ProvideActivityConfigurationCacheUpdateManagerFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideActivityConfigurationCacheUpdateManagerFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidActivityConfigurationCacheUpdateManager> implProvider) {
    return new AndroidCoreIocModule_ProvideActivityConfigurationCacheUpdateManagerFactory(module, implProvider);
  }

  public static ActivityConfigurationCacheUpdateManager provideActivityConfigurationCacheUpdateManager(
      AndroidCoreIocModule instance, AndroidActivityConfigurationCacheUpdateManager impl) {
    // Can be called without a factory instance when the implementation is already at hand; a null
    // return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityConfigurationCacheUpdateManager(impl));
  }
}

/*
 * Supplies LockedResourcesCacheUpdateManager by first obtaining an
 * AndroidLockedResourcesCacheUpdateManager from implProvider, then passing it through the module's
 * binding method. The two create overloads accept either a javax.inject or a Dagger Provider,
 * converting the former, so callers holding either type build the same factory.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.cache.AndroidLockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocContextModule_ProvideLockedResourcesCacheUpdateManagerFactory
    implements Factory<LockedResourcesCacheUpdateManager> {
  private final AndroidCoreIocContextModule module;

  /**
   * Queried once per get(); this factory keeps no instance, so any reuse comes from this provider
   * or from the component's scoping.
   */
  private final Provider<AndroidLockedResourcesCacheUpdateManager> implProvider;

  public AndroidCoreIocContextModule_ProvideLockedResourcesCacheUpdateManagerFactory(
      AndroidCoreIocContextModule module,
      Provider<AndroidLockedResourcesCacheUpdateManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LockedResourcesCacheUpdateManager get() {
    return provideLockedResourcesCacheUpdateManager(module, implProvider.get());
  }

  public static AndroidCoreIocContextModule_ProvideLockedResourcesCacheUpdateManagerFactory create(
      AndroidCoreIocContextModule module,
      javax.inject.Provider<AndroidLockedResourcesCacheUpdateManager> implProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type so the single constructor
    // signature can be used.
    return new AndroidCoreIocContextModule_ProvideLockedResourcesCacheUpdateManagerFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocContextModule_ProvideLockedResourcesCacheUpdateManagerFactory create(
      AndroidCoreIocContextModule module,
      Provider<AndroidLockedResourcesCacheUpdateManager> implProvider) {
    return new AndroidCoreIocContextModule_ProvideLockedResourcesCacheUpdateManagerFactory(
        module, implProvider);
  }

  public static LockedResourcesCacheUpdateManager provideLockedResourcesCacheUpdateManager(
      AndroidCoreIocContextModule instance, AndroidLockedResourcesCacheUpdateManager impl) {
    // A null from the module raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLockedResourcesCacheUpdateManager(impl));
  }
}

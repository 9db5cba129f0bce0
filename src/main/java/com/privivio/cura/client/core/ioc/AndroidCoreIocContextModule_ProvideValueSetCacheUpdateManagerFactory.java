/*
 * Produces ValueSetCacheUpdateManager instances by asking implProvider for an
 * AndroidValueSetCacheUpdateManager and handing it to the module's binding method, which returns
 * it unchanged as the interface type. Instances are built with either create overload, one of
 * which first converts a javax.inject Provider.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.cache.AndroidValueSetCacheUpdateManager;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocContextModule_ProvideValueSetCacheUpdateManagerFactory
    implements Factory<ValueSetCacheUpdateManager> {
  private final AndroidCoreIocContextModule module;

  private final Provider<AndroidValueSetCacheUpdateManager> implProvider;

  public AndroidCoreIocContextModule_ProvideValueSetCacheUpdateManagerFactory(
      AndroidCoreIocContextModule module,
      Provider<AndroidValueSetCacheUpdateManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ValueSetCacheUpdateManager get() {
    // Calls implProvider on every get(); nothing is cached here, so single-instance behavior
    // depends on how the component wraps this factory.
    return provideValueSetCacheUpdateManager(module, implProvider.get());
  }

  public static AndroidCoreIocContextModule_ProvideValueSetCacheUpdateManagerFactory create(
      AndroidCoreIocContextModule module,
      javax.inject.Provider<AndroidValueSetCacheUpdateManager> implProvider) {
    // Providers.asDaggerProvider bridges the javax.inject type to the Dagger Provider the
    // constructor expects.
    return new AndroidCoreIocContextModule_ProvideValueSetCacheUpdateManagerFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocContextModule_ProvideValueSetCacheUpdateManagerFactory create(
      AndroidCoreIocContextModule module,
      Provider<AndroidValueSetCacheUpdateManager> implProvider) {
    return new AndroidCoreIocContextModule_ProvideValueSetCacheUpdateManagerFactory(
        module, implProvider);
  }

  public static ValueSetCacheUpdateManager provideValueSetCacheUpdateManager(
      AndroidCoreIocContextModule instance, AndroidValueSetCacheUpdateManager impl) {
    // Rejects a null return from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideValueSetCacheUpdateManager(impl));
  }
}

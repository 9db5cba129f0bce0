/*
 * Supplies a CuraFileSystem by passing an AndroidFileSystemSystem through the module's
 * provideCuraFileSystem method. get() reads implProvider on each call and delegates to the static
 * provideCuraFileSystem, which rejects null. The static method can also be called directly with a
 * module and an implementation, bypassing the providers.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.filesystem.AndroidFileSystemSystem;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideCuraFileSystemFactory
    implements Factory<CuraFileSystem> {
  private final AndroidCoreIocModule module;

  /**
   * Yields the AndroidFileSystemSystem handed to the module, and it is queried on every get().
   */
  private final Provider<AndroidFileSystemSystem> implProvider;

  public AndroidCoreIocModule_ProvideCuraFileSystemFactory(
      AndroidCoreIocModule module, Provider<AndroidFileSystemSystem> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CuraFileSystem get() {
    return provideCuraFileSystem(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideCuraFileSystemFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidFileSystemSystem> implProvider) {
    // javax.inject providers are wrapped so that the single constructor can be reused.
    return new AndroidCoreIocModule_ProvideCuraFileSystemFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideCuraFileSystemFactory create(
      AndroidCoreIocModule module, Provider<AndroidFileSystemSystem> implProvider) {
    return new AndroidCoreIocModule_ProvideCuraFileSystemFactory(module, implProvider);
  }

  public static CuraFileSystem provideCuraFileSystem(
      AndroidCoreIocModule instance, AndroidFileSystemSystem impl) {
    // Fails with NullPointerException rather than letting a null CuraFileSystem reach its
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCuraFileSystem(impl));
  }
}

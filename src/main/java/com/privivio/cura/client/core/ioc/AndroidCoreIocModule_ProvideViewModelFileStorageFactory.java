/*
 * Supplies ViewModelStorage by giving a HybridViewModelStorage to the module's
 * provideViewModelFileStorage and returning its non-null result. get() resolves the implementation
 * from implProvider each time and delegates to the static provide method. That method can also be
 * called directly by code that already has a module and an implementation.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideViewModelFileStorageFactory implements Factory<ViewModelStorage> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the HybridViewModelStorage. Besides the module, this provider is the factory's only
   * dependency.
   */
  private final Provider<HybridViewModelStorage> implProvider;

  public AndroidCoreIocModule_ProvideViewModelFileStorageFactory(AndroidCoreIocModule module,
      Provider<HybridViewModelStorage> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewModelStorage get() {
    return provideViewModelFileStorage(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideViewModelFileStorageFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<HybridViewModelStorage> implProvider) {
    return new AndroidCoreIocModule_ProvideViewModelFileStorageFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideViewModelFileStorageFactory create(
      AndroidCoreIocModule module, Provider<HybridViewModelStorage> implProvider) {
    return new AndroidCoreIocModule_ProvideViewModelFileStorageFactory(module, implProvider);
  }

  public static ViewModelStorage provideViewModelFileStorage(AndroidCoreIocModule instance,
      HybridViewModelStorage impl) {
    // A null from the module causes NullPointerException here, before any caller receives the
    // storage.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFileStorage(impl));
  }
}

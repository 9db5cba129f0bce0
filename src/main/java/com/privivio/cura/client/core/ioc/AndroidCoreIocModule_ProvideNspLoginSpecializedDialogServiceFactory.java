/*
 * Binds NspLoginSpecializedDialogService to whatever the module's
 * provideNspLoginSpecializedDialogService returns when given an
 * AndroidNspLoginSpecializedDialogFragmentService. The instance flows from implProvider through
 * get() into the static provide method, which calls the module and rejects a null result. The
 * module instance is fixed at construction and shared by every call.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.login.AndroidNspLoginSpecializedDialogFragmentService;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory implements Factory<NspLoginSpecializedDialogService> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the concrete dialog-fragment service. It is resolved lazily, only when get() runs,
   * and not when the factory is built.
   */
  private final Provider<AndroidNspLoginSpecializedDialogFragmentService> implProvider;

  public AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidNspLoginSpecializedDialogFragmentService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NspLoginSpecializedDialogService get() {
    // The static provide method is public, so code that already holds both the module and an
    // implementation can get the same result without a factory.
    return provideNspLoginSpecializedDialogService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidNspLoginSpecializedDialogFragmentService> implProvider) {
    return new AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidNspLoginSpecializedDialogFragmentService> implProvider) {
    return new AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory(module, implProvider);
  }

  public static NspLoginSpecializedDialogService provideNspLoginSpecializedDialogService(
      AndroidCoreIocModule instance, AndroidNspLoginSpecializedDialogFragmentService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNspLoginSpecializedDialogService(impl));
  }
}

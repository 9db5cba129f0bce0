/*
 * Adapts the module's pincodeDialogService method to Dagger's Factory contract. It holds the
 * module and a provider of AndroidPincodeDialogService, and each get() takes an implementation
 * from that provider and passes it through the module method. The two create overloads accept
 * either provider type, and the javax.inject one is wrapped first.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.login.AndroidPincodeDialogService;
import com.privivio.cura.client.component.login.PincodeDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_PincodeDialogServiceFactory implements Factory<PincodeDialogService> {
  private final AndroidComponentIocModule module;

  private final Provider<AndroidPincodeDialogService> implProvider;

  public AndroidComponentIocModule_PincodeDialogServiceFactory(AndroidComponentIocModule module,
      Provider<AndroidPincodeDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PincodeDialogService get() {
    // Nothing is cached here, so every call asks implProvider again.
    return pincodeDialogService(module, implProvider.get());
  }

  public static AndroidComponentIocModule_PincodeDialogServiceFactory create(
      AndroidComponentIocModule module, javax.inject.Provider<AndroidPincodeDialogService> implProvider) {
    return new AndroidComponentIocModule_PincodeDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_PincodeDialogServiceFactory create(
      AndroidComponentIocModule module, Provider<AndroidPincodeDialogService> implProvider) {
    return new AndroidComponentIocModule_PincodeDialogServiceFactory(module, implProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null impl is never handed out as the interface.
   */
  public static PincodeDialogService pincodeDialogService(AndroidComponentIocModule instance,
      AndroidPincodeDialogService impl) {
    return Preconditions.checkNotNullFromProvides(instance.pincodeDialogService(impl));
  }
}

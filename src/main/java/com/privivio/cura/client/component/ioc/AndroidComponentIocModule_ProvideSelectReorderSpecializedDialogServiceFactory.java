/*
 * Supplies SelectReorderSpecializedDialogService by resolving an
 * AndroidSelectReorderSpecializedDialogService when get() is called. It then lets the module's
 * provideSelectReorderSpecializedDialogService turn that instance into the value bound for the
 * interface. The provider is not touched while the factory is being built.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.medication.prescriptions.AndroidSelectReorderSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SelectReorderSpecializedDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideSelectReorderSpecializedDialogServiceFactory implements Factory<SelectReorderSpecializedDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Source of the Android implementation; it is only read inside get(), so its cost is paid each
   * time a dialog service is requested.
   */
  private final Provider<AndroidSelectReorderSpecializedDialogService> implProvider;

  public AndroidComponentIocModule_ProvideSelectReorderSpecializedDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidSelectReorderSpecializedDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SelectReorderSpecializedDialogService get() {
    // The result is not stored, so repeated calls go back through the provider and the module each
    // time.
    return provideSelectReorderSpecializedDialogService(module, implProvider.get());
  }

  /**
   * For javax.inject providers: Providers.asDaggerProvider adapts the argument to the Dagger
   * Provider type the constructor expects.
   */
  public static AndroidComponentIocModule_ProvideSelectReorderSpecializedDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidSelectReorderSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSelectReorderSpecializedDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideSelectReorderSpecializedDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidSelectReorderSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSelectReorderSpecializedDialogServiceFactory(module, implProvider);
  }

  public static SelectReorderSpecializedDialogService provideSelectReorderSpecializedDialogService(
      AndroidComponentIocModule instance, AndroidSelectReorderSpecializedDialogService impl) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectReorderSpecializedDialogService(impl));
  }
}

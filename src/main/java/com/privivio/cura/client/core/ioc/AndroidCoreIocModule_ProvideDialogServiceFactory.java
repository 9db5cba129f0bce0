/*
 * Supplies a DialogService backed by an AndroidDialogService that the module's
 * provideDialogService method receives. get() pulls the implementation from implProvider and
 * forwards it, with the stored module, to the static provideDialogService, which throws if the
 * result is null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.AndroidDialogService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideDialogServiceFactory
    implements Factory<DialogService> {
  private final AndroidCoreIocModule module;

  /**
   * Provider of the Android implementation, asked again on every get() call.
   */
  private final Provider<AndroidDialogService> implProvider;

  public AndroidCoreIocModule_ProvideDialogServiceFactory(
      AndroidCoreIocModule module, Provider<AndroidDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DialogService get() {
    return provideDialogService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideDialogServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidDialogService> implProvider) {
    // javax.inject providers are adapted so that both create overloads share one constructor.
    return new AndroidCoreIocModule_ProvideDialogServiceFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideDialogServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidDialogService> implProvider) {
    return new AndroidCoreIocModule_ProvideDialogServiceFactory(module, implProvider);
  }

  public static DialogService provideDialogService(
      AndroidCoreIocModule instance, AndroidDialogService impl) {
    // A null from the module becomes a NullPointerException here instead of a null DialogService.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogService(impl));
  }
}

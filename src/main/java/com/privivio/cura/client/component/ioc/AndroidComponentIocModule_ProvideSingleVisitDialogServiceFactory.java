/*
 * Supplies SingleVisitDialogService by reading an AndroidSingleVisitDialogService from its
 * provider on each get(). It then forwards that instance to the module's
 * provideSingleVisitDialogService and returns the module's non-null result.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.singlevisit.AndroidSingleVisitDialogService;
import com.privivio.cura.client.component.singlevisit.SingleVisitDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideSingleVisitDialogServiceFactory implements Factory<SingleVisitDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Holds the Android implementation's provider unresolved until a SingleVisitDialogService is
   * requested.
   */
  private final Provider<AndroidSingleVisitDialogService> implProvider;

  public AndroidComponentIocModule_ProvideSingleVisitDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidSingleVisitDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SingleVisitDialogService get() {
    // One provider read and one module call per invocation; this factory adds no caching of its
    // own.
    return provideSingleVisitDialogService(module, implProvider.get());
  }

  /**
   * Adapts a javax.inject provider through Providers.asDaggerProvider; the overload below uses a
   * Dagger provider directly.
   */
  public static AndroidComponentIocModule_ProvideSingleVisitDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidSingleVisitDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSingleVisitDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideSingleVisitDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidSingleVisitDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSingleVisitDialogServiceFactory(module, implProvider);
  }

  public static SingleVisitDialogService provideSingleVisitDialogService(
      AndroidComponentIocModule instance, AndroidSingleVisitDialogService impl) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSingleVisitDialogService(impl));
  }
}

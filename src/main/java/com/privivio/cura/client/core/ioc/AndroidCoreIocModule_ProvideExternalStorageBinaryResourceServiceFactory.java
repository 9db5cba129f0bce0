/*
 * Supplies an ExternalStorageBinaryResourceService by routing an
 * AndroidExternalStorageBinaryResourceService through the module's method of the same purpose.
 * get() resolves the implementation from implProvider and passes it, with the stored module, to
 * the static provideExternalStorageBinaryResourceService, which rejects null. The interface comes
 * from the service package and the implementation from the client core externalstorage package, so
 * this factory ties the two together.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.externalstorage.AndroidExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageBinaryResourceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory
    implements Factory<ExternalStorageBinaryResourceService> {
  private final AndroidCoreIocModule module;

  /**
   * Yields the Android implementation handed to the module. It is queried on every get(), and
   * nothing is cached here.
   */
  private final Provider<AndroidExternalStorageBinaryResourceService> implProvider;

  public AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidExternalStorageBinaryResourceService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ExternalStorageBinaryResourceService get() {
    // Each call repeats the full chain: the provider lookup, then the module method, then the null
    // check.
    return provideExternalStorageBinaryResourceService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidExternalStorageBinaryResourceService> implProvider) {
    // Adapts the javax.inject provider so that both create overloads reach the same constructor.
    return new AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidExternalStorageBinaryResourceService> implProvider) {
    return new AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory(
        module, implProvider);
  }

  public static ExternalStorageBinaryResourceService provideExternalStorageBinaryResourceService(
      AndroidCoreIocModule instance, AndroidExternalStorageBinaryResourceService impl) {
    // Throws NullPointerException when the module method returns null, so consumers never receive
    // a null service.
    return Preconditions.checkNotNullFromProvides(
        instance.provideExternalStorageBinaryResourceService(impl));
  }
}

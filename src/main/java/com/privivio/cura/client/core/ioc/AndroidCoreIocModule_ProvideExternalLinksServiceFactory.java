/*
 * Supplies an ExternalLinksService by passing an AndroidExternalLinksService to the module's
 * provideExternalLinksService method. get() pulls the implementation from implProvider and hands
 * it, with the stored module, to the static provideExternalLinksService, which throws on a null
 * result. The two create overloads accept either a javax.inject or a dagger provider.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.AndroidExternalLinksService;
import com.privivio.cura.client.core.util.ExternalLinksService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideExternalLinksServiceFactory
    implements Factory<ExternalLinksService> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the AndroidExternalLinksService, asked again on each get(). The factory stores no
   * result.
   */
  private final Provider<AndroidExternalLinksService> implProvider;

  public AndroidCoreIocModule_ProvideExternalLinksServiceFactory(
      AndroidCoreIocModule module, Provider<AndroidExternalLinksService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ExternalLinksService get() {
    // The implementation is resolved first and only then does the module decide what to return.
    return provideExternalLinksService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideExternalLinksServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidExternalLinksService> implProvider) {
    // Providers.asDaggerProvider turns the javax.inject provider into the dagger Provider type the
    // constructor takes.
    return new AndroidCoreIocModule_ProvideExternalLinksServiceFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideExternalLinksServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidExternalLinksService> implProvider) {
    return new AndroidCoreIocModule_ProvideExternalLinksServiceFactory(module, implProvider);
  }

  public static ExternalLinksService provideExternalLinksService(
      AndroidCoreIocModule instance, AndroidExternalLinksService impl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalLinksService(impl));
  }
}

/*
 * Exposes LoginTokenExpirationNotificationService to the graph by routing an
 * AndroidLoginTokenExpirationNotificationService from its provider through
 * AndroidCoreIocModule.provideLoginTokenExpirationNotificationService. get() resolves the
 * implementation, then delegates to the static helper, which is where the null check lives. Both
 * create overloads yield the same kind of factory.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.AndroidLoginTokenExpirationNotificationService;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLoginTokenExpirationNotificationServiceFactory implements Factory<LoginTokenExpirationNotificationService> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the Android implementation. It is asked each time get() runs, and no instance is
   * stored in this factory.
   */
  private final Provider<AndroidLoginTokenExpirationNotificationService> implProvider;

  public AndroidCoreIocModule_ProvideLoginTokenExpirationNotificationServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidLoginTokenExpirationNotificationService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoginTokenExpirationNotificationService get() {
    // The implementation is resolved before the module method is called, so the module always
    // receives a value already produced by implProvider.
    return provideLoginTokenExpirationNotificationService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLoginTokenExpirationNotificationServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidLoginTokenExpirationNotificationService> implProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider to fit the constructor.
    return new AndroidCoreIocModule_ProvideLoginTokenExpirationNotificationServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideLoginTokenExpirationNotificationServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidLoginTokenExpirationNotificationService> implProvider) {
    return new AndroidCoreIocModule_ProvideLoginTokenExpirationNotificationServiceFactory(module, implProvider);
  }

  public static LoginTokenExpirationNotificationService provideLoginTokenExpirationNotificationService(
      AndroidCoreIocModule instance, AndroidLoginTokenExpirationNotificationService impl) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginTokenExpirationNotificationService(impl));
  }
}

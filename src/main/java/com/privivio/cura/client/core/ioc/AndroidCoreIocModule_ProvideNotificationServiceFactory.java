/*
 * Supplies NotificationService for Dagger. Each get() fetches an AndroidNotificationService from
 * implProvider and passes it through the module's provideNotificationService, and the return value
 * is checked before it is handed out. The two create overloads differ only in the provider type
 * they accept.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.notifications.AndroidNotificationService;
import com.privivio.cura.client.core.notifications.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidNotificationService> implProvider;

  public AndroidCoreIocModule_ProvideNotificationServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidNotificationService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideNotificationServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidNotificationService> implProvider) {
    // Providers.asDaggerProvider wraps a javax.inject provider, so the field keeps a single
    // dagger.internal.Provider type whichever overload is used.
    return new AndroidCoreIocModule_ProvideNotificationServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideNotificationServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidNotificationService> implProvider) {
    return new AndroidCoreIocModule_ProvideNotificationServiceFactory(module, implProvider);
  }

  public static NotificationService provideNotificationService(AndroidCoreIocModule instance,
      AndroidNotificationService impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService(impl));
  }
}

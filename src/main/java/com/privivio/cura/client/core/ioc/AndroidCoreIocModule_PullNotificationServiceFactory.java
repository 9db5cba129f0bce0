/*
 * Supplies PullNotificationService from an AndroidPullNotificationService through the module
 * method pullNotificationService. That name has no "provide" prefix, so the factory's static
 * method shares it. get() resolves the implementation and forwards it, and the result is
 * null-checked before it is returned.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.pull.AndroidPullNotificationService;
import com.privivio.cura.client.core.pull.PullNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_PullNotificationServiceFactory implements Factory<PullNotificationService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidPullNotificationService> implProvider;

  public AndroidCoreIocModule_PullNotificationServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidPullNotificationService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PullNotificationService get() {
    // Each call does a new lookup on implProvider, and whether the instance is new depends on that
    // provider.
    return pullNotificationService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_PullNotificationServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidPullNotificationService> implProvider) {
    // javax.inject providers are adapted, so a single field type serves both create overloads.
    return new AndroidCoreIocModule_PullNotificationServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_PullNotificationServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidPullNotificationService> implProvider) {
    return new AndroidCoreIocModule_PullNotificationServiceFactory(module, implProvider);
  }

  public static PullNotificationService pullNotificationService(AndroidCoreIocModule instance,
      AndroidPullNotificationService impl) {
    return Preconditions.checkNotNullFromProvides(instance.pullNotificationService(impl));
  }
}

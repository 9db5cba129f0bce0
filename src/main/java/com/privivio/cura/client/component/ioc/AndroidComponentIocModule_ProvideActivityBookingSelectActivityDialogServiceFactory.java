/*
 * Turns the module's activity booking alias method into a Dagger Factory. The factory keeps the
 * module and a provider of the Android implementation. On each get() it takes a fresh value from
 * that provider, sends it through the module method, and rejects a null result.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activitybooking.AndroidActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.ActivityBookingSelectActivitySpecializedDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideActivityBookingSelectActivityDialogServiceFactory implements Factory<ActivityBookingSelectActivitySpecializedDialogService> {
  private final AndroidComponentIocModule module;

  private final Provider<AndroidActivityBookingSelectActivitySpecializedDialogService> implProvider;

  public AndroidComponentIocModule_ProvideActivityBookingSelectActivityDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidActivityBookingSelectActivitySpecializedDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ActivityBookingSelectActivitySpecializedDialogService get() {
    // Nothing is cached, so each call reaches implProvider again, and the provider's scope alone
    // decides whether the instance is shared.
    return provideActivityBookingSelectActivityDialogService(module, implProvider.get());
  }

  /**
   * This overload takes a javax.inject.Provider and wraps it with Providers.asDaggerProvider, so
   * both overloads produce a factory holding the same internal provider type.
   */
  public static AndroidComponentIocModule_ProvideActivityBookingSelectActivityDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidActivityBookingSelectActivitySpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideActivityBookingSelectActivityDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideActivityBookingSelectActivityDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidActivityBookingSelectActivitySpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideActivityBookingSelectActivityDialogServiceFactory(module, implProvider);
  }

  /**
   * A static entry point that lets callers with a ready implementation skip the factory instance.
   * A null return from the module method becomes a NullPointerException here.
   */
  public static ActivityBookingSelectActivitySpecializedDialogService provideActivityBookingSelectActivityDialogService(
      AndroidComponentIocModule instance, AndroidActivityBookingSelectActivitySpecializedDialogService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityBookingSelectActivityDialogService(impl));
  }
}

/*
 * Builds a HealthcareRelatedAmountSpecializedDialogService for Dagger by handing an
 * AndroidHealthCareRelatedSpecializedDialogService to AndroidComponentIocModule. get() takes a
 * fresh value from implProvider and forwards it, together with the stored module, to the static
 * provide method. That method calls the module and stops a null result from reaching the object
 * graph. The module and provider are fixed at construction, and no result is kept between calls.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.amounts.AndroidHealthCareRelatedSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideHealthcareRelatedAmountSpecializedDialogServiceFactory implements Factory<HealthcareRelatedAmountSpecializedDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Supplies the Android implementation that the module converts to the interface type. It is
   * called once per get(), so any sharing of instances comes from this provider's own scope.
   */
  private final Provider<AndroidHealthCareRelatedSpecializedDialogService> implProvider;

  public AndroidComponentIocModule_ProvideHealthcareRelatedAmountSpecializedDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidHealthCareRelatedSpecializedDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HealthcareRelatedAmountSpecializedDialogService get() {
    // Obtains the implementation before the module runs, because Java evaluates implProvider.get()
    // as an argument before the call.
    return provideHealthcareRelatedAmountSpecializedDialogService(module, implProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both provider types end up
   * in the same constructor.
   */
  public static AndroidComponentIocModule_ProvideHealthcareRelatedAmountSpecializedDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidHealthCareRelatedSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideHealthcareRelatedAmountSpecializedDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideHealthcareRelatedAmountSpecializedDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidHealthCareRelatedSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideHealthcareRelatedAmountSpecializedDialogServiceFactory(module, implProvider);
  }

  /**
   * Can be called without a factory instance. A null returned by the module produces a
   * NullPointerException here rather than later inside a consumer.
   */
  public static HealthcareRelatedAmountSpecializedDialogService provideHealthcareRelatedAmountSpecializedDialogService(
      AndroidComponentIocModule instance, AndroidHealthCareRelatedSpecializedDialogService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideHealthcareRelatedAmountSpecializedDialogService(impl));
  }
}

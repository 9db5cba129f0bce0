/*
 * Supplies a DiagnosisDialogService to Dagger by having AndroidComponentIocModule expose an
 * AndroidDiagnosisDialogService as the interface type. get() first pulls an implementation from
 * implProvider and then passes it to the static provideDiagnosisDialogService, which calls the
 * module and rejects a null result. The factory stores no result, so every get() repeats both
 * steps.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.diagnosis.AndroidDiagnosisDialogService;
import com.privivio.cura.client.component.diagnosis.DiagnosisDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideDiagnosisDialogServiceFactory implements Factory<DiagnosisDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Source of the concrete implementation. It is queried on every get(), so whether callers share
   * one instance depends on how this provider is scoped.
   */
  private final Provider<AndroidDiagnosisDialogService> implProvider;

  public AndroidComponentIocModule_ProvideDiagnosisDialogServiceFactory(
      AndroidComponentIocModule module, Provider<AndroidDiagnosisDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DiagnosisDialogService get() {
    return provideDiagnosisDialogService(module, implProvider.get());
  }

  /**
   * Overload for callers that hold a javax.inject.Provider. Providers.asDaggerProvider adapts it
   * to the Dagger provider type the constructor needs.
   */
  public static AndroidComponentIocModule_ProvideDiagnosisDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidDiagnosisDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideDiagnosisDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideDiagnosisDialogServiceFactory create(
      AndroidComponentIocModule module, Provider<AndroidDiagnosisDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideDiagnosisDialogServiceFactory(module, implProvider);
  }

  /**
   * Static entry point that lets code run the module method without building a factory.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static DiagnosisDialogService provideDiagnosisDialogService(
      AndroidComponentIocModule instance, AndroidDiagnosisDialogService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiagnosisDialogService(impl));
  }
}

/*
 * Exposes a MedicationDialogService to Dagger. It asks AndroidComponentIocModule to turn an
 * AndroidMedicationDialogService, taken from implProvider, into the interface type. get() fetches
 * the implementation and delegates to the static provideMedicationDialogService, which calls the
 * module and rejects a null result. No value is kept, so each get() runs the module method again.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.medication.medicationdispensation.AndroidMedicationDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideMedicationDialogServiceFactory implements Factory<MedicationDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Dependency handed to the module on each get(). Instance reuse depends only on this provider's
   * scope.
   */
  private final Provider<AndroidMedicationDialogService> implProvider;

  public AndroidComponentIocModule_ProvideMedicationDialogServiceFactory(
      AndroidComponentIocModule module, Provider<AndroidMedicationDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MedicationDialogService get() {
    return provideMedicationDialogService(module, implProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider before construction.
   */
  public static AndroidComponentIocModule_ProvideMedicationDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidMedicationDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideMedicationDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideMedicationDialogServiceFactory create(
      AndroidComponentIocModule module, Provider<AndroidMedicationDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideMedicationDialogServiceFactory(module, implProvider);
  }

  /**
   * Usable without a factory object. A null from the module becomes a NullPointerException here.
   */
  public static MedicationDialogService provideMedicationDialogService(
      AndroidComponentIocModule instance, AndroidMedicationDialogService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMedicationDialogService(impl));
  }
}

/*
 * Exposes the module's packed item administration alias as a Dagger Factory for
 * MedicationAdministrationAdministerPackedItemDialogService. The factory stores the module and a
 * provider of the Android implementation. Each get() takes an instance from that provider and
 * routes it through the module method, so the caller sees only the interface type.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.medication.administration.AndroidMedicationAdministrationAdministerPackedItemDialogService;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationAdministerPackedItemDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The class and helper names follow the module method name,
 * provideCreateAdministrationForPackedItemDialogService, not the interface name, so renaming that
 * method renames both.
 */
public final class AndroidComponentIocModule_ProvideCreateAdministrationForPackedItemDialogServiceFactory implements Factory<MedicationAdministrationAdministerPackedItemDialogService> {
  private final AndroidComponentIocModule module;

  private final Provider<AndroidMedicationAdministrationAdministerPackedItemDialogService> implProvider;

  public AndroidComponentIocModule_ProvideCreateAdministrationForPackedItemDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidMedicationAdministrationAdministerPackedItemDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MedicationAdministrationAdministerPackedItemDialogService get() {
    // No value is kept between calls, so every get() asks implProvider again.
    return provideCreateAdministrationForPackedItemDialogService(module, implProvider.get());
  }

  /**
   * The javax.inject overload wraps its argument with Providers.asDaggerProvider, while the other
   * overload stores its provider as given.
   */
  public static AndroidComponentIocModule_ProvideCreateAdministrationForPackedItemDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidMedicationAdministrationAdministerPackedItemDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideCreateAdministrationForPackedItemDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideCreateAdministrationForPackedItemDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidMedicationAdministrationAdministerPackedItemDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideCreateAdministrationForPackedItemDialogServiceFactory(module, implProvider);
  }

  /**
   * Static access to the binding for callers that already hold an implementation. A null return
   * from the module method raises a NullPointerException, so the interface is never handed out as
   * null.
   */
  public static MedicationAdministrationAdministerPackedItemDialogService provideCreateAdministrationForPackedItemDialogService(
      AndroidComponentIocModule instance,
      AndroidMedicationAdministrationAdministerPackedItemDialogService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateAdministrationForPackedItemDialogService(impl));
  }
}

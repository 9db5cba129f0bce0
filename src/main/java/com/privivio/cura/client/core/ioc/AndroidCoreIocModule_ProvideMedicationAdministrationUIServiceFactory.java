/*
 * Binds MedicationAdministrationUIService by passing an AndroidMedicationAdministrationUIService
 * from its provider through AndroidCoreIocModule.provideMedicationAdministrationUIService. Callers
 * can use get() on a factory built by either create overload, or call the static
 * provideMedicationAdministrationUIService directly with an implementation they already hold. Both
 * paths apply the same null check.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.AndroidMedicationAdministrationUIService;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideMedicationAdministrationUIServiceFactory implements Factory<MedicationAdministrationUIService> {
  private final AndroidCoreIocModule module;

  /**
   * Asked on every get() call. This factory caches nothing, so any reuse of one instance depends
   * on how implProvider behaves.
   */
  private final Provider<AndroidMedicationAdministrationUIService> implProvider;

  public AndroidCoreIocModule_ProvideMedicationAdministrationUIServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidMedicationAdministrationUIService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MedicationAdministrationUIService get() {
    return provideMedicationAdministrationUIService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideMedicationAdministrationUIServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidMedicationAdministrationUIService> implProvider) {
    // Adapts a javax.inject.Provider into the dagger.internal.Provider type before construction.
    return new AndroidCoreIocModule_ProvideMedicationAdministrationUIServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideMedicationAdministrationUIServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidMedicationAdministrationUIService> implProvider) {
    return new AndroidCoreIocModule_ProvideMedicationAdministrationUIServiceFactory(module, implProvider);
  }

  public static MedicationAdministrationUIService provideMedicationAdministrationUIService(
      AndroidCoreIocModule instance, AndroidMedicationAdministrationUIService impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideMedicationAdministrationUIService(impl));
  }
}

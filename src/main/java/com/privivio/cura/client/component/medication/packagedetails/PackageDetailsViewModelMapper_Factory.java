/*
 * Supplies PackageDetailsViewModelMapper instances to Dagger dependency injection from providers
 * of its two constructor dependencies. Each get call asks both providers for a current value and
 * builds a new mapper, so nothing is cached here.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PackageDetailsViewModelMapper_Factory implements Factory<PackageDetailsViewModelMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationPackageFormatter> medicationPackageFormatterProvider;

  public PackageDetailsViewModelMapper_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationPackageFormatter> medicationPackageFormatterProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationPackageFormatterProvider = medicationPackageFormatterProvider;
  }

  @Override
  public PackageDetailsViewModelMapper get() {
    return newInstance(resourceManagerProvider.get(), medicationPackageFormatterProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each one with Providers.asDaggerProvider
   * before storing it.
   */
  public static PackageDetailsViewModelMapper_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationPackageFormatter> medicationPackageFormatterProvider) {
    return new PackageDetailsViewModelMapper_Factory(
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(medicationPackageFormatterProvider));
  }

  /**
   * This overload takes Dagger providers and stores them as given.
   */
  public static PackageDetailsViewModelMapper_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationPackageFormatter> medicationPackageFormatterProvider) {
    return new PackageDetailsViewModelMapper_Factory(resourceManagerProvider, medicationPackageFormatterProvider);
  }

  /**
   * Calls the mapper constructor directly with ready instances and does not touch any provider.
   */
  public static PackageDetailsViewModelMapper newInstance(ResourceManager resourceManager,
      MedicationPackageFormatter medicationPackageFormatter) {
    return new PackageDetailsViewModelMapper(resourceManager, medicationPackageFormatter);
  }
}

/*
 * Dagger factory that builds MedicationCatalogueItemViewModel instances. It keeps one provider per
 * constructor dependency. On each get call it asks every provider for its value and passes the
 * results to newInstance, so each get constructs a new view model. The two create overloads differ
 * only in the provider type they accept: javax.inject providers are adapted through
 * Providers.asDaggerProvider, and Dagger providers are stored as they are.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.util.ExternalLinksService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationCatalogueItemViewModel_Factory implements Factory<MedicationCatalogueItemViewModel> {
  private final Provider<MedicationOrderValueSetHelper> valueSetHelperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ExternalLinksService> externalLinksServiceProvider;

  public MedicationCatalogueItemViewModel_Factory(
      Provider<MedicationOrderValueSetHelper> valueSetHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExternalLinksService> externalLinksServiceProvider) {
    this.valueSetHelperProvider = valueSetHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.externalLinksServiceProvider = externalLinksServiceProvider;
  }

  @Override
  public MedicationCatalogueItemViewModel get() {
    // The argument order must match the constructor: value-set helper, resource manager, then
    // external links service.
    return newInstance(valueSetHelperProvider.get(), resourceManagerProvider.get(), externalLinksServiceProvider.get());
  }

  public static MedicationCatalogueItemViewModel_Factory create(
      javax.inject.Provider<MedicationOrderValueSetHelper> valueSetHelperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ExternalLinksService> externalLinksServiceProvider) {
    // Wraps each javax.inject provider, so the single constructor can store Dagger Provider
    // fields.
    return new MedicationCatalogueItemViewModel_Factory(Providers.asDaggerProvider(valueSetHelperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(externalLinksServiceProvider));
  }

  public static MedicationCatalogueItemViewModel_Factory create(
      Provider<MedicationOrderValueSetHelper> valueSetHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExternalLinksService> externalLinksServiceProvider) {
    return new MedicationCatalogueItemViewModel_Factory(valueSetHelperProvider, resourceManagerProvider, externalLinksServiceProvider);
  }

  /**
   * Static, so a view model can be built from explicit dependencies without going through any
   * provider.
   */
  public static MedicationCatalogueItemViewModel newInstance(
      MedicationOrderValueSetHelper valueSetHelper, ResourceManager resourceManager,
      ExternalLinksService externalLinksService) {
    return new MedicationCatalogueItemViewModel(valueSetHelper, resourceManager, externalLinksService);
  }
}

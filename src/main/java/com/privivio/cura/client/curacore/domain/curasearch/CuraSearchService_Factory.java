/*
 * Creates CuraSearchService instances for dependency injection from five providers, one per
 * constructor argument. get() pulls a value from every provider and passes the values to
 * newInstance. newInstance calls the constructor in its argument order: observations, static
 * menus, citizen, feature configuration, value set. The two create overloads differ only in
 * provider type: javax.inject providers are adapted through Providers.asDaggerProvider, while
 * Dagger providers are stored as they are.
 */
package com.privivio.cura.client.curacore.domain.curasearch;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.curacore.domain.curasearch.resourceservices.CuraSearchCitizenService;
import com.privivio.cura.client.curacore.domain.curasearch.resourceservices.CuraSearchObservationsService;
import com.privivio.cura.client.curacore.domain.curasearch.staticcategories.CuraSearchStaticMenusService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no cached instance, so each get() call builds a new service.
 */
public final class CuraSearchService_Factory implements Factory<CuraSearchService> {
  /**
   * Providers are kept rather than values, so each dependency is resolved only when get() runs.
   */
  private final Provider<CuraSearchObservationsService> observationsServiceProvider;

  private final Provider<CuraSearchStaticMenusService> staticMenusServiceProvider;

  private final Provider<CuraSearchCitizenService> citizenServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  /**
   * The parameter order matches newInstance and the service constructor, not the service's field
   * order, where the citizen service comes first.
   */
  public CuraSearchService_Factory(Provider<CuraSearchObservationsService> observationsServiceProvider,
      Provider<CuraSearchStaticMenusService> staticMenusServiceProvider,
      Provider<CuraSearchCitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.observationsServiceProvider = observationsServiceProvider;
    this.staticMenusServiceProvider = staticMenusServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public CuraSearchService get() {
    // Calls get() on all five providers every time, so the scoping of those providers decides
    // whether dependencies are shared between services.
    return newInstance(observationsServiceProvider.get(), staticMenusServiceProvider.get(), citizenServiceProvider.get(), featureConfigurationServiceProvider.get(), valueSetServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is wrapped into a Dagger provider before it is
   * stored.
   */
  public static CuraSearchService_Factory create(
      javax.inject.Provider<CuraSearchObservationsService> observationsServiceProvider,
      javax.inject.Provider<CuraSearchStaticMenusService> staticMenusServiceProvider,
      javax.inject.Provider<CuraSearchCitizenService> citizenServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new CuraSearchService_Factory(Providers.asDaggerProvider(observationsServiceProvider), Providers.asDaggerProvider(staticMenusServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers, passed through without wrapping.
   */
  public static CuraSearchService_Factory create(
      Provider<CuraSearchObservationsService> observationsServiceProvider,
      Provider<CuraSearchStaticMenusService> staticMenusServiceProvider,
      Provider<CuraSearchCitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    return new CuraSearchService_Factory(observationsServiceProvider, staticMenusServiceProvider, citizenServiceProvider, featureConfigurationServiceProvider, valueSetServiceProvider);
  }

  /**
   * Builds a service directly from ready values and skips the providers; get() delegates here.
   */
  public static CuraSearchService newInstance(CuraSearchObservationsService observationsService,
      CuraSearchStaticMenusService staticMenusService, CuraSearchCitizenService citizenService,
      FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService) {
    return new CuraSearchService(observationsService, staticMenusService, citizenService, featureConfigurationService, valueSetService);
  }
}

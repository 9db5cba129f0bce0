/*
 * Dagger factory for TriagePlanCitizenIndicationViewModel. It keeps one provider per constructor
 * argument and resolves all three on every get(), so each call builds a new view model from
 * freshly provided services. Static create overloads accept either javax.inject or Dagger
 * providers, and newInstance builds the view model directly from ready objects.
 */
package com.privivio.cura.client.component.triage.citizen;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TriagePlanCitizenIndicationViewModel_Factory implements Factory<TriagePlanCitizenIndicationViewModel> {
  /**
   * Providers are kept rather than resolved values, so dependencies are fetched only when get() is
   * called.
   */
  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public TriagePlanCitizenIndicationViewModel_Factory(
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public TriagePlanCitizenIndicationViewModel get() {
    // Calls all three providers on every invocation and builds a separate view model each time.
    return newInstance(triagePlanServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
  }

  /**
   * javax.inject providers are wrapped with Providers.asDaggerProvider before being stored.
   */
  public static TriagePlanCitizenIndicationViewModel_Factory create(
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new TriagePlanCitizenIndicationViewModel_Factory(Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  /**
   * Dagger providers are stored as given, without wrapping.
   */
  public static TriagePlanCitizenIndicationViewModel_Factory create(
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new TriagePlanCitizenIndicationViewModel_Factory(triagePlanServiceProvider, resourceManagerProvider, navigationServiceProvider);
  }

  /**
   * Constructs the view model directly from already resolved services, bypassing the providers.
   */
  public static TriagePlanCitizenIndicationViewModel newInstance(TriagePlanService triagePlanService,
      ResourceManager resourceManager, NavigationService navigationService) {
    return new TriagePlanCitizenIndicationViewModel(triagePlanService, resourceManager, navigationService);
  }
}

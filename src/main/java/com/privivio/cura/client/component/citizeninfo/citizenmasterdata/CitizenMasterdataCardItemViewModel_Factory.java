/*
 * Creates CitizenMasterdataCardItemViewModel instances for dependency injection by holding
 * providers for its two dependencies. Each get pulls current values from those providers and
 * passes them through newInstance to the constructor. The two create overloads differ only in the
 * provider type they accept: javax.inject providers are wrapped with Providers.asDaggerProvider
 * first.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.FSKNavigationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenMasterdataCardItemViewModel_Factory implements Factory<CitizenMasterdataCardItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FSKNavigationService> fskNavigationServiceProvider;

  public CitizenMasterdataCardItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<FSKNavigationService> fskNavigationServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.fskNavigationServiceProvider = fskNavigationServiceProvider;
  }

  @Override
  public CitizenMasterdataCardItemViewModel get() {
    // Every call builds a new item view model, which stays empty until its init is called.
    return newInstance(resourceManagerProvider.get(), fskNavigationServiceProvider.get());
  }

  public static CitizenMasterdataCardItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FSKNavigationService> fskNavigationServiceProvider) {
    // Adapts javax.inject providers to the Dagger provider type the constructor needs.
    return new CitizenMasterdataCardItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(fskNavigationServiceProvider));}

  public static CitizenMasterdataCardItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FSKNavigationService> fskNavigationServiceProvider) {
    return new CitizenMasterdataCardItemViewModel_Factory(resourceManagerProvider, fskNavigationServiceProvider);
  }

  /**
   * The only place in this factory that calls the constructor.
   */
  public static CitizenMasterdataCardItemViewModel newInstance(ResourceManager resourceManager,
      FSKNavigationService fskNavigationService) {
    return new CitizenMasterdataCardItemViewModel(resourceManager, fskNavigationService);
  }
}

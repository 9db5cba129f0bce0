/*
 * Supplies LinkedCitizenRecordCardItemViewModel instances. get() reads both providers and calls
 * the constructor through newInstance, so each call returns a new, uninitialised row. When the
 * bindings connect them, this is what the linked-record factory's provider draws from, and the
 * caller must still call init to set the id and name.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LinkedCitizenRecordCardItemViewModel_Factory implements Factory<LinkedCitizenRecordCardItemViewModel> {
  private final Provider<NavigateToCitizenService> navigateToCitizenServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public LinkedCitizenRecordCardItemViewModel_Factory(
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.navigateToCitizenServiceProvider = navigateToCitizenServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Returns a new object on every call, with only the two services set, so the id and name stay
   * null until init runs.
   */
  @Override
  public LinkedCitizenRecordCardItemViewModel get() {
    return newInstance(navigateToCitizenServiceProvider.get(), navigationServiceProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static LinkedCitizenRecordCardItemViewModel_Factory create(
      javax.inject.Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new LinkedCitizenRecordCardItemViewModel_Factory(Providers.asDaggerProvider(navigateToCitizenServiceProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  /**
   * Dagger providers are stored as given.
   */
  public static LinkedCitizenRecordCardItemViewModel_Factory create(
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new LinkedCitizenRecordCardItemViewModel_Factory(navigateToCitizenServiceProvider, navigationServiceProvider);
  }

  /**
   * A plain constructor call; the row class declares no injected members, so no injection step
   * follows.
   */
  public static LinkedCitizenRecordCardItemViewModel newInstance(
      NavigateToCitizenService navigateToCitizenService, NavigationService navigationService) {
    return new LinkedCitizenRecordCardItemViewModel(navigateToCitizenService, navigationService);
  }
}

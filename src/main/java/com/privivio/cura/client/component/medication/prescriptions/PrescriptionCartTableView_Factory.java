/*
 * Dagger factory for the cart table view. It keeps a provider for NavigationService and resolves
 * it on each get, so every get builds a new table view with whatever service the provider returns.
 * One create overload wraps a javax.inject provider through Providers.asDaggerProvider; the other
 * takes a Dagger provider directly.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import com.privivio.cura.client.core.navigation.NavigationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrescriptionCartTableView_Factory implements Factory<PrescriptionCartTableView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public PrescriptionCartTableView_Factory(Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public PrescriptionCartTableView get() {
    return newInstance(navigationServiceProvider.get());
  }

  public static PrescriptionCartTableView_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new PrescriptionCartTableView_Factory(Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static PrescriptionCartTableView_Factory create(
      Provider<NavigationService> navigationServiceProvider) {
    return new PrescriptionCartTableView_Factory(navigationServiceProvider);
  }

  public static PrescriptionCartTableView newInstance(NavigationService navigationService) {
    return new PrescriptionCartTableView(navigationService);
  }
}

/*
 * Dagger Factory that keeps three row view model providers and builds a new
 * FMKManagingOrganizationItemViewModelFactory from them on every get(). The two create overloads
 * accept either javax.inject or Dagger providers, wrapping the former with
 * Providers.asDaggerProvider. newInstance passes the providers straight to the constructor.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKManagingOrganizationItemViewModelFactory_Factory implements Factory<FMKManagingOrganizationItemViewModelFactory> {
  /**
   * The providers are kept unresolved; the built factory calls get() on them each time it makes a
   * row.
   */
  private final Provider<FMKMunicipalityOrganizationItemViewModel> municipalityItemViewModelProvider;

  private final Provider<FMKInternalOrganizationItemViewModel> internalItemViewModelProvider;

  private final Provider<FMKExternalOrganizationItemViewModel> externalItemViewModelProvider;

  public FMKManagingOrganizationItemViewModelFactory_Factory(
      Provider<FMKMunicipalityOrganizationItemViewModel> municipalityItemViewModelProvider,
      Provider<FMKInternalOrganizationItemViewModel> internalItemViewModelProvider,
      Provider<FMKExternalOrganizationItemViewModel> externalItemViewModelProvider) {
    this.municipalityItemViewModelProvider = municipalityItemViewModelProvider;
    this.internalItemViewModelProvider = internalItemViewModelProvider;
    this.externalItemViewModelProvider = externalItemViewModelProvider;
  }

  @Override
  public FMKManagingOrganizationItemViewModelFactory get() {
    // The stored Dagger providers are accepted where newInstance expects javax.inject providers,
    // so they reach the constructor unchanged.
    return newInstance(municipalityItemViewModelProvider, internalItemViewModelProvider, externalItemViewModelProvider);
  }

  public static FMKManagingOrganizationItemViewModelFactory_Factory create(
      javax.inject.Provider<FMKMunicipalityOrganizationItemViewModel> municipalityItemViewModelProvider,
      javax.inject.Provider<FMKInternalOrganizationItemViewModel> internalItemViewModelProvider,
      javax.inject.Provider<FMKExternalOrganizationItemViewModel> externalItemViewModelProvider) {
    // Each javax.inject provider is wrapped so the factory stores a single provider type.
    return new FMKManagingOrganizationItemViewModelFactory_Factory(Providers.asDaggerProvider(municipalityItemViewModelProvider), Providers.asDaggerProvider(internalItemViewModelProvider), Providers.asDaggerProvider(externalItemViewModelProvider));
  }

  public static FMKManagingOrganizationItemViewModelFactory_Factory create(
      Provider<FMKMunicipalityOrganizationItemViewModel> municipalityItemViewModelProvider,
      Provider<FMKInternalOrganizationItemViewModel> internalItemViewModelProvider,
      Provider<FMKExternalOrganizationItemViewModel> externalItemViewModelProvider) {
    // Dagger providers need no wrapping and are stored as given.
    return new FMKManagingOrganizationItemViewModelFactory_Factory(municipalityItemViewModelProvider, internalItemViewModelProvider, externalItemViewModelProvider);
  }

  public static FMKManagingOrganizationItemViewModelFactory newInstance(
      javax.inject.Provider<FMKMunicipalityOrganizationItemViewModel> municipalityItemViewModelProvider,
      javax.inject.Provider<FMKInternalOrganizationItemViewModel> internalItemViewModelProvider,
      javax.inject.Provider<FMKExternalOrganizationItemViewModel> externalItemViewModelProvider) {
    return new FMKManagingOrganizationItemViewModelFactory(municipalityItemViewModelProvider, internalItemViewModelProvider, externalItemViewModelProvider);
  }
}

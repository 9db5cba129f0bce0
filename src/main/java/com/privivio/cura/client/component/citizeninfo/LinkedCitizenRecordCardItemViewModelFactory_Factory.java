/*
 * Supplies LinkedCitizenRecordCardItemViewModelFactory to Dagger by passing it the stored
 * row-model provider itself, not a value drawn from that provider.
 */
package com.privivio.cura.client.component.citizeninfo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LinkedCitizenRecordCardItemViewModelFactory_Factory implements Factory<LinkedCitizenRecordCardItemViewModelFactory> {
  private final Provider<LinkedCitizenRecordCardItemViewModel> itemViewModelProvider;

  public LinkedCitizenRecordCardItemViewModelFactory_Factory(
      Provider<LinkedCitizenRecordCardItemViewModel> itemViewModelProvider) {
    this.itemViewModelProvider = itemViewModelProvider;
  }

  @Override
  public LinkedCitizenRecordCardItemViewModelFactory get() {
    // The provider is handed over without being read, so the factory can draw one row per citizen
    // later instead of a single fixed row now.
    return newInstance(itemViewModelProvider);
  }

  /**
   * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider before storing
   * it.
   */
  public static LinkedCitizenRecordCardItemViewModelFactory_Factory create(
      javax.inject.Provider<LinkedCitizenRecordCardItemViewModel> itemViewModelProvider) {
    return new LinkedCitizenRecordCardItemViewModelFactory_Factory(Providers.asDaggerProvider(itemViewModelProvider));
  }

  /**
   * Takes a Dagger provider and stores it directly.
   */
  public static LinkedCitizenRecordCardItemViewModelFactory_Factory create(
      Provider<LinkedCitizenRecordCardItemViewModel> itemViewModelProvider) {
    return new LinkedCitizenRecordCardItemViewModelFactory_Factory(itemViewModelProvider);
  }

  /**
   * The parameter is typed as javax.inject.Provider, yet get() passes the stored Dagger provider
   * here; that compiles only because the Dagger provider type is also a javax.inject.Provider.
   */
  public static LinkedCitizenRecordCardItemViewModelFactory newInstance(
      javax.inject.Provider<LinkedCitizenRecordCardItemViewModel> itemViewModelProvider) {
    return new LinkedCitizenRecordCardItemViewModelFactory(itemViewModelProvider);
  }
}

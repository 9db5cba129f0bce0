/*
 * Dagger factory that builds GuardianCardItemViewModelFactory. It stores the provider of item view
 * models and, in get, passes that provider itself rather than an instance, so item view models are
 * created later, one per createViewModel call. The two create overloads take either a javax.inject
 * or a dagger.internal provider, the former wrapped with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.guardian.card;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuardianCardItemViewModelFactory_Factory implements Factory<GuardianCardItemViewModelFactory> {
  private final Provider<GuardianCardItemViewModel> itemViewModelProvider;

  public GuardianCardItemViewModelFactory_Factory(
      Provider<GuardianCardItemViewModel> itemViewModelProvider) {
    this.itemViewModelProvider = itemViewModelProvider;
  }

  /**
   * newInstance accepts a javax.inject.Provider, which the dagger.internal provider field
   * satisfies as a subtype.
   */
  @Override
  public GuardianCardItemViewModelFactory get() {
    return newInstance(itemViewModelProvider);
  }

  public static GuardianCardItemViewModelFactory_Factory create(
      javax.inject.Provider<GuardianCardItemViewModel> itemViewModelProvider) {
    return new GuardianCardItemViewModelFactory_Factory(Providers.asDaggerProvider(itemViewModelProvider));
  }

  public static GuardianCardItemViewModelFactory_Factory create(
      Provider<GuardianCardItemViewModel> itemViewModelProvider) {
    return new GuardianCardItemViewModelFactory_Factory(itemViewModelProvider);
  }

  public static GuardianCardItemViewModelFactory newInstance(
      javax.inject.Provider<GuardianCardItemViewModel> itemViewModelProvider) {
    return new GuardianCardItemViewModelFactory(itemViewModelProvider);
  }
}

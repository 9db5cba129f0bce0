/*
 * Dagger factory that builds ContactPointCardItemViewModelFactory instances. get hands over the
 * stored provider itself rather than a resolved item, so each created factory can request new
 * items on demand.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContactPointCardItemViewModelFactory_Factory implements
    Factory<ContactPointCardItemViewModelFactory> {
  private final Provider<ContactPointCardItemViewModel> itemViewModelProvider;

  public ContactPointCardItemViewModelFactory_Factory(
      Provider<ContactPointCardItemViewModel> itemViewModelProvider) {
    this.itemViewModelProvider = itemViewModelProvider;
  }

  @Override
  public ContactPointCardItemViewModelFactory get() {
    return newInstance(itemViewModelProvider);
  }

  /**
   * Accepts a plain javax.inject provider and wraps it with Providers.asDaggerProvider so it can
   * be stored as a Dagger provider.
   */
  public static ContactPointCardItemViewModelFactory_Factory create(
      javax.inject.Provider<ContactPointCardItemViewModel> itemViewModelProvider) {
    return new ContactPointCardItemViewModelFactory_Factory(Providers.asDaggerProvider(itemViewModelProvider));
  }

  public static ContactPointCardItemViewModelFactory_Factory create(
      Provider<ContactPointCardItemViewModel> itemViewModelProvider) {
    return new ContactPointCardItemViewModelFactory_Factory(itemViewModelProvider);
  }

  /**
   * get can pass its Dagger provider here because that type is assignable to this javax.inject
   * provider parameter.
   */
  public static ContactPointCardItemViewModelFactory newInstance(
      javax.inject.Provider<ContactPointCardItemViewModel> itemViewModelProvider) {
    return new ContactPointCardItemViewModelFactory(itemViewModelProvider);
  }
}

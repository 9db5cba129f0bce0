/*
 * Dagger factory that builds ContactPointEditItemViewModelFactory instances, passing them the
 * stored provider itself so each factory can obtain a new edit item for every createViewModel
 * call.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContactPointEditItemViewModelFactory_Factory implements
    Factory<ContactPointEditItemViewModelFactory> {
  private final Provider<ContactPointEditItemViewModel> itemViewModelProvider;

  public ContactPointEditItemViewModelFactory_Factory(
      Provider<ContactPointEditItemViewModel> itemViewModelProvider) {
    this.itemViewModelProvider = itemViewModelProvider;
  }

  @Override
  public ContactPointEditItemViewModelFactory get() {
    return newInstance(itemViewModelProvider);
  }

  /**
   * Adapts a plain javax.inject provider with Providers.asDaggerProvider; the overload below takes
   * a Dagger provider and stores it unchanged.
   */
  public static ContactPointEditItemViewModelFactory_Factory create(
      javax.inject.Provider<ContactPointEditItemViewModel> itemViewModelProvider) {
    return new ContactPointEditItemViewModelFactory_Factory(Providers.asDaggerProvider(itemViewModelProvider));
  }

  public static ContactPointEditItemViewModelFactory_Factory create(
      Provider<ContactPointEditItemViewModel> itemViewModelProvider) {
    return new ContactPointEditItemViewModelFactory_Factory(itemViewModelProvider);
  }

  /**
   * get can pass its Dagger provider here because that type is assignable to the javax.inject
   * provider parameter.
   */
  public static ContactPointEditItemViewModelFactory newInstance(
      javax.inject.Provider<ContactPointEditItemViewModel> itemViewModelProvider) {
    return new ContactPointEditItemViewModelFactory(itemViewModelProvider);
  }
}

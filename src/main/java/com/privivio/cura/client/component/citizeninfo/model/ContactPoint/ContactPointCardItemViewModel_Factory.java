/*
 * Dagger factory for ContactPointCardItemViewModel. Each get call resolves a ResourceManager from
 * its provider and constructs a new view model with it, so every item is a separate instance that
 * needs its own init call.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContactPointCardItemViewModel_Factory implements Factory<ContactPointCardItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ContactPointCardItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ContactPointCardItemViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Wraps a plain javax.inject provider into a Dagger provider before storing it; the other
   * overload stores a Dagger provider as given.
   */
  public static ContactPointCardItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new ContactPointCardItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static ContactPointCardItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ContactPointCardItemViewModel_Factory(resourceManagerProvider);
  }

  public static ContactPointCardItemViewModel newInstance(ResourceManager resourceManager) {
    return new ContactPointCardItemViewModel(resourceManager);
  }
}

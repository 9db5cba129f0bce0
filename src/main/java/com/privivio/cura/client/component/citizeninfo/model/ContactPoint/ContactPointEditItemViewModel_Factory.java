/*
 * Dagger factory for ContactPointEditItemViewModel. Each get resolves a ResourceManager and
 * constructs a new, uninitialized edit item, which callers must init before use.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContactPointEditItemViewModel_Factory implements Factory<ContactPointEditItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ContactPointEditItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ContactPointEditItemViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Wraps a plain javax.inject provider with Providers.asDaggerProvider; the second overload
   * stores a Dagger provider directly.
   */
  public static ContactPointEditItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new ContactPointEditItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static ContactPointEditItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ContactPointEditItemViewModel_Factory(resourceManagerProvider);
  }

  /**
   * Static constructor shared by get, taking an already resolved ResourceManager rather than a
   * provider.
   */
  public static ContactPointEditItemViewModel newInstance(ResourceManager resourceManager) {
    return new ContactPointEditItemViewModel(resourceManager);
  }
}

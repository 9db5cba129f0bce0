/*
 * Dagger Factory that builds a TentativeAppointmentsViewModel from a ResourceManager provider.
 * Each call to get asks the provider for a ResourceManager and constructs a new view model, so two
 * calls never return the same instance.
 */
package com.privivio.cura.client.component.calendar.citizen.tentativeappointments;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TentativeAppointmentsViewModel_Factory implements Factory<TentativeAppointmentsViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public TentativeAppointmentsViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public TentativeAppointmentsViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Takes a javax.inject provider and wraps it as a Dagger provider; the overload below accepts a
   * Dagger provider directly.
   */
  public static TentativeAppointmentsViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new TentativeAppointmentsViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static TentativeAppointmentsViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new TentativeAppointmentsViewModel_Factory(resourceManagerProvider);
  }

  /**
   * Builds the view model directly, without needing a factory instance or a provider.
   */
  public static TentativeAppointmentsViewModel newInstance(ResourceManager resourceManager) {
    return new TentativeAppointmentsViewModel(resourceManager);
  }
}

/*
 * Creates ExternalAppointmentViewModel instances for Dagger from a single ResourceManager
 * provider. get() resolves the provider and calls newInstance, so each call yields a new view
 * model. The javax.inject create overload wraps its argument with Providers.asDaggerProvider,
 * while the other overload passes a Dagger provider through unchanged.
 */
package com.privivio.cura.client.component.calendar.citizen.externalappointments;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalAppointmentViewModel_Factory implements Factory<ExternalAppointmentViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ExternalAppointmentViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ExternalAppointmentViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static ExternalAppointmentViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new ExternalAppointmentViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static ExternalAppointmentViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ExternalAppointmentViewModel_Factory(resourceManagerProvider);
  }

  public static ExternalAppointmentViewModel newInstance(ResourceManager resourceManager) {
    return new ExternalAppointmentViewModel(resourceManager);
  }
}

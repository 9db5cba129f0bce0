/*
 * Dagger factory for UserRoleService: get() reads the ConceptMapService provider and passes the
 * value to newInstance, which calls the constructor, so each call yields a new service. The
 * javax.inject create overload wraps its provider with Providers.asDaggerProvider, while the
 * Dagger overload stores it as given.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserRoleService_Factory implements Factory<UserRoleService> {
  private final Provider<ConceptMapService> conceptMapServiceProvider;

  public UserRoleService_Factory(Provider<ConceptMapService> conceptMapServiceProvider) {
    this.conceptMapServiceProvider = conceptMapServiceProvider;
  }

  @Override
  public UserRoleService get() {
    return newInstance(conceptMapServiceProvider.get());
  }

  public static UserRoleService_Factory create(
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider) {
    return new UserRoleService_Factory(Providers.asDaggerProvider(conceptMapServiceProvider));
  }

  public static UserRoleService_Factory create(
      Provider<ConceptMapService> conceptMapServiceProvider) {
    return new UserRoleService_Factory(conceptMapServiceProvider);
  }

  public static UserRoleService newInstance(ConceptMapService conceptMapService) {
    return new UserRoleService(conceptMapService);
  }
}

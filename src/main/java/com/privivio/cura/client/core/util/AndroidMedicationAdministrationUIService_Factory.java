/*
 * Supplies AndroidMedicationAdministrationUIService instances from a ResourceManager provider and
 * builds a new service on each get(). The create overloads accept javax.inject or Dagger
 * providers, wrapping the former with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidMedicationAdministrationUIService_Factory implements Factory<AndroidMedicationAdministrationUIService> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public AndroidMedicationAdministrationUIService_Factory(
      Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AndroidMedicationAdministrationUIService get() {
    // The provider is read on every call, so each new service gets whatever the provider returns
    // at that moment.
    return newInstance(resourceManagerProvider.get());
  }

  public static AndroidMedicationAdministrationUIService_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // The javax.inject provider is adapted so the factory stores only the Dagger type.
    return new AndroidMedicationAdministrationUIService_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static AndroidMedicationAdministrationUIService_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidMedicationAdministrationUIService_Factory(resourceManagerProvider);
  }

  public static AndroidMedicationAdministrationUIService newInstance(
      ResourceManager resourceManager) {
    return new AndroidMedicationAdministrationUIService(resourceManager);
  }
}

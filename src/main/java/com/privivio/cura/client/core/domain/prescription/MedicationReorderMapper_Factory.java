/*
 * Provides a Dagger Factory that builds MedicationReorderMapper instances from a ResourceManager
 * provider. Each call to get asks the provider for a ResourceManager and passes it to newInstance.
 * The mapper is therefore new on every call and receives whatever the provider returns at that
 * moment. The two create overloads take either a javax.inject Provider, adapted through
 * Providers.asDaggerProvider, or a Dagger Provider, which is used as is.
 */
package com.privivio.cura.client.core.domain.prescription;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationReorderMapper_Factory implements Factory<MedicationReorderMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public MedicationReorderMapper_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MedicationReorderMapper get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static MedicationReorderMapper_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationReorderMapper_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static MedicationReorderMapper_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationReorderMapper_Factory(resourceManagerProvider);
  }

  /**
   * Calls the constructor directly with the given ResourceManager, without going through any
   * provider.
   */
  public static MedicationReorderMapper newInstance(ResourceManager resourceManager) {
    return new MedicationReorderMapper(resourceManager);
  }
}

/*
 * Dagger factory that builds AndroidMedicationDialogService from a ResourceManager provider.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidMedicationDialogService_Factory implements Factory<AndroidMedicationDialogService> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public AndroidMedicationDialogService_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AndroidMedicationDialogService get() {
    // Each get() builds a new instance; nothing is cached here.
    return newInstance(resourceManagerProvider.get());
  }

  public static AndroidMedicationDialogService_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // This overload wraps a javax.inject provider as a Dagger provider and then uses the same
    // constructor as the other overload.
    return new AndroidMedicationDialogService_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static AndroidMedicationDialogService_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidMedicationDialogService_Factory(resourceManagerProvider);
  }

  public static AndroidMedicationDialogService newInstance(ResourceManager resourceManager) {
    return new AndroidMedicationDialogService(resourceManager);
  }
}

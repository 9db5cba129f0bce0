/*
 * A Dagger factory for MedcomMessageListItemViewModel with a single ResourceManager provider.
 * create accepts either a javax.inject or a dagger.internal provider, adapting the former.
 * newInstance builds the view model directly from a ResourceManager.
 */
package com.privivio.cura.client.component.medcom.shared;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedcomMessageListItemViewModel_Factory implements Factory<MedcomMessageListItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public MedcomMessageListItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MedcomMessageListItemViewModel get() {
    // Each call returns a separate view model, which stays empty until setModel fills it.
    return newInstance(resourceManagerProvider.get());
  }

  public static MedcomMessageListItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new MedcomMessageListItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static MedcomMessageListItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new MedcomMessageListItemViewModel_Factory(resourceManagerProvider);
  }

  public static MedcomMessageListItemViewModel newInstance(ResourceManager resourceManager) {
    return new MedcomMessageListItemViewModel(resourceManager);
  }
}

/*
 * Dagger factory that builds SksPickerViewModel from a ResourceManager provider.
 */
package com.privivio.cura.client.component.activities.skspicker;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SksPickerViewModel_Factory implements Factory<SksPickerViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public SksPickerViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SksPickerViewModel get() {
    // The provider is asked on every call, so each get returns a new view model instance.
    return newInstance(resourceManagerProvider.get());
  }

  public static SksPickerViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // This overload adapts a javax.inject provider to Dagger's own provider type before wrapping
    // it.
    return new SksPickerViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static SksPickerViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new SksPickerViewModel_Factory(resourceManagerProvider);
  }

  /**
   * Builds the view model directly from an already resolved ResourceManager, without a provider.
   */
  public static SksPickerViewModel newInstance(ResourceManager resourceManager) {
    return new SksPickerViewModel(resourceManager);
  }
}

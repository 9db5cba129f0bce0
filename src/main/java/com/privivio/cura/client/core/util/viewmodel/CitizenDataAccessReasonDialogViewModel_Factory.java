/*
 * Supplies CitizenDataAccessReasonDialogViewModel instances to Dagger. Each get call asks the
 * resource-manager provider for its current instance and builds a new view model from it, so
 * nothing is cached here. The two create overloads accept either a javax.inject or a Dagger
 * provider and adapt the former; newInstance builds directly from a given ResourceManager.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitizenDataAccessReasonDialogViewModel_Factory implements Factory<CitizenDataAccessReasonDialogViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public CitizenDataAccessReasonDialogViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public CitizenDataAccessReasonDialogViewModel get() {
    // A new view model is built on every get call, so separate injections never share dialog
    // state.
    return newInstance(resourceManagerProvider.get());
  }

  public static CitizenDataAccessReasonDialogViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Wraps the javax.inject provider so the field can hold Dagger's own Provider type.
    return new CitizenDataAccessReasonDialogViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static CitizenDataAccessReasonDialogViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new CitizenDataAccessReasonDialogViewModel_Factory(resourceManagerProvider);
  }

  public static CitizenDataAccessReasonDialogViewModel newInstance(
      ResourceManager resourceManager) {
    return new CitizenDataAccessReasonDialogViewModel(resourceManager);
  }
}

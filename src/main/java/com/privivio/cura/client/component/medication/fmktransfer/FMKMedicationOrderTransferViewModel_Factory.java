/*
 * Builds FMKMedicationOrderTransferViewModel instances for Dagger. Each get() takes a
 * DialogService and a ResourceManager from their providers for the constructor. It then injects a
 * ViewModelStorage into the new object through the state-aware base class's members injector.
 * Construction has to come first, because member injection works on an existing instance.
 */
package com.privivio.cura.client.component.medication.fmktransfer;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKMedicationOrderTransferViewModel_Factory
    implements Factory<FMKMedicationOrderTransferViewModel> {
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public FMKMedicationOrderTransferViewModel_Factory(
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Creates a new instance on every call and caches nothing. Each provider is asked once per call.
   */
  @Override
  public FMKMedicationOrderTransferViewModel get() {
    FMKMedicationOrderTransferViewModel instance =
        newInstance(dialogServiceProvider.get(), resourceManagerProvider.get());
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each provider is adapted to a Dagger provider, so both
   * create forms end in the same constructor.
   */
  public static FMKMedicationOrderTransferViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FMKMedicationOrderTransferViewModel_Factory(
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  public static FMKMedicationOrderTransferViewModel_Factory create(
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FMKMedicationOrderTransferViewModel_Factory(
        dialogServiceProvider, resourceManagerProvider, viewModelStorageProvider);
  }

  /**
   * Uses only the constructor arguments. Unlike get(), it does not inject the ViewModelStorage, so
   * a caller using this method must do that separately.
   */
  public static FMKMedicationOrderTransferViewModel newInstance(
      DialogService dialogService, ResourceManager resourceManager) {
    return new FMKMedicationOrderTransferViewModel(dialogService, resourceManager);
  }
}

/*
 * Supplies DiagnosisReasonsListViewModel instances through Dagger's Factory interface. Each get()
 * pulls fresh values from the three providers and calls the three-argument constructor, so the
 * list and its button share one enablement model. The create overloads accept either Dagger or
 * javax.inject providers; the javax ones are wrapped with Providers.asDaggerProvider. newInstance
 * builds a view model directly from given values without using any providers.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DiagnosisReasonsListViewModel_Factory implements Factory<DiagnosisReasonsListViewModel> {

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<VisibilityAndEnablementViewModel> listEnablementViewModelProvider;

  public DiagnosisReasonsListViewModel_Factory(
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<VisibilityAndEnablementViewModel> listEnablementViewModelProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.listEnablementViewModelProvider = listEnablementViewModelProvider;
  }

  @Override
  public DiagnosisReasonsListViewModel get() {
    // Whether an instance is shared or new comes from the providers; the factory does no caching
    // of its own.
    return newInstance(dialogServiceProvider.get(), resourceManagerProvider.get(), listEnablementViewModelProvider.get());
  }

  public static DiagnosisReasonsListViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<VisibilityAndEnablementViewModel> listEnablementViewModelProvider) {
    return new DiagnosisReasonsListViewModel_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(listEnablementViewModelProvider));
  }

  public static DiagnosisReasonsListViewModel_Factory create(
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<VisibilityAndEnablementViewModel> listEnablementViewModelProvider) {
    return new DiagnosisReasonsListViewModel_Factory(dialogServiceProvider, resourceManagerProvider, listEnablementViewModelProvider);
  }

  public static DiagnosisReasonsListViewModel newInstance(DialogService dialogService,
      ResourceManager resourceManager, VisibilityAndEnablementViewModel listEnablementViewModel) {
    return new DiagnosisReasonsListViewModel(dialogService, resourceManager, listEnablementViewModel);
  }
}

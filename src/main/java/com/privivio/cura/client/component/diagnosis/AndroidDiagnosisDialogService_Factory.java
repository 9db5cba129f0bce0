/*
 * Builds AndroidDiagnosisDialogService instances for dependency injection from two providers, one
 * for the resource manager and one for the diagnosis search view model. Each get() call asks both
 * providers for a value and constructs a new service through newInstance, so whether the
 * collaborators are shared depends only on what those providers return.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidDiagnosisDialogService_Factory implements Factory<AndroidDiagnosisDialogService> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DiagnosisSearchViewModel> diagnosisSearchViewModelProvider;

  public AndroidDiagnosisDialogService_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DiagnosisSearchViewModel> diagnosisSearchViewModelProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.diagnosisSearchViewModelProvider = diagnosisSearchViewModelProvider;
  }

  @Override
  public AndroidDiagnosisDialogService get() {
    // Providers are read in constructor order, resource manager first and then the view model.
    return newInstance(resourceManagerProvider.get(), diagnosisSearchViewModelProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider before passing
   * them to the constructor.
   */
  public static AndroidDiagnosisDialogService_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DiagnosisSearchViewModel> diagnosisSearchViewModelProvider) {
    return new AndroidDiagnosisDialogService_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(diagnosisSearchViewModelProvider));
  }

  public static AndroidDiagnosisDialogService_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DiagnosisSearchViewModel> diagnosisSearchViewModelProvider) {
    return new AndroidDiagnosisDialogService_Factory(resourceManagerProvider, diagnosisSearchViewModelProvider);
  }

  /**
   * Direct construction path used by get(), also callable without any providers.
   */
  public static AndroidDiagnosisDialogService newInstance(ResourceManager resourceManager,
      DiagnosisSearchViewModel diagnosisSearchViewModel) {
    return new AndroidDiagnosisDialogService(resourceManager, diagnosisSearchViewModel);
  }
}

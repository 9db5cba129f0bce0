/*
 * Supplies DiagnosisReasonsReadListViewModel instances for Dagger injection, building each one
 * from a ResourceManager taken from the held provider.
 */
package com.privivio.cura.client.component.diagnosis.read;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DiagnosisReasonsReadListViewModel_Factory implements Factory<DiagnosisReasonsReadListViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public DiagnosisReasonsReadListViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public DiagnosisReasonsReadListViewModel get() {
    // Each call asks the provider again and constructs a new view model, so nothing is cached
    // here.
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Adapts a javax.inject Provider to Dagger's Provider type, so callers holding either interface
   * can create the factory.
   */
  public static DiagnosisReasonsReadListViewModel_Factory create(javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new DiagnosisReasonsReadListViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static DiagnosisReasonsReadListViewModel_Factory create(Provider<ResourceManager> resourceManagerProvider) {
    return new DiagnosisReasonsReadListViewModel_Factory(resourceManagerProvider);
  }

  /**
   * Builds the view model directly from a ready ResourceManager, without going through any
   * provider.
   */
  public static DiagnosisReasonsReadListViewModel newInstance(ResourceManager resourceManager) {
    return new DiagnosisReasonsReadListViewModel(resourceManager);
  }
}

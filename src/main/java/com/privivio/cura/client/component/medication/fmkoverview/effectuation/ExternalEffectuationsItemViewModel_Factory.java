/*
 * Dagger factory that builds ExternalEffectuationsItemViewModel from four providers, one for each
 * constructor argument. get asks every provider for a value and passes the values to newInstance,
 * which calls the constructor. Each get therefore returns a new item view model that still needs
 * initialize. The two create overloads differ only in provider type: one takes javax.inject
 * providers and wraps each with Providers.asDaggerProvider, and the other takes Dagger providers
 * as they are.
 */
package com.privivio.cura.client.component.medication.fmkoverview.effectuation;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.FmkEffectuationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalEffectuationsItemViewModel_Factory implements Factory<ExternalEffectuationsItemViewModel> {
  /**
   * The factory keeps providers rather than values, so each get call asks them for the
   * dependencies again.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FmkEffectuationService> fmkEffectuationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  public ExternalEffectuationsItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FmkEffectuationService> fmkEffectuationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.fmkEffectuationServiceProvider = fmkEffectuationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public ExternalEffectuationsItemViewModel get() {
    // The providers are read in constructor order: resource manager, dialog service, effectuation
    // service, async executor.
    return newInstance(resourceManagerProvider.get(), dialogServiceProvider.get(), fmkEffectuationServiceProvider.get(), asyncExecutorProvider.get());
  }

  public static ExternalEffectuationsItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FmkEffectuationService> fmkEffectuationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider) {
    // Each javax.inject provider is adapted to a Dagger provider before the factory is
    // constructed.
    return new ExternalEffectuationsItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(fmkEffectuationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider));
  }

  public static ExternalEffectuationsItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<FmkEffectuationService> fmkEffectuationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new ExternalEffectuationsItemViewModel_Factory(resourceManagerProvider, dialogServiceProvider, fmkEffectuationServiceProvider, asyncExecutorProvider);
  }

  public static ExternalEffectuationsItemViewModel newInstance(ResourceManager resourceManager,
      DialogService dialogService, FmkEffectuationService fmkEffectuationService,
      AsyncExecutor asyncExecutor) {
    // A plain constructor call that works without any providers.
    return new ExternalEffectuationsItemViewModel(resourceManager, dialogService, fmkEffectuationService, asyncExecutor);
  }
}

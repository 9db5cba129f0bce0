/*
 * Supplies Fs3DataExchangeSetLetterAsHTMLViewModel instances to Dagger. The factory keeps one
 * provider per constructor dependency, and on each get it asks every provider for a value and
 * builds a new view model through newInstance. The two create overloads differ only in provider
 * type; the javax.inject variant first wraps each provider as a Dagger provider. newInstance
 * builds the view model directly from ready dependencies.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.Fs3DataExchangeSetLetterService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Fs3DataExchangeSetLetterAsHTMLViewModel_Factory
    implements Factory<Fs3DataExchangeSetLetterAsHTMLViewModel> {
  private final Provider<Fs3DataExchangeSetLetterService> fs3DataExchangeSetLetterServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  public Fs3DataExchangeSetLetterAsHTMLViewModel_Factory(
      Provider<Fs3DataExchangeSetLetterService> fs3DataExchangeSetLetterServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider) {
    this.fs3DataExchangeSetLetterServiceProvider = fs3DataExchangeSetLetterServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  @Override
  public Fs3DataExchangeSetLetterAsHTMLViewModel get() {
    // Every call queries all four providers, so whether a dependency is shared or new depends on
    // its provider, not on this factory.
    return newInstance(
        fs3DataExchangeSetLetterServiceProvider.get(),
        resourceManagerProvider.get(),
        asyncExecutorProvider.get(),
        dialogServiceProvider.get());
  }

  public static Fs3DataExchangeSetLetterAsHTMLViewModel_Factory create(
      javax.inject.Provider<Fs3DataExchangeSetLetterService> fs3DataExchangeSetLetterServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads store
    // the same Dagger provider type.
    return new Fs3DataExchangeSetLetterAsHTMLViewModel_Factory(
        Providers.asDaggerProvider(fs3DataExchangeSetLetterServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider));
  }

  public static Fs3DataExchangeSetLetterAsHTMLViewModel_Factory create(
      Provider<Fs3DataExchangeSetLetterService> fs3DataExchangeSetLetterServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider) {
    // Dagger providers need no conversion and are stored as given.
    return new Fs3DataExchangeSetLetterAsHTMLViewModel_Factory(
        fs3DataExchangeSetLetterServiceProvider,
        resourceManagerProvider,
        asyncExecutorProvider,
        dialogServiceProvider);
  }

  public static Fs3DataExchangeSetLetterAsHTMLViewModel newInstance(
      Fs3DataExchangeSetLetterService fs3DataExchangeSetLetterService,
      ResourceManager resourceManager,
      AsyncExecutor asyncExecutor,
      DialogService dialogService) {
    // Arguments follow the @Inject constructor's order: letter service, resource manager, async
    // executor, dialog service.
    return new Fs3DataExchangeSetLetterAsHTMLViewModel(
        fs3DataExchangeSetLetterService, resourceManager, asyncExecutor, dialogService);
  }
}

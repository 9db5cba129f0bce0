/*
 * Supplies ForwardCommunicationAsHTMLViewModel instances to Dagger. The factory keeps one provider
 * per constructor dependency, and on each get it asks every provider for a value and builds a new
 * view model through newInstance. The two create overloads differ only in provider type; the
 * javax.inject variant first wraps each provider as a Dagger provider. newInstance builds the view
 * model directly from ready dependencies.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.communication.ForwardCorrespondenceService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForwardCommunicationAsHTMLViewModel_Factory
    implements Factory<ForwardCommunicationAsHTMLViewModel> {
  private final Provider<ForwardCorrespondenceService> forwardCorrespondenceServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  public ForwardCommunicationAsHTMLViewModel_Factory(
      Provider<ForwardCorrespondenceService> forwardCorrespondenceServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider) {
    this.forwardCorrespondenceServiceProvider = forwardCorrespondenceServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  @Override
  public ForwardCommunicationAsHTMLViewModel get() {
    // Every call queries all four providers, so whether a dependency is shared or new depends on
    // its provider, not on this factory.
    return newInstance(
        forwardCorrespondenceServiceProvider.get(),
        resourceManagerProvider.get(),
        asyncExecutorProvider.get(),
        dialogServiceProvider.get());
  }

  public static ForwardCommunicationAsHTMLViewModel_Factory create(
      javax.inject.Provider<ForwardCorrespondenceService> forwardCorrespondenceServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads store
    // the same Dagger provider type.
    return new ForwardCommunicationAsHTMLViewModel_Factory(
        Providers.asDaggerProvider(forwardCorrespondenceServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider));
  }

  public static ForwardCommunicationAsHTMLViewModel_Factory create(
      Provider<ForwardCorrespondenceService> forwardCorrespondenceServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider) {
    // Dagger providers need no conversion and are stored as given.
    return new ForwardCommunicationAsHTMLViewModel_Factory(
        forwardCorrespondenceServiceProvider,
        resourceManagerProvider,
        asyncExecutorProvider,
        dialogServiceProvider);
  }

  public static ForwardCommunicationAsHTMLViewModel newInstance(
      ForwardCorrespondenceService forwardCorrespondenceService,
      ResourceManager resourceManager,
      AsyncExecutor asyncExecutor,
      DialogService dialogService) {
    // Arguments follow the @Inject constructor's order: correspondence service, resource manager,
    // async executor, dialog service.
    return new ForwardCommunicationAsHTMLViewModel(
        forwardCorrespondenceService, resourceManager, asyncExecutor, dialogService);
  }
}

/*
 * Supplies OutgoingCommunicationAsHTMLViewModel instances through Dagger's Factory interface by
 * holding one provider for each constructor dependency. Callers get a factory from either create
 * overload. Each get() then pulls a value from all four providers and passes them to newInstance,
 * which calls the view model constructor. Every signature uses the same dependency order:
 * communication service, async executor, dialog service, resource manager. Any change must keep
 * that order in all of them.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OutgoingCommunicationAsHTMLViewModel_Factory implements Factory<OutgoingCommunicationAsHTMLViewModel> {
  /**
   * Providers are held rather than values, so each get() resolves its dependencies at the moment
   * it is called, not once when the factory is built.
   */
  private final Provider<CommunicationService> communicationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public OutgoingCommunicationAsHTMLViewModel_Factory(
      Provider<CommunicationService> communicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.communicationServiceProvider = communicationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public OutgoingCommunicationAsHTMLViewModel get() {
    // Builds a new view model on each call. Nothing is cached here, so two calls give two distinct
    // instances.
    return newInstance(
        communicationServiceProvider.get(),
        asyncExecutorProvider.get(),
        dialogServiceProvider.get(),
        resourceManagerProvider.get());
  }

  /**
   * Adapts javax.inject providers by wrapping each one with Providers.asDaggerProvider, so callers
   * that hold the standard interface can still build this factory.
   */
  public static OutgoingCommunicationAsHTMLViewModel_Factory create(
      javax.inject.Provider<CommunicationService> communicationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new OutgoingCommunicationAsHTMLViewModel_Factory(
        Providers.asDaggerProvider(communicationServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them to the constructor
   * unwrapped.
   */
  public static OutgoingCommunicationAsHTMLViewModel_Factory create(
      Provider<CommunicationService> communicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new OutgoingCommunicationAsHTMLViewModel_Factory(
        communicationServiceProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        resourceManagerProvider);
  }

  /**
   * Constructs the view model directly from resolved values. get() delegates here, so construction
   * lives in one place.
   */
  public static OutgoingCommunicationAsHTMLViewModel newInstance(
      CommunicationService communicationService,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      ResourceManager resourceManager) {
    return new OutgoingCommunicationAsHTMLViewModel(
        communicationService, asyncExecutor, dialogService, resourceManager);
  }
}

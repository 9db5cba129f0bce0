/*
 * Builds IncomingCommunicationAsHTMLViewModel for Dagger from seven providers, one for each
 * constructor argument. get() asks every provider for an instance and constructs a new view model
 * on each call. Whether the services are shared between view models depends on the providers
 * passed in. One create overload takes javax.inject providers and wraps each with
 * Providers.asDaggerProvider; the other takes Dagger providers directly. newInstance performs the
 * plain constructor call and can also be used without providers.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.diffmatchpatch.DiffService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IncomingCommunicationAsHTMLViewModel_Factory implements Factory<IncomingCommunicationAsHTMLViewModel> {
  /**
   * Providers are stored unresolved; none is asked for a value until get() runs.
   */
  private final Provider<CommunicationService> communicationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DiffService> diffServiceProvider;

  public IncomingCommunicationAsHTMLViewModel_Factory(
      Provider<CommunicationService> communicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DiffService> diffServiceProvider) {
    this.communicationServiceProvider = communicationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.diffServiceProvider = diffServiceProvider;
  }

  /**
   * Arguments must follow the constructor's order: communication, async executor, dialog,
   * navigation, feature configuration, resource and diff services.
   */
  @Override
  public IncomingCommunicationAsHTMLViewModel get() {
    return newInstance(communicationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), featureConfigurationServiceProvider.get(), resourceManagerProvider.get(), diffServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one so the factory only holds Dagger Provider
   * instances.
   */
  public static IncomingCommunicationAsHTMLViewModel_Factory create(
      javax.inject.Provider<CommunicationService> communicationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DiffService> diffServiceProvider) {
    return new IncomingCommunicationAsHTMLViewModel_Factory(Providers.asDaggerProvider(communicationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(diffServiceProvider));
  }

  /**
   * Overload for callers that already have Dagger providers; they are stored without wrapping.
   */
  public static IncomingCommunicationAsHTMLViewModel_Factory create(
      Provider<CommunicationService> communicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DiffService> diffServiceProvider) {
    return new IncomingCommunicationAsHTMLViewModel_Factory(communicationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, featureConfigurationServiceProvider, resourceManagerProvider, diffServiceProvider);
  }

  /**
   * Calls the constructor directly with resolved dependencies; get() goes through this method.
   */
  public static IncomingCommunicationAsHTMLViewModel newInstance(
      CommunicationService communicationService, AsyncExecutor asyncExecutor,
      DialogService dialogService, NavigationService navigationService,
      FeatureConfigurationService featureConfigurationService, ResourceManager resourceManager,
      DiffService diffService) {
    return new IncomingCommunicationAsHTMLViewModel(communicationService, asyncExecutor, dialogService, navigationService, featureConfigurationService, resourceManager, diffService);
  }
}

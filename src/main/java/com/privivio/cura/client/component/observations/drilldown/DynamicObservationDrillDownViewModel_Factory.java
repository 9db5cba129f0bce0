/*
 * Dagger factory that builds a DynamicObservationDrillDownViewModel from twelve providers. Eleven
 * dependencies go to the view model's constructor through newInstance. The twelfth, the
 * ViewModelStorage, is set afterwards through the member injector of AbstractStateAwareViewModel.
 * Every call to get() asks each provider again, so whether instances are shared depends on how
 * each provider is scoped. The create overloads differ only in whether the providers are
 * javax.inject ones, which are wrapped, or Dagger's own, which are used directly.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.component.observations.graph.DynamicObservationGraphDataParser;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only providers, not resolved values, so building the factory does no dependency lookups.
 */
public final class DynamicObservationDrillDownViewModel_Factory implements Factory<DynamicObservationDrillDownViewModel> {
  /**
   * Each field keeps the provider for one constructor argument, in the same order the constructor
   * takes them.
   */
  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<DynamicObservationGraphDataParser> dynamicObservationGraphDataParserProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AttachmentService> attachmentServiceProvider;

  /**
   * Supplies the DynamicObservationViewModel passed to the drill-down as its subViewModel
   * argument, resolved anew on each get().
   */
  private final Provider<DynamicObservationViewModel> subViewModelProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  /**
   * Not a constructor argument. It is used only after construction, to fill the storage field
   * inherited from the state-aware base class.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores the providers without calling them, so the dependencies are first resolved in get().
   */
  public DynamicObservationDrillDownViewModel_Factory(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationGraphDataParser> dynamicObservationGraphDataParserProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<DynamicObservationViewModel> subViewModelProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // Plain assignments with no null checks, so a missing provider fails only when get() calls it.
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.dynamicObservationGraphDataParserProvider = dynamicObservationGraphDataParserProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.attachmentServiceProvider = attachmentServiceProvider;
    this.subViewModelProvider = subViewModelProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Resolves all twelve providers each time it is called and returns a new view model.
   */
  @Override
  public DynamicObservationDrillDownViewModel get() {
    // Eleven providers are resolved in argument order before construction, so a provider that
    // throws stops the build before any view model exists.
    DynamicObservationDrillDownViewModel instance = newInstance(dynamicObservationServiceProvider.get(), dynamicObservationGraphDataParserProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), attachmentServiceProvider.get(), subViewModelProvider.get(), navigationServiceProvider.get(), featureConfigurationServiceProvider.get(), valueSetServiceProvider.get());
    // Storage is injected only after the constructor returns, so code run by the constructor
    // cannot rely on it being set.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * building the factory.
   */
  public static DynamicObservationDrillDownViewModel_Factory create(
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<DynamicObservationGraphDataParser> dynamicObservationGraphDataParserProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AttachmentService> attachmentServiceProvider,
      javax.inject.Provider<DynamicObservationViewModel> subViewModelProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Each of the twelve arguments is wrapped separately, and the resulting factory behaves like
    // one built with Dagger providers.
    return new DynamicObservationDrillDownViewModel_Factory(Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(dynamicObservationGraphDataParserProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(attachmentServiceProvider), Providers.asDaggerProvider(subViewModelProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Takes Dagger's own provider type, so the providers are stored as they are, with no wrapping.
   */
  public static DynamicObservationDrillDownViewModel_Factory create(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationGraphDataParser> dynamicObservationGraphDataParserProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<DynamicObservationViewModel> subViewModelProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DynamicObservationDrillDownViewModel_Factory(dynamicObservationServiceProvider, dynamicObservationGraphDataParserProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, attachmentServiceProvider, subViewModelProvider, navigationServiceProvider, featureConfigurationServiceProvider, valueSetServiceProvider, viewModelStorageProvider);
  }

  /**
   * Calls the constructor only. The returned view model has no ViewModelStorage, so a caller that
   * uses this directly must also run the member injector.
   */
  public static DynamicObservationDrillDownViewModel newInstance(
      DynamicObservationService dynamicObservationService,
      DynamicObservationGraphDataParser dynamicObservationGraphDataParser,
      CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
      DialogService dialogService, AttachmentService attachmentService,
      DynamicObservationViewModel subViewModel, NavigationService navigationService,
      FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService) {
    // Argument order matches the view model constructor: observation service, graph data parser,
    // citizen context, resource manager, async executor, dialog service, attachment service, sub
    // view model, navigation service, feature configuration service and value set service.
    return new DynamicObservationDrillDownViewModel(dynamicObservationService, dynamicObservationGraphDataParser, citizenContext, resourceManager, asyncExecutor, dialogService, attachmentService, subViewModel, navigationService, featureConfigurationService, valueSetService);
  }
}

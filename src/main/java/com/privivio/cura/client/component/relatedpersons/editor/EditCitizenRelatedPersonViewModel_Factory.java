/*
 * Builds EditCitizenRelatedPersonViewModel instances for Dagger in two steps. First the seven
 * constructor services are pulled from their providers and passed to newInstance. Then the
 * ViewModelStorage is set through AbstractStateAwareViewModel_MembersInjector. The eight providers
 * are stored once at construction and read again on every get(), so each call yields a new view
 * model. The create overloads differ only in whether the providers arrive as javax.inject or
 * Dagger providers.
 */
package com.privivio.cura.client.component.relatedpersons.editor;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditCitizenRelatedPersonViewModel_Factory implements Factory<EditCitizenRelatedPersonViewModel> {
  /**
   * Each provider field backs exactly one dependency; the first seven feed the constructor in this
   * order, and viewModelStorageProvider feeds only the member injection step.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<CitizenIdentifierFormatModel> formatModelProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public EditCitizenRelatedPersonViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<CitizenIdentifierFormatModel> formatModelProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // Providers are only stored here; none is resolved until get() runs, so building the factory
    // creates no service.
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.formatModelProvider = formatModelProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public EditCitizenRelatedPersonViewModel get() {
    // Each provider is asked once per get(), and the arguments follow newInstance's parameter
    // order, which mirrors the view model constructor.
    EditCitizenRelatedPersonViewModel instance = newInstance(navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), relatedPersonsServiceProvider.get(), formatModelProvider.get());
    // Storage is injected after construction, so the constructor and anything it calls cannot rely
    // on the ViewModelStorage yet; it is set before the instance reaches the caller.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so callers holding the
   * standard interface get the same factory as the Dagger-provider overload below.
   */
  public static EditCitizenRelatedPersonViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<CitizenIdentifierFormatModel> formatModelProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new EditCitizenRelatedPersonViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(formatModelProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Takes Dagger providers as they are and forwards them to the constructor without wrapping.
   */
  public static EditCitizenRelatedPersonViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<CitizenIdentifierFormatModel> formatModelProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new EditCitizenRelatedPersonViewModel_Factory(navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, citizenContextProvider, resourceManagerProvider, relatedPersonsServiceProvider, formatModelProvider, viewModelStorageProvider);
  }

  /**
   * Builds a view model with only the constructor dependencies. Callers using it directly must set
   * the ViewModelStorage themselves, as get() does, for example through
   * EditCitizenRelatedPersonViewModel_MembersInjector.
   */
  public static EditCitizenRelatedPersonViewModel newInstance(NavigationService navigationService,
      DialogService dialogService, AsyncExecutor asyncExecutor, CitizenContext citizenContext,
      ResourceManager resourceManager, RelatedPersonsService relatedPersonsService,
      CitizenIdentifierFormatModel formatModel) {
    return new EditCitizenRelatedPersonViewModel(navigationService, dialogService, asyncExecutor, citizenContext, resourceManager, relatedPersonsService, formatModel);
  }
}

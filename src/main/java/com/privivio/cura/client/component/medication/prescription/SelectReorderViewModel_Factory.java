/*
 * Builds SelectReorderViewModel instances for Dagger through its Factory interface. get() takes
 * one value from each of eight providers for the constructor, then a ninth provider supplies a
 * ViewModelStorage that AbstractStateAwareViewModel_MembersInjector writes into the inherited
 * state-aware base. Two static create overloads build the factory, one of them adapting
 * javax.inject providers, and newInstance holds the plain constructor call.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationReorderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds providers only and caches no instance, so each get() asks every provider again; whether
 * objects are shared depends on how those providers are scoped.
 */
public final class SelectReorderViewModel_Factory implements Factory<SelectReorderViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationReorderService> medicationReorderServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<MedicationReorderMapper> medicationReorderMapperProvider;

  /**
   * Feeds the constructor's viewModelStorage argument.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * A separate provider for the base class's injected storage; it may or may not yield the same
   * object as viewModelStorageProvider, depending on the bindings behind the two.
   */
  private final Provider<ViewModelStorage> membersViewModelStorageProvider;

  /**
   * Parameter order must match the order in which get() and the create overloads pass providers.
   * The two ViewModelStorage providers share a type, so swapping them would still compile.
   */
  public SelectReorderViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationReorderService> medicationReorderServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<ViewModelStorage> membersViewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationReorderServiceProvider = medicationReorderServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.medicationReorderMapperProvider = medicationReorderMapperProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.membersViewModelStorageProvider = membersViewModelStorageProvider;
  }

  @Override
  public SelectReorderViewModel get() {
    // Values are passed in the order the SelectReorderViewModel constructor declares them:
    // executor, dialogs, resources, reorder service, citizen context, navigation, mapper, storage.
    SelectReorderViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), medicationReorderServiceProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), medicationReorderMapperProvider.get(), viewModelStorageProvider.get());
    // Member injection follows the constructor, so any code in the view model's constructor runs
    // before this base storage field is filled.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, membersViewModelStorageProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before delegating to the
   * constructor, so the result behaves like the Dagger-provider overload.
   */
  public static SelectReorderViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationReorderService> medicationReorderServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<ViewModelStorage> membersViewModelStorageProvider) {
    return new SelectReorderViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(medicationReorderServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(medicationReorderMapperProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(membersViewModelStorageProvider));
  }

  /**
   * Takes Dagger providers as they are.
   */
  public static SelectReorderViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationReorderService> medicationReorderServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<ViewModelStorage> membersViewModelStorageProvider) {
    return new SelectReorderViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, medicationReorderServiceProvider, citizenContextProvider, navigationServiceProvider, medicationReorderMapperProvider, viewModelStorageProvider, membersViewModelStorageProvider);
  }

  /**
   * Calls the constructor only, with no member injection; instances made here lack the base
   * storage unless it is injected separately, as get() does.
   */
  public static SelectReorderViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, ResourceManager resourceManager,
      MedicationReorderService medicationReorderService, CitizenContext citizenContext,
      NavigationService navigationService, MedicationReorderMapper medicationReorderMapper,
      ViewModelStorage viewModelStorage) {
    return new SelectReorderViewModel(asyncExecutor, dialogService, resourceManager, medicationReorderService, citizenContext, navigationService, medicationReorderMapper, viewModelStorage);
  }
}

/*
 * Dagger factory that builds a DiagnosesListViewModel from eight providers. Seven providers supply
 * the constructor arguments. The eighth, for ViewModelStorage, is not passed to the constructor
 * but injected into the finished instance through the base state-aware view model's members
 * injector. Both create overloads end in the same constructor, one after wrapping plain
 * javax.inject providers, and newInstance builds the view model without that storage step.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DiagnosesListViewModel_Factory implements Factory<DiagnosesListViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DiagnosisService> diagnosisServiceProvider;

  /**
   * Used only after construction, because the view model's constructor has no ViewModelStorage
   * parameter.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public DiagnosesListViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.diagnosisServiceProvider = diagnosisServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public DiagnosesListViewModel get() {
    DiagnosesListViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            resourceManagerProvider.get(),
            dialogServiceProvider.get(),
            navigationServiceProvider.get(),
            citizenContextProvider.get(),
            diagnosisServiceProvider.get());
    // Sets the storage declared on the base state-aware view model; an instance made through
    // newInstance alone skips this step.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Accepts plain javax.inject providers and wraps each one as a Dagger provider before delegating
   * to the constructor.
   */
  public static DiagnosesListViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DiagnosisService> diagnosisServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DiagnosesListViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(diagnosisServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Takes providers already in Dagger's own type and passes them on unchanged.
   */
  public static DiagnosesListViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DiagnosesListViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        resourceManagerProvider,
        dialogServiceProvider,
        navigationServiceProvider,
        citizenContextProvider,
        diagnosisServiceProvider,
        viewModelStorageProvider);
  }

  /**
   * Calls the constructor directly, without the ViewModelStorage injection that get adds.
   */
  public static DiagnosesListViewModel newInstance(
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      ResourceManager resourceManager,
      DialogService dialogService,
      NavigationService navigationService,
      CitizenContext citizenContext,
      DiagnosisService diagnosisService) {
    return new DiagnosesListViewModel(
        curaBus,
        asyncExecutor,
        resourceManager,
        dialogService,
        navigationService,
        citizenContext,
        diagnosisService);
  }
}

/*
 * Builds NspDocumentListViewModel instances for Dagger in two steps. First it passes the five
 * constructor dependencies to newInstance. Then it sets five more on the instance through the
 * members injector of the OverviewViewModel base class. The ten providers are held for the
 * factory's lifetime and asked for a value on every get call, so whether instances share
 * dependencies is decided by whatever supplies the providers. The two create overloads differ only
 * in accepting javax.inject or Dagger provider types.
 */
package com.privivio.cura.client.component.nsp;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NspDocumentListViewModel_Factory implements Factory<NspDocumentListViewModel> {
  private final Provider<NspDocumentService> nspDocumentServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Kept apart from dialogServiceProvider: this one feeds the base class's injected DialogService
   * member, while the other feeds the constructor. Whether both yield the same object depends on
   * the providers passed in.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  /**
   * Same split as above: this ResourceManager goes to the base class member, separately from the
   * one given to the constructor.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public NspDocumentListViewModel_Factory(Provider<NspDocumentService> nspDocumentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.nspDocumentServiceProvider = nspDocumentServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public NspDocumentListViewModel get() {
    // Constructor injection comes first and the members are set only after the object exists, so
    // nothing running inside the constructor sees the base class members filled in.
    NspDocumentListViewModel instance = newInstance(nspDocumentServiceProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get());
    // The five base class members are injected in this fixed order, each from its own provider,
    // before the instance is handed back.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  public static NspDocumentListViewModel_Factory create(
      javax.inject.Provider<NspDocumentService> nspDocumentServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads end up
    // with the same field types.
    return new NspDocumentListViewModel_Factory(Providers.asDaggerProvider(nspDocumentServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  public static NspDocumentListViewModel_Factory create(
      Provider<NspDocumentService> nspDocumentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // The providers already have Dagger's type and are stored as given.
    return new NspDocumentListViewModel_Factory(nspDocumentServiceProvider, navigationServiceProvider, citizenContextProvider, resourceManagerProvider, dialogServiceProvider, asyncExecutorProvider, dialogServiceProvider2, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * A plain constructor call with no member injection, so an instance made here lacks the base
   * class members until they are injected separately, for example with
   * NspDocumentListViewModel_MembersInjector.
   */
  public static NspDocumentListViewModel newInstance(NspDocumentService nspDocumentService,
      NavigationService navigationService, CitizenContext citizenContext,
      ResourceManager resourceManager, DialogService dialogService) {
    return new NspDocumentListViewModel(nspDocumentService, navigationService, citizenContext, resourceManager, dialogService);
  }
}

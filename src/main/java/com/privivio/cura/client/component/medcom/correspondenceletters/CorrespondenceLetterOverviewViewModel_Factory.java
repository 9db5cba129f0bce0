/*
 * Builds CorrespondenceLetterOverviewViewModel instances for Dagger in two stages. get() first
 * calls the constructor with a resolved executor, dialog service, letter service, list action
 * service and citizen context. It then sets the five inherited members through
 * OverviewViewModel_MembersInjector. The two create overloads differ only in whether their
 * javax.inject providers must be wrapped first. Every get() call resolves the providers again and
 * returns a new view model, never a cached one.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CorrespondenceLetterOverviewViewModel_Factory implements Factory<CorrespondenceLetterOverviewViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceProvider;

  private final Provider<CorrespondenceLetterListActionService> correspondenceLetterListActionServiceProvider;

  /**
   * Kept as a provider and handed over unresolved, so the view model can ask it for item view
   * models itself rather than receiving a single one.
   */
  private final Provider<MedcomMessageListItemViewModel> itemViewModelProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * A second executor provider, used only for member injection after construction; it is resolved
   * by its own get() call, separately from asyncExecutorProvider, which feeds the constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Likewise resolved separately from dialogServiceProvider and used only for member injection.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Parameter order must match create and get(): the first six feed the constructor and the last
   * five feed member injection.
   */
  public CorrespondenceLetterOverviewViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceProvider,
      Provider<CorrespondenceLetterListActionService> correspondenceLetterListActionServiceProvider,
      Provider<MedcomMessageListItemViewModel> itemViewModelProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.correspondenceLetterServiceProvider = correspondenceLetterServiceProvider;
    this.correspondenceLetterListActionServiceProvider = correspondenceLetterListActionServiceProvider;
    this.itemViewModelProvider = itemViewModelProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public CorrespondenceLetterOverviewViewModel get() {
    // Only itemViewModelProvider is passed without calling get(); every other constructor argument
    // is resolved here, once per call.
    CorrespondenceLetterOverviewViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), correspondenceLetterServiceProvider.get(), correspondenceLetterListActionServiceProvider.get(), itemViewModelProvider, citizenContextProvider.get());
    // Members are set only after the constructor returns, so the constructor cannot rely on these
    // five inherited fields; all of them are injected before the instance is returned.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers: each of the eleven is wrapped with
   * Providers.asDaggerProvider before the factory stores it.
   */
  public static CorrespondenceLetterOverviewViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceProvider,
      javax.inject.Provider<CorrespondenceLetterListActionService> correspondenceLetterListActionServiceProvider,
      javax.inject.Provider<MedcomMessageListItemViewModel> itemViewModelProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CorrespondenceLetterOverviewViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(correspondenceLetterServiceProvider), Providers.asDaggerProvider(correspondenceLetterListActionServiceProvider), Providers.asDaggerProvider(itemViewModelProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for Dagger providers, which are stored as given without wrapping.
   */
  public static CorrespondenceLetterOverviewViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceProvider,
      Provider<CorrespondenceLetterListActionService> correspondenceLetterListActionServiceProvider,
      Provider<MedcomMessageListItemViewModel> itemViewModelProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CorrespondenceLetterOverviewViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, correspondenceLetterServiceProvider, correspondenceLetterListActionServiceProvider, itemViewModelProvider, citizenContextProvider, asyncExecutorProvider2, dialogServiceProvider2, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Runs the constructor only; unlike get(), it injects none of the inherited members, so a caller
   * using it directly must inject them itself, for example through
   * CorrespondenceLetterOverviewViewModel_MembersInjector.
   */
  public static CorrespondenceLetterOverviewViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, ICorrespondenceLetterServiceAPI correspondenceLetterService,
      CorrespondenceLetterListActionService correspondenceLetterListActionService,
      javax.inject.Provider<MedcomMessageListItemViewModel> itemViewModel, CitizenContext citizenContext) {
    return new CorrespondenceLetterOverviewViewModel(asyncExecutor, dialogService, correspondenceLetterService, correspondenceLetterListActionService, itemViewModel, citizenContext);
  }
}

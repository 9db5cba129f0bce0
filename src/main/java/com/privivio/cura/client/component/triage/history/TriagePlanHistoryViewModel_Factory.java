/*
 * Builds TriagePlanHistoryViewModel instances for the Dagger graph. get first calls the
 * constructor with the service, citizen context, executor, dialog service and the item view model
 * provider itself. It then sets five OverviewViewModel fields through member injection. Ten
 * providers are kept, so the executor and dialog service each come from two separate providers,
 * one for the constructor and one for the base-class fields.
 */
package com.privivio.cura.client.component.triage.history;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Nothing is resolved at construction; every get call asks each provider afresh.
 */
public final class TriagePlanHistoryViewModel_Factory implements Factory<TriagePlanHistoryViewModel> {
  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<TriagePlanHistoryItemViewModel> itemViewModelProvider;

  /**
   * Used only for the base-class field injection in get, not for the constructor argument.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * The order of parameters matches the order that get and create use, so the two must stay in
   * line.
   */
  public TriagePlanHistoryViewModel_Factory(Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<TriagePlanHistoryItemViewModel> itemViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.itemViewModelProvider = itemViewModelProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public TriagePlanHistoryViewModel get() {
    // The item view model provider is passed unresolved, so the view model can request a new row
    // view model per DTO long after construction.
    TriagePlanHistoryViewModel instance = newInstance(triagePlanServiceProvider.get(), citizenContextProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), itemViewModelProvider);
    // Member injection runs only after the constructor has returned, so these base-class fields
    // are not yet set while the constructor runs.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    // Last of the five base-class fields set before the instance is returned.
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  public static TriagePlanHistoryViewModel_Factory create(
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<TriagePlanHistoryItemViewModel> itemViewModelProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Every javax.inject provider is wrapped as a Dagger provider, so both create overloads lead
    // to the same constructor.
    return new TriagePlanHistoryViewModel_Factory(Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(itemViewModelProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  public static TriagePlanHistoryViewModel_Factory create(
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<TriagePlanHistoryItemViewModel> itemViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // Takes Dagger providers directly, with no wrapping.
    return new TriagePlanHistoryViewModel_Factory(triagePlanServiceProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, itemViewModelProvider, asyncExecutorProvider2, dialogServiceProvider2, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Only does construction; callers that use it directly must set the base-class fields
   * themselves, which get does through member injection.
   */
  public static TriagePlanHistoryViewModel newInstance(TriagePlanService triagePlanService,
      CitizenContext citizenContext, AsyncExecutor asyncExecutor, DialogService dialogService,
      javax.inject.Provider<TriagePlanHistoryItemViewModel> itemViewModelProvider) {
    return new TriagePlanHistoryViewModel(triagePlanService, citizenContext, asyncExecutor, dialogService, itemViewModelProvider);
  }
}

/*
 * Dagger factory that builds HealthConditionGroupsStatusHistoryViewModel in two steps. It first
 * calls the six-argument constructor with values from the first six providers. It then sets the
 * five fields declared on OverviewViewModel through OverviewViewModel_MembersInjector, using the
 * remaining providers. Four dependency types appear twice, once for the constructor and once for
 * field injection, each with its own provider. The constructor argument and the injected field
 * therefore come from separate get() calls and are the same object only if the provider returns a
 * shared instance. Every call to get() produces a new view model.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.HealthConditionGroupStatusService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthConditionGroupsStatusHistoryViewModel_Factory implements Factory<HealthConditionGroupsStatusHistoryViewModel> {
  /**
   * These first six providers feed the constructor, in the same order as its parameters.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<HealthConditionGroupStatusService> healthConditionGroupStatusServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * The members-prefixed providers and viewModelStorageProvider feed only the field injection in
   * get(), never the constructor.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<DialogService> membersDialogServiceProvider;

  private final Provider<ResourceManager> membersResourceManagerProvider;

  private final Provider<CuraLogger> membersCuraLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public HealthConditionGroupsStatusHistoryViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<HealthConditionGroupStatusService> healthConditionGroupStatusServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<CuraLogger> membersCuraLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // Providers are stored here but not called, so no dependency is created until get() runs.
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.healthConditionGroupStatusServiceProvider = healthConditionGroupStatusServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    // Providers of the same type, such as asyncExecutorProvider and membersAsyncExecutorProvider,
    // are positional twins. Swapping them would still compile, so their positions must match the
    // parameter list exactly here and in both create methods.
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.membersDialogServiceProvider = membersDialogServiceProvider;
    this.membersResourceManagerProvider = membersResourceManagerProvider;
    this.membersCuraLoggerProvider = membersCuraLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Returns a fresh, fully injected instance each time, and nothing is cached between calls.
   */
  @Override
  public HealthConditionGroupsStatusHistoryViewModel get() {
    // Construction comes first through newInstance, and the OverviewViewModel fields are set only
    // afterwards. The view model's constructor therefore runs while those inherited fields are
    // still unset.
    HealthConditionGroupsStatusHistoryViewModel instance = newInstance(asyncExecutorProvider.get(),
        citizenContextProvider.get(), curaLoggerProvider.get(), dialogServiceProvider.get(),
        healthConditionGroupStatusServiceProvider.get(), resourceManagerProvider.get());
    // Field injection runs in a fixed order: asyncExecutor, dialogService, resourceManager,
    // curaLogger, then viewModelStorage. Each members provider is called once per get().
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, membersAsyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, membersDialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, membersResourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, membersCuraLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // The instance is returned only after all five fields are set, so callers of get() never
    // receive a partly injected view model.
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider before
   * being passed on, in the constructor's parameter order.
   */
  public static HealthConditionGroupsStatusHistoryViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<HealthConditionGroupStatusService> healthConditionGroupStatusServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<DialogService> membersDialogServiceProvider,
      javax.inject.Provider<ResourceManager> membersResourceManagerProvider,
      javax.inject.Provider<CuraLogger> membersCuraLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new HealthConditionGroupsStatusHistoryViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(healthConditionGroupStatusServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(membersAsyncExecutorProvider), Providers.asDaggerProvider(membersDialogServiceProvider), Providers.asDaggerProvider(membersResourceManagerProvider), Providers.asDaggerProvider(membersCuraLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed through unwrapped.
   */
  public static HealthConditionGroupsStatusHistoryViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<HealthConditionGroupStatusService> healthConditionGroupStatusServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<CuraLogger> membersCuraLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new HealthConditionGroupsStatusHistoryViewModel_Factory(asyncExecutorProvider, citizenContextProvider, curaLoggerProvider, dialogServiceProvider, healthConditionGroupStatusServiceProvider, resourceManagerProvider, membersAsyncExecutorProvider, membersDialogServiceProvider, membersResourceManagerProvider, membersCuraLoggerProvider, viewModelStorageProvider);
  }

  /**
   * A plain constructor call with no field injection. An instance made this way has none of the
   * five OverviewViewModel fields set unless a members injector is applied afterwards.
   */
  public static HealthConditionGroupsStatusHistoryViewModel newInstance(
      AsyncExecutor asyncExecutor, CitizenContext citizenContext, CuraLogger curaLogger,
      DialogService dialogService,
      HealthConditionGroupStatusService healthConditionGroupStatusService,
      ResourceManager resourceManager) {
    return new HealthConditionGroupsStatusHistoryViewModel(asyncExecutor, citizenContext, curaLogger, dialogService, healthConditionGroupStatusService, resourceManager);
  }
}

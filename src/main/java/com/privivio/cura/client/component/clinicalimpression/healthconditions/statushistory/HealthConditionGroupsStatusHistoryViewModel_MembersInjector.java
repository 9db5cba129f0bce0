/*
 * Dagger members injector that sets the five fields HealthConditionGroupsStatusHistoryViewModel
 * inherits from OverviewViewModel on an instance that already exists. It neither constructs the
 * view model nor touches the fields the view model's own constructor sets. injectMembers forwards
 * each provider's value to the matching static method on OverviewViewModel_MembersInjector, the
 * same calls the factory's get() makes after construction.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthConditionGroupsStatusHistoryViewModel_MembersInjector implements MembersInjector<HealthConditionGroupsStatusHistoryViewModel> {
  /**
   * Providers are kept unresolved, and each is called once per injectMembers call. A provider that
   * does not return a shared instance therefore hands a different object to every injected view
   * model.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public HealthConditionGroupsStatusHistoryViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Overload for Dagger providers, which are passed through as given.
   */
  public static MembersInjector<HealthConditionGroupsStatusHistoryViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new HealthConditionGroupsStatusHistoryViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Overload for javax.inject providers. Each is wrapped by Providers.asDaggerProvider so that all
   * stored fields share one provider type.
   */
  public static MembersInjector<HealthConditionGroupsStatusHistoryViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new HealthConditionGroupsStatusHistoryViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * The instance must already be constructed. Fields are injected in this order: asyncExecutor,
   * dialogService, resourceManager, curaLogger, viewModelStorage, and all five are set on every
   * call.
   */
  @Override
  public void injectMembers(HealthConditionGroupsStatusHistoryViewModel instance) {
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}

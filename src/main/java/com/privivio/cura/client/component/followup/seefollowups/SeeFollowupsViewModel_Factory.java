/*
 * Builds SeeFollowupsViewModel instances in two steps. First it calls the constructor with its six
 * dependencies, then it sets five inherited members through OverviewViewModel_MembersInjector.
 * Each dependency has its own provider. The AsyncExecutor, DialogService, ResourceManager and
 * CuraLogger passed to the constructor therefore come from different providers than the injected
 * members, and they are the same object only when those providers return one. Every get call makes
 * a fresh instance and asks each provider once; nothing is cached here.
 */
package com.privivio.cura.client.component.followup.seefollowups;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SeeFollowupsViewModel_Factory implements Factory<SeeFollowupsViewModel> {
  /**
   * Providers for the six constructor arguments, declared in the constructor's parameter order.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  private final Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider;

  /**
   * Providers for the member injection step. Their types repeat four of the constructor types, but
   * their values are fetched separately.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<DialogService> membersDialogServiceProvider;

  private final Provider<ResourceManager> membersResourceManagerProvider;

  private final Provider<CuraLogger> membersCuraLoggerProvider;

  /**
   * ViewModelStorage is only injected as a member and is never passed to the constructor.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public SeeFollowupsViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<CuraLogger> membersCuraLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
    this.followupOutputTopicServiceProvider = followupOutputTopicServiceProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.membersDialogServiceProvider = membersDialogServiceProvider;
    this.membersResourceManagerProvider = membersResourceManagerProvider;
    this.membersCuraLoggerProvider = membersCuraLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public SeeFollowupsViewModel get() {
    // The constructor runs first, so fields set by member injection are not yet available inside
    // the SeeFollowupsViewModel constructor.
    SeeFollowupsViewModel instance = newInstance(asyncExecutorProvider.get(), curaLoggerProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), followupOutputServiceProvider.get(), followupOutputTopicServiceProvider.get());
    // Members are injected in a fixed order: async executor, dialog service, resource manager,
    // logger, then view model storage. The instance is returned only after all five are set.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, membersAsyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, membersDialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, membersResourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, membersCuraLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider
   * before the factory is built, keeping the same eleven-argument order.
   */
  public static SeeFollowupsViewModel_Factory create(javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider,
      javax.inject.Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<DialogService> membersDialogServiceProvider,
      javax.inject.Provider<ResourceManager> membersResourceManagerProvider,
      javax.inject.Provider<CuraLogger> membersCuraLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Argument positions must match the constructor's parameter order exactly. Several parameters
    // share a type, so a swap would still compile.
    return new SeeFollowupsViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(followupOutputServiceProvider), Providers.asDaggerProvider(followupOutputTopicServiceProvider), Providers.asDaggerProvider(membersAsyncExecutorProvider), Providers.asDaggerProvider(membersDialogServiceProvider), Providers.asDaggerProvider(membersResourceManagerProvider), Providers.asDaggerProvider(membersCuraLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers that are already of the dagger.internal type. They are stored as given,
   * without wrapping.
   */
  public static SeeFollowupsViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<CuraLogger> membersCuraLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new SeeFollowupsViewModel_Factory(asyncExecutorProvider, curaLoggerProvider, dialogServiceProvider, resourceManagerProvider, followupOutputServiceProvider, followupOutputTopicServiceProvider, membersAsyncExecutorProvider, membersDialogServiceProvider, membersResourceManagerProvider, membersCuraLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Calls only the constructor. Unlike get, it skips the member injection step, so the five
   * inherited members are not set by this method.
   */
  public static SeeFollowupsViewModel newInstance(AsyncExecutor asyncExecutor, CuraLogger logger,
      DialogService dialogService, ResourceManager resourceManager,
      FollowupOutputService followupOutputService,
      FollowupOutputTopicService followupOutputTopicService) {
    return new SeeFollowupsViewModel(asyncExecutor, logger, dialogService, resourceManager, followupOutputService, followupOutputTopicService);
  }
}

/*
 * Builds BulletinBoardOverview objects for dependency injection from twelve providers. Each get
 * call creates a new object through newInstance, passing seven constructor dependencies. It then
 * sets five more members through OverviewViewModel_MembersInjector, so the constructor always runs
 * before those members are set. The second AsyncExecutor, DialogService and ResourceManager
 * providers feed only that member step, and the first ones feed only the constructor. The two
 * create overloads differ only in whether each provider is wrapped before it is stored.
 */
package com.privivio.cura.client.component.bulletinboard.overview;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BulletinBoardOverview_Factory implements Factory<BulletinBoardOverview> {
  /**
   * This provider and the next six hold the constructor arguments, in the same order newInstance
   * takes them.
   */
  private final Provider<NoticeService> noticeServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserAuthorizer> authorizerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * This provider and the next two repeat types already held by earlier fields, but get reads them
   * only for member injection. If they are swapped with their constructor counterparts the code
   * still compiles but wires each value from the wrong source.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores the providers without reading them. Parameters are matched by position and several
   * types repeat, so callers must pass them in exactly the declared order, constructor providers
   * before member providers.
   */
  public BulletinBoardOverview_Factory(Provider<NoticeService> noticeServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<UserAuthorizer> authorizerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.noticeServiceProvider = noticeServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.authorizerProvider = authorizerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public BulletinBoardOverview get() {
    // Every provider is read again on each call, in argument order, so each get returns a new
    // object. Whether its dependencies are shared with other objects depends on how each provider
    // was bound.
    BulletinBoardOverview instance = newInstance(noticeServiceProvider.get(), asyncExecutorProvider.get(), authorizerProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), userContextProvider.get());
    // Member injection runs only after construction, so the constructor body cannot rely on any of
    // these five members being set.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory's fields all
   * hold dagger.internal.Provider. Argument order matches the constructor's.
   */
  public static BulletinBoardOverview_Factory create(
      javax.inject.Provider<NoticeService> noticeServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserAuthorizer> authorizerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new BulletinBoardOverview_Factory(Providers.asDaggerProvider(noticeServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(authorizerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Dagger providers are stored as given, without wrapping.
   */
  public static BulletinBoardOverview_Factory create(Provider<NoticeService> noticeServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<UserAuthorizer> authorizerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new BulletinBoardOverview_Factory(noticeServiceProvider, asyncExecutorProvider, authorizerProvider, dialogServiceProvider, resourceManagerProvider, navigationServiceProvider, userContextProvider, asyncExecutorProvider2, dialogServiceProvider2, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Only constructs the object and performs no member injection. A caller using this directly must
   * set the five members itself, for example with BulletinBoardOverview_MembersInjector.
   */
  public static BulletinBoardOverview newInstance(NoticeService noticeService,
      AsyncExecutor asyncExecutor, UserAuthorizer authorizer, DialogService dialogService,
      ResourceManager resourceManager, NavigationService navigationService,
      UserContext userContext) {
    return new BulletinBoardOverview(noticeService, asyncExecutor, authorizer, dialogService, resourceManager, navigationService, userContext);
  }
}

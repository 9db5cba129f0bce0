/*
 * Builds BulletinBoardCardItemViewModel instances for dependency injection, holding one provider
 * per constructor dependency. Each get call asks every provider for a value and passes them, in
 * constructor order, to newInstance. Every call therefore yields a new item with its own
 * permission check and its own actions. The create overloads accept either javax.inject providers,
 * which are adapted with Providers.asDaggerProvider, or Dagger providers, which are used as given.
 */
package com.privivio.cura.client.component.bulletinboard.cards;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BulletinBoardCardItemViewModel_Factory implements Factory<BulletinBoardCardItemViewModel> {
  /**
   * Providers are stored instead of resolved values; values are drawn only when get runs.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<NoticeService> noticeServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  public BulletinBoardCardItemViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<NoticeService> noticeServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.noticeServiceProvider = noticeServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  @Override
  public BulletinBoardCardItemViewModel get() {
    // Argument order must match the constructor: navigation service, notice service, async
    // executor, authorizer, resource manager, dialog service.
    return newInstance(navigationServiceProvider.get(), noticeServiceProvider.get(), asyncExecutorProvider.get(), userAuthorizerProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get());
  }

  /**
   * Adapts each javax.inject provider so that all stored fields share the Dagger provider type.
   */
  public static BulletinBoardCardItemViewModel_Factory create(javax.inject.Provider<NavigationService> navigationServiceProvider, javax.inject.Provider<NoticeService> noticeServiceProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<UserAuthorizer> userAuthorizerProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<DialogService> dialogServiceProvider) {
    return new BulletinBoardCardItemViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(noticeServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider));
  }

  public static BulletinBoardCardItemViewModel_Factory create(Provider<NavigationService> navigationServiceProvider,
      Provider<NoticeService> noticeServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider) {
    return new BulletinBoardCardItemViewModel_Factory(navigationServiceProvider, noticeServiceProvider, asyncExecutorProvider, userAuthorizerProvider, resourceManagerProvider, dialogServiceProvider);
  }

  /**
   * Builds from already resolved values without touching any provider; this is the only
   * constructor call in the class.
   */
  public static BulletinBoardCardItemViewModel newInstance(NavigationService navigationService,
      NoticeService noticeService, AsyncExecutor asyncExecutor, UserAuthorizer userAuthorizer,
      ResourceManager resourceManager, DialogService dialogService) {
    return new BulletinBoardCardItemViewModel(navigationService, noticeService, asyncExecutor, userAuthorizer, resourceManager, dialogService);
  }
}
